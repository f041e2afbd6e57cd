package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine's activity, which runs the native game on its GL thread.
 * There is no GL thread here: runOnGLThread posts to the main thread.
 */
public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
