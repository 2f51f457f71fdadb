/*
 * Binds PaymentTallyActivity's fields to views in its layout and clears them again through
 * butterknife's Unbinder. The constructor fetches every required view by id under a root view and
 * casts it to the field's type. EditTexts are used for the denomination counts, coupon counts,
 * imprest_money, complimentriy, scheme_coupon and wallet_val. TextViews are used for the matching
 * value and label displays. unbind nulls the same fields and can run only once.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class PaymentTallyActivity_ViewBinding implements Unbinder {
  private PaymentTallyActivity target;

  /**
   * Searches from the window's decor view, which requires the content view to be set before this
   * constructor runs.
   */
  public PaymentTallyActivity_ViewBinding(PaymentTallyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any absent id or wrong widget type throws IllegalStateException with the quoted field
   * description, so the layout must contain every one of these ids.
   */
  public PaymentTallyActivity_ViewBinding(PaymentTallyActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Denomination counts are EditTexts, one for each name from two_thousand down to one, ten in
    // all. Each pairs by name with a _val TextView bound further on.
    target.two_thousand_count = Utils.findRequiredViewAsType(source, R.id.two_thousand_count, "field 'two_thousand_count'", EditText.class);
    target.five_hundred_count = Utils.findRequiredViewAsType(source, R.id.five_hundred_count, "field 'five_hundred_count'", EditText.class);
    target.two_hundred_count = Utils.findRequiredViewAsType(source, R.id.two_hundred_count, "field 'two_hundred_count'", EditText.class);
    target.one_hundred_count = Utils.findRequiredViewAsType(source, R.id.one_hundred_count, "field 'one_hundred_count'", EditText.class);
    target.fifty_count = Utils.findRequiredViewAsType(source, R.id.fifty_count, "field 'fifty_count'", EditText.class);
    target.twenty_count = Utils.findRequiredViewAsType(source, R.id.twenty_count, "field 'twenty_count'", EditText.class);
    target.ten_count = Utils.findRequiredViewAsType(source, R.id.ten_count, "field 'ten_count'", EditText.class);
    target.five_count = Utils.findRequiredViewAsType(source, R.id.five_count, "field 'five_count'", EditText.class);
    target.two_count = Utils.findRequiredViewAsType(source, R.id.two_count, "field 'two_count'", EditText.class);
    target.one_count = Utils.findRequiredViewAsType(source, R.id.one_count, "field 'one_count'", EditText.class);
    // These ten _val fields are TextViews rather than EditTexts, matched by name to the ten count
    // inputs above.
    target.two_thousand_val = Utils.findRequiredViewAsType(source, R.id.two_thousand_val, "field 'two_thousand_val'", TextView.class);
    target.five_hundred_val = Utils.findRequiredViewAsType(source, R.id.five_hundred_val, "field 'five_hundred_val'", TextView.class);
    target.two_hundred_val = Utils.findRequiredViewAsType(source, R.id.two_hundred_val, "field 'two_hundred_val'", TextView.class);
    target.one_hundred_val = Utils.findRequiredViewAsType(source, R.id.one_hundred_val, "field 'one_hundred_val'", TextView.class);
    target.fifty_val = Utils.findRequiredViewAsType(source, R.id.fifty_val, "field 'fifty_val'", TextView.class);
    target.twenty_val = Utils.findRequiredViewAsType(source, R.id.twenty_val, "field 'twenty_val'", TextView.class);
    target.ten_val = Utils.findRequiredViewAsType(source, R.id.ten_val, "field 'ten_val'", TextView.class);
    target.five_val = Utils.findRequiredViewAsType(source, R.id.five_val, "field 'five_val'", TextView.class);
    target.two_val = Utils.findRequiredViewAsType(source, R.id.two_val, "field 'two_val'", TextView.class);
    target.one_val = Utils.findRequiredViewAsType(source, R.id.one_val, "field 'one_val'", TextView.class);
    target.imprest_money = Utils.findRequiredViewAsType(source, R.id.imprest_money, "field 'imprest_money'", EditText.class);
    target.complimentriy = Utils.findRequiredViewAsType(source, R.id.complimentriy, "field 'complimentriy'", EditText.class);
    target.scheme_coupon = Utils.findRequiredViewAsType(source, R.id.scheme_coupon, "field 'scheme_coupon'", EditText.class);
    // The coupon values come first as TextViews and the coupon count inputs follow as EditTexts.
    // The five, ten, fifteen, twenty and twentyfive names pair one to one.
    target.coupon_five_val = Utils.findRequiredViewAsType(source, R.id.coupon_five_val, "field 'coupon_five_val'", TextView.class);
    target.coupon_ten_val = Utils.findRequiredViewAsType(source, R.id.coupon_ten_val, "field 'coupon_ten_val'", TextView.class);
    target.coupon_fifteen_val = Utils.findRequiredViewAsType(source, R.id.coupon_fifteen_val, "field 'coupon_fifteen_val'", TextView.class);
    target.coupon_twenty_val = Utils.findRequiredViewAsType(source, R.id.coupon_twenty_val, "field 'coupon_twenty_val'", TextView.class);
    target.coupon_twentyfive_val = Utils.findRequiredViewAsType(source, R.id.coupon_twentyfive_val, "field 'coupon_twentyfive_val'", TextView.class);
    target.coupon_five = Utils.findRequiredViewAsType(source, R.id.coupon_five, "field 'coupon_five'", EditText.class);
    target.coupon_ten = Utils.findRequiredViewAsType(source, R.id.coupon_ten, "field 'coupon_ten'", EditText.class);
    target.coupon_fifteen = Utils.findRequiredViewAsType(source, R.id.coupon_fifteen, "field 'coupon_fifteen'", EditText.class);
    target.coupon_twenty = Utils.findRequiredViewAsType(source, R.id.coupon_twenty, "field 'coupon_twenty'", EditText.class);
    target.coupon_twentyfive = Utils.findRequiredViewAsType(source, R.id.coupon_twentyfive, "field 'coupon_twentyfive'", EditText.class);
    // wallet_val is an EditText, unlike the denomination and coupon _val fields, which are
    // TextViews.
    target.wallet_val = Utils.findRequiredViewAsType(source, R.id.wallet_val, "field 'wallet_val'", EditText.class);
    // The field amount_lbl is bound to the id cash_amount_lbl, so renaming either side must keep
    // this mapping; the field name alone does not match the layout id.
    target.amount_lbl = Utils.findRequiredViewAsType(source, R.id.cash_amount_lbl, "field 'amount_lbl'", TextView.class);
    target.coupon_amount_lbl = Utils.findRequiredViewAsType(source, R.id.coupon_amount_lbl, "field 'coupon_amount_lbl'", TextView.class);
    target.wallet_amount_lbl = Utils.findRequiredViewAsType(source, R.id.wallet_amount_lbl, "field 'wallet_amount_lbl'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    // Here mTotal is a TextView. mContentParent below is a LinearLayout found under the id parent
    // rather than under an id matching its name.
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    // mSubmit is an ImageView, and this binding sets no click listeners on it or on any other
    // view.
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", ImageView.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mContentParent'", LinearLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing it, so the field nulling below can proceed.
    PaymentTallyActivity target = this.target;
    // A repeated unbind sees null and throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same forty-three fields set in the constructor, in the same order, so the activity
    // keeps no view references afterwards.
    target.mToolbar = null;
    target.two_thousand_count = null;
    target.five_hundred_count = null;
    target.two_hundred_count = null;
    target.one_hundred_count = null;
    target.fifty_count = null;
    target.twenty_count = null;
    target.ten_count = null;
    target.five_count = null;
    target.two_count = null;
    target.one_count = null;
    target.two_thousand_val = null;
    target.five_hundred_val = null;
    target.two_hundred_val = null;
    target.one_hundred_val = null;
    target.fifty_val = null;
    target.twenty_val = null;
    target.ten_val = null;
    target.five_val = null;
    target.two_val = null;
    target.one_val = null;
    target.imprest_money = null;
    target.complimentriy = null;
    target.scheme_coupon = null;
    target.coupon_five_val = null;
    target.coupon_ten_val = null;
    target.coupon_fifteen_val = null;
    target.coupon_twenty_val = null;
    target.coupon_twentyfive_val = null;
    target.coupon_five = null;
    target.coupon_ten = null;
    target.coupon_fifteen = null;
    target.coupon_twenty = null;
    target.coupon_twentyfive = null;
    target.wallet_val = null;
    target.amount_lbl = null;
    target.coupon_amount_lbl = null;
    target.wallet_amount_lbl = null;
    target.mLocation = null;
    target.mTotal = null;
    target.mSubmit = null;
    target.mContentParent = null;
    target.loader = null;
  }
}
