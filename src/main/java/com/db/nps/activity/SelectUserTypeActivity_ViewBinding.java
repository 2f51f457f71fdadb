/*
 * Binds SelectUserTypeActivity's three option views and its panel, and routes taps on the options
 * to onViewClicked. Each option view is also kept in a field of this object, so unbind can detach
 * the click listener from the exact view it was set on. unbind clears the activity fields, removes
 * the listeners and drops the kept views; a second call throws.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.nps.R;

public class SelectUserTypeActivity_ViewBinding implements Unbinder {
  private SelectUserTypeActivity target;

  private View tvCiLoginView;

  private View tvCashierLoginView;

  private View tvNightInchargeLoginView;

  public SelectUserTypeActivity_ViewBinding(SelectUserTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectUserTypeActivity_ViewBinding(final SelectUserTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming both the field and the method, since this id
    // serves both.
    view = Utils.findRequiredView(source, R.id.tvCiLogin, "field 'tvCiLogin' and method 'onViewClicked'");
    // castView checks that the found view is an AppCompatTextView before storing it in the
    // activity.
    target.tvCiLogin = Utils.castView(view, R.id.tvCiLogin, "field 'tvCiLogin'", AppCompatTextView.class);
    tvCiLoginView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked, and with it setResult and finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCashierLogin, "field 'tvCashierLogin' and method 'onViewClicked'");
    target.tvCashierLogin = Utils.castView(view, R.id.tvCashierLogin, "field 'tvCashierLogin'", AppCompatTextView.class);
    tvCashierLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNightInchargeLogin, "field 'tvNightInchargeLogin' and method 'onViewClicked'");
    target.tvNightInchargeLogin = Utils.castView(view, R.id.tvNightInchargeLogin, "field 'tvNightInchargeLogin'", AppCompatTextView.class);
    tvNightInchargeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The panel has no click handler, so it is bound with a single type-checked lookup.
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectUserTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCiLogin = null;
    target.tvCashierLogin = null;
    target.tvNightInchargeLogin = null;
    target.lin = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // captures the activity.
    tvCiLoginView.setOnClickListener(null);
    tvCiLoginView = null;
    tvCashierLoginView.setOnClickListener(null);
    tvCashierLoginView = null;
    tvNightInchargeLoginView.setOnClickListener(null);
    tvNightInchargeLoginView = null;
  }
}
