/*
 * Tests the screens that need no server under Robolectric: the launcher's sign-in, the home screen
 * built from stored preferences, its tiles and menu actions, logout, and the interstitial counter.
 * Most tests store values through SaveData first and then build an activity, because the screens
 * read login state and profile fields as they start. The tests then drive clicks and inspect the
 * Intent each screen started through its shadow. home() is the shared fixture for a signed-in home
 * screen, and click() and startedBy() wrap the click-then-idle and read-next-intent steps the
 * tests repeat.
 */
package com.pellerel.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellerel.spintoearn.Activities.CashOutActivity;
import com.pellerel.spintoearn.Activities.FunRewardActivity;
import com.pellerel.spintoearn.Activities.LoginActivity;
import com.pellerel.spintoearn.Activities.MainActivity;
import com.pellerel.spintoearn.Activities.MyNetworkActivity;
import com.pellerel.spintoearn.Activities.RedeemHistoryActivity;
import com.pellerel.spintoearn.Activities.SpinActivity;
import com.pellerel.spintoearn.Activities.TodayMissionActivity;
import com.pellerel.spintoearn.Activities.VerifyLoginActivity;
import com.pellerel.spintoearn.Activities.VerifyRerefCodeActivity;
import com.pellerel.spintoearn.fragments.AnswerFragment;
import com.pellerel.spintoearn.services.GetServices;
import com.pellerel.spintoearn.services.SaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * What needs no server: start, sign-in result, home screen and its tiles, logout, ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * SaveData reads and writes through this application, so a test can read back what an activity
     * stored and seed what the next activity reads.
     */
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Stores a signed-in profile with balance "700" and referral code "RAV123", then builds a
     * MainActivity. The values must be stored before setup() so that the screen finds them while
     * it is created and resumed.
     */
    MainActivity home() {
        SaveData.setLogin(app, true);
        SaveData.setUserName(app, "Ravi Kumar");
        SaveData.setEmail(app, "ravi.kumar@example.com");
        SaveData.setMobileNo(app, "9876543210");
        SaveData.setBalance(app, "700");
        SaveData.setReferralCode(app, "RAV123");
        // setup() runs create, start, resume and visible, so the returned activity already has its
        // views filled and laid out.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * ButterKnife's click listeners ignore further clicks until the main looper runs again.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the posted work that lets the listeners accept clicks again.
        // Without it, tilesOpenTheirScreens would lose every click after its first.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent startedBy(Activity activity) {
        // Each call removes the intent it returns, so a later call yields the next started intent,
        // or null when nothing else was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startWithoutLoginSignsInWithGoogleAndOpensVerifyLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_sign_in).performClick();
        // The sign-in click starts an activity for a result, and the test answers it below with
        // RESULT_OK and an account name, as the account picker would.
        Intent picker = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "meera.shah@example.com"));

        // The stored name is the account name up to its "@" sign.
        assertEquals("meera.shah", SaveData.getName(app));
        assertEquals("meera.shah@example.com", SaveData.getEmail(app));
        // The generated ID has no fixed value, so only its presence is checked.
        assertFalse(SaveData.getID(app).isEmpty());
        Intent next = startedBy(login);
        assertEquals(VerifyLoginActivity.class.getName(), next.getComponent().getClassName());
        // Building the next screen from the intent LoginActivity started lets the test check that
        // the signed-in email reaches its email field.
        VerifyLoginActivity verify = Robolectric.buildActivity(VerifyLoginActivity.class, next).setup().get();
        assertEquals("meera.shah@example.com", ((TextView) verify.findViewById(R.id.txt_userEmail)).getText().toString());
    }

    @Test
    public void startWithStoredLoginGoesHome() {
        SaveData.setLogin(app, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the login flag stored, LoginActivity finishes itself during setup and starts
        // MainActivity without any click.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), startedBy(login).getComponent().getClassName());
    }

    @Test
    public void signInCancelledStaysOnLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_sign_in).performClick();
        // A cancelled result carries no data intent, which is why null is passed here.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(login.isFinishing());
        // A missing email reads back as the empty string, not null.
        assertEquals("", SaveData.getEmail(app));
    }

    @Test
    public void emptyMobileNumberShowsToastAndSendsNothing() {
        VerifyLoginActivity verify = Robolectric.buildActivity(VerifyLoginActivity.class).setup().get();
        verify.findViewById(R.id.btn_verify).performClick();
        assertEquals("Please Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        // The test takes the absence of a ProgressDialog to mean that no request was started after
        // the toast.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void homeShowsStoredProfileAndReadsBalanceAgainOnResume() {
        // Building the controller before home() is harmless because creation happens only at
        // setup(), after the profile is stored. home() also builds its own MainActivity, which
        // this test does not use.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        home();
        controller.setup();
        MainActivity main = controller.get();
        assertEquals("Ravi Kumar", ((TextView) main.findViewById(R.id.txt_user)).getText().toString());
        assertEquals("ravi.kumar@example.com", ((TextView) main.findViewById(R.id.txt_email)).getText().toString());
        assertEquals("9876543210", ((TextView) main.findViewById(R.id.txt_mobile)).getText().toString());
        assertEquals("RAV123", ((TextView) main.findViewById(R.id.txt_refercode)).getText().toString());
        assertEquals("700", ((TextView) main.findViewById(R.id.txt_balance)).getText().toString());
        SaveData.setBalance(app, "950");
        // Pause then resume makes the field go from "700" to "950", so the balance is read again
        // on resume and not only on create.
        controller.pause().resume();
        assertEquals("950", ((TextView) main.findViewById(R.id.txt_balance)).getText().toString());
    }

    @Test
    public void shareCarriesTheReferralCode() {
        MainActivity main = home();
        click(main, R.id.txt_refer_earn);
        Intent chooser = startedBy(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT. Only the end of its text is
        // checked: the label followed by the stored code "RAV123".
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Referral Code : RAV123"));
    }

    @Test
    public void rateUsOpensTheStorePage() {
        MainActivity main = home();
        click(main, R.id.layoutRateUs);
        // The store page address is built from the app's package id.
        assertEquals("market://details?id=com.pellerel.spintoearn", startedBy(main).getDataString());
    }

    @Test
    public void logoutConfirmsClearsDataAndOpensLogin() {
        MainActivity main = home();
        click(main, R.id.layoutLogout);
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button is the one that confirms logout in this dialog.
        confirm.getButton(Dialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SaveData.getLogin(app));
        assertEquals("", SaveData.getEmail(app));
        // home() never stored an FCM token, yet it reads non-empty after logout, so logout does
        // not empty it along with the email.
        assertFalse(SaveData.getTokenFCM(app).isEmpty());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), startedBy(main).getComponent().getClassName());
    }

    @Test
    public void verifyMeOpensCodeScreenUntilVerified() {
        MainActivity main = home();
        click(main, R.id.layoutVerifyMe);
        assertEquals(VerifyRerefCodeActivity.class.getName(), startedBy(main).getComponent().getClassName());

        // Once the verified flag is set, the same tile starts nothing and opens a dialog titled
        // "Already Verify" instead.
        SaveData.setIsVerify(app, true);
        click(main, R.id.layoutVerifyMe);
        assertEquals(null, startedBy(main));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.lblTitle);
        assertEquals("Already Verify", title.getText().toString());
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity main = home();
        // The arrays are parallel: tile i must start screens[i]. AnswerFragment is compared by
        // class name as an activity, the same way ServerTest builds it.
        int[] tiles = {R.id.layoutLuckySpin, R.id.layoutTodayMission, R.id.layoutFunReward, R.id.layoutHelp,
                R.id.layoutMyNetWork, R.id.layoutCashOut};
        Class<?>[] screens = {SpinActivity.class, TodayMissionActivity.class, FunRewardActivity.class,
                AnswerFragment.class, MyNetworkActivity.class, CashOutActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            assertEquals(screens[i].getName(), startedBy(main).getComponent().getClassName());
        }
    }

    @Test
    public void everyFourthListScreenShowsAnInterstitial() {
        // With no active network the list screens cannot reach a server, so only their ad handling
        // runs.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SaveData.setInterstitialOne(app, "ca-app-pub-0000000000000000/2000000001");
        // AdShowCount is static, so it is reset here and does not depend on what ran before.
        GetServices.AdShowCount = 0;
        Robolectric.buildActivity(CashOutActivity.class).setup();
        Robolectric.buildActivity(RedeemHistoryActivity.class).setup();
        Robolectric.buildActivity(MyNetworkActivity.class).setup();
        // The first three list screens count 1, 2 and 3 and log nothing under "Ads".
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        CashOutActivity fourth = Robolectric.buildActivity(CashOutActivity.class).setup().get();
        // The fourth screen logs one ad show and puts the counter back to 0, so the cycle starts
        // again.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        assertEquals(0, GetServices.AdShowCount);
        // On that screen the banner button is hidden and AdLinear has gained exactly one child
        // view.
        assertEquals(View.GONE, fourth.findViewById(R.id.btnBanner).getVisibility());
        assertEquals(1, ((ViewGroup) fourth.findViewById(R.id.AdLinear)).getChildCount());
    }
}
