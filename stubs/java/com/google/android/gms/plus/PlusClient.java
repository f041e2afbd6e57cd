package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.GamesServiceClient;

/** Stand-in for the Google Play services plus client: it only signs in and out. */
public class PlusClient extends GamesServiceClient {

    public PlusClient(Context context, Listener listener) {
        super(context, listener);
    }
}
