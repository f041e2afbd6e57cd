package com.download;

/** Stand-in for the ad SDK's download helper: nothing is downloaded here. */
public class progressbase {
    static final progressbase sInstance = new progressbase();

    public static progressbase instance() {
        return sInstance;
    }
}
