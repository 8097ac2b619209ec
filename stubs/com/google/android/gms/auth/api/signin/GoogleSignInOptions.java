package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google sign-in's options. The stand-in signs in the
 * same way whatever the options.
 */
public final class GoogleSignInOptions {
    /** The options for signing in to Google Play Games. */
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {
        /**
         * The options are ignored; the library's builder copies them.
         */
        public Builder(GoogleSignInOptions options) {
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
