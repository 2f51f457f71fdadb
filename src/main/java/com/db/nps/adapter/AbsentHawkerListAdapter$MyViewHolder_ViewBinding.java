/*
 * Binds the three view fields of an AbsentHawkerListAdapter row holder by id, and nulls them on
 * unbind.
 */
package com.db.nps.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class AbsentHawkerListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AbsentHawkerListAdapter.MyViewHolder target;

  public AbsentHawkerListAdapter$MyViewHolder_ViewBinding(AbsentHawkerListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // The code field is bound to the view with id cashiorname, which is where the row's hawker
    // code is written.
    target.code = Utils.findRequiredViewAsType(source, R.id.cashiorname, "field 'code'", TextView.class);
  }

  @Override
  public void unbind() {
    AbsentHawkerListAdapter.MyViewHolder target = this.target;
    // A second unbind call throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.parent = null;
    target.code = null;
  }
}
