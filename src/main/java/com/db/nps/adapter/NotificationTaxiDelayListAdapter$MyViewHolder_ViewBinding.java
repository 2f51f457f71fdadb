/*
 * Attaches a NotificationTaxiDelayListAdapter row holder to its eight text views: vehicle number,
 * PO, route code, driver name and number, reason, delay remark and departure time. The constructor
 * looks each one up by id as an AppCompatTextView and stores it in the holder. unbind checks that
 * it has not already run, drops its own reference first, then nulls each field.
 */
package com.db.nps.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class NotificationTaxiDelayListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationTaxiDelayListAdapter.MyViewHolder target;

  public NotificationTaxiDelayListAdapter$MyViewHolder_ViewBinding(NotificationTaxiDelayListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicleNumber, "field 'vehicleNumber'", AppCompatTextView.class);
    target.vehiclePo = Utils.findRequiredViewAsType(source, R.id.vehiclePo, "field 'vehiclePo'", AppCompatTextView.class);
    target.tvRouteCode = Utils.findRequiredViewAsType(source, R.id.tvRouteCode, "field 'tvRouteCode'", AppCompatTextView.class);
    // DriverName is capitalised in both the id and the field, and the description string quotes it
    // as it stands.
    target.DriverName = Utils.findRequiredViewAsType(source, R.id.DriverName, "field 'DriverName'", AppCompatTextView.class);
    target.driverNumber = Utils.findRequiredViewAsType(source, R.id.driverNumber, "field 'driverNumber'", AppCompatTextView.class);
    target.reasonNameTv = Utils.findRequiredViewAsType(source, R.id.reasonNameTv, "field 'reasonNameTv'", AppCompatTextView.class);
    // The id and field tvtaxi_delay_remark match exactly. Renaming either side breaks the lookup
    // or the assignment.
    target.tvtaxi_delay_remark = Utils.findRequiredViewAsType(source, R.id.tvtaxi_delay_remark, "field 'tvtaxi_delay_remark'", AppCompatTextView.class);
    target.tvDeparture = Utils.findRequiredViewAsType(source, R.id.tvDeparture, "field 'tvDeparture'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NotificationTaxiDelayListAdapter.MyViewHolder target = this.target;
    // After the first call has nulled target, any further unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleNumber = null;
    target.vehiclePo = null;
    target.tvRouteCode = null;
    target.DriverName = null;
    target.driverNumber = null;
    target.reasonNameTv = null;
    target.tvtaxi_delay_remark = null;
    target.tvDeparture = null;
  }
}
