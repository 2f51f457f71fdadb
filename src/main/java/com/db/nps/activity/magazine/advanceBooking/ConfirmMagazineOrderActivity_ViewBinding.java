/*
 * Looks up the confirm-order screen's views in a layout and stores each in the matching field of
 * ConfirmMagazineOrderActivity. It then hooks three of them (imgBack, name, submit) to the
 * activity's onViewClicked. The constructor must run after the activity's layout is set, because
 * every lookup is required and a missing id or wrong view type fails at once. unbind reverses the
 * work by clearing the activity's fields and detaching the three listeners, and it may be called
 * only once per binding.
 */
package com.db.nps.activity.magazine.advanceBooking;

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

public class ConfirmMagazineOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; unbind sets it to null, which is how a second call is
   * detected.
   */
  private ConfirmMagazineOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back image; nameView and submitView
   * below serve the same purpose for their views.
   */
  private View imgBackView;

  private View nameView;

  private View submitView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public ConfirmMagazineOrderActivity_ViewBinding(ConfirmMagazineOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmMagazineOrderActivity_ViewBinding(final ConfirmMagazineOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // The description string goes into the error message if the view is missing. The find and the
    // type check are separate calls here because the raw view is also needed for the listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    imgBackView = view;
    // The debouncing listener filters rapid repeat taps. It passes on the tapped view so
    // onViewClicked can tell back, name and submit apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relToolBar = Utils.findRequiredViewAsType(source, R.id.relToolBar, "field 'relToolBar'", RelativeLayout.class);
    target.tvEditionName = Utils.findRequiredViewAsType(source, R.id.tvEditionName, "field 'tvEditionName'", TextView.class);
    target.tvPublicationDate = Utils.findRequiredViewAsType(source, R.id.tvPublicationDate, "field 'tvPublicationDate'", TextView.class);
    target.tvTotalBooking = Utils.findRequiredViewAsType(source, R.id.tvTotalBooking, "field 'tvTotalBooking'", TextView.class);
    target.reportParent = Utils.findRequiredViewAsType(source, R.id.report_parent, "field 'reportParent'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TextView.class);
    target.viewContentHr = Utils.findRequiredViewAsType(source, R.id.view_content_hr, "field 'viewContentHr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cardTOP must be a Material circular-reveal card, while cardBottom further down is a plain
    // CardView; the cast fails if the layout uses another class.
    target.cardTOP = Utils.findRequiredViewAsType(source, R.id.cardTOP, "field 'cardTOP'", CircularRevealCardView.class);
    target.linearLable = Utils.findRequiredViewAsType(source, R.id.linearLable, "field 'linearLable'", LinearLayout.class);
    target.edCopies = Utils.findRequiredViewAsType(source, R.id.edCopies, "field 'edCopies'", AppCompatEditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", AppCompatTextView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linearContent, "field 'linearContent'", LinearLayout.class);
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
    target.tvLWAC = Utils.findRequiredViewAsType(source, R.id.tvLWAC, "field 'tvLWAC'", AppCompatTextView.class);
    target.relCopy = Utils.findRequiredViewAsType(source, R.id.relCopy, "field 'relCopy'", RelativeLayout.class);
    target.cardBottom = Utils.findRequiredViewAsType(source, R.id.cardBottom, "field 'cardBottom'", CardView.class);
  }

  @Override
  public void unbind() {
    ConfirmMagazineOrderActivity target = this.target;
    // Failing fast keeps each binding one-use, so a repeated unbind cannot touch a stale
    // activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.imgBack = null;
    target.relToolBar = null;
    target.tvEditionName = null;
    target.tvPublicationDate = null;
    target.tvTotalBooking = null;
    target.reportParent = null;
    target.cancel = null;
    target.orderTitle = null;
    target.viewContentHr = null;
    target.name = null;
    target.cardTOP = null;
    target.linearLable = null;
    target.edCopies = null;
    target.tvAmount = null;
    target.linearContent = null;
    target.submit = null;
    target.progress = null;
    target.tvLWAC = null;
    target.relCopy = null;
    target.cardBottom = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
