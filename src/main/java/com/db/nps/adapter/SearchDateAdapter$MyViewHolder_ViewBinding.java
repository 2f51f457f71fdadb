/*
 * Binds the four view fields of a SearchDateAdapter.MyViewHolder to the child views of one row,
 * found by id, and clears them again on unbind.
 */
package com.db.nps.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class SearchDateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchDateAdapter.MyViewHolder target;

  public SearchDateAdapter$MyViewHolder_ViewBinding(SearchDateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the quoted field if the id is missing from
    // the row or the view has another type, so the layout must hold all four ids.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mOpenTime = Utils.findRequiredViewAsType(source, R.id.open_time, "field 'mOpenTime'", TextView.class);
    target.mCloseTime = Utils.findRequiredViewAsType(source, R.id.close_time, "field 'mCloseTime'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchDateAdapter.MyViewHolder target = this.target;
    // Unbinding works once: target is nulled before the fields are cleared, so a second call
    // throws here and does nothing else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mOpenTime = null;
    target.mCloseTime = null;
    target.mParent = null;
  }
}
