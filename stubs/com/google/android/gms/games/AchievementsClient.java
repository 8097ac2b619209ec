package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Play Games' achievements, which no registry here serves. See Games.
 */
public final class AchievementsClient {
    AchievementsClient() {
    }

    /** Unlocks the achievement with the given id. */
    public void unlock(String achievementId) {
        Log.i("Games", "Achievement unlocked: " + achievementId);
    }

    /** The intent of the achievements screen. */
    public Task<Intent> getAchievementsIntent() {
        return Task.forResult(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"));
    }
}
