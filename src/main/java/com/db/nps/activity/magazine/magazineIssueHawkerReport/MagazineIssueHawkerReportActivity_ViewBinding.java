/*
 * Wires the activity's annotated fields and its click handler to views. The constructor looks up
 * each view by id in the given root, which by default is the window's decor view, casts it to the
 * field's type and stores it. It attaches debouncing click listeners to the back icon, the date
 * text and the generate button, and all three route to onViewClicked. unbind clears every field
 * and listener, and it may run only once.
 */
package com.db.nps.activity.magazine.magazineIssueHawkerReport;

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

public class MagazineIssueHawkerReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards marks the bindings as cleared.
   */
  private MagazineIssueHawkerReportActivity target;

  /**
   * Kept separately so unbind can detach the listener after the public field has been nulled.
   */
  private View viewTvDate;

  private View viewBtnGenerateReport;

  private View viewImgBack;

  public MagazineIssueHawkerReportActivity_ViewBinding(
      MagazineIssueHawkerReportActivity target) {
    // Using the decor view as the root means ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public MagazineIssueHawkerReportActivity_ViewBinding(
      final MagazineIssueHawkerReportActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field when the id is absent or the view is not of the
    // requested type, so a layout mismatch surfaces at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    viewImgBack = view;
    // The debouncing listener suppresses a rapid repeat click before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relToolBar = Utils.findRequiredViewAsType(source, R.id.relToolBar, "field 'relToolBar'", RelativeLayout.class);
    target.spnPublication = Utils.findRequiredViewAsType(source, R.id.spnPublication, "field 'spnPublication'", BetterSpinner.class);
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGenerateReport, "field 'btnGenerateReport' and method 'onViewClicked'");
    target.btnGenerateReport = Utils.castView(view, R.id.btnGenerateReport, "field 'btnGenerateReport'", AppCompatButton.class);
    viewBtnGenerateReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rvReport, "field 'rvReport'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvPO = Utils.findRequiredViewAsType(source, R.id.tvPO, "field 'tvPO'", AppCompatTextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tvSold, "field 'tvSold'", AppCompatTextView.class);
    target.tvUnsold = Utils.findRequiredViewAsType(source, R.id.tvUnsold, "field 'tvUnsold'", AppCompatTextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    MagazineIssueHawkerReportActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvPO = null;
    target.tvSold = null;
    target.tvUnsold = null;
    target.cardView = null;

    // Listeners are removed through the saved views because the target's fields were already set
    // to null above.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewBtnGenerateReport.setOnClickListener(null);
    viewBtnGenerateReport = null;
  }
}
