package com.notify;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

/**
 * Stand-in for the offer wall ad SDK: init keeps the ad delay (sdelaytime, in seconds) and
 * isdelayok says whether it has passed since the first init; shows no ads.
 */
public class myofferwall {
    public static int sdelaytime;
    static final myofferwall sInstance = new myofferwall();
    long mFirstInit = -1;
    int mDelayTime;

    public static myofferwall instance() {
        return sInstance;
    }

    public void init(Activity activity, Handler handler) {
        if (mFirstInit < 0)
            mFirstInit = SystemClock.elapsedRealtime();
        mDelayTime = sdelaytime;
    }

    public boolean isdelayok(Activity activity) {
        return SystemClock.elapsedRealtime() - mFirstInit >= mDelayTime * 1000L;
    }

    public void freeguanggao(Activity activity) {
        Log.i("myofferwall", "freeguanggao");
    }
}
