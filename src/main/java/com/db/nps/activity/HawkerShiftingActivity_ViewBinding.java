/*
 * Looks up the views of the HawkerShiftingActivity layout with ButterKnife helpers and stores them
 * in the activity's fields. It also wires tvDate, imgBack and btnTransfer to the activity's single
 * onViewClicked(View) handler. Every lookup is required, so the constructor has to run after the
 * layout is in place. unbind later clears the fields and removes the listeners, so the views no
 * longer point back to the activity.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.db.nps.custom.BetterSpinner;

public class HawkerShiftingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HawkerShiftingActivity target;

  /**
   * Kept only so unbind can detach the click listener set below; the next two fields serve the
   * same purpose for their views.
   */
  private View tvDateClickedView;

  private View imgBackClickedView;

  private View btnTransferClickedView;

  public HawkerShiftingActivity_ViewBinding(HawkerShiftingActivity target) {
    // Searches from the window's decor view, so it finds the views only once setContentView has
    // attached the layout.
    this(target, target.getWindow().getDecorView());
  }

  public HawkerShiftingActivity_ViewBinding(final HawkerShiftingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvDepoNameFrom = Utils.findRequiredViewAsType(source, R.id.tvDepoNameFrom, "field 'tvDepoNameFrom'", BetterSpinner.class);
    target.tvHawkerCode = Utils.findRequiredViewAsType(source, R.id.tvHawkerCode, "field 'tvHawkerCode'", BetterSpinner.class);
    target.tvDepoTo = Utils.findRequiredViewAsType(source, R.id.tvDepoTo, "field 'tvDepoTo'", BetterSpinner.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", BetterSpinner.class);
    target.relTo = Utils.findRequiredViewAsType(source, R.id.relTo, "field 'relTo'", RelativeLayout.class);
    // Click-bound views are first fetched as a plain View and then cast, so one reference serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    tvDateClickedView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // and it passes the clicked view so one handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    imgBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTransfer, "field 'btnTransfer' and method 'onViewClicked'");
    target.btnTransfer = Utils.castView(view, R.id.btnTransfer, "field 'btnTransfer'", AppCompatTextView.class);
    btnTransferClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", AppCompatEditText.class);
    target.tvHawkerName = Utils.findRequiredViewAsType(source, R.id.tvHawkerName, "field 'tvHawkerName'", AppCompatTextView.class);
    target.rvTotalCopies = Utils.findRequiredViewAsType(source, R.id.rvTotalCopies, "field 'rvTotalCopies'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HawkerShiftingActivity target = this.target;
    // A repeated call fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepoNameFrom = null;
    target.tvHawkerCode = null;
    target.tvDepoTo = null;
    target.tvReason = null;
    target.relTo = null;
    target.tvDate = null;
    target.imgBack = null;
    target.btnTransfer = null;
    target.tvRemark = null;
    target.tvHawkerName = null;
    target.rvTotalCopies = null;

    // Removing the listeners breaks the link from each view to the activity, which the anonymous
    // listener classes capture.
    tvDateClickedView.setOnClickListener(null);
    tvDateClickedView = null;
    imgBackClickedView.setOnClickListener(null);
    imgBackClickedView = null;
    btnTransferClickedView.setOnClickListener(null);
    btnTransferClickedView = null;
  }
}
