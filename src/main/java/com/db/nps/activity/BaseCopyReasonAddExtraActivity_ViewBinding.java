/*
 * Assigns and releases the view fields of BaseCopyReasonAddExtraActivity. The one-argument
 * constructor finds the views under the activity window's decor view. The two-argument constructor
 * fills each field by its resource id, and the quoted field name is used in ButterKnife's error
 * when a required view is missing or has the wrong type. unbind sets every field and the stored
 * target to null.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.google.android.material.button.MaterialButton;

/**
 * Created by ButterKnife.bind(this) in onCreate. It holds the activity until unbind is called.
 */
public class BaseCopyReasonAddExtraActivity_ViewBinding implements Unbinder {
  private BaseCopyReasonAddExtraActivity target;

  public BaseCopyReasonAddExtraActivity_ViewBinding(BaseCopyReasonAddExtraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseCopyReasonAddExtraActivity_ViewBinding(BaseCopyReasonAddExtraActivity target,
      View source) {
    this.target = target;

    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.spnrIncrease = Utils.findRequiredViewAsType(source, R.id.spinner_increase, "field 'spnrIncrease'", Spinner.class);
    target.spnrDecrease = Utils.findRequiredViewAsType(source, R.id.spinner_decrease, "field 'spnrDecrease'", Spinner.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", MaterialButton.class);
    target.depotname = Utils.findRequiredViewAsType(source, R.id.depotname, "field 'depotname'", TextView.class);
    target.depotunit = Utils.findRequiredViewAsType(source, R.id.depotunit, "field 'depotunit'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseCopyReasonAddExtraActivity target = this.target;
    // Only the first unbind succeeds. After it, target is null, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loader = null;
    target.mContentParent = null;
    target.mToolbar = null;
    target.spnrIncrease = null;
    target.spnrDecrease = null;
    target.parentView = null;
    target.mSubmit = null;
    target.depotname = null;
    target.depotunit = null;
  }
}
