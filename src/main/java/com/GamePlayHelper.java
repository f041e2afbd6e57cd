/*
 * Handles Google Play Games sign-in, leaderboards and achievements for a cocos2d-x game by
 * wrapping a GoogleGameHelper. onGameEvent maps codes 10 to 15 to sign-in, sign-out, the
 * leaderboards screen, score submission, the achievements screen and achievement unlocking.
 * Sign-in results come back through the listener callbacks and are passed to native code through
 * onGameCall. Dialogs and toasts are posted to the UI thread.
 */
package com;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.plus.PlusClient;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GamePlayHelper implements GoogleGameHelper.GameHelperListener {

    final int RC_RESOLVE = 5000;
    final int RC_UNUSED = 5001;

    protected int mRequestedClients = GoogleGameHelper.CLIENT_GAMES;
    protected Cocos2dxActivity mainAct;

	private String[] mAdditionalScopes;

    // The game helper object. This class is mainly a wrapper around this object.
    protected GoogleGameHelper mHelper;
    

    /**
     * Implemented in native code. Every call here passes 0 as the first argument; the second is 0
     * after a successful sign-in and 1 after a sign-out or a failed sign-in that has an error.
     */
    public static native void onGameCall(int type,int code,int score);
    public GamePlayHelper(Cocos2dxActivity act) {
        // initialize mainAct and mHelper
        mainAct = act;
        mHelper = new GoogleGameHelper(mainAct);
        mHelper.enableDebugLog(true, "fruitcrush");
        
        // register this as the sign-in listener for the requested clients
        mHelper.setup(this, mRequestedClients, mAdditionalScopes);
    }
    
	/**
     * Returns whether or not the user is signed in.
     *
     * @return Whether or not the user is signed in.
     */
    protected boolean isSignedIn() {

        return mHelper.isSignedIn();
    }

    /**
     * Initiates a user-invoked sign-in request.
     */
    protected void beginUserInitiatedSignIn() {
        mHelper.beginUserInitiatedSignIn();
    }
    
    /**
     * Initiates a user-invoked sign-out request.
     */
    protected void signOut() {
        mHelper.signOut();
    }
    
	public void onGameEvent(int eid,String key,int value){

		Log.e("GamePlayHelper", "onGameEvent eid:" + eid + " key:" + key + " val:" + value);
		// When signed out, codes 12 and 14 show a sign-in prompt, while codes 13 and 15 are
		// dropped without notice. Codes outside 10 to 15 do nothing.
		switch(eid){
		case 10:
			if (!isSignedIn())
				signIn();
			break;
		case 11:
			if (isSignedIn())
				signOut();
			// This runs on the calling thread, even if the user was not signed in. The sign-in
			// callbacks below post their calls to the GL thread instead.
			onGameCall(0,1,0);
			break;
		case 12:
			if (isSignedIn())
	            mainAct.startActivityForResult(getGamesClient().getAllLeaderboardsIntent(), RC_UNUSED);
			else
				showTipDialog();
			break;
		case 13:
			if (isSignedIn())
	            pushScore(key,value);
			break;
		case 14:
			if (isSignedIn())
	            mainAct.startActivityForResult(getGamesClient().getAchievementsIntent(), RC_UNUSED);
			else
				showTipDialog();
			break;
		case 15:
			if (isSignedIn())
	            pushAchievement(key);
			break;

		default:
			break;
		}
		
	}

	protected void showTipDialog() {
		mainAct.runOnUiThread(new Runnable() {
                
            @Override
            public void run () {
            	// While a connection attempt is in progress, a toast is shown instead of the
            	// dialog. The dialog's OK button starts sign-in, so it is offered only when no
            	// attempt is running.
            	if( !mHelper.isConnecting() ) 
        			makeSimpleDialog("Sign in with Google to view achievements and challenge with your friends!",
        				new DialogInterface.OnClickListener() {
        					@Override
        					public void onClick(DialogInterface dialog, int which) {
        						signIn();
        					}
        				}
        				).show();
            	else
	                Toast.makeText(mainAct, "please wait,sign in in the process!", Toast.LENGTH_SHORT).show();
            }
        });
	}

	protected void signIn() {
		if (!isSignedIn())
			mHelper.beginUserInitiatedSignIn();
	}

	protected void pushAchievement(String achId) {
		// push the unlocked achievement to the cloud
		getGamesClient().unlockAchievement(achId);
	}

	protected void pushScore(String leaderId,int score) {
		// push the score to the cloud
		getGamesClient().submitScore(leaderId,score);
	}

    /** Builds an OK/Cancel alert dialog with the given message. */
    Dialog makeSimpleDialog(String text, DialogInterface.OnClickListener listener) {
        return (new AlertDialog.Builder(mainAct))
        		.setMessage(text)
        		.setNegativeButton(android.R.string.cancel, null)
        		.setPositiveButton(android.R.string.ok, listener)
    			.create();
    }
    
    
    protected PlusClient getPlusClient() {
        return mHelper.getPlusClient();
    }

    protected GamesClient getGamesClient() {
        return mHelper.getGamesClient();
    }

    protected AppStateClient getAppStateClient() {
        return mHelper.getAppStateClient();
    }

    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {

    	// Every result is passed on, including the RC_UNUSED results from the leaderboard and
    	// achievement screens.
    	mHelper.onActivityResult(requestCode, responseCode, intent);
    }


    protected void onStart() {
    	mHelper.onStart(mainAct);
    }

    protected void onStop() {
    	mHelper.onStop();
    }

    @Override
    public void onSignInFailed() {
        Log.e("GamePlayHelper", "sign in failed");

        // If there is no sign-in error, only the log line is written and native code is not told.
        // Otherwise the native callback is queued on the cocos2d-x GL thread and the toast on the
        // UI thread.
        if(mHelper.getSignInError() != null){
			mainAct.runOnGLThread(new Runnable() { 
				@Override	
				public void run() {
					Log.e("GamePlayHelper", "sign in failed call c++");
					onGameCall(0,1,0);
				}
			});
	        mainAct.runOnUiThread(new Runnable() { 
	           	@Override
	           	public void run() { 
	    		    //show fail info
	        		Toast.makeText(mainAct, "Sign in failed, try later!", Toast.LENGTH_SHORT).show();
	    		}
	        });

        }

    }

    @Override
    public void onSignInSucceeded() {
        Log.e("GamePlayHelper", "sign in success");
        mainAct.runOnGLThread(new Runnable() { 
			@Override	
			public void run() {
				onGameCall(0,0,0);
			}
		});
    }

}
