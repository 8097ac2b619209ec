package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google sign-in, which talks to no Google server. The signed-in account is kept in
 * the app's shared preferences, so a fresh install starts signed out. The sign-in screen's result
 * carries the account's name under AccountManager.KEY_ACCOUNT_NAME; a result with no data is a
 * cancelled sign-in.
 */
public final class GoogleSignIn {
    static final int SIGN_IN_REQUIRED = 4;
    static final int SIGN_IN_CANCELLED = 12501;
    private static final String PREFERENCES = "google_sign_in";
    private static final String ACCOUNT_KEY = "account";

    /** The app's context, which the client hands in: the sign-in result arrives without one. */
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences preferences = preferences(context);
        if (!preferences.contains(ACCOUNT_KEY)) {
            return null;
        }
        return new GoogleSignInAccount(preferences.getString(ACCOUNT_KEY, null));
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Task.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String name = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        // Throws NullPointerException unless getClient ran first and set appContext; Google
        // sign-in needs no client for this call.
        preferences(appContext).edit().putString(ACCOUNT_KEY, name).apply();
        return Task.forResult(new GoogleSignInAccount(name));
    }

    static void forget(Context context) {
        preferences(context).edit().remove(ACCOUNT_KEY).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
