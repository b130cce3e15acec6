/*
 * Shows the user's help-support questions and any answers in a pull-to-refresh list, inside an
 * activity whose views are injected by ButterKnife. onCreate binds the views, loads the banner and
 * balance, and calls GetAnswerHistory. GetAnswerHistory fetches JSON from the AnswerHelpSupport
 * endpoint, parses it with Gson and hands the list to ListViewAdapter. When the network check
 * fails, GetNet schedules runnable on the shared Handler, which retries every 500 ms until a
 * connection exists. onRefresh and onDestroy cancel that pending retry.
 */
package com.pellerel.spintoearn.fragments;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pellerel.spintoearn.Custom.PhotoFullPopupWindow;
import com.pellerel.spintoearn.Model.AnswerData;
import com.pellerel.spintoearn.Model.AnswerResponse;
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

public class AnswerFragment extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    Context context;

    /**
     * Replaced with the parsed list on each successful fetch, and the adapter holds this same list
     * reference.
     */
    List<AnswerData> AllAnswerHistory;
    ListViewAdapter adapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    @BindView(R.id.BindData)
    ListView BindData;

    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.txt_header)
    TextView txt_header;
    @BindView(R.id.layoutNoData)RelativeLayout layoutNoData;
    /**
     * Created in onCreate on the main thread, so runnable and its retries run on the UI thread and
     * may touch views.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_fragment);
        // Must follow setContentView because binding looks up the @BindView ids in the inflated
        // layout. A missing id throws, so the views used below are non-null after this call.
        ButterKnife.bind(this);
        context = this;
        handler = new Handler();

        // Fills AdLinear with a banner using the value stored in SaveData, and btnBanner is passed
        // along to the helper.
        GetServices.BannerAD(context, AdLinear,
                SaveData.getBannerOne(context),
                btnBanner);
        // View Swipe Refresh
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The pull gesture calls onRefresh on this activity.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Get Answer History
        GetAnswerHistory();
        // The request above is asynchronous, so the balance and header are set before the list
        // arrives.
        txt_balance.setText(SaveData.getBalance(context));
        txt_header.setText(getString(R.string.stHelpSupport));

        img_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header icon acts as a back button.
                onBackPressed();
            }
        });
    }

    public void GetAnswerHistory() {

        // Decides between requesting now and falling back to GetNet's polling loop.
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            GetData.GetClient(context, true).get(context, GetServices.AnswerHelpSupport, null, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    // A null body leaves the current list or empty-state view unchanged.
                    if (response != null) {
                        try {
                            // A missing flag key throws JSONException, which is only logged, so
                            // the screen keeps its previous state.
                            if (response.getBoolean("flag")) {
                                Gson gson = new Gson();
                                AnswerResponse answerResponse = gson.fromJson(response.toString(), AnswerResponse.class);
                                AllAnswerHistory = answerResponse.getData();
                                // Bind Data
                                adapter = new ListViewAdapter(AllAnswerHistory, context);
                                BindData.setAdapter(adapter);
                                layoutNoData.setVisibility(View.GONE);
                                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                            } else {
                                // A false flag swaps in the empty-state layout in place of the
                                // refresh layout and its list.
                                layoutNoData.setVisibility(View.VISIBLE);
                                mSwipeRefreshLayout.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // onStart and onFinish bracket the request, so the spinner shows for both
                    // success and failure, including fetches started by the pull gesture.
                    mSwipeRefreshLayout.setRefreshing(true);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Failures only show a toast, and the list and empty-state views keep whatever
                    // they showed before.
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

    // Bind List Data
    public class ListViewAdapter extends BaseAdapter {
        Context AdapterContext;
        List<AnswerData> AdapterList;

        /**
         * The list must not be null, since getCount calls size on it. Rows map one-to-one to its
         * entries.
         */
        public ListViewAdapter(List<AnswerData> list, Context context) {
            AdapterContext = context;
            AdapterList = list;
        }

        @Override
        public int getCount() {
            return AdapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return AdapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so an id names a different entry after a new fetch.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Rows are recycled, so a non-null convertView is reused as is. Every field below is
            // therefore set on each call, and each optional view is explicitly shown or hidden.
            // Otherwise a reused row would keep the previous row's images or answer.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) AdapterContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating without a parent means the cell root's layout params from XML are not
                // applied.
                convertView = inflater.inflate(R.layout.answer_cell, null);
            }

            TextView lblQusDate = convertView.findViewById(R.id.lblQusDate);
            TextView lblQesMessageValue = convertView.findViewById(R.id.lblQesMessageValue);
            TextView lblQuestionValue=convertView.findViewById(R.id.lblQuestionValue);
            ImageView imgQuestionImage1 = convertView.findViewById(R.id.imgQuestionImage1);
            ImageView imgQuestionImage2 = convertView.findViewById(R.id.imgQuestionImage2);
            LinearLayout divAnswer = convertView.findViewById(R.id.divAnswer);
            TextView lblAnsDate = convertView.findViewById(R.id.lblAnsDate);
            TextView lblAnswerValue = convertView.findViewById(R.id.lblAnswerValue);
            ImageView imgAnswerImage = convertView.findViewById(R.id.imgAnswerImage);

            lblQusDate.setText(AdapterList.get(position).getReqDate());
            lblQuestionValue.setText(AdapterList.get(position).getQuestionType());
            lblQesMessageValue.setText(AdapterList.get(position).getQuestion());

            // A null URL hides the image view. A non-null one is loaded by Glide with a loading
            // placeholder and automatic disk caching, and the same rule applies to the second
            // image and the answer image.
            if (AdapterList.get(position).getImg1() != null) {
                imgQuestionImage1.setVisibility(View.VISIBLE);
                Glide.with(AdapterContext).load(AdapterList.get(position).getImg1())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                                .placeholder(R.drawable.loading))
                        .into(imgQuestionImage1);
            } else {
                imgQuestionImage1.setVisibility(View.GONE);
            }

            if (AdapterList.get(position).getImg2() != null) {
                imgQuestionImage2.setVisibility(View.VISIBLE);
                Glide.with(AdapterContext).load(AdapterList.get(position).getImg2())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                                .placeholder(R.drawable.loading))
                        .into(imgQuestionImage2);
            } else {
                imgQuestionImage2.setVisibility(View.GONE);
            }

            // A status of 1 reveals the answer block with its date, text and optional image, and
            // any other value hides the whole block.
            if(AdapterList.get(position).getStatus()==1){
                divAnswer.setVisibility(View.VISIBLE);
                lblAnsDate.setText(AdapterList.get(position).getAnsDate());
                lblAnswerValue.setText(AdapterList.get(position).getAnswerText());
                if(AdapterList.get(position).getAnswerImg()!=null){
                    imgAnswerImage.setVisibility(View.VISIBLE);
                    Glide.with(AdapterContext).load(AdapterList.get(position).getAnswerImg())
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                                    .placeholder(R.drawable.loading))
                            .into(imgAnswerImage);
                }else{
                    imgAnswerImage.setVisibility(View.GONE);
                }
            }else{
                divAnswer.setVisibility(View.GONE);
            }

            // Applies the app font to every view in the cell on each bind, including recycled
            // cells.
            GetServices.SetLayoutFont(context,(ViewGroup)convertView);

            // Listeners are reattached on every bind, so a recycled cell opens the image for its
            // current position rather than the one it was first built for.
            imgQuestionImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opens the full-size image popup anchored to the tapped view, with null
                    // passed as the final argument.
                    new PhotoFullPopupWindow(
                            context,
                            R.layout.popup_photo_full,
                            view,
                            AdapterList.get(position).getImg1(),
                            null
                    );
                }
            });

            imgQuestionImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    new PhotoFullPopupWindow(
                            context,
                            R.layout.popup_photo_full,
                            view,
                            AdapterList.get(position).getImg2(),
                            null
                    );
                }
            });

            imgAnswerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    new PhotoFullPopupWindow(
                            context,
                            R.layout.popup_photo_full,
                            view,
                            AdapterList.get(position).getAnswerImg(),
                            null
                    );
                }
            });

            return convertView;
        }
    }

    /**
     * Each run is one step of the polling loop. It fetches if the network is back, and otherwise
     * reschedules itself through GetNet. This repeats with no limit until a connection appears or
     * the callback is removed.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (GetServices.GetNetworkStatus(context)) {
                GetAnswerHistory();
            } else {
                GetNet();
            }
        }
    };

    public void GetNet() {
        // For example, when offline at start the runnable fires at 500 ms, 1000 ms, 1500 ms and so
        // on, and the first tick that finds a connection calls GetAnswerHistory.
        handler.postDelayed(runnable, 500);
    }

    @Override
    public void onRefresh() {
        // Cancels any pending retry so that a manual refresh does not also start a second fetch
        // from the polling loop.
        handler.removeCallbacks(runnable);
        GetAnswerHistory();
    }

    @Override
    public void onDestroy() {
        // Stops the polling loop before teardown, because otherwise the runnable would keep firing
        // against the destroyed activity's views.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
