/*
 * Fills each of MyNetworkActivity's twelve bound view fields from the source view, and unbind sets
 * the same fields back to null. The target reference serves as the bound flag: the constructor
 * sets it and unbind clears it, so a second unbind fails.
 */
package com.pellerel.spintoearn.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellerel.spintoearn.R;

public class MyNetworkActivity_ViewBinding implements Unbinder {
  private MyNetworkActivity target;

  @UiThread
  public MyNetworkActivity_ViewBinding(MyNetworkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, naming the quoted field in the message. A layout that drops any of these ids
    // therefore fails at bind time rather than at first use.
    target.BindData = Utils.findRequiredViewAsType(source, R.id.BindData, "field 'BindData'", ListView.class);
    target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
    target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
    target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", RelativeLayout.class);
    target.layoutData = Utils.findRequiredViewAsType(source, R.id.layoutData, "field 'layoutData'", LinearLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.txt_no_data = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txt_no_data'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNetworkActivity target = this.target;
    // Checked before anything is cleared, so a repeated call throws without touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these views through the activity sees null.
    target.BindData = null;
    target.AdLinear = null;
    target.btnBanner = null;
    target.txt_balance = null;
    target.img_notification = null;
    target.layoutNoData = null;
    target.layoutData = null;
    target.layoutMain = null;
    target.txt_no_data = null;
    target.swipeToRefresh = null;
    target.img_icon = null;
    target.txt_header = null;
  }
}
