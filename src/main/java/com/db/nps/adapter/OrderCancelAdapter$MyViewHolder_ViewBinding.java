/*
 * Looks up the four views of an order-cancel card by resource id and stores them on the card's
 * holder, then clears them again on unbind(). The constructor fills the holder's fields. unbind()
 * nulls its own target first, so a second call throws IllegalStateException.
 */
package com.db.nps.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class OrderCancelAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderCancelAdapter.MyViewHolder target;

  public OrderCancelAdapter$MyViewHolder_ViewBinding(OrderCancelAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the card layout or its view is not of the given
    // class.
    target.mOrderid = Utils.findRequiredViewAsType(source, R.id.orderid, "field 'mOrderid'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", Button.class);
    target.mOrderParent = Utils.findRequiredViewAsType(source, R.id.order_parent, "field 'mOrderParent'", LinearLayout.class);
    target.mOrderFooterParent = Utils.findRequiredViewAsType(source, R.id.order_footer_parent, "field 'mOrderFooterParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderCancelAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderid = null;
    target.mCancel = null;
    target.mOrderParent = null;
    target.mOrderFooterParent = null;
  }
}
