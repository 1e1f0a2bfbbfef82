package com.pn.gcamfree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher. Each button starts one picker for a result; the picks come back in the pickers'
 * static fields.
 */
public class MainActivity extends Activity {
    /** Text and colour that FontChooseActivity opens on, kept from its last RESULT_OK. */
    public static String saveText = "";
    /**
     * Static, so kept only while the process lives.
     */
    public static int colorChoosen = Color.WHITE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /** The button's id is the request code, so onActivityResult knows which picker answered. */
    public void openPicker(View v) {
        Class<?> picker;
        switch (v.getId()) {
            case R.id.btnAddText: picker = FontChooseActivity.class; break;
            case R.id.btnFrames: picker = FrameChooseActivity.class; break;
            case R.id.btnFx: picker = FxChooseActivity.class; break;
            // Any other button, btnItems among them, opens the item picker.
            default: picker = ItemChooseActivity.class;
        }
        startActivityForResult(new Intent(this, picker), v.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK from the text picker is copied; a cancel leaves the last text and colour.
        if (requestCode == R.id.btnAddText && resultCode == RESULT_OK) {
            saveText = FontChooseActivity.textTyped;
            colorChoosen = FontChooseActivity.colorChoosen;
        }
    }
}
