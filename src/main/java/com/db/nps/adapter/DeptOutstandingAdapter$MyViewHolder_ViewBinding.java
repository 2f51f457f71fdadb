/*
 * Connects the six view fields of a DeptOutstandingAdapter.MyViewHolder to views in a row, and
 * clears them on unbind. Each lookup takes an id and the class the field expects, so the layout
 * ids and view types must stay in step with these fields. For example, HAWKERNAME must be a Button
 * in the layout, and opencard a CardView. A missing or mistyped view makes findRequiredViewAsType
 * fail, naming the quoted field.
 */
package com.db.nps.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class DeptOutstandingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DeptOutstandingAdapter.MyViewHolder target;

  @UiThread
  public DeptOutstandingAdapter$MyViewHolder_ViewBinding(DeptOutstandingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.HAWKERCODE = Utils.findRequiredViewAsType(source, R.id.HAWKERCODE, "field 'HAWKERCODE'", TextView.class);
    target.HAWKERNAME = Utils.findRequiredViewAsType(source, R.id.HAWKERNAME, "field 'HAWKERNAME'", Button.class);
    target.RECIVEDAMOUNT = Utils.findRequiredViewAsType(source, R.id.RECIVEDAMOUNT, "field 'RECIVEDAMOUNT'", TextView.class);
    target.TOTALAMOUNT = Utils.findRequiredViewAsType(source, R.id.TOTALAMOUNT, "field 'TOTALAMOUNT'", TextView.class);
    target.creditAmount = Utils.findRequiredViewAsType(source, R.id.creditAmount, "field 'creditAmount'", TextView.class);
    target.opencard = Utils.findRequiredViewAsType(source, R.id.opencard, "field 'opencard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeptOutstandingAdapter.MyViewHolder target = this.target;
    // Nulling target on the first unbind makes any repeated call throw IllegalStateException
    // rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.HAWKERCODE = null;
    target.HAWKERNAME = null;
    target.RECIVEDAMOUNT = null;
    target.TOTALAMOUNT = null;
    target.creditAmount = null;
    target.opencard = null;
  }
}
