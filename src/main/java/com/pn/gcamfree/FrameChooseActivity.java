/*
 * Shows a grid of 10 frame thumbnails as image buttons, loaded from drawables named f0t through
 * f9t. Tapping one stores its index in the static frameChosen and finishes with RESULT_OK.
 * cancelChoose finishes with RESULT_CANCELED. Both return the launching intent unchanged, so the
 * choice is available only through frameChosen. The screen size is read in onCreate before
 * prepareFrames, which sizes every cell from screenW.
 */
package com.pn.gcamfree;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

public class FrameChooseActivity extends Activity {
    public static int frameChosen = 0;
    public ViewGroup framesView;
    ScrollView framesList;
    public int  screenW, screenH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove title bar
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Set the screen to portrait.
        setContentView(R.layout.activity_frame_choose);

        framesView = findViewById(R.id.frameView);
        framesList = findViewById(R.id.framesScroll);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenW = metrics.widthPixels;
        screenH = metrics.heightPixels;

        prepareFrames();
    }

    public void prepareFrames(){
        // Frame buttons use ids starting at 3001; 10 frames laid out four per row
        if (findViewById(3000+1) == null) {
            FrameLayout.LayoutParams ll,ll1;
            // Three rows of up to four cells. The inner condition i*4+j<10 stops at index 9, so
            // the last row holds only frames 8 and 9.
            for (int i=0; i<3;i++){
                ll1 = new FrameLayout.LayoutParams(100,100);
                ll1.gravity= Gravity.LEFT|Gravity.TOP;
                // Cells are square, screenW/4 each way, and rows are offset by the same step. For
                // example, at screenW 1080 cells are 270 px and row 2 starts at 540 px.
                ll1.topMargin = screenW*i/4;
                ll1.height = screenW/4;
                ll1.width = screenW;
                FrameLayout fl = new FrameLayout (this);
                fl.setLayoutParams(ll1);
                for (int j= 0; j<4&&i*4+j<10;j++){
                    ImageButton btnTag = new ImageButton(this);
                    ll = new FrameLayout.LayoutParams(100,100);
                    ll.gravity= Gravity.LEFT | Gravity.TOP;
                    ll.topMargin = 0;
                    ll.leftMargin = screenW*j/4;
                    ll.height = screenW/4;
                    ll.width = screenW/4;
                    btnTag.setLayoutParams(ll);
                    // Resolves the drawable by name from the frame index; for example, row 1,
                    // column 2 is index 6, giving f6t.
                    btnTag.setImageResource(getResources().getIdentifier(String.format("f%dt", (i*4+j)),"drawable", getPackageName()));
                    btnTag.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    btnTag.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reverses the id 3001 + i*4 + j; for example, id 3008 gives
                                    // frame 7.
                                    frameChosen = v.getId()-3000-1;
                                    chooseItem(v);
                                }
                            }
                    );
                    btnTag.setId(j+3000+1+i*4);
                    fl.addView(btnTag);
                }
                framesView.addView(fl);
            }
            final FrameLayout.LayoutParams fl= (FrameLayout.LayoutParams) framesList.getLayoutParams();
            // The scroll view gets the screen height minus 500 px.
            fl.height=screenH-500;
            framesList.setLayoutParams(fl);
        }
    }
    /**
     * Finishes immediately; frameChosen was already set by the click listener before this call.
     */
    public void chooseItem(View v){
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    public void cancelChoose(View v){
        setResult(Activity.RESULT_CANCELED, getIntent());
        finish();
    }
}
