package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.GamesServiceClient;

/**
 * Stand-in for the Google Play games client: keeps each leaderboard's best score and the
 * unlocked achievement ids, and hands them on as the extras of its screens' intents.
 */
public class GamesClient extends GamesServiceClient {

    public static final String ACTION_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    final Bundle mScores = new Bundle();
    final Bundle mAchievements = new Bundle();

    public GamesClient(Context context, Listener listener) {
        super(context, listener);
    }

    public void signOut() {
        disconnect();
    }

    public void submitScore(String board, long score) {
        if (score > mScores.getLong(board, Long.MIN_VALUE))
            mScores.putLong(board, score);
    }

    public void unlockAchievement(String id) {
        mAchievements.putBoolean(id, true);
    }

    public Intent getAllLeaderboardsIntent() {
        return new Intent(ACTION_LEADERBOARDS).putExtras(mScores);
    }

    public Intent getAchievementsIntent() {
        return new Intent(ACTION_ACHIEVEMENTS).putExtras(mAchievements);
    }
}
