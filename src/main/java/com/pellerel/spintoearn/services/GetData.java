package com.pellerel.spintoearn.services;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

/**
 * Builds the HTTP client of every server call. With sendToken, the login token stored at sign-in
 * goes with the request, and the server knows the user by it.
 */
public class GetData {

    public static AsyncHttpClient GetClient(Context context, boolean sendToken) {
        AsyncHttpClient client = new AsyncHttpClient();
        if (sendToken) {
            client.addHeader("Authorization", "Bearer " + SaveData.getLoginToken(context));
        }
        return client;
    }
}
