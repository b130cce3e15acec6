package com.pellerel.spintoearn;

import android.app.Application;

import com.google.firebase.iid.FirebaseInstanceId;
import com.pellerel.spintoearn.services.SaveData;

/**
 * The app: it stores the push token at start, and caches the phone's IMEIs for sign-in.
 */
public class MyApplication extends Application {

    /**
     * Filled on the first sign-in that can read them; null until then.
     */
    public static String[] All_IMEI;

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        GetToken();
    }

    /**
     * Stores this device's push token, which sign-in sends to the server.
     */
    public static void GetToken() {
        SaveData.setTokenFCM(instance, FirebaseInstanceId.getInstance().getToken());
    }
}
