/*
 * Connects AddNightOperationDelayActivity's fields to its layout and routes clicks on the back
 * image and the submit button to onViewClicked. Each view is looked up by id and cast to the
 * field's type, and the lookup throws if the view is missing or of the wrong type. The two
 * clickable views are also kept in fields of their own, so unbind can detach their listeners after
 * clearing the activity's fields. unbind may be called only once.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.db.nps.custom.BetterSpinner;

public class AddNightOperationDelayActivity_ViewBinding implements Unbinder {
  private AddNightOperationDelayActivity target;

  /**
   * Kept apart from target.imgBack so unbind can still remove the listener after it has nulled the
   * activity's field.
   */
  private View imgBackView;

  private View btnSubmitView;

  @UiThread
  public AddNightOperationDelayActivity_ViewBinding(AddNightOperationDelayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNightOperationDelayActivity_ViewBinding(final AddNightOperationDelayActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // The lookup and the cast are separate steps because the uncast view is also needed to attach
    // the click listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    imgBackView = view;
    // The debouncing listener filters out clicks that arrive in quick succession before calling
    // doClick, which passes the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relToolBar = Utils.findRequiredViewAsType(source, R.id.relToolBar, "field 'relToolBar'", RelativeLayout.class);
    target.edComment = Utils.findRequiredViewAsType(source, R.id.edComment, "field 'edComment'", AppCompatEditText.class);
    target.spnReason = Utils.findRequiredViewAsType(source, R.id.spnReason, "field 'spnReason'", BetterSpinner.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", AppCompatButton.class);
    btnSubmitView = view;
    // Submit shares the same handler; onViewClicked uses the view's id to tell the two buttons
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNightOperationDelayActivity target = this.target;
    // A second call to unbind fails here, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.imgBack = null;
    target.relToolBar = null;
    target.edComment = null;
    target.spnReason = null;
    target.btnSubmit = null;

    // Detaching the listeners drops their references to the activity, which they captured through
    // target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
