/*
 * Connects the views of VerifyLoginActivity's layout to its fields. The constructor looks up each
 * view by id in the source view and casts it to the field's type, and unbind sets every field back
 * to null. The target is held only between these two calls, so unbind can run once and a second
 * call throws. The constructor must run after the layout is inflated, because a required view that
 * is absent or of another type makes the lookup throw.
 */
package com.pellerel.spintoearn.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellerel.spintoearn.R;

public class VerifyLoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  private VerifyLoginActivity target;

  @UiThread
  public VerifyLoginActivity_ViewBinding(VerifyLoginActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception that is thrown when this id is missing from
    // the layout or its view has a different type.
    target.txt_userName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'txt_userName'", TextView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
    target.txt_userEmail = Utils.findRequiredViewAsType(source, R.id.txt_userEmail, "field 'txt_userEmail'", TextView.class);
    target.txt_country_code = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    target.edt_mobile_number = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edt_mobile_number'", EditText.class);
    target.btn_verify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'btn_verify'", Button.class);
    target.edt_refer_code = Utils.findRequiredViewAsType(source, R.id.edt_refer_code, "field 'edt_refer_code'", EditText.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.layout_txt = Utils.findRequiredViewAsType(source, R.id.layout_txt, "field 'layout_txt'", LinearLayout.class);
    target.sp_Country = Utils.findRequiredViewAsType(source, R.id.sp_Country, "field 'sp_Country'", Spinner.class);
    target.txt_country = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txt_country'", TextView.class);
    target.txt_verification = Utils.findRequiredViewAsType(source, R.id.txt_verification, "field 'txt_verification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyLoginActivity target = this.target;
    // Checked before anything is cleared, so a second unbind fails loudly instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so that once unbind starts the binding no longer holds
    // the activity.
    this.target = null;

    target.txt_userName = null;
    target.img_user = null;
    target.txt_userEmail = null;
    target.txt_country_code = null;
    target.edt_mobile_number = null;
    target.btn_verify = null;
    target.edt_refer_code = null;
    target.layoutMain = null;
    target.layout_txt = null;
    target.sp_Country = null;
    target.txt_country = null;
    target.txt_verification = null;
  }
}
