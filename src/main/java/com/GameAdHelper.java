/*
 * Counts game events that arrive as integer codes and logs each one before and after handling.
 * Codes 2, 3 and 4 increment the pause, level-pass and level-fail counters, code 5 calls
 * sdsaicheActivity.quit(), and any other code is only logged. The lifecycle hooks do nothing, and
 * onBackPressed returns false.
 */
package com;

import android.app.Activity;
import android.util.Log;

import com.telrorix.sdsaicheActivity;

public class GameAdHelper {
    /**
     * Each counter starts at zero and goes up by one for each matching event.
     */
    public int pauseCount = 0;
    public int levelPassCount = 0;
    public int levelFailCount = 0;

    public GameAdHelper(Activity act) {

    }

    public void onAdEvent(int eid) {

        Log.e("GameAdHelper", " onAdEvent:" + eid);
        switch(eid){
            case 2:
                pauseCount ++;
                if(pauseCount % 3 == 0){
                }
                break;
            case 3:
                levelPassCount ++;
                if(levelPassCount % 3 == 0){
                }
                break;
            case 4:
                levelFailCount ++;
                if(levelFailCount % 3 == 0){
                }
                break;
            case 5:
                sdsaicheActivity.quit();
                break;
            default:
                break;
        }
        Log.e("GameAdHelper", eid +" over");
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

}
