/*
 * A portrait screen for choosing a text font and color while previewing typed text in an EditText.
 * The choices are held in static fields that outlive the activity: fontChosen, fontChooseName,
 * textTyped and colorChoosen. onCreate reads the screen size, builds 40 font buttons once, and
 * seeds the preview from MainActivity's saved text and color. A font button click writes the index
 * into the statics and restyles the preview, and the color picker does the same for color.
 * Confirming stores the typed text and finishes with RESULT_OK; cancelling finishes with
 * RESULT_CANCELED. Both return the launching intent with no extras added here.
 */
package com.pn.gcamfree;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

public class FontChooseActivity extends Activity {
    public ViewGroup fontView;
    EditText editText;
    ScrollView fontList;
    /**
     * Index into getFontName, valid for 0–39; being static, it keeps the last pick across
     * launches.
     */
    public static int fontChosen = 0;
    public static String textTyped;
    /**
     * Overwritten from MainActivity on each onCreate and updated by the color picker callback.
     */
    public static int colorChoosen;
    public static String fontChooseName;
    /**
     * Read in onCreate and used by prepareFonts to size rows, buttons and the scroll view.
     */
    public int  screenW, screenH;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove title bar
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Set the screen to portrait.
        setContentView(R.layout.activity_font_choose);

        fontView = findViewById(R.id.fontView);
        fontList = findViewById(R.id.fontsScroll);
        editText = findViewById(R.id.textEdit);
        // The metrics must be read before prepareFonts, because every width and height it sets
        // derives from screenW and screenH.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenW = metrics.widthPixels;
        screenH = metrics.heightPixels;

