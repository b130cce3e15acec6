/*
 * Stand-in for Google sign-in, which can't be had here: the sign-in intent is the device's
 * account picker, and the account comes from the picked account name. Only the members this app
 * calls.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.util.UUID;

public class GoogleSignInAccount {

    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getDisplayName() {
        return email.split("@")[0];
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return UUID.nameUUIDFromBytes(email.getBytes()).toString();
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
