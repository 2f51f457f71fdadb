/*
 * Connects the four view fields of a DepotListAdapter.MyViewHolder to views in a row, and clears
 * them again on unbind. Each lookup passes a view id and the field's expected class.
 * Utils.findRequiredViewAsType fails, naming the quoted field, if the view is missing or has
 * another type.
 */
package com.db.nps.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class DepotListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DepotListAdapter.MyViewHolder target;

  @UiThread
  public DepotListAdapter$MyViewHolder_ViewBinding(DepotListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.depotname = Utils.findRequiredViewAsType(source, R.id.depotname, "field 'depotname'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.cashiorname = Utils.findRequiredViewAsType(source, R.id.cashiorname, "field 'cashiorname'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepotListAdapter.MyViewHolder target = this.target;
    // target is nulled by the first unbind, so any second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depotname = null;
    target.parent = null;
    target.cashiorname = null;
    target.mobile = null;
  }
}
