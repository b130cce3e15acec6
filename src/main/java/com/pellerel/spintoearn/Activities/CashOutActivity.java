/*
 * Shows the saved balance and a two-column grid of redeem plans fetched from the server, and lets
 * the user pick one to cash out. onCreate binds the views, advances a shared interstitial-ad
 * counter and calls FirstLoad. FirstLoad sets up the grid and swipe-to-refresh and fires
 * GetRedeemList. When the JSON response has a true "flag", GetRedeemList parses it with Gson into
 * AllRedeemPlan and a new RecyclerViewAdapter; a false flag shows the no-data layout instead.
 * Tapping a cell stores its plan in TransferActivity.SelectedRedeem and opens that screen, while
 * the history and notification views open their own screens.
 */
package com.pellerel.spintoearn.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellerel.spintoearn.Model.RedeemData;
import com.pellerel.spintoearn.Model.RedeemResponse;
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

public class CashOutActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and passed to every GetServices, SaveData and adapter call.
     */
    Context context;

    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.txt_cash_out)
    TextView txt_cash_out;
    /**
     * Holds the plan list from the latest successful response and is replaced on each reload; the
     * adapter built from it reads this same list.
     */
    List<RedeemData> AllRedeemPlan;
    @BindView(R.id.BindData)
    RecyclerView BindData;
    RecyclerViewAdapter adapter;
    /**
     * Declared as LinearLayoutManager but holds a GridLayoutManager, which extends it.
     */
    public LinearLayoutManager mLayoutManager;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.layoutNoData)
    RelativeLayout layoutNoData;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.txt_header)
    TextView txt_header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out);
        // Has to follow setContentView so the annotated fields are filled before FirstLoad uses
        // them.
        ButterKnife.bind(this);
        context = this;
        // AdShowCount is a static counter on GetServices; when this increment brings it to 4 it
        // resets to 0 and an interstitial shows, so counting from 0 the ad appears on the fourth
        // opening.
        GetServices.AdShowCount++;
        if (GetServices.AdShowCount == 4) {
            GetServices.AdShowCount = 0;
            GetServices.ShowInterstitialAd1(context);
        }
        FirstLoad();
    }

    private void FirstLoad() {
        txt_balance.setText(SaveData.getBalance(context));
        GetServices.SetLayoutFont(context, layoutMain);
        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        //CashOut Recycler View
        BindData.setHasFixedSize(true);
        BindData.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so plans fill the grid in pairs, left to right.
        mLayoutManager = new GridLayoutManager(context, 2);
        BindData.setLayoutManager(mLayoutManager);
        // The request completes later through its handler; the success callback makes the list
        // visible again after the hiding below.
        GetRedeemList();
        swipeToRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetRedeemList();
                // Stops the spinner at once rather than when the response arrives; the progress
                // dialog from the handler's onStart shows the loading instead.
                swipeToRefresh.setRefreshing(false);
            }
        });
//hide cash out recycler view until the list is loaded
        swipeToRefresh.setVisibility(View.GONE);
        BindData.setVisibility(View.GONE);
