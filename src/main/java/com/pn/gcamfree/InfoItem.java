/*
 * ImageButton that carries the bitmap and settings of one placed item, remembering the alpha and
 * brightness last set on it.
 */
package com.pn.gcamfree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageButton;

public class InfoItem extends ImageButton {
	
	public Bitmap originBm;
	public int chibiType = 0;
	public int chibiIdx = 1;
	public boolean flip = false;
	public char prefix = 'c';	
	public int currAlpha = 0xff;
	public int currBrightness = 50;

	public InfoItem(Context context) {
		super(context);
	}
	
	@SuppressLint("NewApi")
	public void setItemAlpha(int value) {

		// setImageAlpha, API 16 and up, takes 0..255 and fades only the image; older versions fade
		// the whole view with a 0..1 float, so 128 becomes about 0.5.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			setImageAlpha(value);
		} else {
			setAlpha(value/255.0f);
		}             
		
		currAlpha = value; 
	}		
	
	public void setItemBrightness(int value) {
		currBrightness = value;
	}			
	
}
