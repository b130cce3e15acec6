/*
 * Completes login for a user whose name and email are already stored. The user picks a country
 * from a spinner and enters a mobile number and an optional referral code. UpdateUser then posts
 * these values, encrypted, with the device IMEIs, user id and FCM token. On success it copies
 * balance, links, login token and ad unit keys from the response into SaveData, starts loading
 * ads, and replaces this screen with MainActivity. strSelectedCountry is set by the spinner
 * listener and read by UpdateUser.
 */
package com.pellerel.spintoearn.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellerel.spintoearn.Adapter.CountryAdapter;
import com.pellerel.spintoearn.Model.Country;
import com.pellerel.spintoearn.Model.G_Banner;
import com.pellerel.spintoearn.Model.G_Fullscreen;
import com.pellerel.spintoearn.Model.G_Native;
import com.pellerel.spintoearn.Model.G_Video;
import com.pellerel.spintoearn.Model.MyPrm;
import com.pellerel.spintoearn.Model.UserResponse;
import com.pellerel.spintoearn.MyApplication;
import com.pellerel.spintoearn.R;
import com.pellerel.spintoearn.services.EnclosedData;
import com.pellerel.spintoearn.services.GetData;
import com.pellerel.spintoearn.services.GetServices;
import com.pellerel.spintoearn.services.SaveData;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyLoginActivity extends AppCompatActivity {

    @BindView(R.id.txt_userName)
    TextView txt_userName;
    @BindView(R.id.img_user)
    ImageView img_user;
    @BindView(R.id.txt_userEmail)
    TextView txt_userEmail;
    /**
     * Shows the selected country's dialling code as " (+code) ".
     */
    @BindView(R.id.txt_country_code)
    TextView txt_country_code;
    @BindView(R.id.edt_mobile_number)
    EditText edt_mobile_number;
    @BindView(R.id.btn_verify)
    Button btn_verify;
    /**
     * Optional: an empty referral code is sent as an empty string.
     */
    @BindView(R.id.edt_refer_code)
    EditText edt_refer_code;

    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;

    /**
     * A tap on this row opens the country spinner.
     */
    @BindView(R.id.layout_txt)
    LinearLayout layout_txt;

    @BindView(R.id.sp_Country)
    Spinner sp_Country;

    @BindView(R.id.txt_country)
    TextView txt_country;

    @BindView(R.id.txt_verification)
    TextView txt_verification;

    Context context;

    EnclosedData mcrypt;
    /**
     * Starts empty; if UpdateUser runs before any selection is reported, the encrypted empty
     * string is sent as the country.
     */
    String strSelectedCountry = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_login);
        ButterKnife.bind(this);
        context=VerifyLoginActivity.this;
        mcrypt=new EnclosedData();
        GetServices.SetLayoutFont(this, layoutMain);
        txt_country_code.setTypeface(GetServices.CustomBoldFont(context));
        txt_country.setTypeface(GetServices.CustomRegularFont(context));
        txt_verification.setTypeface(GetServices.CustomBoldFont(context));

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        txt_userName.setText(SaveData.getName(context));
        txt_userEmail.setText(SaveData.getEmail(context));
        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the mobile number is required; the referral code is not checked.
                if(edt_mobile_number.getText().toString().trim().equals("")){
                    GetServices.ShowToast(context, "Please Enter Mobile Number");
                }else{
                    UpdateUser();
                }

            }
        });

        // The cast expects GetCountry to return an ArrayList. The list is final so the listener
        // can index it by the same positions the adapter shows.
        final ArrayList<Country> countries = (ArrayList<Country>) GetServices.GetCountry(context);
        CountryAdapter countryAdapter = new CountryAdapter(this, R.layout.layout_country_spinner, countries);
        sp_Country.setAdapter(countryAdapter);


        sp_Country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                 // Position i indexes the same list the adapter was built from, so the stored name
                 // matches the row shown; for example, a country with code 91 shows " (+91) ".
                 strSelectedCountry = countries.get(i).getCountry_name();
                txt_country_code.setText(" (+"+countries.get(i).getCountry_code()+") ");
                txt_country.setText(countries.get(i).getCountry_name());
                Log.e("countryName", countries.get(i).getCountry_name());
            }


            // When nothing is selected, the previous country and code stay in place.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        layout_txt.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              // Lets the whole text row act as the country picker.
                                              sp_Country.performClick();
                                          }
                                      });



    }

    public native String stringFromJNI();
    static {
        System.loadLibrary("native-lib");
    }


    public void UpdateUser() {

        // When GetNetworkStatusWithDialog returns false, no request is made.
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            JSONObject obj = new JSONObject();
            Gson gson = new Gson();
            // request parameter names come from the native library
            MyPrm myPrm = gson.fromJson(stringFromJNI(), MyPrm.class);
            // Nine names are needed, used in order for name, email, IMEI 1, IMEI 2, user id, FCM
            // token, mobile, referral code and country.
            List<String> keys = myPrm.getMyPrm();
            String imei1 = "";
            String imei2 = "";
            StringEntity entity = null;
            try {

                obj.put(keys.get(0), EnclosedData.bytesToHex(mcrypt.encrypt(SaveData.getName(context))));
                obj.put(keys.get(1), EnclosedData.bytesToHex(mcrypt.encrypt(SaveData.getEmail(context))));

                    // All_IMEI is cached statically on MyApplication: the first call fills it from
                    // GetAllIMEI and later calls reuse it. The array needs at least two slots, and
                    // a null slot becomes "".
                    if (MyApplication.All_IMEI == null) {

                        MyApplication.All_IMEI = GetServices.GetAllIMEI(context);
                        if (MyApplication.All_IMEI != null) {

                              imei1 = MyApplication.All_IMEI[0] == null ? "" : MyApplication.All_IMEI[0] ;
                              imei2 = MyApplication.All_IMEI[1] == null ? "" :  MyApplication.All_IMEI[1] ;
                        }
                    }else{
                        imei1 = MyApplication.All_IMEI[0] == null ? "" : MyApplication.All_IMEI[0] ;
                        imei2 = MyApplication.All_IMEI[1] == null ? "" :  MyApplication.All_IMEI[1] ;
                    }

                // An empty IMEI is sent as a plain empty string, not as the encryption of an empty
                // string.
                obj.put(keys.get(2), imei1.equalsIgnoreCase("") ? "" : EnclosedData.bytesToHex(mcrypt.encrypt(imei1)));
                obj.put(keys.get(3), imei2.equalsIgnoreCase("") ? "" : EnclosedData.bytesToHex(mcrypt.encrypt(imei2)));
                obj.put(keys.get(4), EnclosedData.bytesToHex(mcrypt.encrypt(SaveData.getID(context))));
                obj.put(keys.get(5), EnclosedData.bytesToHex(mcrypt.encrypt(SaveData.getTokenFCM(context))));
                obj.put(keys.get(6), EnclosedData.bytesToHex(mcrypt.encrypt(edt_mobile_number.getText().toString().trim())));
                obj.put(keys.get(7), TextUtils.isEmpty(edt_refer_code.getText().toString().trim()) ? "" : EnclosedData.bytesToHex(mcrypt.encrypt(edt_refer_code.getText().toString().trim())));
                // The country is always encrypted, even when it is still empty.
                obj.put(keys.get(8), EnclosedData.bytesToHex(mcrypt.encrypt(strSelectedCountry)));

                entity = new StringEntity(obj.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AsyncHttpClient client = GetData.GetClient(context, true);
            client.post(context, GetServices.Android_Login, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    if (response != null) {
                        try {
                            if (response.getBoolean("flag")) {
                                // Stored from the field first, then overwritten below with the
                                // number the server returns.
                                SaveData.setMobileNo(context, edt_mobile_number.getText().toString().trim());

                                Gson g = new Gson();
                                // The whole response is parsed again into UserResponse. If any
                                // nested getter returns null, the catch below stops the login part
                                // way, leaving the settings saved so far and showing no toast.
                                UserResponse userResponse = g.fromJson(response.toString(), UserResponse.class);

                                // Subscribes this device to the FCM topic named in the string
                                // resource.
                                FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.fcm_topic));

                                SaveData.setBalance(context, "" + userResponse.getData().getUser().getFinalBalance());
                                // A null URL is stored as an empty string rather than "null".
                                SaveData.setTelegramLink(context, "" + (userResponse.getData().getUser().getTelegramUrl() != null ? userResponse.getData().getUser().getTelegramUrl() : ""));
                                SaveData.setTelegramCoin(context, "" + userResponse.getData().getUser().getTelegramCoin());
                                SaveData.setYoutubeLink(context, "" + (userResponse.getData().getUser().getYoutubeUrl() != null ? userResponse.getData().getUser().getYoutubeUrl() : ""));
                                SaveData.setYoutubeCoin(context, "" + userResponse.getData().getUser().getYoutubeCoin());

                                SaveData.setMobileAds(context, "" + userResponse.getData().getGoogleAppId());
                                SaveData.setRs(context, ""+userResponse.getData().getUser().getRs());
                                SaveData.setDoller(context,""+userResponse.getData().getUser().getDoller());

                                // left-pad the balance with zeros to 7 digits
                                String sCoin = SaveData.getBalance(context);
                                // Reads the balance saved above, so it must come after setBalance.
                                // For example, "1234" gives length 3 and becomes "0001234"; a
                                // balance of seven or more digits gives zero or a negative length,
                                // so the loop does not run.
                                int length = 7 - sCoin.length();
                                for (int i = 0; i < length; i++) {
                                    sCoin = "0" + sCoin;
                                }
                                SaveData.setMyCoin(context, sCoin);

                                // The login flag and token are saved here, before the ad keys.
                                SaveData.setLogin(context, true);
                                SaveData.setLoginToken(context, userResponse.getData().getToken());

                                SaveData.setReferralCode(context, userResponse.getData().getUser().getReferralCode());
                                SaveData.setUserName(context, userResponse.getData().getUser().getUserName());
                                SaveData.setMobileNo(context, userResponse.getData().getUser().getMobileNo());

                                List<G_Banner> g_banners = userResponse.getData().getGBanner();

                                // For each ad type, at most the first two keys are saved and any
                                // extra are ignored. A null or short list leaves earlier saved
                                // keys unchanged.
                                if (g_banners != null) {
                                    if (g_banners.size() >= 1) {
                                        SaveData.setBannerOne(context, g_banners.get(0).getKey());
                                    }
                                    if (g_banners.size() >= 2) {
                                        SaveData.setBannerTwo(context, g_banners.get(1).getKey());
                                    }

                                }

                                List<G_Fullscreen> g_fullscreens = userResponse.getData().getGInterstitial();

                                if (g_fullscreens != null) {
                                    if (g_fullscreens.size() >= 1) {
                                        SaveData.setInterstitialOne(context, g_fullscreens.get(0).getKey());
                                        // Each interstitial key is saved before its
                                        // GetInterstitialAd call is made.
                                        GetServices.GetInterstitialAd1(context, new InterstitialAd(context));
                                    }
                                    if (g_fullscreens.size() >= 2) {
                                        SaveData.setInterstitialTwo(context, g_fullscreens.get(1).getKey());
                                        GetServices.GetInterstitialAd2(context, new InterstitialAd(context));
                                    }

                                }


                                List<G_Video> g_videos = userResponse.getData().getGVideo();

                                if (g_videos != null) {
                                    if (g_videos.size() >= 1) {
                                        SaveData.setVideoOne(context,g_videos.get(0).getKey());
                                        // VideoAd is called only when a first video key was saved;
                                        // the second key is only stored.
                                        GetServices.VideoAd(context);
                                    }
                                    if (g_videos.size() >= 2) {
                                        SaveData.setVideoTwo(context,g_videos.get(1).getKey());
                                    }
                                }

                                List<G_Native> g_natives = userResponse.getData().getGNative();
                                if (g_natives != null) {
                                    if (g_natives.size() >= 1) {
                                        SaveData.setNativeOne(context, g_natives.get(0).getKey());
                                    }
                                    if (g_natives.size() >= 2) {
                                        SaveData.setNativeTwo(context, g_natives.get(1).getKey());
                                    }
                                }

                                // The screen finishes before MainActivity opens, so Back does not
                                // return to this screen.
                                finish();
                                GetServices.NewIntent(context, MainActivity.class);

                            } else {
                                // A false flag shows the server message and keeps the user on this
                                // screen.
                                GetServices.ShowToast(context, response.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The progress dialog is hidden in onFinish after both success and failure.
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    GetServices.hideProgressDialog();
                }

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




}
