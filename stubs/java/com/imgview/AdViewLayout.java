package com.imgview;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

/** Stand-in for the ad SDK's banner layout: a plain blue bar 320 by 50 px, with no ad in it. */
public class AdViewLayout extends FrameLayout {

    public AdViewLayout(Activity activity, String key) {
        super(activity);
        setBackgroundColor(Color.rgb(0, 120, 255));
        setMinimumWidth(320);
        setMinimumHeight(50);
    }
}
