/*
 * Binds the views of the OTP verification screen to the fields of an OTPVerificationActivity and
 * clears them again. The one-argument constructor uses the activity's window decor view as the
 * search root, and the two-argument constructor assigns one field per view ID. unbind() then sets
 * the same fields back to null, which releases the view references held by the activity.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.db.nps.custom.BetterSpinner;

/**
 * Holds the activity whose fields were filled; unbind() sets it to null, which marks the binding
 * as spent.
 */
public class OTPVerificationActivity_ViewBinding implements Unbinder {
  private OTPVerificationActivity target;

  /**
   * Searches the whole window, so every ID below must exist somewhere in the activity's content
   * view.
   */
  public OTPVerificationActivity_ViewBinding(OTPVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredViewAsType throws when an ID is absent or the view has another type, and
   * names the field in the message. A layout change that drops or retypes any of these views fails
   * here, as soon as the activity binds.
   */
  public OTPVerificationActivity_ViewBinding(OTPVerificationActivity target, View source) {
    this.target = target;

    target.mOtp1Et = Utils.findRequiredViewAsType(source, R.id.otp1, "field 'mOtp1Et'", EditText.class);
    target.mOtp2Et = Utils.findRequiredViewAsType(source, R.id.otp2, "field 'mOtp2Et'", EditText.class);
    target.mOtp3Et = Utils.findRequiredViewAsType(source, R.id.otp3, "field 'mOtp3Et'", EditText.class);
    target.mOtp4Et = Utils.findRequiredViewAsType(source, R.id.otp4, "field 'mOtp4Et'", EditText.class);
    target.mVerifyBtn = Utils.findRequiredViewAsType(source, R.id.verifyBtn, "field 'mVerifyBtn'", Button.class);
    target.mVerifyBtn2 = Utils.findRequiredViewAsType(source, R.id.verifyBtn2, "field 'mVerifyBtn2'", Button.class);
    target.resetBtn = Utils.findRequiredViewAsType(source, R.id.resetBtn, "field 'resetBtn'", Button.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    // The reason spinner is the app's own BetterSpinner class, so R.id.otpReason must be declared
    // with that type in the layout.
    target.otpReason = Utils.findRequiredViewAsType(source, R.id.otpReason, "field 'otpReason'", BetterSpinner.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mResetParent = Utils.findRequiredViewAsType(source, R.id.reset, "field 'mResetParent'", TextView.class);
    target.ReasonLayout = Utils.findRequiredViewAsType(source, R.id.ReasonLayout, "field 'ReasonLayout'", LinearLayout.class);
    target.submi_container = Utils.findRequiredViewAsType(source, R.id.submi_container, "field 'submi_container'", LinearLayout.class);
    target.mOtpVerification = Utils.findRequiredViewAsType(source, R.id.otp_verification, "field 'mOtpVerification'", TextView.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and nulls the field before clearing the views, so a second
    // unbind() call hits the null check and throws instead of running twice.
    OTPVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, so the views are not kept alive once the activity
    // is done with them.
    target.mOtp1Et = null;
    target.mOtp2Et = null;
    target.mOtp3Et = null;
    target.mOtp4Et = null;
    target.mVerifyBtn = null;
    target.mVerifyBtn2 = null;
    target.resetBtn = null;
    target.loader = null;
    target.otpReason = null;
    target.mToolbar = null;
    target.mLocation = null;
    target.mTime = null;
    target.mResetParent = null;
    target.ReasonLayout = null;
    target.submi_container = null;
    target.mOtpVerification = null;
    target.mContentParent = null;
  }
}
