/*
 * Connects a ReduceCustomerAdapter row holder to its views: the constructor finds the name text
 * view and the parent layout in the inflated row and stores them on the holder, and unbind clears
 * them. ButterKnife.bind in the holder's constructor finds this class by name and creates it.
 */
package com.db.nps.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class ReduceCustomerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReduceCustomerAdapter.MyViewHolder target;

  @UiThread
  public ReduceCustomerAdapter$MyViewHolder_ViewBinding(ReduceCustomerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReduceCustomerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.parent = null;
  }
}
