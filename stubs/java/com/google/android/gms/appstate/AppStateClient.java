package com.google.android.gms.appstate;

import android.content.Context;

import com.google.android.gms.common.GamesServiceClient;

/** Stand-in for the Google Play services app state client: it only signs in and out. */
public class AppStateClient extends GamesServiceClient {

    public AppStateClient(Context context, Listener listener) {
        super(context, listener);
    }
}
