/*
 * Static helpers that the screens share: endpoint addresses, cached fonts, toasts, a single
 * progress dialog, network checks, screen starts, the store link, the country list from assets,
 * the IMEI lookup and ad loading. Their state lives in static fields, so the progress dialog, both
 * fonts and both interstitials are shared by every screen for the life of the process. The
 * interstitial and video helpers read their unit keys from SaveData, so those keys must be stored
 * before the first ad loads.
 */
package com.pellerel.spintoearn.services;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellerel.spintoearn.Model.Country;
import com.pellerel.spintoearn.R;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * What the screens share: the server's addresses, fonts, toasts, the progress dialog, the network
 * checks, screen changes and the ads.
 */
public class GetServices {

    /**
     * Every endpoint below is this base with the call name appended, so changing the host here
     * moves all of them; the trailing slash separates the host from the name.
     */
    public static final String URL = "http://localhost:8765/";
    public static final String Android_Login = URL + "Android_Login";
    public static final String DailyCheckIn = URL + "DailyCheckIn";
    public static final String GetRedeemPlan = URL + "GetRedeemPlan";
    public static final String RedeemReq = URL + "RedeemReq";
    public static final String UserRedeemHistory = URL + "UserRedeemHistory";
    public static final String GetMyTeam = URL + "GetMyTeam";
    public static final String GetNotifications = URL + "GetNotifications";
    public static final String AnswerHelpSupport = URL + "AnswerHelpSupport";

    /**
     * Screens opened since the last interstitial; the list screens show one when it reaches 4.
     */
    public static int AdShowCount = 0;

    /**
     * Only one dialog is tracked at a time, which is why showProgressDialog dismisses the old one
     * before creating a new one.
     */
    static ProgressDialog progressDialog;
    /**
     * Kept after loading, so ShowInterstitialAd1 can reuse the same ad object across screens.
     */
    static InterstitialAd interstitialAd1, interstitialAd2;
    /**
     * Read from assets once: every list row asks for them on each bind.
     */
    static Typeface boldFont, regularFont;

    /**
     * Creates the typeface on the first call and returns the cached one afterwards; the context is
     * used only on that first call.
     */
    public static Typeface CustomBoldFont(Context context) {
        if (boldFont == null) {
            boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/bold.ttf");
        }
        return boldFont;
    }

    public static Typeface CustomRegularFont(Context context) {
        if (regularFont == null) {
            regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/regular.ttf");
        }
        return regularFont;
    }

    /**
     * Gives every text view under the layout the regular font.
     */
    public static void SetLayoutFont(Context context, ViewGroup layout) {
        Typeface regular = CustomRegularFont(context);
        // Recurses into nested groups, so a TextView at any depth gets the font. Button and
        // EditText extend TextView, so they are restyled too.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                SetLayoutFont(context, (ViewGroup) child);
            } else if (child instanceof TextView) {
                ((TextView) child).setTypeface(regular);
            }
        }
    }

    public static void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showProgressDialog(Context context) {
        // Dismissing first keeps at most one dialog open and drops the reference to the old
        // dialog's context.
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // Because it cannot be cancelled, it stays on screen until hideProgressDialog runs, so
        // every path that shows it, failures included, needs a matching hide.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        // isShowing avoids dismissing a dialog that is already gone, and the field is nulled
        // either way, so a second hide does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static boolean GetNetworkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, and that case counts
        // as offline here.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * As GetNetworkStatus, and without a network it tells the user so.
     */
    public static boolean GetNetworkStatusWithDialog(Context context) {
        // The dialog is shown but not waited for: the caller gets false at once and is expected to
        // drop its request.
        boolean connected = GetNetworkStatus(context);
        if (!connected) {
            new AlertDialog.Builder(context, R.style.AppThemeDialog)
                    .setTitle("No Internet Connection")
                    .setMessage("Please check your internet connection and try again.")
                    .setPositiveButton("OK", null)
                    .show();
        }
        return connected;
    }

    /**
     * Starts a new screen without finishing the current one; a caller that must not come back
     * calls finish itself, as LoginActivity does.
     */
    public static void NewIntent(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }

    /**
     * Opens this app's page in the store app, or on the web where no store app is installed.
     */
    public static void RatingMyApp(Context context) {
        // The market scheme needs a store app. Without one, startActivity throws
        // ActivityNotFoundException and the https page opens instead.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * Parses assets/countries.json as a JSON array of objects with country_name and country_code
     * keys.
     */
    public static List<Country> GetCountry(Context context) {
        try {
            InputStreamReader reader = new InputStreamReader(context.getAssets().open("countries.json"), "UTF-8");
            // The TypeToken keeps the generic element type; without it Gson would fill the list
            // with maps instead of Country objects.
            return new Gson().fromJson(reader, new TypeToken<ArrayList<Country>>() {
            }.getType());
        } catch (Exception e) {
            // Any failure, such as a missing file or malformed JSON, returns an empty list, so the
            // spinner shows no entries instead of the app crashing.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * The IMEIs of both SIM slots, or null when the phone won't tell them.
     */
    public static String[] GetAllIMEI(Context context) {
        // Catching Throwable also covers SecurityException when the phone-state permission is
        // missing, and NoSuchMethodError on API levels before 26, which lack getImei(int); both
        // cases return null.
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return new String[]{manager.getImei(0), manager.getImei(1)};
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * A banner in AdLinear under the given key; btnBanner holds its place until it loads.
     */
    public static void BannerAD(Context context, LinearLayout AdLinear, String key, final Button btnBanner) {
        // A new AdView is built and added on each call, so calling this twice for one layout adds
        // two banners.
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(key);
        adView.setAdListener(new AdListener() {
            // The placeholder is hidden only when a banner loads; if the load fails, btnBanner
            // stays visible.
            @Override
            public void onAdLoaded() {
                btnBanner.setVisibility(View.GONE);
            }
        });
        AdLinear.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The unit id from SaveData is set before loadAd because an ad needs its id before loading;
     * the object is then kept for ShowInterstitialAd1.
     */
    public static void GetInterstitialAd1(Context context, InterstitialAd interstitialAd) {
        interstitialAd.setAdUnitId(SaveData.getInterstitialOne(context));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd1 = interstitialAd;
    }

    /**
     * Same as GetInterstitialAd1, but it uses the second stored key and keeps the ad in
     * interstitialAd2.
     */
    public static void GetInterstitialAd2(Context context, InterstitialAd interstitialAd) {
        interstitialAd.setAdUnitId(SaveData.getInterstitialTwo(context));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd2 = interstitialAd;
    }

    /**
     * Shows the first interstitial and loads the next one. Loaded here on the first use after a
     * restart.
     */
    public static void ShowInterstitialAd1(Context context) {
        // After a process restart the static field is empty, so an ad is created and starts
        // loading here. It cannot be loaded yet, so this call shows nothing and a later call does.
        if (interstitialAd1 == null) {
            GetInterstitialAd1(context, new InterstitialAd(context));
        }
        // An ad that has not finished loading is skipped without notice; it is not queued to show
        // later.
        if (interstitialAd1.isLoaded()) {
            interstitialAd1.show();
            // Reloading the same object straight after showing it gets the next call ready.
            interstitialAd1.loadAd(new AdRequest.Builder().build());
        }
    }

    public static void VideoAd(Context context) {
        // Only loads the rewarded video under the VideoOne key into the shared instance; showing
        // it and handling the reward happen elsewhere.
        MobileAds.getRewardedVideoAdInstance(context).loadAd(SaveData.getVideoOne(context), new AdRequest.Builder().build());
    }
}
