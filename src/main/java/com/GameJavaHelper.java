/*
 * Connects the game to two helpers: an ad helper and a play-services helper. The constructor
 * creates both and stores them in static fields, and the static entry points forward event codes
 * to them. Of the activity lifecycle calls, onStart and onStop go to both helpers,
 * onActivityResult goes only to the play helper, and the others go only to the ad helper.
 */
package com;

import android.app.Activity;
import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameJavaHelper {
    public static GameAdHelper sAdPlugin;
    public static GamePlayHelper sPlayHelper;

    public static Activity mainAct;

    /**
     * This must run before onAdEvent or onPlayEvent, because those methods use these static
     * fields. A second instance replaces both helpers for every caller.
     */
    public GameJavaHelper (Cocos2dxActivity act) {
        sAdPlugin = new GameAdHelper(act);
        sPlayHelper = new GamePlayHelper(act);
        
        mainAct = act;

    }


    public static void onAdEvent(int eid){
        sAdPlugin.onAdEvent(eid);
    }

    public static void onPlayEvent(int eid,String key,int value) {
    	sPlayHelper.onGameEvent(eid,key,value);
    }
    
    // onActivityResult
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        sPlayHelper.onActivityResult(requestCode, responseCode, intent);
    }

    
    public boolean onBackPressed(){
        return sAdPlugin.onBackPressed();
    }

    public void onDestroy(){
        sAdPlugin.onDestroy();
    }

    public void onPause(){
        sAdPlugin.onPause();
    }

    public void onResume(){
        sAdPlugin.onResume();
    }

    public void onStart() {
        sAdPlugin.onStart();
        sPlayHelper.onStart();
    
    }
    public void onStop() {
        sAdPlugin.onStop();
        sPlayHelper.onStop();
    
    }
}
