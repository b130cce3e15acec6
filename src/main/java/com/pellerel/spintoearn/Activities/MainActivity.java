/*
 * Shows the signed-in user's home screen. onCreate binds the views, fills them from values held by
 * SaveData and loads the profile photo with Glide. onResume re-reads the balance so it reflects
 * changes made while other screens were in front. Every menu tap arrives in onViewClicked, which
 * either opens another screen through GetServices.NewIntent or runs a local action. AddBonus sends
 * the daily check-in request; on success it writes the returned balance to SaveData and the
 * balance label, then BonusDialog shows the result. BonusDialog and GameDialog share the static
 * dialog field, which their OK buttons dismiss.
 */
package com.pellerel.spintoearn.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pellerel.spintoearn.MyApplication;
import com.pellerel.spintoearn.R;
import com.pellerel.spintoearn.fragments.AnswerFragment;
import com.pellerel.spintoearn.services.GetData;
import com.pellerel.spintoearn.services.GetServices;
import com.pellerel.spintoearn.services.SaveData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Created in onCreate; new Handler() with no arguments binds to the looper of the calling
     * thread, here the main thread.
     */
    public Handler handler;
    /**
     * Holds the most recently created BonusDialog or GameDialog. Because it is static, one
     * reference is shared by every MainActivity instance, and each new dialog replaces the one the
     * OK buttons dismiss.
     */
    static Dialog dialog;
    /**
     * Static like dialog; PopupLogout replaces it with a fresh builder on each call.
     */
    static AlertDialog.Builder builder;
    /**
     * Set to this activity in onCreate. Every SaveData, GetServices and dialog call here goes
     * through it, so none of them may run before onCreate.
     */
    Context context;
    /**
     * Holds the time of the last onCreate, formatted with the pattern below. It is public and
     * static, so it can be read without an instance.
     */
    public static String NowDate;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.txt_mobile)
    TextView txt_mobile;
    @BindView(R.id.txt_email)
    TextView txt_email;
    @BindView(R.id.txt_refercode)
    TextView txt_refercode;
    @BindView(R.id.img_user)
    ImageView img_user;
    @BindView(R.id.img_icon)
    ImageView img_icon;

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        // Must follow setContentView and come before any @BindView field is read. It builds
        // MainActivity_ViewBinding, which fills the fields and routes each listed click to
        // onViewClicked.
        ButterKnife.bind(MainActivity.this);
        Log.e("Tag_activity", "onCreate");
        context = MainActivity.this;
        handler = new Handler();
        GetServices.SetLayoutFont(context, layoutMain);

        img_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud));

        //*************Set Typeface*****************************************
        txt_user.setTypeface(GetServices.CustomBoldFont(context));
        // Each label shows the value SaveData last stored. Only the balance is refreshed again
        // later, in onResume and after a check-in.
        txt_email.setText(SaveData.getEmail(context));
        txt_mobile.setText(SaveData.getMobileNo(context));
        txt_user.setText(SaveData.getUserName(context));
        txt_balance.setText(SaveData.getBalance(context));
        txt_refercode.setText(SaveData.getReferralCode(context));
        // Glide loads the stored photo URL into img_user, showing the round logo while loading and
        // again if the load fails.
        Glide.with(this).load(SaveData.getPhotoUrl(context)).
                apply(new RequestOptions().
                        placeholder(R.drawable.ic_logo_round_without_padding).
                        error(R.drawable.ic_logo_round_without_padding)).into(img_user);

        //***********Today Date**************************
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
        // hh is the 12-hour hour and a is the AM/PM marker. The value is set once per onCreate,
        // not on each resume.
        NowDate = sdf.format(new Date().getTime());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "called");
        // Re-read because screens opened from here can change the stored balance; onResume runs
        // after onCreate and on every return to this activity.
        txt_balance.setText(SaveData.getBalance(context));
    }

    @OnClick({R.id.layoutDailyCheck, R.id.layoutLuckySpin, R.id.layoutTodayMission, R.id.layoutFunReward,
            R.id.layoutMyNetWork, R.id.layoutCashOut, R.id.layoutVerifyMe, R.id.layoutRateUs,
            R.id.layoutLogout, R.id.img_notification, R.id.txt_refer_earn, R.id.layoutHelp})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. The cases match the @OnClick list, and an id with
        // no case does nothing.
        switch (view.getId()) {
            case R.id.img_notification:
                GetServices.NewIntent(context, NotificationActivity.class);
                break;
            case R.id.layoutDailyCheck:
                AddBonus();
                break;
            case R.id.layoutLuckySpin:
                GetServices.NewIntent(context, SpinActivity.class);
                break;
            case R.id.layoutTodayMission:
                GetServices.NewIntent(context, TodayMissionActivity.class);
                break;
            case R.id.layoutFunReward:
                GetServices.NewIntent(context, FunRewardActivity.class);
                break;
            case R.id.layoutMyNetWork:
                GetServices.NewIntent(context, MyNetworkActivity.class);
                break;
            case R.id.layoutCashOut:
                GetServices.NewIntent(context, CashOutActivity.class);
                break;
            case R.id.layoutVerifyMe:
                // The information dialog appears only when SaveData reports the user as verified;
                // otherwise the code-entry screen opens.
                if (SaveData.getIsVerify(context)) {
                    GameDialog("Already Verify", "You Have Already Added Your Parent Code");

                } else {
                    GetServices.NewIntent(context, VerifyRerefCodeActivity.class);

                }
                break;
            case R.id.layoutRateUs:
                GetServices.RatingMyApp(context);
                break;
            case R.id.layoutLogout:
                PopupLogout();
                break;
            case R.id.txt_refer_earn:


                // Combines the app name, a store address built from this package name and the
                // referral code as txt_refercode currently shows it, trimmed.
                String share_message = "Hello Friends," + getString(R.string.app_name) + " is Earning app with Rupee and Dollar Both and Also Earn with Paytm, Paypal Keep Share With Your Friend/Relative/AnyOne to Fast Earning. Thank You  \n Url : https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n Referral Code : " + txt_refercode.getText().toString().trim();

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, share_message);
                // createChooser lets the user pick among apps that accept ACTION_SEND with
                // text/plain, under the title Share Via.
                startActivity(Intent.createChooser(shareIntent, "Share Via"));

                break;
            case R.id.layoutHelp:
                GetServices.NewIntent(context, AnswerFragment.class);
                break;
        }
    }

    /**
     * Sends a GET with no parameters to GetServices.DailyCheckIn, but only when
     * GetServices.GetNetworkStatusWithDialog returns true. The handler callbacks run later, so
     * this method returns before any result arrives.
     */
    public void AddBonus() {
        Log.e("AddBonus", "-");


        if (GetServices.GetNetworkStatusWithDialog(context)) {
            GetData.GetClient(context, true).get(context, GetServices.DailyCheckIn, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response != null) {
                        try {
                            // flag true means the bonus was granted: data.final_balance is the new
                            // total, stored in SaveData as a string and shown in txt_balance. flag
                            // false leads to the already-completed dialog. A missing key throws a
                            // JSONException, which the catch below prints, and no dialog appears.
                            if (response.getBoolean("flag")) {
                                SaveData.setBalance(context, "" + response.getJSONObject("data").getInt("final_balance"));
                                BonusDialog("Congratulations", response.getString("message"), R.mipmap.ic_launcher, true);
                                GetServices.ShowInterstitialAd1(context);
                                txt_balance.setText("" + response.getJSONObject("data").getInt("final_balance"));
                            } else {
                                BonusDialog("Completed", "Your today's \"Daily Check In\" task completed \nPlease visit tomorrow to play and win more coin.", R.mipmap.ic_launcher, true);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                // Shows the progress dialog when the request starts; onFinish hides it after
                // success or failure, so the two must stay paired.
                @Override
                public void onStart() {
                    super.onStart();
                    try {
                        GetServices.showProgressDialog(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    try {
                        GetServices.hideProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Both failure overloads show the same toast; this one receives a JSON error body
                // and the next a plain-text body.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
    }

    /**
     * Builds a non-cancelable confirmation whose title is a TextView styled in code. Only the
     * neutral button, labeled Yes, logs out; the positive button, labeled No, has no listener and
     * just closes the dialog.
     */
    public void PopupLogout() {
        builder = new AlertDialog.Builder(context,R.style.AppThemeDialog);
        builder.setCancelable(false);
        // Set Title
        TextView title = new TextView(context);
        title.setText(getString(R.string.app_name));
        title.setGravity(Gravity.CENTER);        title.setPadding(0, 40, 0, 40);
        title.setTextSize(20);
        title.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        title.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));

        builder.setCustomTitle(title);
        // Set Message
        builder.setMessage("Are You Sure You Want To Logout");
        // Set Positive button
        builder.setPositiveButton("No", null);
        // Set Neutral
        builder.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // Clears stored data and drops the topic subscription before
                // MyApplication.GetToken runs. finish() removes this screen from the back stack,
                // and then the login screen opens.
                SaveData.ClearData(context);
                FirebaseMessaging.getInstance().unsubscribeFromTopic(getString(R.string.fcm_topic));
                MyApplication.GetToken();
                finish();
                GetServices.NewIntent(context, LoginActivity.class);
            }
        });

        builder.show();
    }

    /**
     * Shows title and msg in the app_dialog layout. setCancelable(false) blocks back presses and
     * outside taps, so only OK closes it. After showing the dialog it reloads the balance label
     * from SaveData, which AddBonus has already updated on success. Any exception here is printed
     * and no dialog is shown.
     */
    public void BonusDialog(String title, String msg, int status, boolean restart) {
        try {
            dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_NoFullScreen);
            dialog.setContentView(R.layout.app_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
            dialog.setTitle("");
            dialog.setCancelable(false);
            LinearLayout dialog_panel = dialog.findViewById(R.id.divDialog);
            GetServices.SetLayoutFont(context, dialog_panel);
            TextView txttitle = dialog.findViewById(R.id.lblTitle);
            TextView txtmsg = dialog.findViewById(R.id.lblMessage);
            final Button btnok = dialog.findViewById(R.id.btnOk);
            txttitle.setText(title);
            txtmsg.setText(msg);
            btnok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the static field when tapped, so it dismisses whichever dialog that
                    // field holds at that moment.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });

            dialog.show();
            txt_balance.setText(SaveData.getBalance(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same layout and non-cancelable behavior as BonusDialog but leaves the balance
     * label untouched; onViewClicked uses it for the already-verified notice.
     */
    public void GameDialog(String title, String message) {
        try {
            dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_NoFullScreen);
            dialog.setContentView(R.layout.app_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
            dialog.setTitle("");
            dialog.setCancelable(false);
            LinearLayout dialog_panel = dialog.findViewById(R.id.divDialog);
            GetServices.SetLayoutFont(context, dialog_panel);
            TextView txtmsg = dialog.findViewById(R.id.lblMessage);
            TextView txttitle = dialog.findViewById(R.id.lblTitle);
            final Button btnclick = dialog.findViewById(R.id.btnOk);
            txttitle.setText(title);
            txtmsg.setText(message);
            btnclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
