/*
 * Connects a HawkerOutstandingDetailsAdapter row holder to the four TextViews of its row layout,
 * and later releases them. The constructor looks each view up by id under the given root and
 * stores it in the matching holder field. unbind clears those fields once and refuses a second
 * call.
 */
package com.db.nps.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class HawkerOutstandingDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HawkerOutstandingDetailsAdapter.MyViewHolder target;

  public HawkerOutstandingDetailsAdapter$MyViewHolder_ViewBinding(
      HawkerOutstandingDetailsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.PAYMENTDATE = Utils.findRequiredViewAsType(source, R.id.PAYMENTDATE, "field 'PAYMENTDATE'", TextView.class);
    target.TOTALAMOUNT = Utils.findRequiredViewAsType(source, R.id.TOTALAMOUNT, "field 'TOTALAMOUNT'", TextView.class);
    target.CASHAMOUNT = Utils.findRequiredViewAsType(source, R.id.CASHAMOUNT, "field 'CASHAMOUNT'", TextView.class);
    target.CREDIT = Utils.findRequiredViewAsType(source, R.id.CREDIT, "field 'CREDIT'", TextView.class);
  }

  @Override
  public void unbind() {
    HawkerOutstandingDetailsAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.PAYMENTDATE = null;
    target.TOTALAMOUNT = null;
    target.CASHAMOUNT = null;
    target.CREDIT = null;
  }
}