//hide no data layout
        layoutNoData.setVisibility(View.GONE);
        txt_header.setText("Cash Out");
        img_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Back icon returns to the previous screen
                onBackPressed();
            }
        });
    }

    /**
     * ButterKnife wires both views to this method; the view id picks which screen NewIntent opens.
     */
    @OnClick({R.id.txt_history, R.id.img_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_history:
                GetServices.NewIntent(context, RedeemHistoryActivity.class);
                break;
            case R.id.img_notification:
                GetServices.NewIntent(context, NotificationActivity.class);
                break;
        }
    }

    /**
     * Adapts the plan list to redeem_cell cells; it keeps the list it is given rather than a copy.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context AdapterContext;
        List<RedeemData> AdapterList;
        private int adDisplayFrequency = 3;

        public RecyclerViewAdapter(List<RedeemData> ActionList, Context context) {
            AdapterContext = context;
            AdapterList = ActionList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // Every view type inflates the same redeem_cell layout into a ViewHolder0.
            View v = LayoutInflater.from(AdapterContext).inflate(R.layout.redeem_cell, parent, false);
            return new ViewHolder0(v);
        }

        @Override
        public int getItemViewType(int position) {
            // Positions divisible by 3 get type 2 and the rest get type 0, so 0, 3 and 6 give 2,
            // while 1, 2 and 4 give 0.
            return position % adDisplayFrequency == 0 ? 2 : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder0 viewHolder0 = (ViewHolder0) holder;
            // Type names match case-insensitively, so "PAYTM" and "paytm" both get the Paytm icon
            // and the lowercase label.
            if (AdapterList.get(position).getType().equalsIgnoreCase("paytm")) {
                viewHolder0.imgType.setImageResource(R.drawable.paytm);
                viewHolder0.txt_Type.setText("paytm");
            } else if (AdapterList.get(position).getType().equalsIgnoreCase("Paypal")) {
                viewHolder0.imgType.setImageResource(R.drawable.paypal);
                viewHolder0.txt_Type.setText("paypal");
            } else {
                // Holders are recycled, so clearing the image stops an unknown type from showing
                // the previous cell's icon.
                viewHolder0.imgType.setImageDrawable(null);
                viewHolder0.txt_Type.setText(AdapterList.get(position).getType());
            }
            viewHolder0.txt_coin.setText(AdapterList.get(position).getCoin());
            // Country picks the currency sign: a plan with country "India" and amount 100 shows "₹
            // 100", and any other country shows "$ 100".
            if (AdapterList.get(position).getCountry().equalsIgnoreCase("india")) {
                viewHolder0.txt_amount.setText("\u20B9 " + AdapterList.get(position).getAmount());
            } else {
                viewHolder0.txt_amount.setText("$ " + AdapterList.get(position).getAmount());
            }
            // Runs on every bind, including rebinds of recycled cells.
            GetServices.SetLayoutFont(context, (ViewGroup) viewHolder0.itemView);
            viewHolder0.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen plan reaches TransferActivity through a static field, so it has
                    // to be set before the intent starts.
                    TransferActivity.SelectedRedeem = AdapterList.get(position);
                    GetServices.NewIntent(context, TransferActivity.class);
                }
            });
            switch (holder.getItemViewType()) {
                case 0:
                    break;
                case 2:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return AdapterList.size();
        }

        class ViewHolder0 extends RecyclerView.ViewHolder {
            public ImageView imgType;
            public TextView txt_Type, txt_amount, txt_coin;

            public ViewHolder0(View itemView) {
                super(itemView);
                imgType = itemView.findViewById(R.id.imgType);
                txt_Type = itemView.findViewById(R.id.txt_Type);
                txt_amount = itemView.findViewById(R.id.txt_amount);
                txt_coin = itemView.findViewById(R.id.txt_coin);
            }
        }
    }

    /**
     * Sends nothing when GetNetworkStatusWithDialog returns false, so the current views stay as
     * they are.
     */
    public void GetRedeemList() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            // Sends a GET to GetServices.GetRedeemPlan with no parameters; the handler's callbacks
            // update the views.
            GetData.GetClient(context, true).get(context, GetServices.GetRedeemPlan, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // A null body is ignored and the views stay as they were.
                    if (response != null) {
                        try {
                            // A missing "flag" or "message" key throws JSONException, which is
                            // only printed, so the views stay unchanged.
                            if (response.getBoolean("flag")) {
                                layoutNoData.setVisibility(View.GONE);
                                swipeToRefresh.setVisibility(View.VISIBLE);
                                BindData.setVisibility(View.VISIBLE);
                                // Gson parses the whole response into RedeemResponse; each reload
                                // builds a new adapter instead of updating the old one.
                                RedeemResponse data = new Gson().fromJson(response.toString(), RedeemResponse.class);
                                AllRedeemPlan = data.getData();
                                adapter = new RecyclerViewAdapter(AllRedeemPlan, context);
                                BindData.setAdapter(adapter);
                            } else {
                                // Only the list is hidden here; swipeToRefresh keeps whatever
                                // visibility it had.
                                BindData.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                                GetServices.ShowToast(context, response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // onStart and onFinish bracket the request, so the progress dialog is hidden
                    // after success and failure alike.
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    GetServices.hideProgressDialog();
                }

                @Override
                public void onFailure(int state, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Both failure overloads, one for a JSON error body and one for a text body,
                    // show the same toast and leave the views untouched.
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int state, Header[] headers, String res, Throwable t) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
    }
}
