/*
 * Connects a HawkersAdapter row holder to its name text, its clickable parent layout and its code
 * text, which sits under the cashiorname id. unbind clears all three fields and throws if called
 * again after the first release.
 */
package com.db.nps.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class HawkersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HawkersAdapter.MyViewHolder target;

  public HawkersAdapter$MyViewHolder_ViewBinding(HawkersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the row layout.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.cashiorname, "field 'code'", TextView.class);
  }

  @Override
  public void unbind() {
    HawkersAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.parent = null;
    target.code = null;
  }
}
