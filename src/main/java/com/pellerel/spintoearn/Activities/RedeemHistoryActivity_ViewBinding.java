/*
 * Connects a RedeemHistoryActivity to the views of its inflated layout and releases them again. It
 * follows the same pattern as the notification binding but also fills the notification icon and
 * the header text fields. The constructor resolves each id under the given root into the matching
 * activity field. unbind drops the activity reference and nulls each of those fields, and it may
 * succeed only once per binding.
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
import butterknife.internal.Utils;

import com.pellerel.spintoearn.R;

public class RedeemHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind; null means the bindings were already
   * released.
   */
  private RedeemHistoryActivity target;

  @UiThread
  public RedeemHistoryActivity_ViewBinding(RedeemHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // the view has a different class, so removing or retyping one of these views in the layout
    // breaks this screen as soon as it binds.
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", RelativeLayout.class);
    target.BindData = Utils.findRequiredViewAsType(source, R.id.BindData, "field 'BindData'", RecyclerView.class);
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
    target.txt_no_data = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txt_no_data'", TextView.class);
    target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above rather than running a
    // second time.
    this.target = null;

    target.AdLinear = null;
    target.btnBanner = null;
    target.layoutMain = null;
    target.layoutNoData = null;
    target.BindData = null;
    target.txt_balance = null;
    target.txt_no_data = null;
    target.img_notification = null;
    target.swipeToRefresh = null;
    target.img_icon = null;
    target.txt_header = null;
  }
}
