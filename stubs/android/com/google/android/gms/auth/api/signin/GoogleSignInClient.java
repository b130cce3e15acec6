/*
 * Stand-in for Google sign-in, which can't be had here: the sign-in intent is the device's
 * account picker, and the account comes from the picked account name. Only the members this app
 * calls.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

public class GoogleSignInClient {

    public Intent getSignInIntent() {
        return AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null);
    }
}
