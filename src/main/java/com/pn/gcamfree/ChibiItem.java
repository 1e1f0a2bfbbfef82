/*
 * An ImageButton that also carries per-item state: a type, an index, a flip flag, the source
 * bitmap, a prefix character, and the current alpha and brightness. Changing alpha updates the
 * view and records the value. Changing brightness only records the value.
 */
package com.pn.gcamfree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageButton;

public class ChibiItem extends ImageButton {

    public int chibiType = 0;
    public int chibiIdx = 1;
    public boolean flip = false;
    public Bitmap originBm;
    public char prefix='c';
    public int currAlpha=255;
    public int currBrightness=50;

    public ChibiItem(Context context) {
        super(context);  //call to the super

    }
    @SuppressLint("NewApi")
    public void setItemAlpha(int alpha){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.setImageAlpha(alpha);
        } else {
            // Before API 16 the view-level alpha takes a fraction, so 0–255 is scaled down; for
            // example, 128 gives about 0.5.
            this.setAlpha(alpha/255f);
        }
        currAlpha = alpha;
    }

    public void setItemBrightness(int brightness){
        // Only records the value; nothing is applied to the image here.
        currBrightness = brightness;
    }
}
