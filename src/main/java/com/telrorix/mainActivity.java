/*
 * Serves as the launch menu. onCreate wires the start, quit and offer-wall buttons and configures
 * the myofferwall, kgnotify, myweigo and wxcs helpers, mostly through static fields. A second
 * later it overlays a localAdView on the menu layout. Several helper calls run only when
 * myofferwall.isdelayok returns true, both at creation and on each resume, and the back key goes
 * to wxcs.quit rather than closing the activity directly.
 */
package com.telrorix;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.download.progressbase;
import com.dsfreegame.candyqingmid.R;
import com.notify.kgnotify;
import com.notify.myofferwall;
import com.notify.myweigo;
import com.ui.localAdView;
import com.wxcs.wxcs;

public class mainActivity extends Activity {
	public static final boolean bIsStick = false;
	  SharedPreferences mSettings;
	  Handler mHandler;
	public static String sRomsRootDir = "/poms/";
	public static String sRomsDir = "/poms/maoxiandao";
	public static String sRomsDir1 = "/poms/maoxiandao";
	public static int countX = 10;
	public static int countY = 12;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myofferwall.instance().init(this, new Handler());
		wxcs.onCreate(this);
    
		// sdelaytime is set between the two init calls, so only the second init runs while it
		// holds 200.
		myofferwall.sdelaytime=200;
		myofferwall.instance().init(this, new Handler());
    	setContentView(R.layout.mainactivyty);
		findViewById(R.id.startgame).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startgame();
			}
		});
	// The map selector button is hidden and gets no click listener.
	findViewById(R.id.selectmap).setVisibility(View.GONE);
		findViewById(R.id.quit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();			
			}
		});
    	
		findViewById(R.id.free).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myofferwall.instance().freeguanggao(mainActivity.this);			
			}
		});
  progressbase.instance();	

		// The kgnotify id is assigned and its two calls are made only when isdelayok is true for
		// this activity; otherwise all three are skipped.
		if (myofferwall.instance().isdelayok(this))
		{	
			kgnotify.sKgId = "YOUR_KG_ID";
			kgnotify.instance().showkuzai(this, null, false);

			kgnotify.instance().pushkg(this, null, false);			
		}
		
		myweigo.isshowdelay=true;
    	wxcs.sbIsShowKgAuto =true;
    	wxcs.sbIsshowDelay = true;
    	wxcs.sistest = true;
    	kgnotify.nposition = 0;
    	myweigo.instance().init(this, "YOUR_WEIGO_APP_ID");
		showad();
		mHandler = new Handler();
		// The ad view is added 1000 ms later, after setContentView has run, so addContentView
		// layers it over the menu layout; passing null makes AddAdview build its own view.
		mHandler.postDelayed(new Runnable() {
	    	   public void run() {
	    		   AddAdview(mainActivity.this,null);
	    	   }
	       }, 1000);			
	}
	@Override
	 protected void onDestroy() {
		 super.onDestroy();		
	 }
	void startgame()
	{
		// Explicit intent to the game activity; this activity is not finished, so it stays beneath
		// the game on the back stack.
		Intent intent = new Intent();
		intent.setClass(this, sdsaicheActivity.class); 
		                  
		startActivity(intent);
	}
	@Override
	protected void onResume() {	
		super.onResume();
		  wxcs.onResume();
		  if (myofferwall.instance().isdelayok(this)){
		  	wxcs.showkgMedia();
			myweigo.instance().shownofull(this);
			}
	}
	@Override
	protected void onPause() {	
		
		super.onPause();
		  wxcs.onPause();
		  
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	      // Returning true consumes the back key, so the default handling that would finish the
	      // activity does not run, and closing is left to wxcs.quit.
	      if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	  wxcs.quit(this);
		      return true;
	      }
	      else
	      {
		    return super.onKeyDown(keyCode, event);
	      }
	}
	
	public static void showad()
	{
		Log.v("", "showad");
		 
	}  
	 /**
	  * Returns early on a null ctx, and adds nothing when adview is non-null. Otherwise it appends
	  * a full-width, wrap-height localAdView; each call adds one more view.
	  */
	 public static void AddAdview(Activity ctx,View adview)
	 {
		 if (ctx==null) return;
		 
		 
		 
		 if (adview==null)
			{
				
				View adview1 = new localAdView(ctx,null);

					// No gravity is set, so the view sits at the top of the content frame, unlike
					// the bottom-aligned copy in sdsaicheActivity.
					FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					
					localLayoutParams.bottomMargin = 0;
					ctx.addContentView(adview1, localLayoutParams);
			}
			
			 
	 }
}
