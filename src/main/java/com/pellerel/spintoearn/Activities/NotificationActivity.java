/*
 * Lists notifications from the GetServices.GetNotifications endpoint in a RecyclerView. Each item
 * renders as text, as an image loaded from the app server, or as a YouTube thumbnail that opens
 * the video when tapped. onCreate binds views and the banner; FirstLoad then sets up the list,
 * sends the first request through GetNewsHistory, and wires up pull-to-refresh and the back icon.
 * On success the response flag decides between a new adapter over the parsed list and the no-data
 * message. When offline, GetNet starts a 500 ms poll that the refresh listener and onDestroy
 * cancel. RecyclerViewAdapter chooses which views of the shared cell are visible from each item's
 * type string.
 */
package com.pellerel.spintoearn.Activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pellerel.spintoearn.Custom.PhotoFullPopupWindow;
import com.pellerel.spintoearn.Model.NewsData;
import com.pellerel.spintoearn.Model.NewsResponse;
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

public class NotificationActivity extends AppCompatActivity {

    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.BindData)
    RecyclerView BindData;
    @BindView(R.id.layoutNoData)
    RelativeLayout layoutNoData;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;

    @BindView(R.id.txt_no_data)
    TextView txt_no_data;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    @BindView(R.id.img_icon)
    ImageView img_icon;

    Context context;
    public LinearLayoutManager mLayoutManager;
    RecyclerViewAdapter adapter;
    Handler handler;
    /**
     * Replaced by each successful response, and a fresh adapter is created around it.
     */
    List<NewsData> AllNewsHistory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        context = this;
        handler = new Handler();

        GetServices.BannerAD(context, AdLinear, SaveData.getBannerOne(context), btnBanner);
        FirstLoad();

    }

    private void FirstLoad() {

        GetServices.SetLayoutFont(context, layoutMain);

        txt_balance.setText(SaveData.getBalance(context));

        // Tells RecyclerView that adapter changes do not alter the list's own size, which spares
        // it a full relayout of the container on each change.
        BindData.setHasFixedSize(true);
        BindData.setItemAnimator(new DefaultItemAnimator());
        mLayoutManager = new LinearLayoutManager(context);
        BindData.setLayoutManager(mLayoutManager);
        GetNewsHistory();
        swipeToRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Drops a pending poll so a refresh while offline does not start a second one.
                handler.removeCallbacks(runnable);
                GetNewsHistory();
                swipeToRefresh.setRefreshing(false);
            }
        });

        // These hides come after GetNewsHistory is called, but they take effect before its
        // response is handled, because the client delivers callbacks later on the main thread. The
        // list and the swipe layout become visible only on a true flag.
        swipeToRefresh.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
        BindData.setVisibility(View.GONE);

        img_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }

    public void GetNewsHistory() {
        // When this check fails, no request is sent and GetNet takes over; the runnable later
        // rechecks with GetServices.GetNetworkStatus.
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            GetData.GetClient(context, true).get(context, GetServices.GetNotifications, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Paired with hideProgressDialog in onFinish, which runs after both success
                    // and failure.
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    if (response != null) {

                        try {
                            // A true flag carries the item list; a false flag carries a message
                            // that fills the no-data text and is also toasted.
                            if (response.getBoolean("flag")) {
                                layoutNoData.setVisibility(View.GONE);
                                BindData.setVisibility(View.VISIBLE);
                                // The swipe layout has to be shown here because FirstLoad hid it;
                                // the false-flag branch leaves its visibility as it was.
                                swipeToRefresh.setVisibility(View.VISIBLE);
                                Gson gson = new Gson();
                                // Gson maps the whole JSON body onto NewsResponse, and getData
                                // supplies the items.
                                NewsResponse newsResponse = gson.fromJson(response.toString(), NewsResponse.class);

                                AllNewsHistory = newsResponse.getData();

                                adapter = new RecyclerViewAdapter(AllNewsHistory, context);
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
                public void onFinish() {
                    super.onFinish();
                    GetServices.hideProgressDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Errors only show a toast, and a list shown earlier remains.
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
        // Starts the poll chain; it is reached only when GetNewsHistory found no network.
        handler.postDelayed(runnable, 500);
    }

    // Retries every half second until the network is available again
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Once connected, it calls GetNewsHistory without reposting; otherwise it reposts
            // itself 500 ms later, keeping one pending callback per chain.
            if (GetServices.GetNetworkStatus(context)) {
                GetNewsHistory();
            } else {
                handler.postDelayed(runnable, 500);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops a pending poll from calling GetNewsHistory and touching views after the activity
        // is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Every holder uses the same cell. Text items show lblTitle, lblMessage, lblDate, layoutDate1
     * and img_notification. Media items show imgMessage, lblTitle2, lblDate2 and layoutDate2, and
     * video items also show imgPlay.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context AdapterContext;
        List<NewsData> AdapterList;

        public RecyclerViewAdapter(List<NewsData> item, Context context) {
            super();
            AdapterContext = context;
            AdapterList = item;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored, so every item gets this layout whatever getItemViewType
            // returned.
            View cell = LayoutInflater.from(AdapterContext).
                    inflate(R.layout.notification_cell, parent, false);
            return new ViewHolder(cell);
        }

        @Override
        public int getItemViewType(int position) {
            // With adDisplayFrequency at 2, even positions report type 2 and odd ones type 0, so
            // positions 0, 1, 2, 3 give 2, 0, 2, 0. Because onCreateViewHolder ignores the type,
            // the only effect is that RecyclerView recycles holders in a separate pool for each
            // type.
            return (position % adDisplayFrequency == 0 ? 2 : 0);
        }


        /**
         * Read by getItemViewType when positions are bound; a value of 0 would make the modulo
         * throw ArithmeticException.
         */
        private int adDisplayFrequency = 2;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            ViewHolder viewHolder = (ViewHolder) holder;

            // Fonts are reapplied on every bind, because holders are recycled between items.
            GetServices.SetLayoutFont(context, viewHolder.layoutMain);

            // Types are compared case-insensitively, so "Video" also matches "video". Each branch
            // sets every toggled view explicitly, since a recycled holder may still show the
            // previous item's layout; a type matching none of the three leaves the holder as it
            // was last bound.
            if (AdapterList.get(position).getType().equalsIgnoreCase("text")) {
                viewHolder.lblMessage.setText(AdapterList.get(position).getData());
                viewHolder.lblTitle.setText(AdapterList.get(position).getTitle());
                viewHolder.lblDate.setText(AdapterList.get(position).getDate());

                viewHolder.lblTitle.setVisibility(View.VISIBLE);
                viewHolder.lblMessage.setVisibility(View.VISIBLE);
                viewHolder.lblDate.setVisibility(View.VISIBLE);
                viewHolder.layoutDate1.setVisibility(View.VISIBLE);
                viewHolder.img_notification.setVisibility(View.VISIBLE);

                viewHolder.imgMessage.setVisibility(View.GONE);
                viewHolder.imgPlay.setVisibility(View.GONE);
                viewHolder.lblTitle2.setVisibility(View.GONE);
                viewHolder.lblDate2.setVisibility(View.GONE);
                viewHolder.layoutDate2.setVisibility(View.GONE);

            }
            else if (AdapterList.get(position).getType().equalsIgnoreCase("image")) {
                viewHolder.lblTitle.setVisibility(View.GONE);
                viewHolder.lblDate.setVisibility(View.GONE);
                viewHolder.layoutDate1.setVisibility(View.GONE);
                viewHolder.lblMessage.setVisibility(View.GONE);
                viewHolder.img_notification.setVisibility(View.GONE);

                viewHolder.imgMessage.setVisibility(View.VISIBLE);
                viewHolder.imgPlay.setVisibility(View.GONE);
                viewHolder.lblTitle2.setVisibility(View.VISIBLE);
                // TextView marquee scrolling runs only while the view is selected.
                viewHolder.lblTitle2.setSelected(true);
                viewHolder.lblDate2.setVisibility(View.VISIBLE);
                viewHolder.layoutDate2.setVisibility(View.VISIBLE);

                viewHolder.lblTitle2.setText(AdapterList.get(position).getTitle());
                viewHolder.lblDate2.setText(AdapterList.get(position).getDate());

                // The item's data is a path appended to GetServices.URL. The launcher icon shows
                // until the image arrives, and the AUTOMATIC strategy lets Glide decide from the
                // source whether to cache on disk.
                Glide.with(context).load(GetServices.URL+AdapterList.get(position).getData())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                                .placeholder(R.mipmap.ic_launcher)).into(viewHolder.imgMessage);

            }
            else if (AdapterList.get(position).getType().equalsIgnoreCase("Video")) {
                viewHolder.lblTitle.setVisibility(View.GONE);
                viewHolder.lblDate.setVisibility(View.GONE);
                viewHolder.layoutDate1.setVisibility(View.GONE);
                viewHolder.lblMessage.setVisibility(View.GONE);
                viewHolder.img_notification.setVisibility(View.GONE);

                viewHolder.imgMessage.setVisibility(View.VISIBLE);
                viewHolder.imgPlay.setVisibility(View.VISIBLE);
                viewHolder.lblTitle2.setVisibility(View.VISIBLE);
                viewHolder.lblDate2.setVisibility(View.VISIBLE);
                viewHolder.layoutDate2.setVisibility(View.VISIBLE);

                viewHolder.lblTitle2.setText(AdapterList.get(position).getTitle());
                viewHolder.lblDate2.setText(AdapterList.get(position).getDate());

                // The item's data is used as a YouTube video id, here for the thumbnail and, on
                // tap, for the watch page.
                String youtubeThumbnail = "http://img.youtube.com/vi/" + AdapterList.get(position).getData() + "/mqdefault.jpg";
                Glide.with(context).load(youtubeThumbnail)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                                .placeholder(R.drawable.loading)).into(viewHolder.imgMessage);

            }

            // Set after SetLayoutFont so the bold face is what both title labels end with,
            // whichever one is visible.
            viewHolder.lblTitle.setTypeface(GetServices.CustomBoldFont(context));
            viewHolder.lblTitle2.setTypeface(GetServices.CustomBoldFont(context));

            // The listener captures the bind-time position and looks the item up again when
            // clicked. Text items hide imgMessage, so only image and video items can be tapped.
            viewHolder.imgMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AdapterList.get(position).getType().equalsIgnoreCase("image")) {
                        // Opens a full-screen popup of the same URL the inline image was loaded
                        // from.
                        new PhotoFullPopupWindow(context, R.layout.popup_photo_full, view, (GetServices.URL+AdapterList.get(position).getData()), null);
                    }
                    else if (AdapterList.get(position).getType().equalsIgnoreCase("Video")) {
                        String videoUrl = "https://www.youtube.com/watch?v="+AdapterList.get(position).getData();
                        try {
                            // ACTION_VIEW hands the watch URL to any installed app that can open
                            // it; the catch covers devices that have none.
                            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(videoUrl));
                            context.startActivity(intent);
                        }
                        catch (ActivityNotFoundException e) {
                            GetServices.ShowToast(context, "No app found to play this video");
                        }
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return AdapterList.size();
        }

        /**
         * Looks up each child view once per holder, so binds do not repeat findViewById.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView lblTitle, lblMessage, lblDate, lblTitle2, lblDate2;
            ImageView  imgMessage,imgPlay,img_notification;
            LinearLayout layoutMain, layoutDate2, layoutDate1;

            public ViewHolder(View itemView) {
                super(itemView);
                lblTitle = itemView.findViewById(R.id.lblTitle);
                lblTitle2 = itemView.findViewById(R.id.lblTitle2);
                lblMessage = itemView.findViewById(R.id.lblMessage);
                imgMessage = itemView.findViewById(R.id.imgMessage);
                img_notification = itemView.findViewById(R.id.img_notification);
                imgPlay = itemView.findViewById(R.id.imgPlay);
                lblDate = itemView.findViewById(R.id.lblDate);
                lblDate2 = itemView.findViewById(R.id.lblDate2);

                layoutMain = itemView.findViewById(R.id.layoutMain);
                layoutDate2 = itemView.findViewById(R.id.layoutDate2);
                layoutDate1 = itemView.findViewById(R.id.layoutDate1);

            }

        }


    }


}
