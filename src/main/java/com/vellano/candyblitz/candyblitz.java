/*
 * Base game activity on Cocos2dxActivity. It loads the native library "game" when the class is
 * initialised and forwards each lifecycle callback and activity result to a shared GameJavaHelper
 * after the superclass call.
 */
package com.vellano.candyblitz;

import android.content.Intent;
import android.os.Bundle;

import com.GameJavaHelper;
import com.wxcs.wxcs;

import org.cocos2dx.lib.Cocos2dxActivity;

public class candyblitz extends Cocos2dxActivity{
	 
	/**
	 * Static and created in onCreate, so onStart and the other forwards rely on onCreate having
	 * run first; a newer instance replaces it.
	 */
	public static GameJavaHelper gameHelper;
	 protected void onCreate(Bundle savedInstanceState) {
		 
		 super.onCreate(savedInstanceState);
		
		 gameHelper = new GameJavaHelper(this);

	    }
	 static {
		 System.loadLibrary("game");
	 } 
	 @Override
	 protected void onStart() {
	 super.onStart();
	 gameHelper.onStart();
	    }

	    @Override
	    protected void onStop() {
	    super.onStop();
	    gameHelper.onStop();
	    }
	    @Override
	    protected void onDestroy() {
	    super.onDestroy();
	    gameHelper.onDestroy();
	    }
	    @Override
	    protected void onPause() {
	    super.onPause();
	    gameHelper.onPause();
	    }
	    @Override
	    protected void onResume() {
	    super.onResume();
	    gameHelper.onResume();
	    }
	    @Override
	    protected void onActivityResult(int requestCode, int responseCode,
	        Intent intent) {
	    super.onActivityResult(requestCode, responseCode, intent);
	    gameHelper.onActivityResult(requestCode, responseCode, intent);
	    }
	    
	    @Override
	    public void onBackPressed()
	    {
	    	// The superclass is not called, so back never finishes the activity here and wxcs.quit
	    	// decides what happens.
	    	wxcs.quit(this);
	    }
}
