/*
 * Connects MainActivity to its inflated layout for ButterKnife. The constructor looks up each view
 * by id and stores it in the activity's @BindView fields. For every id in the @OnClick list, it
 * attaches a DebouncingOnClickListener that forwards the tap to onViewClicked. Clicked views are
 * also kept in private fields so that unbind can later detach their listeners. unbind reverses the
 * constructor and may run only once per binding.
 */
package com.pellerel.spintoearn.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellerel.spintoearn.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null and uses that null to reject a second call.
   */
  private MainActivity target;

  /**
   * Views kept only so unbind can remove their listeners. img_notification is both a field and a
   * click target; the other views are click targets only.
   */
  private View imgNotificationView;

  private View layoutDailyCheckView;

  private View layoutLuckySpinView;

  private View layoutTodayMissionView;

  private View layoutFunRewardView;

  private View layoutMyNetWorkView;

  private View layoutCashOutView;

  private View layoutVerifyMeView;

  private View layoutRateUsView;

  private View layoutLogoutView;

  private View txtReferEarnView;

  private View layoutHelpView;

  /**
   * Runs on the UI thread after the layout is inflated. findRequiredView throws if source lacks an
   * id, and the quoted text names the field or method that needed it, so a layout missing one of
   * these ids fails at bind time.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.txt_user = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", TextView.class);
    // Reused for each click target; each view is saved to its own field before the variable is
    // overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.img_notification, "field 'img_notification' and method 'onViewClicked'");
    // The view was looked up untyped because it also serves as a click target; castView then
    // checks that it is an ImageView before storing it.
    target.img_notification = Utils.castView(view, R.id.img_notification, "field 'img_notification'", ImageView.class);
    imgNotificationView = view;
    // The debouncing listener drops taps that arrive before the previous one has been processed on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
    target.txt_mobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txt_mobile'", TextView.class);
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", TextView.class);
    target.txt_refercode = Utils.findRequiredViewAsType(source, R.id.txt_refercode, "field 'txt_refercode'", TextView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    // Views with no field are looked up only as click targets, so their description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.layoutDailyCheck, "method 'onViewClicked'");
    layoutDailyCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLuckySpin, "method 'onViewClicked'");
    layoutLuckySpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTodayMission, "method 'onViewClicked'");
    layoutTodayMissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFunReward, "method 'onViewClicked'");
    layoutFunRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMyNetWork, "method 'onViewClicked'");
    layoutMyNetWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCashOut, "method 'onViewClicked'");
    layoutCashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutVerifyMe, "method 'onViewClicked'");
    layoutVerifyMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRateUs, "method 'onViewClicked'");
    layoutRateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLogout, "method 'onViewClicked'");
    layoutLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_refer_earn, "method 'onViewClicked'");
    txtReferEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutHelp, "method 'onViewClicked'");
    layoutHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any code that reads these activity fields gets null.
    target.layoutMain = null;
    target.txt_user = null;
    target.img_notification = null;
    target.txt_balance = null;
    target.txt_mobile = null;
    target.txt_email = null;
    target.txt_refercode = null;
    target.img_user = null;
    target.img_icon = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener.
    imgNotificationView.setOnClickListener(null);
    imgNotificationView = null;
    layoutDailyCheckView.setOnClickListener(null);
    layoutDailyCheckView = null;
    layoutLuckySpinView.setOnClickListener(null);
    layoutLuckySpinView = null;
    layoutTodayMissionView.setOnClickListener(null);
    layoutTodayMissionView = null;
    layoutFunRewardView.setOnClickListener(null);
    layoutFunRewardView = null;
    layoutMyNetWorkView.setOnClickListener(null);
    layoutMyNetWorkView = null;
    layoutCashOutView.setOnClickListener(null);
    layoutCashOutView = null;
    layoutVerifyMeView.setOnClickListener(null);
    layoutVerifyMeView = null;
    layoutRateUsView.setOnClickListener(null);
    layoutRateUsView = null;
    layoutLogoutView.setOnClickListener(null);
    layoutLogoutView = null;
    txtReferEarnView.setOnClickListener(null);
    txtReferEarnView = null;
    layoutHelpView.setOnClickListener(null);
    layoutHelpView = null;
  }
}
