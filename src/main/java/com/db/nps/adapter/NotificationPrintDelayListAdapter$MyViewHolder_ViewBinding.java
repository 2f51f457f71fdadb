/*
 * Attaches a NotificationPrintDelayListAdapter row holder to its four text views: code, reason,
 * duration and remark. The constructor fills the holder's fields by id, and unbind releases them.
 * Unbinding is allowed once per binding object.
 */
package com.db.nps.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class NotificationPrintDelayListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationPrintDelayListAdapter.MyViewHolder target;

  public NotificationPrintDelayListAdapter$MyViewHolder_ViewBinding(NotificationPrintDelayListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The view id edtnCode and the field edtn_code are spelled differently. The quoted name in the
    // description is the field's, and it appears in the error when the view is missing.
    target.edtn_code = Utils.findRequiredViewAsType(source, R.id.edtnCode, "field 'edtn_code'", AppCompatTextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", AppCompatTextView.class);
    target.durationId = Utils.findRequiredViewAsType(source, R.id.durationId, "field 'durationId'", AppCompatTextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NotificationPrintDelayListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtn_code = null;
    target.tvReason = null;
    target.durationId = null;
    target.tvRemark = null;
  }
}
