/*
 * Gson target for the Android_Login reply. Data holds the user's profile, the login token, the ad
 * app id and one list of ad unit keys for each of the banner, interstitial, video and native
 * formats. User carries the name, mobile number, referral code and balance, the Telegram and
 * YouTube links with their coin values, and the rs and doller strings. The nested classes are
 * static, so Gson can create them without an outer instance.
 */
package com.pellerel.spintoearn.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The Android_Login answer: the user, his login token and the ad keys.
 */
public class UserResponse {

    /**
     * Null when the reply has no data object, so check it before reading the user or the token.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private User user;

        private String token;

        @SerializedName("google_app_id")
        private String googleAppId;

        /**
         * Each ad format arrives as a list of objects that carry one key each; a missing list is
         * null, and an empty list has no key to read.
         */
        @SerializedName("g_banner")
        private List<G_Banner> gBanner;

        @SerializedName("g_interstitial")
        private List<G_Fullscreen> gInterstitial;

        @SerializedName("g_video")
        private List<G_Video> gVideo;

        @SerializedName("g_native")
        private List<G_Native> gNative;

        public User getUser() {
            return user;
        }

        public String getToken() {
            return token;
        }

        public String getGoogleAppId() {
            return googleAppId;
        }

        public List<G_Banner> getGBanner() {
            return gBanner;
        }

        public List<G_Fullscreen> getGInterstitial() {
            return gInterstitial;
        }

        public List<G_Video> getGVideo() {
            return gVideo;
        }

        public List<G_Native> getGNative() {
            return gNative;
        }
    }

    public static class User {

        @SerializedName("user_name")
        private String userName;

        @SerializedName("mobile_no")
        private String mobileNo;

        @SerializedName("referral_code")
        private String referralCode;

        /**
         * The balance and the coin values are ints, so a key missing from the reply reads as 0.
         */
        @SerializedName("final_balance")
        private int finalBalance;

        @SerializedName("telegram_url")
        private String telegramUrl;

        @SerializedName("telegram_coin")
        private int telegramCoin;

        @SerializedName("youtube_url")
        private String youtubeUrl;

        @SerializedName("youtube_coin")
        private int youtubeCoin;

        /**
         * rs and doller are kept as the strings the server sends.
         */
        private String rs;

        private String doller;

        public String getUserName() {
            return userName;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public int getFinalBalance() {
            return finalBalance;
        }

        public String getTelegramUrl() {
            return telegramUrl;
        }

        public int getTelegramCoin() {
            return telegramCoin;
        }

        public String getYoutubeUrl() {
            return youtubeUrl;
        }

        public int getYoutubeCoin() {
            return youtubeCoin;
        }

        public String getRs() {
            return rs;
        }

        public String getDoller() {
            return doller;
        }
    }
}
