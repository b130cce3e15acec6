/*
 * Persists the session in one private SharedPreferences file: the login and verified flags, the
 * Google account fields, the push token, the login token and profile, and the ad unit keys. Every
 * string setter goes through put and every string getter through get, so a missing string key
 * reads as an empty string and a missing flag as false. Writes use apply, which updates the
 * in-memory values at once and writes to disk in the background, so a read right after a set sees
 * the new value. ClearData wipes the whole file, flags included.
 */
package com.pellerel.spintoearn.services;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's data, kept in SharedPreferences until logout clears it.
 */
public class SaveData {

    /**
     * All keys share this one file name; changing it would make existing installs look logged out.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("SpinToEarn", Context.MODE_PRIVATE);
    }

    private static void put(Context context, String key, String value) {
        // apply returns before the disk write finishes, but reads in this process see the value at
        // once.
        prefs(context).edit().putString(key, value).apply();
    }

    private static String get(Context context, String key) {
        // A missing key reads as "" and never as null. Storing null removes the key, so setName
        // with a null display name later makes getName return "".
        return prefs(context).getString(key, "");
    }

    public static void ClearData(Context context) {
        // Wipes every key, Login and TokenFCM included, so LoginActivity shows sign-in again and
        // the push token reads empty until MyApplication.GetToken runs at the next start.
        prefs(context).edit().clear().apply();
    }

    public static boolean getLogin(Context context) {
        // Defaults to false, so a fresh install or a cleared file goes through sign-in.
        return prefs(context).getBoolean("Login", false);
    }

    public static void setLogin(Context context, boolean login) {
        prefs(context).edit().putBoolean("Login", login).apply();
    }

    public static boolean getIsVerify(Context context) {
        // IsVerify is a separate flag from Login, and it also defaults to false.
        return prefs(context).getBoolean("IsVerify", false);
    }

    public static void setIsVerify(Context context, boolean verify) {
        prefs(context).edit().putBoolean("IsVerify", verify).apply();
    }

    // Google account, stored by LoginActivity
    public static String getName(Context context) {
        return get(context, "Name");
    }

    public static void setName(Context context, String value) {
        put(context, "Name", value);
    }

    public static String getEmail(Context context) {
        return get(context, "Email");
    }

    public static void setEmail(Context context, String value) {
        put(context, "Email", value);
    }

    public static String getID(Context context) {
        return get(context, "ID");
    }

    public static void setID(Context context, String value) {
        put(context, "ID", value);
    }

    public static String getPhotoUrl(Context context) {
        return get(context, "PhotoUrl");
    }

    public static void setPhotoUrl(Context context, String value) {
        put(context, "PhotoUrl", value);
    }

    public static String getTokenFCM(Context context) {
        return get(context, "TokenFCM");
    }

    public static void setTokenFCM(Context context, String value) {
        // Written by MyApplication.GetToken at each app start; a null token removes the key, so
        // the getter then returns an empty string.
        put(context, "TokenFCM", value);
    }

    // Profile from the login answer
    public static String getLoginToken(Context context) {
        return get(context, "LoginToken");
    }

    public static void setLoginToken(Context context, String value) {
        // GetData sends this value after "Bearer " in the Authorization header; until it is set
        // the header is "Bearer " with nothing after it.
        put(context, "LoginToken", value);
    }

    public static String getUserName(Context context) {
        return get(context, "UserName");
    }

    public static void setUserName(Context context, String value) {
        put(context, "UserName", value);
    }

    public static String getMobileNo(Context context) {
        return get(context, "MobileNo");
    }

    public static void setMobileNo(Context context, String value) {
        put(context, "MobileNo", value);
    }

    public static String getReferralCode(Context context) {
        return get(context, "ReferralCode");
    }

    public static void setReferralCode(Context context, String value) {
        put(context, "ReferralCode", value);
    }

    public static String getBalance(Context context) {
        return get(context, "Balance");
    }

    /**
     * The balance is stored as a string, while the login reply's finalBalance is an int, so the
     * number must be converted before storing and parsed again after reading.
     */
    public static void setBalance(Context context, String value) {
        put(context, "Balance", value);
    }

    public static void setMyCoin(Context context, String value) {
        put(context, "MyCoin", value);
    }

    public static void setTelegramLink(Context context, String value) {
        put(context, "TelegramLink", value);
    }

    public static void setTelegramCoin(Context context, String value) {
        put(context, "TelegramCoin", value);
    }

    public static void setYoutubeLink(Context context, String value) {
        put(context, "YoutubeLink", value);
    }

    public static void setYoutubeCoin(Context context, String value) {
        put(context, "YoutubeCoin", value);
    }

    public static void setRs(Context context, String value) {
        put(context, "Rs", value);
    }

    public static void setDoller(Context context, String value) {
        put(context, "Doller", value);
    }

    // Ad keys from the login answer
    public static void setMobileAds(Context context, String value) {
        put(context, "MobileAds", value);
    }

    public static String getBannerOne(Context context) {
        return get(context, "BannerOne");
    }

    public static void setBannerOne(Context context, String value) {
        put(context, "BannerOne", value);
    }

    public static void setBannerTwo(Context context, String value) {
        put(context, "BannerTwo", value);
    }

    /**
     * GetServices.GetInterstitialAd1 reads this as its ad unit id; it stays empty until the key
     * has been stored.
     */
    public static String getInterstitialOne(Context context) {
        return get(context, "InterstitialOne");
    }

    public static void setInterstitialOne(Context context, String value) {
        put(context, "InterstitialOne", value);
    }

    /**
     * GetServices.GetInterstitialAd2 reads this as its ad unit id, and it is empty until the key
     * has been stored.
     */
    public static String getInterstitialTwo(Context context) {
        return get(context, "InterstitialTwo");
    }

    public static void setInterstitialTwo(Context context, String value) {
        put(context, "InterstitialTwo", value);
    }

    /**
     * GetServices.VideoAd reads this as the rewarded video's unit id.
     */
    public static String getVideoOne(Context context) {
        return get(context, "VideoOne");
    }

    public static void setVideoOne(Context context, String value) {
        put(context, "VideoOne", value);
    }

    public static void setVideoTwo(Context context, String value) {
        put(context, "VideoTwo", value);
    }

    public static void setNativeOne(Context context, String value) {
        put(context, "NativeOne", value);
    }

    public static void setNativeTwo(Context context, String value) {
        put(context, "NativeTwo", value);
    }
}
