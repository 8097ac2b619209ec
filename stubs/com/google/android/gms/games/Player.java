package com.google.android.gms.games;

/**
 * Stand-in for a Google Play Games player, which no registry here serves.
 */
public final class Player {
    private final String displayName;

    Player(String displayName) {
        this.displayName = displayName;
    }

    /** The player's display name. */
    public String getDisplayName() {
        return displayName;
    }
}
