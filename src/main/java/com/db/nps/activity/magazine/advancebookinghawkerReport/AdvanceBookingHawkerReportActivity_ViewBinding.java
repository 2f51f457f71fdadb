/*
 * Connects the activity's fields to views in its layout by id and routes clicks on four of them to
 * the activity's handlers, then undoes both on unbind. Each required lookup throws, with a message
 * naming the field, when the id is absent or the view has the wrong type. The three views handled
 * by onViewClicked(View) share one dispatcher keyed by view id, while cardAdvance calls the
 * no-argument overload. The click-bound views are kept in fields so unbind can detach their
 * listeners.
 */
package com.db.nps.activity.magazine.advancebookinghawkerReport;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.db.nps.custom.BetterSpinner;

public class AdvanceBookingHawkerReportActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private AdvanceBookingHawkerReportActivity target;

  private View imgBackView;

  private View tvDateView;

  private View btnGenerateReportView;

  private View cardAdvanceView;

  public AdvanceBookingHawkerReportActivity_ViewBinding(AdvanceBookingHawkerReportActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceBookingHawkerReportActivity_ViewBinding(final AdvanceBookingHawkerReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has reset, so a
    // rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relToolBar = Utils.findRequiredViewAsType(source, R.id.relToolBar, "field 'relToolBar'", RelativeLayout.class);
    target.spnPublication = Utils.findRequiredViewAsType(source, R.id.spnPublication, "field 'spnPublication'", BetterSpinner.class);
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGenerateReport, "field 'btnGenerateReport' and method 'onViewClicked'");
    target.btnGenerateReport = Utils.castView(view, R.id.btnGenerateReport, "field 'btnGenerateReport'", AppCompatButton.class);
    btnGenerateReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no listener attached.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rvReport, "field 'rvReport'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvTotalAdvanceBooking = Utils.findRequiredViewAsType(source, R.id.tvTotalAdvanceBooking, "field 'tvTotalAdvanceBooking'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cardAdvance, "field 'cardAdvance' and method 'onViewClicked'");
    target.cardAdvance = Utils.castView(view, R.id.cardAdvance, "field 'cardAdvance'", CardView.class);
    cardAdvanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This card goes to the no-argument overload, not the dispatcher used by the other three
        // views.
        target.onViewClicked();
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvEditionCode = Utils.findRequiredViewAsType(source, R.id.tvEditionCode, "field 'tvEditionCode'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AdvanceBookingHawkerReportActivity target = this.target;
    // Unbinding twice is rejected instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its reference to the activity even while the fields
    // below are being reset.
    this.target = null;

    target.toolbarTitle = null;
    target.imgBack = null;
    target.relToolBar = null;
    target.spnPublication = null;
    target.tvDate = null;
    target.btnGenerateReport = null;
    target.view = null;
    target.rvReport = null;
    target.progress = null;
    target.tvTotalAdvanceBooking = null;
    target.cardAdvance = null;
    target.cardView = null;
    target.tvEditionCode = null;

    // Listeners are removed as well as the references, so the views stop calling back into the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    btnGenerateReportView.setOnClickListener(null);
    btnGenerateReportView = null;
    cardAdvanceView.setOnClickListener(null);
    cardAdvanceView = null;
  }
}
