/*
 * Runs one sign-in to a games service across several clients and reduces their results to one
 * outcome for the GameHelperListener. setup builds the clients picked by a bit mask, and each
 * client reports back to this helper. connect starts them all, and onConnected and
 * onConnectionFailed combine their answers. mConnecting marks an attempt in progress, so only the
 * first conclusive callback reaches the listener. mSignedOut is set by signOut and cleared by a
 * user sign-in, and keeps onStart from reconnecting silently; setup must come before every other
 * call.
 */
package com;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.common.GamesServiceClient;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.plus.PlusClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Signs the player in to the games service for GamePlayHelper: makes the requested clients,
 * connects them silently at start or at the user's request, and tells its listener the outcome.
 */
public class GoogleGameHelper implements GamesServiceClient.Listener {

    /**
     * Gets at most one of these per attempt, because whichever callback reports first clears
     * mConnecting.
     */
    public interface GameHelperListener {
        void onSignInFailed();
        void onSignInSucceeded();
    }

    // Bits of the clients mask given to setup.
    public static final int CLIENT_GAMES = 1;
    public static final int CLIENT_PLUS = 2;
    public static final int CLIENT_APPSTATE = 4;

    Activity mActivity;
    GameHelperListener mListener;
    GamesClient mGamesClient;
    PlusClient mPlusClient;
    AppStateClient mAppStateClient;
    List<GamesServiceClient> mClients = new ArrayList<GamesServiceClient>();

    boolean mDebugLog = false;
    String mDebugTag = "GoogleGameHelper";
    boolean mConnecting = false;
    boolean mUserInitiated = false;
    // Set by signOut: later starts make no silent sign-in until the user signs in again.
    boolean mSignedOut = false;
    // Only a failed user-initiated sign-in leaves an error.
    String mSignInError = null;

    public GoogleGameHelper(Activity activity) {
        mActivity = activity;
    }

    public void enableDebugLog(boolean enabled, String tag) {
        mDebugLog = enabled;
        mDebugTag = tag;
    }

    void debugLog(String message) {
        if (mDebugLog)
            Log.d(mDebugTag, "GoogleGameHelper: " + message);
    }

    /**
     * Mask bits combine: 5 is CLIENT_GAMES plus CLIENT_APPSTATE, which builds a GamesClient and an
     * AppStateClient but no PlusClient, so getPlusClient then returns null.
     */
    public void setup(GameHelperListener listener, int clients, String... scopes) {
        mListener = listener;
        if ((clients & CLIENT_GAMES) != 0)
            mClients.add(mGamesClient = new GamesClient(mActivity, this));
        if ((clients & CLIENT_PLUS) != 0)
            mClients.add(mPlusClient = new PlusClient(mActivity, this));
        if ((clients & CLIENT_APPSTATE) != 0)
            mClients.add(mAppStateClient = new AppStateClient(mActivity, this));
        debugLog("setup: clients " + clients);
    }

    /**
     * Silent sign-in happens at every start until signOut; after that only
     * beginUserInitiatedSignIn connects again.
     */
    public void onStart(Activity activity) {
        if (mSignedOut)
            debugLog("onStart: signed out by the user, no silent sign-in");
        else
            connect(false);
    }

    public void onStop() {
        debugLog("onStop: disconnecting");
        disconnect();
    }

    public void beginUserInitiatedSignIn() {
        mSignedOut = false;
        connect(true);
    }

    /**
     * The previous error is cleared and the attempt marked as in progress before any client
     * connects, because both callbacks ignore results while mConnecting is false. mUserInitiated
     * decides later whether a failure's reason is kept.
     */
    void connect(boolean userInitiated) {
        debugLog(userInitiated ? "connecting at the user's request" : "connecting silently");
        mUserInitiated = userInitiated;
        mSignInError = null;
        mConnecting = true;
        for (GamesServiceClient client : mClients)
            client.connect();
    }

    /**
     * Clearing mConnecting makes results still arriving from an abandoned attempt return early.
     */
    void disconnect() {
        mConnecting = false;
        for (GamesServiceClient client : mClients)
            client.disconnect();
    }

    /**
     * True only when every client reports connected; with an empty list, as after setup with mask
     * 0, there is nothing to check and the result is true.
     */
    public boolean isSignedIn() {
        for (GamesServiceClient client : mClients)
            if (!client.isConnected())
                return false;
        return true;
    }

    public boolean isConnecting() {
        return mConnecting;
    }

    public void signOut() {
        debugLog("signing out");
        if (mGamesClient != null)
            mGamesClient.signOut();
        disconnect();
        // Set after disconnect, so the next onStart skips its silent connect.
        mSignedOut = true;
    }

    public String getSignInError() {
        return mSignInError;
    }

    public GamesClient getGamesClient() {
        return mGamesClient;
    }

    public PlusClient getPlusClient() {
        return mPlusClient;
    }

    public AppStateClient getAppStateClient() {
        return mAppStateClient;
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        debugLog("onActivityResult: request " + requestCode + ", response " + responseCode);
    }

    @Override
    public void onConnected() {
        // Signed in once every requested client is connected.
        if (!mConnecting || !isSignedIn())
            return;
        // Each client calls onConnected as it connects. With three clients, the first two calls
        // find isSignedIn false and return. The third clears the flag here, so the listener hears
        // one success.
        mConnecting = false;
        debugLog("signed in");
        mListener.onSignInSucceeded();
    }

    @Override
    public void onConnectionFailed(String reason) {
        if (!mConnecting)
            return;
        // The first failing client ends the attempt for all clients; disconnect clears
        // mConnecting, so later callbacks from the others return early.
        disconnect();
        // A silent failure leaves mSignInError null, as connect set it.
        if (mUserInitiated)
            mSignInError = reason;
        debugLog("sign-in failed: " + reason);
        mListener.onSignInFailed();
    }
}
