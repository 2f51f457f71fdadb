/*
 * Binds thirteen views of ReductionCreateActivity's layout to that activity's fields and sets them
 * back to null on unbind. A binding is built once the layout is inflated, and each field is looked
 * up by id from a root view. unbind works only once per binding, and after it runs the activity
 * must not use those fields.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.google.android.material.button.MaterialButton;

public class ReductionCreateActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is also how a
   * second unbind is detected.
   */
  private ReductionCreateActivity target;

  /**
   * Used when the activity binds itself. Views are looked up from the window's decor view, so
   * setContentView must already have run.
   */
  public ReductionCreateActivity_ViewBinding(ReductionCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Ids and field names differ in three cases: location
   * fills mLocation, toolbar fills mToolbar and contentParent fills mContentParent.
   */
  public ReductionCreateActivity_ViewBinding(ReductionCreateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout and fields must stay in step.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.fromdate = Utils.findRequiredViewAsType(source, R.id.fromdate, "field 'fromdate'", MaterialButton.class);
    target.todate = Utils.findRequiredViewAsType(source, R.id.todate, "field 'todate'", MaterialButton.class);
    target.row_content = Utils.findRequiredViewAsType(source, R.id.row_content, "field 'row_content'", LinearLayout.class);
    target.addnew = Utils.findRequiredViewAsType(source, R.id.addnew, "field 'addnew'", Button.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.todate_parent = Utils.findRequiredViewAsType(source, R.id.todate_parent, "field 'todate_parent'", LinearLayout.class);
    target.date_parent = Utils.findRequiredViewAsType(source, R.id.date_parent, "field 'date_parent'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", RelativeLayout.class);
  }

  /**
   * Clears every bound field. Calling unbind a second time throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ReductionCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above rejects any second call on this
    // binding.
    this.target = null;

    // From here on each bound field of the activity is null, so any of its code that runs after
    // unbind must not use them.
    target.name = null;
    target.spinner = null;
    target.fromdate = null;
    target.todate = null;
    target.row_content = null;
    target.addnew = null;
    target.mLocation = null;
    target.todate_parent = null;
    target.date_parent = null;
    target.radioGroup = null;
    target.loader = null;
    target.mToolbar = null;
    target.mContentParent = null;
  }
}
