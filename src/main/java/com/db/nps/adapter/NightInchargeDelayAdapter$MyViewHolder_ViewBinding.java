/*
 * Attaches a NightInchargeDelayAdapter row holder to its views. The constructor finds the remark
 * label, a plain view, and the reason, creation date and remark views in the row, and assigns them
 * to the holder's fields. unbind sets all five back to null.
 */
package com.db.nps.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class NightInchargeDelayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NightInchargeDelayAdapter.MyViewHolder target;

  public NightInchargeDelayAdapter$MyViewHolder_ViewBinding(NightInchargeDelayAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.lblRemark = Utils.findRequiredViewAsType(source, R.id.lblRemark, "field 'lblRemark'", AppCompatTextView.class);
    // This one is fetched with findRequiredView rather than the typed lookup, because the holder
    // declares it as a plain View and no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", AppCompatTextView.class);
    target.tvCreationDate = Utils.findRequiredViewAsType(source, R.id.tvCreationDate, "field 'tvCreationDate'", AppCompatTextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NightInchargeDelayAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields. A second unbind therefore throws instead of nulling an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblRemark = null;
    target.view = null;
    target.tvReason = null;
    target.tvCreationDate = null;
    target.tvRemark = null;
  }
}
