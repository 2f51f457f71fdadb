/*
 * Connects PaymentActivity's view fields to the views in its layout, and later releases them,
 * through butterknife's Unbinder contract. A constructor looks up each required view by id under a
 * root view, casts it to the field's type and stores it on the activity. unbind clears every one
 * of those fields and detaches the binding from the activity. Binding must happen after the
 * activity's layout is in place, and unbind may run only once per binding.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup below fails.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException if the id is absent under source or the view has
   * another type. The quoted string names the field in that error, so one missing view aborts the
   * whole binding.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.mHawkerName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mHawkerName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", RelativeLayout.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", EditText.class);
    target.mCash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'mCash'", EditText.class);
    target.mWallet = Utils.findRequiredViewAsType(source, R.id.wallet, "field 'mWallet'", EditText.class);
    target.receiptEdit = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'receiptEdit'", EditText.class);
    target.mPayment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'mPayment'", EditText.class);
    target.mCredit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'mCredit'", EditText.class);
    // mSubmit is found as an ImageView, and mCreditParent below as a Button. The cast target here
    // must match the layout's widget class, or binding throws.
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCreditParent = Utils.findRequiredViewAsType(source, R.id.credit_parent, "field 'mCreditParent'", Button.class);
    target.receiptLayout = Utils.findRequiredViewAsType(source, R.id.receiptLayout, "field 'receiptLayout'", LinearLayout.class);
    target.mCashWalletParent = Utils.findRequiredViewAsType(source, R.id.cash_wallet_parent, "field 'mCashWalletParent'", LinearLayout.class);
    target.mCouponParent = Utils.findRequiredViewAsType(source, R.id.coupon_parent, "field 'mCouponParent'", LinearLayout.class);
    target.mPaymentmodeParent = Utils.findRequiredViewAsType(source, R.id.paymentmode_parent, "field 'mPaymentmodeParent'", LinearLayout.class);
    // ToggleSwitch comes from the external toggle-switch widget library, so the layout must
    // declare that widget class, or a subclass, at switchButton.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'mSwitchButton'", ToggleSwitch.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.mBtnCash = Utils.findRequiredViewAsType(source, R.id.btn_cash, "field 'mBtnCash'", TextView.class);
    target.mBtnPayment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'mBtnPayment'", TextView.class);
    target.mBtnWallet = Utils.findRequiredViewAsType(source, R.id.btn_wallet, "field 'mBtnWallet'", TextView.class);
    target.remainIng = Utils.findRequiredViewAsType(source, R.id.remainIng, "field 'remainIng'", TextView.class);
    target.relSuccess = Utils.findRequiredViewAsType(source, R.id.relSuccess, "field 'relSuccess'", RelativeLayout.class);
    target.imgSucess = Utils.findRequiredViewAsType(source, R.id.imgSucess, "field 'imgSucess'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still has the
    // activity to work on.
    PaymentActivity target = this.target;
    // A second unbind finds target already null and throws, so double unbinding fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the activity no longer holds the view tree after unbind;
    // any later use of these fields in the activity gets null.
    target.mHawkerName = null;
    target.mRecyclerView = null;
    target.mLocation = null;
    target.mTime = null;
    target.loader = null;
    target.mContentParent = null;
    target.mTotal = null;
    target.mCash = null;
    target.mWallet = null;
    target.receiptEdit = null;
    target.mPayment = null;
    target.mCredit = null;
    target.mSubmit = null;
    target.mToolbar = null;
    target.mCreditParent = null;
    target.receiptLayout = null;
    target.mCashWalletParent = null;
    target.mCouponParent = null;
    target.mPaymentmodeParent = null;
    target.mSwitchButton = null;
    target.btnDone = null;
    target.mBtnCash = null;
    target.mBtnPayment = null;
    target.mBtnWallet = null;
    target.remainIng = null;
    target.relSuccess = null;
    target.imgSucess = null;
  }
}
