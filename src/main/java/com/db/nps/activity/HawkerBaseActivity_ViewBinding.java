/*
 * Binds the views of a HawkerBaseActivity to its fields and clears them again, following the
 * ButterKnife binder pattern. The constructor looks up seven views by layout id in a root view and
 * stores each one into a field of the activity. unbind later nulls every one of those fields and
 * drops the activity, so each binder supports one bind and one unbind.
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

public class HawkerBaseActivity_ViewBinding implements Unbinder {
  private HawkerBaseActivity target;

  public HawkerBaseActivity_ViewBinding(HawkerBaseActivity target) {
    // With no root given, the activity window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HawkerBaseActivity_ViewBinding(HawkerBaseActivity target, View source) {
    this.target = target;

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
    HawkerBaseActivity target = this.target;
    // A second unbind fails here instead of quietly nulling the fields again.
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
