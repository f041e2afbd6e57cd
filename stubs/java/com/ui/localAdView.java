package com.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the ad SDK's banner view: a plain orange bar 50 px high, with no ad in it. */
public class localAdView extends View {
    public static boolean sIsShowNoFull;
    public static boolean sbisshowclose;

    public localAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(255, 160, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 50);
    }
}
