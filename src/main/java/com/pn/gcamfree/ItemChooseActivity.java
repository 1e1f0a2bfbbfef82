/*
 * Lets the user pick a picture from tabbed groups of thumbnails, or ask for a camera or library
 * source, and reports the choice through static fields before closing with RESULT_OK. onCreate
 * builds MAX_ITEMS groups with prepareItems, shows the first group and sizes the seven tab
 * buttons, which start hidden. Group i draws on itemPrefix[i] and itemNo[i], so the two arrays
 * must keep the same length and order, and its drawables are found by name from the prefix and
 * index. Button ids pack the group and the index together so one click handler can recover both.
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
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

public class ItemChooseActivity extends Activity {

	/**
	 * Number of groups actually built: the arrays below describe seven, but only the first
	 * MAX_ITEMS get a list and a scroll view.
	 */
	public static final int MAX_ITEMS  = 1;
	public static final char[] itemPrefix = {'g', 'h', 'i', 'm', 'p', 't', 'w'};
	/**
	 * Thumbnail count per group, aligned by index with itemPrefix; each count must be at most 999
	 * so the item index fits the id scheme in prepareItems.
	 */
	public static final int[] itemNo = {54, 24, 67, 20, 62, 49, 57}; 
	public int screenW, screenH;
	/**
	 * Results of a pick: chibiChosen is the item index within its group, idxChosen the group, and
	 * chibiChosenType the group, or 8 for camera and 9 for library.
	 */
	public static int chibiChosen = 0;
	public static int chibiChosenType = 0;
	public static int idxChosen = 0;
	public ViewGroup[] itemViewGroup;
	ImageButton btn0, btn1, btn2, btn3, btn4, btn5, btn6;
	ScrollView[] itemList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_item_choose);
		
		itemViewGroup = new ViewGroup[MAX_ITEMS];
		itemList = new ScrollView[MAX_ITEMS];	
		itemViewGroup[0] = findViewById(R.id.itemView0);
		itemList[0] = findViewById(R.id.itemsScroll0);

		btn0 = findViewById(R.id.btnItem0);
		btn1 = findViewById(R.id.btnItem1);
		btn2 = findViewById(R.id.btnItem2);
		btn3 = findViewById(R.id.btnItem3);
		btn4 = findViewById(R.id.btnItem4);
		btn5 = findViewById(R.id.btnItem5);
		btn6 = findViewById(R.id.btnItem6);
		
		// All seven tab buttons start hidden; no code in this class makes them visible again.
		btn0.setVisibility(View.INVISIBLE);
		btn1.setVisibility(View.INVISIBLE);
		btn2.setVisibility(View.INVISIBLE);
		btn3.setVisibility(View.INVISIBLE);
		btn4.setVisibility(View.INVISIBLE);
		btn5.setVisibility(View.INVISIBLE);
		btn6.setVisibility(View.INVISIBLE);		

	    DisplayMetrics displayMetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics( displayMetrics );
	    
	    screenW = displayMetrics.widthPixels;
	    screenH = displayMetrics.heightPixels;
	    
	    for (int i = 0; i < MAX_ITEMS; i++) {
	    	prepareItems(i);
	    	// Each list is built and then hidden, and list 0 is shown after the loop, so exactly
	    	// one group is visible at start.
	    	itemList[i].setVisibility(View.INVISIBLE);
	    }
	    
	    itemList[0].setVisibility(View.VISIBLE);
	    
	    positionTabButtons();
	    
	}

	public void prepareItems(int idx) {

		// Item buttons of group idx use ids from (idx+1)*1000+1; build them only once
		if (findViewById(idx*1000 + 1000+1) == null) {
			
			// Rows of four, count/4+1 of them: 54 items give 14 rows with the last holding items
			// 52 and 53, while 24 items give 7 rows with the last one empty.
			for (int i = 0; i < itemNo[idx]/4+1; i++)  { 	
		        
				LayoutParams ll1 = new LayoutParams(100,100);
		        ll1.gravity = Gravity.TOP | Gravity.LEFT;
		        ll1.topMargin = screenW * i / 4;
		        ll1.height = screenW / 4;
		        ll1.width = screenW ;
		        FrameLayout row = new FrameLayout(ItemChooseActivity.this);
		        row.setLayoutParams(ll1);
		        
		        for (int j = 0; j < 4; j ++)  {
		        	if ( i*4+j < itemNo[idx] ) {
			        	ImageButton btnTag = new ImageButton(this);
				        LayoutParams ll = new LayoutParams(100,100);
				        ll.gravity = Gravity.TOP | Gravity.LEFT;
				        ll.topMargin = 0;
				        ll.leftMargin = screenW * j / 4 ; 
				        ll.height = screenW / 4 ;
				        ll.width = screenW / 4 ;
				        btnTag.setLayoutParams(ll);
					       // Finds the drawable by name, made of prefix, index and 't': group 0,
					       // item 9 gives "g9t". getIdentifier returns 0 when no such drawable
					       // exists.
					       btnTag.setImageResource(getResources().getIdentifier(String.format("%s%dt", itemPrefix[idx], (i*4+j)), "drawable", getPackageName()));
					    btnTag.setScaleType(ImageView.ScaleType.FIT_CENTER);				    
			            btnTag.setOnClickListener(new View.OnClickListener() {
					        public void onClick(View v) {
					        	
					        	// Splits the id back apart: id 1010 gives item 1010 % 1000 - 1 = 9
					        	// and group 1010 / 1000 - 1 = 0.
					        	chibiChosen = v.getId()%1000 - 1;
					        	idxChosen = v.getId()/1000 - 1;
					        	chibiChosenType = idxChosen;
					        	chooseItem(v);
									
					        }
					    });		
			            btnTag.setBackgroundResource(R.layout.button_border);
			            
			            btnTag.setId( (idx+1)*1000 + j + 1 + i*4 );
				        row.addView(btnTag);   			            
		        	}
		        }
		        itemViewGroup[idx].addView(row);
			}
			// The cast needs a FrameLayout parent; the list height becomes the screen height less
			// 500 px.
			FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams)itemList[idx].getLayoutParams();
			fl.height = screenH - 500;
			itemList[idx].setLayoutParams(fl);
		}	
	}	
	

	
    public void chooseItem(View v) { 
    	setResult(RESULT_OK, getIntent());
    	finish();
    }
    
    public void cancelChoose(View v) { 
    	setResult(RESULT_CANCELED, getIntent());
    	finish();
    }
    
    public void showItems(View v) { 
    	int itemIdx = 0;
    	
       	// Maps the tapped tab to its group; any other view falls back to group 0.
       	switch(v.getId()) {
    		case R.id.btnItem0:  itemIdx = 0; break;
    		case R.id.btnItem1:  itemIdx = 1; break;
    		case R.id.btnItem2:  itemIdx = 2; break;
    		case R.id.btnItem3:  itemIdx = 3; break;
    		case R.id.btnItem4:  itemIdx = 4; break;
    		case R.id.btnItem5:  itemIdx = 5; break;
    		case R.id.btnItem6:  itemIdx = 6; break;
    		default: itemIdx = 0;
    	}	    
       	
	    // Only lists below MAX_ITEMS exist, so the loop shows the one matching itemIdx and hides
	    // all the others.
	    for (int i = 0; i < MAX_ITEMS; i++) {
		    if (i == itemIdx) {
		    	itemList[i].setVisibility(View.VISIBLE);
		    } else {
		    	itemList[i].setVisibility(View.INVISIBLE);
		    }	    	
	    }
	    
    }
    
    public void positionTabButtons() {

	    DisplayMetrics displayMetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics( displayMetrics );
	    
	    // Tabs share the width with 5 px gaps: on a 1080 px screen with MAX_ITEMS at 1, btnW is
	    // (1080-5)/1-5 = 1070, so tab 0 fills the row and tab 1 starts at 1080.
	    int btnGap = 5, btnW = (displayMetrics.widthPixels-btnGap)/MAX_ITEMS-btnGap;

	    FrameLayout.LayoutParams lp0 = (FrameLayout.LayoutParams)btn0.getLayoutParams();
	    lp0.width = btnW;
	    lp0.height = btnW;
	    lp0.leftMargin = btnGap;
	    btn0.setLayoutParams(lp0);	
	    
	    FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams)btn1.getLayoutParams();
	    lp1.width = btnW;
	    lp1.height = btnW;
	    lp1.leftMargin =  (btnW+btnGap) * 1 + btnGap;
	    btn1.setLayoutParams(lp1);		    

	    FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams)btn2.getLayoutParams();
	    lp2.width = btnW;
	    lp2.height = btnW;
	    lp2.leftMargin =  (btnW+btnGap) * 2 + btnGap;
	    btn2.setLayoutParams(lp2);		    

	    FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams)btn3.getLayoutParams();
	    lp3.width = btnW;
	    lp3.height = btnW;
	    lp3.leftMargin =  (btnW+btnGap) * 3 + btnGap;
	    btn3.setLayoutParams(lp3);		    

	    FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams)btn4.getLayoutParams();
	    lp4.width = btnW;
	    lp4.height = btnW;
	    lp4.leftMargin =  (btnW+btnGap) * 4 + btnGap;
	    btn4.setLayoutParams(lp4);		    

	    FrameLayout.LayoutParams lp5 = (FrameLayout.LayoutParams)btn5.getLayoutParams();
	    lp5.width = btnW;
	    lp5.height = btnW;
	    lp5.leftMargin = (btnW+btnGap) * 5 + btnGap;
	    btn5.setLayoutParams(lp5);		    

	    FrameLayout.LayoutParams lp6 = (FrameLayout.LayoutParams)btn6.getLayoutParams();
	    lp6.width = btnW;
	    lp6.height = btnW;
	    lp6.leftMargin = (btnW+btnGap) * 6 + btnGap;
	    btn6.setLayoutParams(lp6);		    	    
        
	    btn0.setBackgroundResource(R.layout.button_border);
	    btn1.setBackgroundResource(R.layout.button_border);
	    btn2.setBackgroundResource(R.layout.button_border);
	    btn3.setBackgroundResource(R.layout.button_border);
	    btn4.setBackgroundResource(R.layout.button_border);
	    btn5.setBackgroundResource(R.layout.button_border);
	    btn6.setBackgroundResource(R.layout.button_border);

    	
    }
    
    
    public void itemFromCamera(View v) { 
    	// chibiChosenType 8 or 9 sets these sources apart from item picks, which set it to a group
    	// index; chibiChosen and idxChosen keep their earlier values.
    	setResult(RESULT_OK, getIntent());
    	
    	chibiChosenType = 8;
    	finish();
    }

    
    public void itemFromLibrary(View v) { 
    	setResult(RESULT_OK, getIntent());
    	
    	chibiChosenType = 9;
    	finish();
    }

}
