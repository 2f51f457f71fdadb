/*
 * Binds SearchDateActivity's five view fields to views by id and clears them again on unbind.
 */
package com.db.nps.activity.reopenorder;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class SearchDateActivity_ViewBinding implements Unbinder {
  private SearchDateActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set when this runs.
   */
  public SearchDateActivity_ViewBinding(SearchDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDateActivity_ViewBinding(SearchDateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field name appears in that error.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws instead of nulling the fields
    // twice.
    SearchDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.loader = null;
    target.mContentParent = null;
  }
}
