/*
 * Stand-in for Google sign-in, which can't be had here: the sign-in intent is the device's
 * account picker, and the account comes from the picked account name. Only the members this app
 * calls.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (email == null) {
            return new Task<>(null, new ApiException("Sign-in cancelled"));
        }
        return new Task<>(new GoogleSignInAccount(email), null);
    }
}
