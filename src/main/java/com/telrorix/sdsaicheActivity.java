/*
 * Runs the game screen on top of candyblitz and adds ad and quit handling. onCreate sets static
 * flags on the helper classes, schedules a bottom-aligned localAdView ten seconds later and
 * publishes its Handler in sHandler. The static quit builds a confirmation dialog for the activity
 * held in wxcs.s_MainActivity and posts it through sHandler, so it shows nothing until some
 * instance has run onCreate. Destroying this activity ends the whole process.
 */
package com.telrorix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vellano.candyblitz.candyblitz;
import com.imgview.AdViewLayout;
import com.notify.kgnotify;
import com.notify.myofferwall;
import com.notify.myweigo;
import com.ui.localAdView;
import com.wxcs.wxcs;

public class sdsaicheActivity extends candyblitz{
	 Handler mHandler = new Handler();
	 View mAdView = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		wxcs.onCreate(this);
    
		myofferwall.instance().init(this, new Handler());
		myofferwall.sdelaytime=200;
		kgnotify.nposition=0;
		localAdView.sIsShowNoFull = false;
		localAdView.sbisshowclose = true;
		wxcs.sbIsshowDelay = true;
			
		  // The ad view is appended 10000 ms after creation, over the game view that the
		  // superclass has already set up.
		  mHandler.postDelayed(new Runnable() {
	    	   public void run() {
	    		   AddAdview(sdsaicheActivity.this,null);
	    	   }
	       }, 10000);	
		// sHandler is static, so each new instance overwrites it and quit() posts through the most
		// recently created one.
		sHandler = mHandler;
		
		myweigo.instance().init(this,"YOUR_WEIGO_APP_ID");
		
	}	
	 @Override
    public void onResume()
    {

		 // shownofull runs before the superclass resume, which forwards to gameHelper; here it is
		 // not gated by isdelayok as it is in mainActivity.
		 myweigo.instance().shownofull(this);
		 super.onResume();
	 }

	    public void ShowFacebook() {
	    }
	     @Override
	    public void onActivityResult(int requestCode, int responseCode,
	        Intent intent) {
	    }
	    
	    public void postMessageOnWall(String message) {
	    }
	    
	public static void AddAdview(Activity ctx,View adview)
	 {
		 if (ctx==null) return;	 		 	 
		 if (adview==null)
			{				
				View adview1 = new localAdView(ctx,null);							
				
				FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(		
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				localLayoutParams.bottomMargin = 0;
				// Bottom gravity pins the full-width, wrap-height view to the foot of the content
				// frame.
				localLayoutParams.gravity = Gravity.BOTTOM;
				ctx.addContentView(adview1, localLayoutParams);
			}
			
			 
	 }
	public void toStart()
	{
		LinearLayout layout = new LinearLayout(this);
		AdViewLayout adLayout  = new  AdViewLayout (this,"YOUR_ADVIEW_SDK_KEY");
		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.WRAP_CONTENT,
        		LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(adLayout,localLayoutParams);
		layout.invalidate();
		
        // The same wrap-content params object sizes both the ad layout inside the LinearLayout and
        // the LinearLayout within the content view.
        addContentView(layout,localLayoutParams);  
	}
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	      // The back key calls myweigo's shownofull and then hands off to wxcs.quit; returning
	      // true keeps the default back handling from running.
	      if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	  myweigo.instance().shownofull(this);
		      wxcs.quit(this);
		      return true;
	      }
	      else
	      {
		    return super.onKeyDown(keyCode, event);
	      }
	}
	
	@Override
	public void onBackPressed() 
	{		
	    finish();         	
		super.onBackPressed();
	}
	
	@Override
	 public void onDestroy() {
		 super.onDestroy();
		 // System.exit(0) after the superclass teardown ends the process, so mainActivity and any
		 // other activities in it are gone too.
		 System.exit(0);
	 }
	 static Handler sHandler = null;
		public static void quit()
		{
			 
			Log.e("GameAdHelper", " quit");
			final Activity ctx = wxcs.s_MainActivity;
			if (ctx==null) return ;	

			// The positive button is labelled "No" and only dismisses the dialog; the negative
			// "Yes" finishes ctx, which is the stored activity and not necessarily this one.
			final AlertDialog.Builder builder = 	new AlertDialog.Builder(ctx).setTitle("quit").setMessage("Are you sure to quit?")
						.setPositiveButton("No",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
									DialogInterface dialog,
										int which) {

								}

							}).setNegativeButton("Yes",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog,
									int whichButton) {
										ctx.finish();
								}
							});		
			// the dialog is shown through the activity's handler so it runs on the UI thread
			if (sHandler!=null)
			sHandler.post(new Runnable() {
				public void run() {
					builder.show();
				}
				});
			
	
		}
}
