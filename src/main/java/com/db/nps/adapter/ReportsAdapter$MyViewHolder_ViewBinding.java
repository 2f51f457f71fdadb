/*
 * Binds a ReportsAdapter row holder to the nine views in its row layout: a Button for the name and
 * text views for supply, amount, top amount, exchange, publication, id, sample copies and sample
 * amount. The constructor resolves each id in the source view with a type check and stores the
 * view on the holder; unbind detaches the holder and nulls all nine fields.
 */
package com.db.nps.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class ReportsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReportsAdapter.MyViewHolder target;

  @UiThread
  public ReportsAdapter$MyViewHolder_ViewBinding(ReportsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // name is looked up as a Button, so the view with this id must be a Button or the lookup
    // throws.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", Button.class);
    target.supply = Utils.findRequiredViewAsType(source, R.id.supply, "field 'supply'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.amountTop = Utils.findRequiredViewAsType(source, R.id.amountTop, "field 'amountTop'", TextView.class);
    target.exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'exchange'", TextView.class);
    target.publication = Utils.findRequiredViewAsType(source, R.id.publication, "field 'publication'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.SampleCopiesId = Utils.findRequiredViewAsType(source, R.id.SampleCopiesId, "field 'SampleCopiesId'", TextView.class);
    target.SampleAmountId = Utils.findRequiredViewAsType(source, R.id.SampleAmountId, "field 'SampleAmountId'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportsAdapter.MyViewHolder target = this.target;
    // unbind may run only once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.supply = null;
    target.amount = null;
    target.amountTop = null;
    target.exchange = null;
    target.publication = null;
    target.id = null;
    target.SampleCopiesId = null;
    target.SampleAmountId = null;
  }
}
