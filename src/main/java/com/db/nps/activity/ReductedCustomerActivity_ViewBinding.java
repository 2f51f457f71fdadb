/*
 * Assigns each bound view field of ReductedCustomerActivity from its layout and releases them
 * again; ButterKnife.bind(this) in onCreate creates it, using the window's decor view as the
 * source. Each field is found by id with findRequiredViewAsType, which throws if the view is
 * missing or has another type, and the description string names the field in that error. No click
 * handlers are wired here, because the activity sets the add button's listener in its own code.
 * unbind nulls every field and may run only once.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class ReductedCustomerActivity_ViewBinding implements Unbinder {
  private ReductedCustomerActivity target;

  /**
   * The one-argument form searches the whole window by passing its decor view as the source.
   */
  public ReductedCustomerActivity_ViewBinding(ReductedCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReductedCustomerActivity_ViewBinding(ReductedCustomerActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.addnew = Utils.findRequiredViewAsType(source, R.id.addnew, "field 'addnew'", Button.class);
  }

  @Override
  public void unbind() {
    ReductedCustomerActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLocation = null;
    target.loader = null;
    target.mContentParent = null;
    target.mRecyclerView = null;
    target.addnew = null;
  }
}
