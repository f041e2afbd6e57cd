package com.notify;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the weigo ad SDK: its ad call only logs; shows no ads. */
public class myweigo {
    public static boolean isshowdelay;
    static final myweigo sInstance = new myweigo();

    public static myweigo instance() {
        return sInstance;
    }

    public void init(Activity activity, String appId) {
    }

    public void shownofull(Activity activity) {
        Log.i("myweigo", "shownofull");
    }
}
