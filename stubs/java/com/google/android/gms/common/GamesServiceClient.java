package com.google.android.gms.common;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Play services sign-in shared by the games, plus and app state
 * clients: connect() signs in with the device's first "com.google" account, and tells the
 * listener on the main thread whether it could.
 */
public class GamesServiceClient {

    public interface Listener {
        void onConnected();
        void onConnectionFailed(String reason);
    }

    final Context mContext;
    final Listener mListener;
    boolean mConnected = false;

    public GamesServiceClient(Context context, Listener listener) {
        mContext = context;
        mListener = listener;
    }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mConnected = AccountManager.get(mContext).getAccountsByType("com.google").length > 0;
                if (mConnected)
                    mListener.onConnected();
                else
                    mListener.onConnectionFailed("no Google account on this device");
            }
        });
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }
}
