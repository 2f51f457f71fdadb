/*
 * Butter Knife view binding for DepotWiseEditionActivity. The constructor looks up each annotated
 * field's view by id under a root view and assigns it to the activity. unbind() sets every bound
 * field back to null so the activity releases its views.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class DepotWiseEditionActivity_ViewBinding implements Unbinder {
  private DepotWiseEditionActivity target;

  /**
   * The single-argument form uses the window's decor view as the root, so ids anywhere in the
   * activity's content layout are found.
   */
  public DepotWiseEditionActivity_ViewBinding(DepotWiseEditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepotWiseEditionActivity_ViewBinding(DepotWiseEditionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in the error.
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", ImageView.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", RelativeLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.row_content = Utils.findRequiredViewAsType(source, R.id.row_content, "field 'row_content'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
  }

  @Override
  public void unbind() {
    DepotWiseEditionActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocation = null;
    target.submit = null;
    target.mContentParent = null;
    target.loader = null;
    target.mToolbar = null;
    target.row_content = null;
    target.name = null;
  }
}
