package com.notify;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the notification push ad SDK: its ad calls only log; shows no ads. */
public class kgnotify {
    public static String sKgId;
    public static int nposition;
    static final kgnotify sInstance = new kgnotify();

    public static kgnotify instance() {
        return sInstance;
    }

    public void showkuzai(Activity activity, Object data, boolean flag) {
        Log.i("kgnotify", "showkuzai");
    }

    public void pushkg(Activity activity, Object data, boolean flag) {
        Log.i("kgnotify", "pushkg");
    }
}
