/*
 * Connects CashOutActivity's annotated fields and its click handler to the views under a given
 * root, and undoes that link in unbind. The constructor looks up each required view by id, assigns
 * it to the matching field, and attaches debounced click listeners that forward to onViewClicked.
 * It keeps the two clickable views so unbind can detach their listeners after clearing the fields.
 */
package com.pellerel.spintoearn.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellerel.spintoearn.R;

public class CashOutActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private CashOutActivity target;

  private View txtHistoryView;
  private View imgNotificationView;

  @UiThread
  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // field name goes into that error message.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.txt_cash_out = Utils.findRequiredViewAsType(source, R.id.txt_cash_out, "field 'txt_cash_out'", TextView.class);
    target.BindData = Utils.findRequiredViewAsType(source, R.id.BindData, "field 'BindData'", RecyclerView.class);
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", RelativeLayout.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_history, "method 'onViewClicked'");
    txtHistoryView = view;
    // The debouncing listener drops clicks that follow one another in quick succession before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_notification, "method 'onViewClicked'");
    imgNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOutActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.layoutMain = null;
    target.txt_cash_out = null;
    target.BindData = null;
    target.txt_balance = null;
    target.swipeToRefresh = null;
    target.layoutNoData = null;
    target.AdLinear = null;
    target.btnBanner = null;
    target.img_icon = null;
    target.txt_header = null;

    // Each anonymous listener holds target, so removing the listeners releases that reference from
    // the views.
    txtHistoryView.setOnClickListener(null);
    txtHistoryView = null;
    imgNotificationView.setOnClickListener(null);
    imgNotificationView = null;
  }
}
