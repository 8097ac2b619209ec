package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google sign-in's client. See GoogleSignIn.
 */
public final class GoogleSignInClient {
    /** The action of the sign-in screen's intent. */
    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        // Carries only the action; Google sign-in's intent also targets its own sign-in activity.
        return new Intent(ACTION_SIGN_IN);
    }

    /** Succeeds only with an account that signed in before and has not signed out. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null) {
            return Task.forException(new ApiException(new Status(GoogleSignIn.SIGN_IN_REQUIRED)));
        }
        return Task.forResult(account);
    }

    public Task<Void> signOut() {
        GoogleSignIn.forget(context);
        return Task.forResult(null);
    }
}
