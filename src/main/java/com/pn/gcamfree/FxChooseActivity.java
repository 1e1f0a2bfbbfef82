/*
 * Shows a scrollable grid of image effects, each button previewing its effect on the launcher
 * icon, and hands the pick back to the calling activity. onCreate reads the screen size that
 * prepareFx then uses to size rows, cells and labels. prepareFx renders each preview through
 * apllyFx, which maps an effect index to one of the make* methods. getFxName maps the same index
 * to its label, so the two switches must stay in step. A tap stores the index in the static
 * fxChosen before chooseItem closes with RESULT_OK, so the choice travels in that field rather
 * than in the returned intent.
 */
package com.pn.gcamfree;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jabistudio.androidjhlabs.filter.BlurFilter;
import com.jabistudio.androidjhlabs.filter.OilFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

public class FxChooseActivity extends Activity {

	/**
	 * Display size in pixels, read in onCreate; prepareFx needs both set before it runs.
	 */
	public int screenW, screenH;
	public ViewGroup fxView;
	ScrollView fxList;
	public GPUImage mGPUImage;
	
	/**
	 * Static, so the index outlives this activity instance; the default 0 is "No Fx", the index
	 * apllyFx returns unchanged.
	 */
	public static int fxChosen = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A window feature must be requested before setContentView adds content, which is why this
		// comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_fx_choose);
		
		fxView = findViewById(R.id.fxView);
		fxList = findViewById(R.id.fxScroll);	
		
	    DisplayMetrics displayMetrics = new DisplayMetrics();
	    // Every grid size below is a fraction of widthPixels; heightPixels only sets the scroll
	    // view height.
	    getWindowManager().getDefaultDisplay().getMetrics( displayMetrics );
	    
	    screenW = displayMetrics.widthPixels;
	    screenH = displayMetrics.heightPixels;
	    
