/*
 * Connects TransferActivity's bound fields to views found under source and sends btn_transfer
 * clicks to onViewClicked through a debounced listener. The constructor runs when ButterKnife.bind
 * is called; unbind undoes every assignment and may be called only once.
 */
package com.pellerel.spintoearn.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellerel.spintoearn.R;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View btnTransferView;

  @UiThread
  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    target.txt_balance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txt_balance'", TextView.class);
    // A required-view lookup throws if the id is missing; the message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.btn_transfer, "field 'btn_transfer' and method 'onViewClicked'");
    target.btn_transfer = Utils.castView(view, R.id.btn_transfer, "field 'btn_transfer'", Button.class);
    btnTransferView = view;
    // Repeat clicks that arrive before the previous one is handled are dropped, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
    target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", TextView.class);
    target.txt_coin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txt_coin'", TextView.class);
    target.edt_mobile_number = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edt_mobile_number'", EditText.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", TextView.class);
    target.txt_Type = Utils.findRequiredViewAsType(source, R.id.txt_Type, "field 'txt_Type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views are released, so a second call finds null and throws
    // IllegalStateException.
    TransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no view references after unbind.
    target.txt_balance = null;
    target.btn_transfer = null;
    target.img_notification = null;
    target.txt_amount = null;
    target.txt_coin = null;
    target.edt_mobile_number = null;
    target.layoutMain = null;
    target.imgType = null;
    target.img_icon = null;
    target.txt_header = null;
    target.txt_Type = null;

    // The listener captures target, so it is removed along with the stored button.
    btnTransferView.setOnClickListener(null);
    btnTransferView = null;
  }
}
