/*
 * Loads the team list from the GetServices.GetMyTeam endpoint and shows each member's user name
 * and email, or the server's message when the response flag is false. onCreate binds views,
 * applies fonts and the banner, advances the shared interstitial counter, hides both the data and
 * no-data layouts, and then calls GetMyTeam. GetMyTeam either sends the request or, when offline,
 * hands over to GetNet. GetNet's runnable checks every 500 ms and calls GetMyTeam again once a
 * connection is back. Pull-to-refresh and onDestroy both remove that pending runnable, so one poll
 * chain exists at most and none outlives the activity.
 */
package com.pellerel.spintoearn.Activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellerel.spintoearn.Model.MyTeamData;
import com.pellerel.spintoearn.Model.MyTeamResponse;
import com.pellerel.spintoearn.R;
import com.pellerel.spintoearn.services.GetData;
import com.pellerel.spintoearn.services.GetServices;
import com.pellerel.spintoearn.services.SaveData;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNetworkActivity extends AppCompatActivity {

    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.BindData)
    ListView BindData;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    @BindView(R.id.layoutNoData)
    RelativeLayout layoutNoData;
    @BindView(R.id.layoutData)
    LinearLayout layoutData;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;

    @BindView(R.id.txt_no_data)
    TextView txt_no_data;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.img_notification)
    ImageView img_notification;

    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.txt_header)
    TextView txt_header;

    /**
     * Assigned in onCreate before GetMyTeam runs; the request handler, the poll runnable and the
     * adapter's getView all read it.
     */
    Context context;
    ListViewAdapter adapter;
    /**
     * Created in onCreate on the main thread, so the retries posted to it also run on the UI
     * thread and may touch views.
     */
    Handler handler;
    /**
     * Replaced wholesale by each successful response; a new adapter is built around the new list
     * rather than notifying the old one.
     */
    List<MyTeamData> AllMyTeam;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_network);
        ButterKnife.bind(this);

        context = this;
        handler = new Handler();

        GetServices.SetLayoutFont(context, layoutMain);


        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        // Show an interstitial ad on every fourth screen opening
        GetServices.AdShowCount++;
        // GetServices.AdShowCount is static, so other screens that increment it share the count;
        // after the increment, a value of 4 is reset to 0 and the ad shows, and the next three
        // openings show none.
        if (GetServices.AdShowCount == 4) {
            GetServices.AdShowCount = 0;
            GetServices.ShowInterstitialAd1(context);
        }
        txt_balance.setText(SaveData.getBalance(context));
        img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetServices.NewIntent(context, NotificationActivity.class);
            }
        });
        // Both layouts stay hidden until a response chooses one; a failed request or a parse error
        // leaves them as they are.
        layoutData.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
        GetMyTeam();
        swipeToRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Drops a pending poll so a refresh while offline does not start a second one.
                handler.removeCallbacks(runnable);
                GetMyTeam();
                // The swipe spinner stops at once, because the request shows its own progress
                // dialog from onStart instead.
                swipeToRefresh.setRefreshing(false);
            }
        });


        txt_header.setText("Network");
        img_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
        img_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void GetMyTeam() {
        // If this check fails, no request is sent and GetNet starts polling; the runnable uses
        // GetServices.GetNetworkStatus for its repeated checks.
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            GetData.GetClient(context, true).get(context, GetServices.GetMyTeam, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Paired with hideProgressDialog in onFinish, which the library calls after
                    // either success or failure.
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    if (response != null) {

                        try {
                            // A true flag means a member list to show; a false flag carries a
                            // message that is written into the no-data view and also toasted.
                            if (response.getBoolean("flag")) {
                                layoutNoData.setVisibility(View.GONE);
                                layoutData.setVisibility(View.VISIBLE);
                                Gson gson = new Gson();
                                // Gson maps the whole JSON body onto MyTeamResponse, and getData
                                // supplies the member list.
                                MyTeamResponse myTeamResponse = gson.fromJson(response.toString(), MyTeamResponse.class);

                                AllMyTeam = myTeamResponse.getData();
                                adapter = new ListViewAdapter(AllMyTeam, context);
                                BindData.setAdapter(adapter);
                            } else {
                                layoutData.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                                txt_no_data.setText(response.getString("message"));
                                GetServices.ShowToast(context, response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    GetServices.hideProgressDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Network and HTTP errors only show a toast, and any list shown earlier stays
                    // on screen.
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

            });
        } else {
            GetNet();
        }
    }

    public void GetNet() {
        // Starts the poll chain; it is reached only when GetMyTeam found no network.
        handler.postDelayed(runnable, 500);
    }

    // Retries every half second until the network is available again
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Once connected, it calls GetMyTeam and does not repost. Otherwise it reposts itself
            // 500 ms later, so each chain has one pending callback at a time.
            if (GetServices.GetNetworkStatus(context)) {
                GetMyTeam();
            } else {
                handler.postDelayed(runnable, 500);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the pending poll stops it from calling GetMyTeam and touching views after the
        // activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Holds the list passed in by reference, with one my_team_cell row per member.
     */
    public class ListViewAdapter extends BaseAdapter {
        Context AdapterContext;
        List<MyTeamData> AdapterList;

        public ListViewAdapter(List<MyTeamData> item, Context context) {
            super();
            AdapterContext = context;
            AdapterList = item;
        }

        @Override
        public int getCount() {
            return AdapterList.size();
        }

        @Override
        public Object getItem(int i) {
            return AdapterList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row id, since the rows carry no stable ids.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            View v = convertView;
            // Reuses the recycled row the ListView passes in and inflates only when there is none;
            // inflating with a null parent means the cell root's layout params are not applied.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) AdapterContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.my_team_cell, null);
            }

            TextView lblUserName = v.findViewById(R.id.lblUserName);
            TextView lblUserEmail = v.findViewById(R.id.lblUserEmail);

            lblUserName.setText(AdapterList.get(position).getUserName());
            lblUserEmail.setText(AdapterList.get(position).getEmailId());

            // Fonts are applied on every call, including reused rows. The bold typeface comes
            // afterwards, so it overrides whatever SetLayoutFont gave the name label.
            GetServices.SetLayoutFont(context, (ViewGroup) v);
            lblUserName.setTypeface(GetServices.CustomBoldFont(context));
            return v;
        }

    }


}