	    prepareFx();
	}	
	
	/**
	 * Bounds the effect grid; only indices 0 to _FX_NO-2 (0..14) get a button, because of
	 * the check i*3+j < _FX_NO-1.
	 */
	static final int _FX_NO = 16;
	
	public void prepareFx() {
		// Effect buttons use ids from 6001; build the grid only once
		if (findViewById(6000+1) == null) {
			
			// The same decoded icon goes to apllyFx for every cell, so each preview shows one
			// picture under a different effect.
			Bitmap bm0 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

			// One row per i, three cells per row, for rows 0..4 only: rows 5 and up would have no
			// cells that pass the index check.
			for (int i = 0; i * 3 < _FX_NO - 1; i++)  { 	
		        
				// Each row spans the screen width and one third of it in height, stacked by
				// topMargin; on a 1080 px wide screen, row 2 starts at 720 and is 360 tall.
				LayoutParams ll1 = new LayoutParams(100,100);
		        ll1.gravity = Gravity.TOP | Gravity.LEFT;
		        ll1.topMargin = screenW * i / 3;
		        ll1.height = screenW / 3;
		        ll1.width = screenW ;
		        FrameLayout row = new FrameLayout(FxChooseActivity.this);
		        row.setLayoutParams(ll1);
		        
		        for (int j = 0; j < 3; j ++)  {
		        	// Skips cells past the last effect: with _FX_NO at 16 the limit is 15, so row
		        	// 4 holds indices 12, 13 and 14 and the grid ends there.
		        	if ( i*3+j < _FX_NO-1 ) {
			        	ImageButton btnTag = new ImageButton(this);
				        LayoutParams ll = new LayoutParams(100,100);
				        ll.gravity = Gravity.TOP | Gravity.LEFT;
				        ll.topMargin = 0;
				        // Cells sit at thirds of the width and are 50 px short of a third, leaving
				        // the bottom 50 px of the row for the label; at 1080 px each cell is 310
				        // by 310.
				        ll.leftMargin = screenW * j / 3 ; 
				        ll.height = screenW / 3 - 50;
				        ll.width = screenW / 3 - 50;
				        btnTag.setLayoutParams(ll);
		    			// Each preview is rendered on this thread while the grid is built, so
		    			// every filter's cost adds to the time before the screen is ready.
		    			btnTag.setImageBitmap(apllyFx(bm0, i*3+j));
				        btnTag.setScaleType(ImageView.ScaleType.FIT_XY);				        
			            btnTag.setOnClickListener(new View.OnClickListener() {
					        public void onClick(View v) {
					        	
					        	// Recovers the effect index from the id set below: for i=1, j=2
					        	// the id is 6006 and fxChosen becomes 5, Monochrome.
					        	fxChosen = v.getId() - 6000 - 1;
					        	chooseItem(v);
									
					        }
					    });	
			            
			            // Ids run from 6001 to 6015, the index plus 6001; the guard at the top of
			            // prepareFx and the click handler both rely on this offset.
			            btnTag.setId( 6000 + 1 + j + i*3 );
				        row.addView(btnTag);   		        	
		        	       
		            TextView lblTag = new TextView(this);
			        LayoutParams llt = new LayoutParams(100,100);
			        llt.gravity = Gravity.TOP | Gravity.LEFT;
			        // The label starts where the cell ends and fills the 50 px strip beneath it.
			        llt.topMargin = screenW / 3 - 50;
			        llt.leftMargin = screenW * j / 3 ; 
			        llt.height = 50;
			        llt.width = screenW / 3;
			        lblTag.setLayoutParams(llt);
		        	lblTag.setText(getFxName(i*3+j));
		        	lblTag.setId( 7000 + 1 + j + i*3 );
		        	row.addView(lblTag);       
		        	
		        	}
		        }
		        fxView.addView(row);
			}	

			// The cast needs the scroll view's parent to be a FrameLayout; its height becomes the
			// screen height less 500 px.
			FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams)fxList.getLayoutParams();
			fl.height = screenH - 500;
			fxList.setLayoutParams(fl);
		}	
	}
	
    public void chooseItem(View v) { 
    	// Returns the starting intent as it is; the pick itself is left in fxChosen.
    	setResult(RESULT_OK, getIntent());
    	finish();
    }
    
    public void cancelChoose(View v) { 
    	// Leaves fxChosen as it was.
    	setResult(RESULT_CANCELED, getIntent());
    	finish();
    }
    
	/**
	 * Label for an effect index, in the same order as apllyFx; any index outside 0..14 gives an
	 * empty string.
	 */
	public static String getFxName(int fxIdx) {
		String fxName = "";
		
		switch (fxIdx) {
			case 0:  fxName = "No Fx"; break;
			case 1:  fxName = "Contrast"; break;
			case 2:  fxName = "Brightness"; break;	
			case 3:  fxName = "Colored"; break;	
			case 4:  fxName = "Sepia"; break;
			case 5:  fxName = "Monochrome"; break;
			case 6:  fxName = "GrayScale"; break;
			case 7:  fxName = "Sharpen"; break;
			case 8:  fxName = "Vignette"; break;
			case 9:  fxName = "ColorInvent"; break;
			case 10:  fxName = "Pixellate"; break;	
			case 11:  fxName = "Silent"; break;
			
			case 12:  fxName = "OilPaint A"; break;
			case 13:  fxName = "OilPaint B"; break;
			case 14:  fxName = "Blur"; break;
			
		}
		return fxName;
	}	
	
	/**
	 * Index 0 and any index without a case return the input bitmap itself. Cases 3 and 11 share
	 * makeSaturation, with 1.9 raising and 0.6 lowering colour.
	 */
	public Bitmap apllyFx(Bitmap bm, int fxIdx) {
		
		switch (fxIdx) {
			case 1:  bm = makeContrast(bm, 1.8f); break;
			case 2:  bm = makeBrightness(bm, 0.3f); break;	
			case 3:  bm = makeSaturation(bm, 1.9f); break;	
			case 4:  bm = makeSepia(bm, 1.0f); break;
			case 5:  bm = makeMono(bm, 100,100,100); break;
			case 6:  bm = makeGrayScale(bm); break;
			case 7:  bm = makeSharpen(bm, 3.0f); break;	
			case 8:  bm = makeVignette(bm); break;	
			case 9:  bm = makeColorInvent(bm); break;
			case 10:  bm = makePixelation(bm); break;	
			case 11:   bm = makeSaturation(bm, .6f); break;
			
			case 12:   bm = makeOilPaint1(bm); break;
			case 13:   bm = makeOilPaint2(bm); break;
			case 14:   bm = makeBlur(bm); break;
			
		}		
		return bm;
	}
	
	public Bitmap makeOilPaint1(Bitmap bm) {	
		return new Kuwahara().kuwaharaFilter(bm, 7);
	}	
	
	public Bitmap makeOilPaint2(Bitmap bm) {	
		OilFilter oil = new OilFilter();

		oil.setLevels(256);
		
		oil.setRange(3);
		
		oil.setLevels(10);
		
		// Both jhlabs paths turn the bitmap into a packed ARGB int array, filter it at the same
		// width and height, and build a new ARGB_8888 bitmap from the result.
		int[] pixels = AndroidUtils.bitmapToIntArray(bm);
		int[] newPixels = oil.filter(pixels, bm.getWidth(), bm.getHeight());
		return Bitmap.createBitmap(newPixels, bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
	}		

	
	public Bitmap makeBlur(Bitmap bm) {	
		BlurFilter blur = new BlurFilter();	
		int[] pixels = AndroidUtils.bitmapToIntArray(bm);
		int[] newPixels = blur.filter(pixels, bm.getWidth(), bm.getHeight());
		return Bitmap.createBitmap(newPixels, bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
	}		
	
	
	public Bitmap makeContrast(Bitmap bm, float contrast) {
		// Each GPU method builds its own GPUImage for one filter, and getBitmapWithFilterApplied
		// renders it at once and returns the result as a new bitmap.
		GPUImage mGPUImage = new GPUImage(this);
        GPUImageContrastFilter cf = new GPUImageContrastFilter();
        cf.setContrast(contrast);
        mGPUImage.setFilter(cf);
		
		return mGPUImage.getBitmapWithFilterApplied(bm);
	}
	
	public Bitmap makeBrightness(Bitmap bm, float brightness) {
		GPUImage mGPUImage = new GPUImage(this);
        GPUImageBrightnessFilter cf = new GPUImageBrightnessFilter();
        cf.setBrightness(brightness);
        mGPUImage.setFilter(cf);
		
		return mGPUImage.getBitmapWithFilterApplied(bm);
	}	
	
	public Bitmap makeHue(Bitmap bm, float hue) {
		GPUImage mGPUImage = new GPUImage(this);
        GPUImageHueFilter cf = new GPUImageHueFilter();
        cf.setHue(hue);
        mGPUImage.setFilter(cf);
		
		return mGPUImage.getBitmapWithFilterApplied(bm);
	}	
	
	public Bitmap makeSaturation(Bitmap bm, float sat) {
		GPUImage mGPUImage = new GPUImage(this);
        GPUImageSaturationFilter cf = new GPUImageSaturationFilter();
        cf.setSaturation(sat);
        mGPUImage.setFilter(cf);
		
		return mGPUImage.getBitmapWithFilterApplied(bm);
	}	
	

	public Bitmap makeSepia(Bitmap bm, float sat) {
		GPUImage mGPUImage = new GPUImage(this);
        GPUImageSepiaFilter cf = new GPUImageSepiaFilter();
        mGPUImage.setFilter(cf);
		
		return mGPUImage.getBitmapWithFilterApplied(bm);
	}	
	
	
	public Bitmap makeMono(Bitmap bm, int colorRed, int colorGreen, int colorBlue) {
		GPUImage mGPUImage = new GPUImage(this);
        GPUImageMonochromeFilter cf = new GPUImageMonochromeFilter();
        // Channels come in per cent; the filter takes 0..1
        cf.setColorRed(colorRed / 100f, colorGreen / 100f, colorBlue / 100f);
        mGPUImage.setFilter(cf);
		
		return mGPUImage.getBitmapWithFilterApplied(bm);
	}	
	
	public Bitmap makeGrayScale(Bitmap bm) {
		GPUImage mGPUImage = new GPUImage(this);
        GPUImageGrayscaleFilter cf = new GPUImageGrayscaleFilter();
        mGPUImage.setFilter(cf);
		
		return mGPUImage.getBitmapWithFilterApplied(bm);
	}		
	

	public Bitmap makeSharpen(Bitmap bm, float sharp) {
		GPUImage mGPUImage = new GPUImage(this);
        GPUImageSharpenFilter cf = new GPUImageSharpenFilter();
        cf.setSharpness(sharp);
        mGPUImage.setFilter(cf);
		
		return mGPUImage.getBitmapWithFilterApplied(bm);
	}		
	
	public Bitmap makeVignette(Bitmap bm) {
		GPUImage mGPUImage = new GPUImage(this);
        GPUImageVignetteFilter cf = new GPUImageVignetteFilter();
        cf.setVignetteEnd( .75F );
        cf.setVignetteCenter(new PointF(.5F,.5F));
        mGPUImage.setFilter(cf);
		
		return mGPUImage.getBitmapWithFilterApplied(bm);
	}		
	
	public Bitmap makeColorInvent(Bitmap bm) {
		GPUImage mGPUImage = new GPUImage(this);
        GPUImageColorInvertFilter cf = new GPUImageColorInvertFilter();
        mGPUImage.setFilter(cf);
		
		return mGPUImage.getBitmapWithFilterApplied(bm);
	}	
	

	public Bitmap makePixelation(Bitmap bm) {
		GPUImage mGPUImage = new GPUImage(this);
        GPUImagePixelationFilter cf = new GPUImagePixelationFilter();
        cf.setPixel(5.0f);
        mGPUImage.setFilter(cf);
		
		return mGPUImage.getBitmapWithFilterApplied(bm);
	}	
	

	
	public Bitmap makeColorTemp(Bitmap bm, int nRed, int nGreen, int nBlue) {
		
		GPUImage mGPUImage = new GPUImage(this);
		
		GPUImageColorMatrixFilter cf = new GPUImageColorMatrixFilter();
		
		// Scales each color channel by its value / 255
		float[] cmt = { 
				(float)nRed/0xFF, 0, 0, 0, 
				0, (float)nGreen/0xFF, 0, 0, 
				0, 0, (float)nBlue/0xFF, 0, 
				0, 0, 0,1f };
		
        // Only the diagonal is non-zero, so channels never mix: arguments 255, 128 and 0 keep red,
        // scale green to about 0.5 and drop blue, while alpha stays at 1.
        cf.setColorMatrix(cmt);       
        mGPUImage.setFilter(cf);
		
		return mGPUImage.getBitmapWithFilterApplied(bm);
	}	
	
	
	
}