        prepareFonts();
        // The preview and fontChooseName open on the static fontChosen, the last font picked.
        Typeface font = Typeface.createFromAsset(getAssets(), getFontName(fontChosen));
        editText.setTypeface(font);
        // Each launch starts from MainActivity's current text and color, replacing whatever a
        // previous visit left in these statics.
        textTyped = MainActivity.saveText;
        colorChoosen = MainActivity.colorChoosen;
        fontChooseName = getFontName(fontChosen);
        editText.setText(textTyped);
        editText.setTextColor(colorChoosen);
        editText.setBackgroundColor(Color.GRAY);
        // Uses the EditText's window token, so any keyboard opened for it is closed when the
        // screen opens.
        hideSoftKeyboard(this, editText);

    }

    /**
     * Asks the input method service to hide the soft keyboard for the window holding the given
     * view; flag 0 adds no conditions.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    public void prepareFonts(){
        // Font buttons use ids starting at 4001; build the list only once
        if (findViewById(4000+1) == null) {

            FrameLayout.LayoutParams ll,ll1;
            // One row per font index 0–39, matching getFontName's cases. Rows are 200 px tall and
            // stacked by topMargin i*200, so row 3 starts at 600 px and the list totals 8000 px.
            for (int i=0; i<40;i++){
                ll1 = new FrameLayout.LayoutParams(0,0);
                ll1.gravity= Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                ll1.topMargin = i*200;
                ll1.height = 200;
                ll1.width = screenW;
                FrameLayout fl = new FrameLayout (this);
                fl.setLayoutParams(ll1);
                // The inner loop runs only for j = 0, so each row holds a single button three
                // quarters of the screen wide, centered.
                for (int j= 0; j<1;j++){
                    Button btnTag = new Button(this);
                    ll = new FrameLayout.LayoutParams(0,0);
                    ll.gravity= Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    ll.width = screenW*3/4;
                    ll.topMargin = 0;
                    ll.height = 200;
                    btnTag.setLayoutParams(ll);
                    // Each button's label is drawn in the font it selects, loaded from assets per
                    // button.
                    Typeface font = Typeface.createFromAsset(getAssets(), getFontName(i));
                    btnTag.setText("Choose This Font");
                    btnTag.setTypeface(font);
                    btnTag.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reverses the id scheme set below: id 4001 + i gives font i,
                                    // so id 4006 gives font 5.
                                    fontChosen = v.getId()-4000-1;
                                    fontChooseName = getFontName(fontChosen);
                                    // fontChosen is set before chooseItem runs, because chooseItem
                                    // reads it to restyle the preview.
                                    chooseItem(v);
                                }
                            }
                    );
                    // With j always 0, the id is 4001 + i, which the guard in prepareFonts also
                    // checks.
                    btnTag.setId(j+4000+1+i);
                    fl.addView(btnTag);
                }
                fontView.addView(fl);
            }
            // The scroll view gets the screen height minus 500 px; for example, a 1920 px screen
            // leaves 1420 px for the list.
            final FrameLayout.LayoutParams fl= (FrameLayout.LayoutParams) fontList.getLayoutParams();
            fl.height=screenH-500;
            fontList.setLayoutParams(fl);
        }
    }
    /**
     * Maps a font index to its asset path. Any index outside 0–39 falls through the switch and
     * returns an empty string.
     */
    public static String getFontName(int idx){
        String fontName="";
        switch(idx) {
            case 0:
                fontName="fonts/Zombie_Holocaust.ttf";
                break;
            case 1:
                fontName="fonts/GOMMOGRA.TTF";
                break;
            case 2:
                fontName="fonts/KreepyKrawly.ttf";
                break;
            case 3:
                fontName="fonts/BloodyStump.ttf";
                break;
            case 4:
                fontName="fonts/Gorditas-Bold.ttf";
                break;
            case 5:
                fontName="fonts/HalloWienTheTramps.ttf";
                break;
            case 6:
                fontName="fonts/plasdrip.ttf";
                break;
            case 7:
                fontName="fonts/SEAWFA.TTF";
                break;
            case 8:
                fontName="fonts/VtksEspinhuda.ttf";
                break;
            case 9:
                fontName="fonts/Griffin.ttf";
                break;
            case 10:
                fontName="fonts/CreakFra.ttf";
                break;
            case 11:
                fontName="fonts/TheTrampsTrash.ttf";
                break;
            case 12:
                fontName="fonts/LTWhiteFang.ttf";
                break;
            case 13:
                fontName="fonts/BLACKR.ttf";
                break;
            case 14:
                fontName="fonts/shlop.ttf";
                break;
            case 15:
                fontName="fonts/RockyHorror.ttf";
                break;
            case 16:
                fontName="fonts/gorefont.ttf";
                break;
            case 17:
                fontName="fonts/Buff.ttf";
                break;
            case 18:
                fontName="fonts/tomb.ttf";
                break;
            case 19:
                fontName="fonts/notescra.ttf";
                break;
            case 20:
                fontName="fonts/FearlessVampireKille.ttf";
                break;
            case 21:
                fontName="fonts/musicals.ttf";
                break;
            case 22:
                fontName="fonts/bloodrac.ttf";
                break;
            case 23:
                fontName="fonts/creeper.ttf";
                break;
            case 24:
                fontName="fonts/bloodgut.ttf";
                break;
            case 25:
                fontName="fonts/Transylvania.ttf";
                break;
            case 26:
                fontName="fonts/bloody.ttf";
                break;
            case 27:
                fontName="fonts/zombie.ttf";
                break;
            case 28:
                fontName="fonts/SpiritsRegular.ttf";
                break;
            case 29:
                fontName="fonts/EVILZ.ttf";
                break;
            case 30:
                fontName="fonts/Bad-Seed-Bold.ttf";
                break;
            case 31:
                fontName="fonts/LCRPumpkinFace.ttf";
                break;
            case 32:
                fontName="fonts/CursedKuerbis.ttf";
                break;
            case 33:
                fontName="fonts/aftedc.ttf";
                break;
            case 34:
                fontName="fonts/Vampire-Regular.ttf";
                break;
            case 35:
                fontName="fonts/muchomacho.ttf";
                break;
            case 36:
                fontName="fonts/RUBBERNECK.TTF";
                break;
            case 37:
                fontName="fonts/Speywaj.ttf";
                break;
            case 38:
                fontName="fonts/njnaruto.ttf";
                break;
            case 39:
                fontName="fonts/GrandStylus.ttf";
                break;
        }
        return fontName;
    }
    /**
     * Reloads the typeface for the current fontChosen into the preview; the view argument is not
     * read.
     */
    public void chooseItem(View v){
        Typeface font = Typeface.createFromAsset(getAssets(), getFontName(fontChosen));
        editText.setTypeface(font);
    }

    /**
     * Only the text is captured here. Font and color were already stored in the statics when they
     * were picked.
     */
    public void chooseText(View v){
        textTyped=editText.getText().toString();
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }
    /**
     * Leaves the statics untouched, so a font or color picked during this visit stays in
     * fontChosen, fontChooseName and colorChoosen.
     */
    public void cancelChoose(View v){
        setResult(Activity.RESULT_CANCELED, getIntent());
        finish();
    }

    public void chooseColor(View v){
        // The picker opens on the current colorChoosen. Its callback updates both the static and
        // the preview's text color at once.
        HSVColorPickerDialog cpd = new HSVColorPickerDialog(this, colorChoosen, new HSVColorPickerDialog.OnColorSelectedListener() {

            @Override
            public void colorSelected(Integer color) {
                colorChoosen = color;
                editText.setTextColor(color);
            }

        });

        cpd.setTitle("Pick a color");
        cpd.show();
    }
}
