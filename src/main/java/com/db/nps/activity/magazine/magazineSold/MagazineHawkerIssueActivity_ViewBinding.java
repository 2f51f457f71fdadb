/*
 * Connects MagazineHawkerIssueActivity to its layout for Butter Knife, which
 * ButterKnife.bind(this) uses through the two-argument constructor. Each annotated field is found
 * by id under the source view, checked against its declared type and assigned, and the back, name
 * and submit views get click listeners that forward to onViewClicked. unbind reverses this by
 * clearing the fields and removing those three listeners.
 */
package com.db.nps.activity.magazine.magazineSold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public class MagazineHawkerIssueActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MagazineHawkerIssueActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View imgBackView;

  private View nameView;

  private View submitView;

  public MagazineHawkerIssueActivity_ViewBinding(MagazineHawkerIssueActivity target) {
    // With only an activity, lookups start from its window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MagazineHawkerIssueActivity_ViewBinding(final MagazineHawkerIssueActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, and the quoted text names the field in the
    // error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // The view is cast and kept in a field here, since it serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relToolBar = Utils.findRequiredViewAsType(source, R.id.relToolBar, "field 'relToolBar'", RelativeLayout.class);
    target.tvEditionName = Utils.findRequiredViewAsType(source, R.id.tvEditionName, "field 'tvEditionName'", TextView.class);
    target.tvPO = Utils.findRequiredViewAsType(source, R.id.tvPO, "field 'tvPO'", AppCompatTextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tvSold, "field 'tvSold'", AppCompatTextView.class);
    target.tvBal = Utils.findRequiredViewAsType(source, R.id.tvBal, "field 'tvBal'", AppCompatTextView.class);
    target.reportParent = Utils.findRequiredViewAsType(source, R.id.report_parent, "field 'reportParent'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TextView.class);
    target.viewContentHr = Utils.findRequiredViewAsType(source, R.id.view_content_hr, "field 'viewContentHr'", LinearLayout.class);
    // Same field-plus-listener pattern as imgBack: tapping the name opens the hawker search.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardTOP = Utils.findRequiredViewAsType(source, R.id.cardTOP, "field 'cardTOP'", CircularRevealCardView.class);
    target.linearLable = Utils.findRequiredViewAsType(source, R.id.linearLable, "field 'linearLable'", LinearLayout.class);
    target.tvLWC = Utils.findRequiredViewAsType(source, R.id.tvLWC, "field 'tvLWC'", AppCompatTextView.class);
    target.edCopies = Utils.findRequiredViewAsType(source, R.id.edCopies, "field 'edCopies'", AppCompatEditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", AppCompatTextView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linearContent, "field 'linearContent'", LinearLayout.class);
    // Submit is wired like the other two, with validation left to onViewClicked.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ImageView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvPublicationDate = Utils.findRequiredViewAsType(source, R.id.tvPublicationDate, "field 'tvPublicationDate'", TextView.class);
    target.relCopy = Utils.findRequiredViewAsType(source, R.id.relCopy, "field 'relCopy'", RelativeLayout.class);
    target.cardBottom = Utils.findRequiredViewAsType(source, R.id.cardBottom, "field 'cardBottom'", CardView.class);
  }

  @Override
  public void unbind() {
    MagazineHawkerIssueActivity target = this.target;
    // A second call fails fast rather than acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields, so the binding no longer holds the activity once
    // unbind returns.
    this.target = null;

    target.toolbarTitle = null;
    target.imgBack = null;
    target.relToolBar = null;
    target.tvEditionName = null;
    target.tvPO = null;
    target.tvSold = null;
    target.tvBal = null;
    target.reportParent = null;
    target.cancel = null;
    target.orderTitle = null;
    target.viewContentHr = null;
    target.name = null;
    target.cardTOP = null;
    target.linearLable = null;
    target.tvLWC = null;
    target.edCopies = null;
    target.tvAmount = null;
    target.linearContent = null;
    target.submit = null;
    target.progress = null;
    target.tvPublicationDate = null;
    target.relCopy = null;
    target.cardBottom = null;

    // Listeners are removed so the views stop holding this binding, and with it a reference back
    // to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
