/*
 * Finds the name, copies and amount buttons of a payment row by id and stores them on the row
 * holder. unbind() nulls them along with its own target, so a second unbind() throws
 * IllegalStateException.
 */
package com.db.nps.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class PaymentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PaymentAdapter.MyViewHolder target;

  public PaymentAdapter$MyViewHolder_ViewBinding(PaymentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // All three fields are typed Button, so each view must be a Button or the lookup throws.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", Button.class);
    target.mCopies = Utils.findRequiredViewAsType(source, R.id.copies, "field 'mCopies'", Button.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mCopies = null;
    target.mAmount = null;
  }
}
