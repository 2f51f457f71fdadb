/*
 * Connects each view field of FormReductionActivity to the view with the matching id in its
 * layout, and later clears those fields. The one-argument constructor uses the window's decor view
 * as the root for the lookups. Each lookup requires the view to exist and have the stated type,
 * and names the field in the error when it does not. unbind nulls the same fields and may run only
 * once.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * It implements Unbinder so the caller can release the view references through unbind.
 */
public class FormReductionActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null until unbind runs. Its null value is what marks the bindings as cleared.
   */
  private FormReductionActivity target;

  public FormReductionActivity_ViewBinding(FormReductionActivity target) {
    // The whole window is searched, so every id must exist somewhere in the content view that was
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FormReductionActivity_ViewBinding(FormReductionActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.firstname = Utils.findRequiredViewAsType(source, R.id.firstname, "field 'firstname'", TextInputEditText.class);
    target.lastname = Utils.findRequiredViewAsType(source, R.id.lastname, "field 'lastname'", TextInputEditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextInputEditText.class);
    target.houseno = Utils.findRequiredViewAsType(source, R.id.houseno, "field 'houseno'", TextInputEditText.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.street, "field 'street'", TextInputEditText.class);
    target.society = Utils.findRequiredViewAsType(source, R.id.society, "field 'society'", TextInputEditText.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextInputEditText.class);
    target.pincode = Utils.findRequiredViewAsType(source, R.id.pincode, "field 'pincode'", TextInputEditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextInputEditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", ImageView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mContentParent'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.spinner_edn = Utils.findRequiredViewAsType(source, R.id.spinner_edn, "field 'spinner_edn'", Spinner.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    FormReductionActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling every bound field drops this object's hold on the views, matching each assignment
    // made in the constructor.
    target.mToolbar = null;
    target.mLocation = null;
    target.firstname = null;
    target.lastname = null;
    target.mobile = null;
    target.houseno = null;
    target.street = null;
    target.society = null;
    target.area = null;
    target.pincode = null;
    target.city = null;
    target.submit = null;
    target.loader = null;
    target.mContentParent = null;
    target.name = null;
    target.spinner = null;
    target.spinner_edn = null;
    target.radioGroup = null;
  }
}
