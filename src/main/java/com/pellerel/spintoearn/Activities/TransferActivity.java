/*
 * Shows a cash-out screen for a redeem plan chosen elsewhere and sends a redeem request for it.
 * onCreate binds the views, advances a shared ad counter, fills in the plan details through
 * FirstLoad and shows the stored balance. The transfer button goes through onViewClicked, which
 * checks the input and then calls WalletRequest. WalletRequest builds a JSON body whose key names
 * are parsed from stringFromJNI and whose values are encrypted and hex-encoded, then posts it; on
 * a true flag it stores and shows the new balance. The static SelectedRedeem is the screen's only
 * input.
 */
package com.pellerel.spintoearn.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellerel.spintoearn.Model.MyPrm;
import com.pellerel.spintoearn.Model.RedeemData;
import com.pellerel.spintoearn.R;
import com.pellerel.spintoearn.services.EnclosedData;
import com.pellerel.spintoearn.services.GetData;
import com.pellerel.spintoearn.services.GetServices;
import com.pellerel.spintoearn.services.SaveData;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferActivity extends AppCompatActivity {

    /**
     * Shows the balance from SaveData when the screen opens, and again after a successful redeem.
     */
    @BindView(R.id.txt_balance)
    TextView txt_balance;

    @BindView(R.id.btn_transfer)
    Button btn_transfer;

    @BindView(R.id.img_notification)
    ImageView img_notification;

    @BindView(R.id.txt_amount)
    TextView txt_amount;


    @BindView(R.id.txt_coin)
    TextView txt_coin;

    /**
     * The hint switches between mobile number and email depending on the plan type; the trimmed
     * text is sent as the first request value.
     */
    @BindView(R.id.edt_mobile_number)
    EditText edt_mobile_number;

    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;

    @BindView(R.id.imgType)
    ImageView imgType;

    @BindView(R.id.img_icon)
    ImageView img_icon;

    @BindView(R.id.txt_header)
    TextView txt_header;

    @BindView(R.id.txt_Type)
    TextView txt_Type;

    Context context;
    /**
     * Static, so it must be set before this screen opens. FirstLoad reads it once; if it is null,
     * the type, amount and coin views keep their layout values, and a transfer tap closes the
     * screen so the plan is chosen again.
     */
    public static RedeemData SelectedRedeem;
    /**
     * Created in onCreate; WalletRequest uses it to encrypt each request value before
     * hex-encoding.
     */
    EnclosedData mcrypt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        ButterKnife.bind(this);
        context = TransferActivity.this;
        mcrypt=new EnclosedData();

        //advertisment
        GetServices.AdShowCount++;
        // The counter lives in GetServices and is shared, so an ad shows on each increment that
        // reaches 4, which then resets it to 0; for example, counts 1, 2 and 3 show nothing and 4
        // shows the interstitial.
        if(GetServices.AdShowCount == 4){
            GetServices.AdShowCount = 0;
            GetServices.ShowInterstitialAd1(context);
        }

        // Must run after ButterKnife.bind, because it writes to the bound views.
        FirstLoad();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        GetServices.SetLayoutFont(context, layoutMain);
        btn_transfer.setTypeface(GetServices.CustomBoldFont(context));

        // Only the stored value is shown here; WalletRequest refreshes it when the server returns
        // a new balance.
        txt_balance.setText(SaveData.getBalance(context));
        txt_header.setText("Cash Out");


        // The header icon acts as a back arrow.
        img_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
        img_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void FirstLoad() {
        if (SelectedRedeem != null) {
            // Types are compared case-insensitively; a type other than paytm or paypal keeps the
            // layout's image, type text and hint.
            if(SelectedRedeem.getType().equalsIgnoreCase("paytm")){
                imgType.setImageResource(R.drawable.paytm);
                txt_Type.setText("paytm");
                edt_mobile_number.setHint("Enter Your KYC Mobile Number");
            }else if(SelectedRedeem.getType().equalsIgnoreCase("Paypal")){
                imgType.setImageResource(R.drawable.paypal);
                txt_Type.setText("paypal");
                edt_mobile_number.setHint("Enter Your KYC Email");
            }

            // Either branch below replaces this text, so the amount view ends with the currency
            // amount and the coin count appears only in txt_coin.
            txt_amount.setText(""+SelectedRedeem.getCoin());
            // "india" in any case gets the rupee sign and every other country gets a dollar sign;
            // for example, amount 10 with country India shows "₹ 10".
            if(SelectedRedeem.getCountry().equalsIgnoreCase("india")){
                txt_amount.setText("₹ "+SelectedRedeem.getAmount());
            }else{
                txt_amount.setText("$ "+SelectedRedeem.getAmount()+"");
            }
            txt_coin.setText(""+SelectedRedeem.getCoin());
        }
        // The notification listener is set whether or not a plan was passed in.
        img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetServices.NewIntent(context, NotificationActivity.class);
            }
        });

    }


    @OnClick(R.id.btn_transfer)
    public void onViewClicked(View view) {
        // Only btn_transfer is routed here, through the debounced listener in the view binding.
        switch (view.getId()) {
            case R.id.btn_transfer:

                // The empty-field check comes first, so an empty field shows the error even when
                // no plan is set.
                if (TextUtils.isEmpty(edt_mobile_number.getText().toString().trim())) {
                    edt_mobile_number.setError("Please enter your mobile number");
                }else if (SelectedRedeem == null) {
                    GetServices.ShowToast(context, "Please choose a plan again");
                    // Closes the screen so the user goes back and picks a plan.
                    finish();
                }else{
                    // The same trimmed text that passed the check is what gets sent.
                    WalletRequest(edt_mobile_number.getText().toString().trim(), SelectedRedeem.getPlan_id());
                }
                break;
        }
    }



    public void WalletRequest(String number, String planid) {

        // When GetNetworkStatus returns false, the method returns without sending anything.
        if (GetServices.GetNetworkStatus(context)) {
            JSONObject obj = new JSONObject();
            Gson gson= new Gson();
            // request parameter names come from the native library
            MyPrm myPrm=gson.fromJson(stringFromJNI(), MyPrm.class);
            // The list must hold at least two names: index 0 for the number and index 1 for the
            // plan id. Because the get calls sit inside the try, a shorter list is caught by the
            // generic catch.
            List<String> keys=myPrm.getMyPrm();
            // If building the body throws, entity stays null and the post below is still made with
            // it.
            StringEntity entity = null;
            try {

                // Each value is encrypted first and then hex-encoded, so the JSON carries only hex
                // strings.
                obj.put(keys.get(0),EnclosedData.bytesToHex(mcrypt.encrypt(number)));
                obj.put(keys.get(1),EnclosedData.bytesToHex(mcrypt.encrypt(planid)));
                entity = new StringEntity(obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            AsyncHttpClient client = GetData.GetClient(context, true);
            client.post(context, GetServices.RedeemReq, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response != null) {
                        try {
                            // When flag is true, data.final_balance is read as an int and stored
                            // as a string; for example, 1500 is stored and shown as "1500". The
                            // server message is shown in both branches.
                            if (response.getBoolean("flag")) {
                                JSONObject jsonObject = response.getJSONObject("data");
                                SaveData.setBalance(context, "" + jsonObject.getInt("final_balance"));
                                txt_balance.setText(SaveData.getBalance(context));
                                GetServices.ShowToast(context, response.getString("message"));
                            } else {
                                GetServices.ShowToast(context, response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onStart() {
                    // The progress dialog shown here is hidden in onFinish, which runs after both
                    // success and failure.
                    super.onStart();
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    GetServices.hideProgressDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    GetServices.ShowToast(context,"Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });

        }
    }

    /**
     * Returns a JSON string that is parsed into MyPrm for request key names; the static block
     * loads the library when the class loads, before any instance can call this.
     */
    public native String stringFromJNI();
    static {
        System.loadLibrary("native-lib");
    }
}
