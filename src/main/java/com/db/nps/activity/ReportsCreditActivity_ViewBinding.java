/*
 * Connects ReportsCreditActivity's annotated fields to its views. The one-argument constructor
 * uses the window's decor view as the root. The two-argument constructor looks up each id under
 * that root and casts it, and ButterKnife throws if a view is missing or has the wrong type.
 * unbind sets every field back to null so the activity no longer holds its views.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class ReportsCreditActivity_ViewBinding implements Unbinder {
  private ReportsCreditActivity target;

  public ReportsCreditActivity_ViewBinding(ReportsCreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportsCreditActivity_ViewBinding(ReportsCreditActivity target, View source) {
    this.target = target;

    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNOC = Utils.findRequiredViewAsType(source, R.id.noc, "field 'mNOC'", TextView.class);
    target.mCash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'mCash'", TextView.class);
    target.mWallet = Utils.findRequiredViewAsType(source, R.id.wallet, "field 'mWallet'", TextView.class);
    target.mCouponAmt = Utils.findRequiredViewAsType(source, R.id.coupon_amt, "field 'mCouponAmt'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportsCreditActivity target = this.target;
    // A second unbind is rejected: target is cleared on the first call, so this check fails on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocation = null;
    target.mToolbar = null;
    target.mTime = null;
    target.mRecyclerView = null;
    target.mNOC = null;
    target.mCash = null;
    target.mWallet = null;
    target.mCouponAmt = null;
  }
}
