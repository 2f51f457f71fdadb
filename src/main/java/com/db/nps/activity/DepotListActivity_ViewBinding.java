/*
 * Butter Knife view binding for DepotListActivity. The constructor finds each bound view by id
 * under a root view and stores it in the matching activity field. unbind() sets those fields back
 * to null so the activity no longer keeps references to the views.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class DepotListActivity_ViewBinding implements Unbinder {
  private DepotListActivity target;

  /**
   * Uses the window's decor view as the root, so every view in the activity's content layout can
   * be found by id.
   */
  public DepotListActivity_ViewBinding(DepotListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepotListActivity_ViewBinding(DepotListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.logput = Utils.findRequiredViewAsType(source, R.id.logput, "field 'logput'", TextView.class);
  }

  @Override
  public void unbind() {
    DepotListActivity target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mRecyclerView = null;
    target.loader = null;
    target.mContentParent = null;
    target.mToolbar = null;
    target.mLocation = null;
    target.logput = null;
  }
}
