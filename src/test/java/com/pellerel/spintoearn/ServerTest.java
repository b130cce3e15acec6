/*
 * Drives the server-backed screens end to end against a BackendServer that is started once for the
 * class with the data in stubs/server/data. Most tests begin by signing a user in through
 * signIn(). That call stores the account fields in SaveData and submits VerifyLoginActivity's
 * form, so the server knows the user, and SaveData holds the balance and referral code that later
 * screens read. Replies arrive while the test thread waits, so idleUntil() alternates idling the
 * main looper with short sleeps until a condition holds or ten seconds pass. loaded() and row()
 * lay out a RecyclerView so that its row views can be inspected. The same server serves every
 * test, and each test signs in with addresses no other test uses, so it does not see another
 * test's users, redemptions or check-ins.
 */
package com.pellerel.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellerel.spintoearn.Activities.CashOutActivity;
import com.pellerel.spintoearn.Activities.MainActivity;
import com.pellerel.spintoearn.Activities.MyNetworkActivity;
import com.pellerel.spintoearn.Activities.NotificationActivity;
import com.pellerel.spintoearn.Activities.RedeemHistoryActivity;
import com.pellerel.spintoearn.Activities.TransferActivity;
import com.pellerel.spintoearn.Activities.VerifyLoginActivity;
import com.pellerel.spintoearn.Model.Country;
import com.pellerel.spintoearn.Model.RedeemData;
import com.pellerel.spintoearn.Model.RedeemHistoryData;
import com.pellerel.spintoearn.fragments.AnswerFragment;
import com.pellerel.spintoearn.server.BackendServer;
import com.pellerel.spintoearn.services.SaveData;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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
 * The screens that talk to the server, end to end, against the server replacement in stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    static BackendServer server;
    Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // The server runs on port 8765. Its data directory is a relative path, resolved against
        // the test's working directory.
        server = BackendServer.start(8765, new File("stubs/server/data"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is ten seconds from the first call.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Idling runs the callbacks that the request handling posted to the main looper. The
            // sleep gives the work off the main thread time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs callbacks that were posted just as the condition turned true. The
        // assertion then fails with "timed out" if the condition still does not hold.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Completes sign-in on VerifyLoginActivity as the Google account of the given email.
     */
    VerifyLoginActivity signIn(String email, String country, String referralCode) throws InterruptedException {
        // These fields are stored the way Google sign-in stores them in LoginActivity: the name is
        // the part of the email before "@". Here the ID is the email itself, so signing in again
        // with the same address gives the same user.
        SaveData.setLogin(app, false);
        SaveData.setName(app, email.split("@")[0]);
        SaveData.setEmail(app, email);
        SaveData.setID(app, email);
        VerifyLoginActivity verify = Robolectric.buildActivity(VerifyLoginActivity.class).setup().get();
        Spinner countries = verify.findViewById(R.id.sp_Country);
        // The country is chosen by its display name. With no match the spinner keeps its default,
        // and with several matches the last one wins.
        for (int i = 0; i < countries.getCount(); i++) {
            if (((Country) countries.getItemAtPosition(i)).getCountry_name().equals(country)) {
                countries.setSelection(i);
            }
        }
        // Idling lets the selection take effect before the form is filled and submitted.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) verify.findViewById(R.id.edt_mobile_number)).setText("9876543210");
        ((EditText) verify.findViewById(R.id.edt_refer_code)).setText(referralCode);
        // Clearing earlier toasts keeps an old message from ending the wait on the next lines.
        ShadowToast.reset();
        verify.findViewById(R.id.btn_verify).performClick();
        // Sign-in counts as done either when the activity finishes, on success, or when a toast
        // appears, on refusal.
        idleUntil(() -> verify.isFinishing() || toast() != null);
        return verify;
    }

    /**
     * Waits for the adapter to be set, then measures and lays out the list at a fixed 1080 by 6000
     * pixels so that view holders are created and bound. Without a layout pass,
     * findViewHolderForAdapterPosition finds no holder.
     */
    static RecyclerView loaded(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.BindData);
        idleUntil(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // A position that has not been laid out has no holder, and this call then throws a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void signInWithAndWithoutReferralCode() throws Exception {
        // A new user with no referral code starts with 500 coins, gets a banner unit id stored,
        // and receives a six-character referral code of their own.
        VerifyLoginActivity first = signIn("anil.mehta@example.com", "India", "");
        assertTrue(first.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SaveData.getLogin(app));
        assertEquals("500", SaveData.getBalance(app));
        assertEquals("ca-app-pub-0000000000000000/1000000001", SaveData.getBannerOne(app));
        String code = SaveData.getReferralCode(app);
        assertEquals(6, code.length());

        // A second new user signs up with the first user's code and is accepted.
        assertTrue(signIn("bela.fischer@example.com", "Germany", code).isFinishing());

        // An unknown code is refused with a toast: the screen stays open and the login flag stays
        // false.
        VerifyLoginActivity unknown = signIn("chandra.rao@example.com", "India", "NOCODE");
        assertFalse(unknown.isFinishing());
        assertEquals("Invalid referral code", toast());
        assertFalse(SaveData.getLogin(app));
    }

    @Test
    public void dailyCheckInGivesTheBonusOnceADay() throws Exception {
        signIn("dev.patel@example.com", "India", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The daily check-in adds 100 coins, taking the balance from 500 to 600, both on screen
        // and in SaveData. It also logs one ad show.
        AppTest.click(main, R.id.layoutDailyCheck);
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lblTitle) != null);
        assertEquals("Congratulations", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.lblTitle));
        assertEquals("600", text(main.getWindow().getDecorView(), R.id.txt_balance));
        assertEquals("600", SaveData.getBalance(app));
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());

        Dialog congratulations = ShadowDialog.getLatestDialog();
        congratulations.findViewById(R.id.btnOk).performClick();
        // A second check-in on the same day waits for a dialog other than the first one, which is
        // titled "Completed", and the balance stays at 600.
        AppTest.click(main, R.id.layoutDailyCheck);
        idleUntil(() -> ShadowDialog.getLatestDialog() != congratulations
                && ShadowDialog.getLatestDialog().findViewById(R.id.lblTitle) != null);
        assertEquals("Completed", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.lblTitle));
        assertEquals("600", SaveData.getBalance(app));
    }

    @Test
    public void cashOutListsThePlansOfTheUsersCountryAndAPlanOpensTransfer() throws Exception {
        signIn("esha.nair@example.com", "India", "");
        CashOutActivity cashOut = Robolectric.buildActivity(CashOutActivity.class).setup().get();
        RecyclerView plans = loaded(cashOut);
        // An Indian user sees three plans, and the first one reads "₹ 5" via paytm.
        assertEquals(3, plans.getAdapter().getItemCount());
        assertEquals("\u20B9 5", text(row(plans, 0), R.id.txt_amount));
        assertEquals("paytm", text(row(plans, 0), R.id.txt_Type));
        // Clicking a plan row passes it to TransferActivity through the static SelectedRedeem
        // field, here the plan with id "2".
        row(plans, 1).performClick();
        assertEquals(TransferActivity.class.getName(), shadowOf(cashOut).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", TransferActivity.SelectedRedeem.getPlan_id());

        // A user signed in from the United States sees different plans, "$ 0.25" via paypal, so
        // the list follows the country stored at sign-in.
        signIn("frank.miller@example.com", "United States", "");
        plans = loaded(Robolectric.buildActivity(CashOutActivity.class).setup().get());
        assertEquals("$ 0.25", text(row(plans, 0), R.id.txt_amount));
        assertEquals("paypal", text(row(plans, 0), R.id.txt_Type));
    }

    @Test
    public void redeemTakesTheCoinsAndTheHistoryShowsItPending() throws Exception {
        signIn("gita.iyer@example.com", "India", "");
        // With no plan selected, a transfer click closes the screen instead of sending anything.
        TransferActivity.SelectedRedeem = null;
        TransferActivity noPlan = Robolectric.buildActivity(TransferActivity.class).setup().get();
        ((EditText) noPlan.findViewById(R.id.edt_mobile_number)).setText("9000000001");
        AppTest.click(noPlan, R.id.btn_transfer);
        assertTrue(noPlan.isFinishing());

        // Gson's fromJson accepts this relaxed syntax with single quotes and unquoted names. The
        // plan costs 500 coins, exactly a new user's balance.
        TransferActivity.SelectedRedeem = new Gson().fromJson(
                "{plan_id:'1',type:'paytm',coin:'500',amount:'5',country:'India'}", RedeemData.class);
        TransferActivity transfer = Robolectric.buildActivity(TransferActivity.class).setup().get();
        EditText number = transfer.findViewById(R.id.edt_mobile_number);
        // An empty number is refused with an error on the field itself.
        AppTest.click(transfer, R.id.btn_transfer);
        assertEquals("Please enter your mobile number", number.getError().toString());

        number.setText("9000000001");
        AppTest.click(transfer, R.id.btn_transfer);
        // After the request is accepted the balance is 500 minus 500, so it shows "0".
        idleUntil(() -> "Redeem request sent".equals(toast()));
        assertEquals("0", text(transfer.getWindow().getDecorView(), R.id.txt_balance));

        // A second request with 0 coins is refused, and the stored balance stays at 0.
        AppTest.click(transfer, R.id.btn_transfer);
        idleUntil(() -> "You don't have enough coins".equals(toast()));
        assertEquals("0", SaveData.getBalance(app));

        RedeemHistoryActivity screen = Robolectric.buildActivity(RedeemHistoryActivity.class).setup().get();
        RecyclerView history = loaded(screen);
        // The history holds that single request as pending, showing its number and "₹ 5".
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("Pending", text(row(history, 0), R.id.lblStatus));
        assertEquals("9000000001", text(row(history, 0), R.id.lblMobileNumberValue));
        assertEquals("\u20B9 5", text(row(history, 0), R.id.lblAmountValue));

        // One row holder recycled from a rejected request to a pending one and back.
        List<RedeemHistoryData> mixed = new Gson().fromJson("[{status:'reject',remark:'Wrong number',country:'India',plan_type:'paytm'},"
                + "{status:'pending',country:'India',plan_type:'paytm'}]", new TypeToken<List<RedeemHistoryData>>() { }.getType());
        RedeemHistoryActivity.RecyclerViewAdapter rows = screen.new RecyclerViewAdapter(mixed, screen);
        // A single holder is bound in turn to the rejected row, the pending row and the rejected
        // row again. The remark layout must be hidden for the pending row and shown again for the
        // rejected row, with the remark text filled in.
        RecyclerView.ViewHolder holder = rows.onCreateViewHolder(history, 2);
        rows.onBindViewHolder(holder, 0);
        rows.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.layout_remark).getVisibility());
        rows.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.layout_remark).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.lblRejectMessage).getVisibility());
        assertEquals("Wrong number", text(holder.itemView, R.id.lblRejectMessageValue));
    }

    @Test
    public void myNetworkListsTheUsersWhoJoinedWithMyCode() throws Exception {
        signIn("hari.das@example.com", "India", "");
        String code = SaveData.getReferralCode(app);
        // Another user joins with the first user's code. That new user is now the one signed in,
        // and nobody has joined with their own code.
        signIn("isha.gupta@example.com", "India", code);
        MyNetworkActivity empty = Robolectric.buildActivity(MyNetworkActivity.class).setup().get();
        idleUntil(() -> empty.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
        assertEquals("No one has joined with your referral code yet", text(empty.getWindow().getDecorView(), R.id.txt_no_data));

        // Signing in again with the first address brings back the same user, whose network lists
        // the user who just joined.
        signIn("hari.das@example.com", "India", "");
        MyNetworkActivity network = Robolectric.buildActivity(MyNetworkActivity.class).setup().get();
        ListView team = network.findViewById(R.id.BindData);
        idleUntil(() -> team.getAdapter() != null);
        assertEquals(1, team.getAdapter().getCount());
        // getView with a null convertView creates a new row view for position 0.
        assertEquals("isha.gupta@example.com", text(team.getAdapter().getView(0, null, team), R.id.lblUserEmail));
    }

    @Test
    public void notificationsShowTextImageAndVideo() throws Exception {
        signIn("jaya.sen@example.com", "India", "");
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView news = loaded(screen);
        // The three notifications are text only, with an image, and with a video, in that order.
        // The text-only row hides its image view.
        assertEquals(3, news.getAdapter().getItemCount());
        assertEquals("Spin every day to collect more coins.", text(row(news, 0), R.id.lblMessage));
        assertEquals(View.GONE, row(news, 0).findViewById(R.id.imgMessage).getVisibility());

        // Clicking the image opens a popup window that is showing.
        row(news, 1).findViewById(R.id.imgMessage).performClick();
        assertNotNull(shadowOf(app).getLatestPopupWindow());
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());

        row(news, 2).findViewById(R.id.imgMessage).performClick();
        // Clicking the video starts an ACTION_VIEW intent whose data is the video's address.
        Intent watch = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals("https://www.youtube.com/watch?v=dQw4w9WgXcQ", watch.getDataString());

        // With activity checking on, starting an intent that no activity handles fails. The screen
        // shows a toast in that case.
        shadowOf(app).checkActivities(true);
        row(news, 2).findViewById(R.id.imgMessage).performClick();
        assertEquals("No app found to play this video", toast());
    }

    @Test
    public void helpShowsTheAskersQuestionsAndAnswers() throws Exception {
        signIn("asha.verma@example.com", "India", "");
        AnswerFragment help = Robolectric.buildActivity(AnswerFragment.class).setup().get();
        ListView answers = help.findViewById(R.id.BindData);
        idleUntil(() -> answers.getAdapter() != null);
        // This user has two questions. The first one is answered and shows its answer divider, and
        // the second one is unanswered and hides it.
        assertEquals(2, answers.getAdapter().getCount());
        View answered = answers.getAdapter().getView(0, null, answers);
        assertEquals("My redeem request is still pending.", text(answered, R.id.lblQesMessageValue));
        assertEquals(View.VISIBLE, answered.findViewById(R.id.divAnswer).getVisibility());
        assertEquals(View.GONE, answers.getAdapter().getView(1, null, answers).findViewById(R.id.divAnswer).getVisibility());

        // A user who has asked nothing sees the no-data layout.
        signIn("kiran.bose@example.com", "India", "");
        AnswerFragment none = Robolectric.buildActivity(AnswerFragment.class).setup().get();
        idleUntil(() -> none.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void withoutNetworkNothingIsSentUntilTheNetworkIsBack() throws Exception {
        signIn("lata.roy@example.com", "India", "");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The current network info is kept so that it can be restored later. Setting null then
        // makes the device look offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MyNetworkActivity screen = Robolectric.buildActivity(MyNetworkActivity.class).setup().get();
        // Opening a screen while offline shows a dialog with this message.
        Dialog noNetwork = ShadowDialog.getLatestDialog();
        assertEquals("Please check your internet connection and try again.",
                text(noNetwork.getWindow().getDecorView(), android.R.id.message));
        // Even after waiting and advancing the looper by two seconds, neither the data layout nor
        // the no-data layout has been shown, because no reply came back.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, screen.findViewById(R.id.layoutNoData).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layoutData).getVisibility());
        // Two more screens are opened while offline and then destroyed, so they are no longer
        // around when the network returns.
        ActivityController<MyNetworkActivity> leftTeam = Robolectric.buildActivity(MyNetworkActivity.class).setup();
        ActivityController<NotificationActivity> leftNews = Robolectric.buildActivity(NotificationActivity.class).setup();
        leftTeam.pause().stop().destroy();
        leftNews.pause().stop().destroy();

        // With the network restored, advancing the clock lets the waiting screen check again. It
        // then loads and shows the no-data layout, because this user's network is empty.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        idleUntil(() -> screen.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
        // Screens left while offline stop polling: they send nothing once the network is back.
        Thread.sleep(500);
        // After this idle, the destroyed screens still show nothing and have no adapter, because
        // they sent no request.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, leftTeam.get().findViewById(R.id.layoutNoData).getVisibility());
        assertEquals(null, ((RecyclerView) leftNews.get().findViewById(R.id.BindData)).getAdapter());
    }
}
