package com.wxcs;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the wxcs ad SDK: keeps the activity it was created with and quits it; shows no ads. */
public class wxcs {
    public static Activity s_MainActivity;
    public static boolean sbIsShowKgAuto;
    public static boolean sbIsshowDelay;
    public static boolean sistest;

    public static void onCreate(Activity activity) {
        s_MainActivity = activity;
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void quit(Activity activity) {
        activity.finish();
    }

    public static void showkgMedia() {
        Log.i("wxcs", "showkgMedia");
    }
}
