package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Play Games' leaderboards, which no registry here serves. See Games.
 */
public final class LeaderboardsClient {
    LeaderboardsClient() {
    }

    /** Submits a score to the leaderboard with the given id. */
    public void submitScore(String leaderboardId, long score) {
        Log.i("Games", "Score submitted: " + score + " to " + leaderboardId);
    }

    /** The intent of the screen of all the leaderboards. */
    public Task<Intent> getAllLeaderboardsIntent() {
        return Task.forResult(new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS"));
    }
}
