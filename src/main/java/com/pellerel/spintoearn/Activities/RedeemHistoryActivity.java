/*
 * Shows a list of redeem requests fetched from a remote endpoint, with a balance header, a banner
 * ad, pull-to-refresh and a no-data panel. onCreate binds the views, sets up the ads and the list,
 * then calls GetRedeemHistory, which also runs again on each pull-to-refresh. That method sends a
 * JSON GET. Its success handler either builds a new RecyclerViewAdapter from the parsed response
 * or shows the server's message in the empty panel. The inner adapter renders one row layout per
 * record, choosing icons, labels and currency from the record's status, country and plan type, and
 * it toggles an in-row block on alternate rows.
 */
package com.pellerel.spintoearn.Activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

import com.pellerel.spintoearn.Model.RedeemHistoryData;
import com.pellerel.spintoearn.Model.RedeemHistoryResponse;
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

public class RedeemHistoryActivity extends AppCompatActivity {
    Context context;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.layoutNoData)
    RelativeLayout layoutNoData;
    @BindView(R.id.BindData)
    RecyclerView BindData;
    /**
     * Replaced with a fresh instance on every successful load rather than updated in place.
     */
    RecyclerViewAdapter adapter;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.txt_no_data)
    TextView txt_no_data;

    public LinearLayoutManager mLayoutManager;

    /**
     * Holds the data list from the latest successful response; the adapter keeps a reference to
     * this same list.
     */
    List<RedeemHistoryData> AllRedeemHistory;

    @BindView(R.id.img_notification)
    ImageView img_notification;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;

    Handler handler;

    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.txt_header)
    TextView txt_header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_history);
        // Must follow setContentView so the annotated fields resolve against the inflated layout;
        // every later view access depends on it.
        ButterKnife.bind(this);
        context = this;
        handler = new Handler();

        GetServices.BannerAD(context,AdLinear,SaveData.getBannerOne(context), btnBanner);



        // The counter lives in GetServices, so anything else that touches it shares it. This
        // screen raises it once per creation and, when it reaches 4, resets it to 0 and shows the
        // interstitial. Starting from 0 with nothing else changing it, the fourth opening shows
        // the ad and the fifth counts 1 again.
        GetServices.AdShowCount++;

        if (GetServices.AdShowCount == 4) {

            GetServices.AdShowCount = 0;

            GetServices.ShowInterstitialAd1(context);

        }

        txt_balance.setText(SaveData.getBalance(context));

        // Fixed size lets the list skip re-measuring itself when its contents change; the linear
        // manager gives one vertical row per record.
        BindData.setHasFixedSize(true);
        BindData.setItemAnimator(new DefaultItemAnimator());
        mLayoutManager = new LinearLayoutManager(context);
        BindData.setLayoutManager(mLayoutManager);

        // The request completes later on its callback, so the hiding of panels at the end of
        // onCreate runs before any response is handled, not after it.
        GetRedeemHistory();
        GetServices.SetLayoutFont(context, layoutMain);

        img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetServices.NewIntent(context, NotificationActivity.class);
            }
        });

        swipeToRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner stops at once rather than when the request ends; the
                // progress dialog shown by the handler covers the wait.
                GetRedeemHistory();
                swipeToRefresh.setRefreshing(false);
            }
        });

        // All three panels start hidden and only the success handler makes one visible, so a
        // failed or skipped request leaves neither the list nor the empty message showing.
        swipeToRefresh.setVisibility(View.GONE);
        BindData.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);

        txt_header.setText("History");

        img_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Does nothing when the network check returns false. Otherwise it sends a GET with no
     * parameters to the history endpoint. onStart and onFinish bracket the request with the
     * progress dialog, so the dialog is hidden on both the success and the failure paths.
     */
    public void GetRedeemHistory() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            GetData.GetClient(context, true).get(context, GetServices.UserRedeemHistory, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    GetServices.hideProgressDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, final JSONObject response) {
                    // A null body is ignored and leaves the panels as they were.
                    if (response != null) {
                        try {
                            // The boolean flag picks the branch; a missing or non-boolean flag
                            // throws JSONException, which is only logged.
                            final boolean flag = response.getBoolean("flag");
                            if (flag) {
                                layoutNoData.setVisibility(View.GONE);
                                swipeToRefresh.setVisibility(View.VISIBLE);
                                BindData.setVisibility(View.VISIBLE);
                                // The whole JSON object is serialized back to text and mapped by
                                // Gson onto the response model, and its data list feeds a new
                                // adapter.
                                RedeemHistoryResponse redeemHistoryResponse = new Gson().fromJson(response.toString(), RedeemHistoryResponse.class);
                                AllRedeemHistory = redeemHistoryResponse.getData();
                                adapter = new RecyclerViewAdapter(AllRedeemHistory, context);
                                BindData.setAdapter(adapter);
                            } else {
                                BindData.setVisibility(View.GONE);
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
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Both failure overloads show the same toast and leave the panels unchanged;
                    // onFinish still hides the dialog.
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
    }

    /**
     * Declared as an inner class so binding can reach the activity's getResources and context
     * field.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context AdapterContext;
        List<RedeemHistoryData> AdapterList;
        /**
         * With 2, every second position, starting at 0, gets view type 2; see getItemViewType.
         */
        private int adDisplayFrequency = 2;

        public RecyclerViewAdapter(List<RedeemHistoryData> allRedeemHistoryData, Context context) {
            this.AdapterContext = context;
            this.AdapterList = allRedeemHistoryData;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
            // The view type is ignored: both types inflate the same row layout into a ViewHolder0,
            // so the cast in onBindViewHolder holds for every row.
            final View v = LayoutInflater.from(this.AdapterContext).inflate(R.layout.redeem_history_cell, viewGroup, false);
            return new ViewHolder0(v);
        }

        @Override
        public int getItemViewType(int position) {
            // Even positions return 2 and odd ones 0; positions 0, 1, 2, 3 give 2, 0, 2, 0.
            if (position % adDisplayFrequency == 0) {
                return 2;
            } else {
                return 0;
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder0 viewHolder0 = (ViewHolder0) holder;
            // Set on every bind because holders are recycled between rows.
            viewHolder0.lblRejectMessage.setText(Html.fromHtml("<u>Remark :</u>"));

            // Status, country and plan type are dereferenced without null checks, so each record
            // needs all three. Matching ignores case, and any status other than the two named ones
            // shows as completed, with the request date appended.
            if (AdapterList.get(position).getStatus().equalsIgnoreCase("pending")) {
                viewHolder0.imgStatus.setImageResource(R.drawable.pending);
                viewHolder0.lblStatus.setText("Pending");
                viewHolder0.layout_remark.setVisibility(View.GONE);
            } else if (AdapterList.get(position).getStatus().equalsIgnoreCase("reject")) {
                viewHolder0.imgStatus.setImageResource(R.drawable.ic_false);
                viewHolder0.lblStatus.setText("Reject");
                viewHolder0.layout_remark.setVisibility(View.VISIBLE);
                // A null remark shows as empty text instead of the word null.
                viewHolder0.lblRejectMessageValue.setText(AdapterList.get(position).getRemark() == null ? "" : AdapterList.get(position).getRemark());
            } else {
                viewHolder0.imgStatus.setImageResource(R.drawable.ic_true);
                viewHolder0.lblStatus.setText("Completed \non " + AdapterList.get(position).getReqDate());
                viewHolder0.layout_remark.setVisibility(View.GONE);

            }
            viewHolder0.lblDateValue.setText(AdapterList.get(position).getReqDate());
            viewHolder0.lblTotalCoinValue.setText(AdapterList.get(position).getCoin());

            // Country picks the contact field and the currency. The value 'other' shows the email
            // and a dollar sign; anything else shows the mobile number and a rupee sign, so amount
            // 50 becomes "$ 50" or "₹ 50".
            if (AdapterList.get(position).getCountry().equalsIgnoreCase("other")) {
                viewHolder0.lblMobileNumberValue.setText(AdapterList.get(position).getEmailId());
                viewHolder0.lblAmountValue.setText("$ " + AdapterList.get(position).getAmount());
            } else {
                viewHolder0.lblMobileNumberValue.setText(AdapterList.get(position).getMobileNo());
                viewHolder0.lblAmountValue.setText("\u20B9 " + AdapterList.get(position).getAmount());
            }

            // Only a case-insensitive match of the first name picks its icon and label; every
            // other plan type falls back to the second pair.
            if (AdapterList.get(position).getPlanType().equalsIgnoreCase("Paytm")) {
                viewHolder0.imgType.setImageDrawable(getResources().getDrawable(R.drawable.paytm));
                viewHolder0.txtType.setText("paytm");
            } else {
                viewHolder0.imgType.setImageDrawable(getResources().getDrawable(R.drawable.paypal));
                viewHolder0.txtType.setText("paypal");
            }

            GetServices.SetLayoutFont(context, (ViewGroup) viewHolder0.itemView);

            // Applied after the row-wide font call, so these two views end with the bold face.
            viewHolder0.lblAmountValue.setTypeface(GetServices.CustomBoldFont(context));
            viewHolder0.lblTotalCoinValue.setTypeface(GetServices.CustomBoldFont(context));


            // Type 2 rows show the in-row block except at position 0, and type 0 rows hide it. For
            // positions 0 to 4 it is visible only at 2 and 4. Both cases set visibility explicitly
            // because a recycled holder may still carry the previous row's state.
            switch (holder.getItemViewType())
            {
                case 0:

                    viewHolder0.linearNative.setVisibility(View.GONE);

                    break;
                case 2:

                    if(position != 0)
                    {
                        viewHolder0.linearNative.setVisibility(View.VISIBLE);


                    }
                    else
                    {
                        viewHolder0.linearNative.setVisibility(View.GONE);
                    }

                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Counts the list taken from the response; the adapter does not copy it.
            return AdapterList.size();
        }

        /**
         * Looks up each child view once per inflated row, so binding does not repeat findViewById.
         */
        class ViewHolder0 extends RecyclerView.ViewHolder {
            public ImageView imgStatus;
            public ImageView imgType;
            public TextView lblDateValue;
            public TextView lblMobileNumberValue;
            public TextView lblAmountValue;
            public TextView lblRejectMessage;
            public TextView lblStatus;
            public TextView txtType;
            public TextView lblRejectMessageValue;
            public TextView lblTotalCoinValue;
            public LinearLayout linearNative,layout_remark;

            public ViewHolder0(View itemView) {
                super(itemView);
                this.imgStatus = itemView.findViewById(R.id.imgStatus);
                this.lblStatus = itemView.findViewById(R.id.lblStatus);
                this.imgType = itemView.findViewById(R.id.imgType);
                this.txtType = itemView.findViewById(R.id.txtType);
                this.lblRejectMessage = itemView.findViewById(R.id.lblRejectMessage);
                this.linearNative = itemView.findViewById(R.id.linearNative);
                this.layout_remark = itemView.findViewById(R.id.layout_remark);

                this.lblDateValue = itemView.findViewById(R.id.lblDateValue);
                this.lblMobileNumberValue = itemView.findViewById(R.id.lblMobileNumberValue);
                this.lblAmountValue = itemView.findViewById(R.id.lblAmountValue);
                this.lblRejectMessageValue = itemView.findViewById(R.id.lblRejectMessageValue);
                this.lblTotalCoinValue = itemView.findViewById(R.id.lblTotalCoinValue);

            }
        }
    }

}
