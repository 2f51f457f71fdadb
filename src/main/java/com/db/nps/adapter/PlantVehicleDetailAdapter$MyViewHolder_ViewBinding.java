/*
 * Finds the five views of a plant-vehicle row by id and stores them on the row holder: plant name,
 * vehicle number, device-id label and value, and the navigate icon. The constructor fills the
 * fields, which are typed AppCompatTextView and AppCompatImageView. unbind() nulls the fields and
 * its own target, so a second call throws IllegalStateException.
 */
package com.db.nps.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class PlantVehicleDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PlantVehicleDetailAdapter.MyViewHolder target;

  public PlantVehicleDetailAdapter$MyViewHolder_ViewBinding(PlantVehicleDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvPlantName = Utils.findRequiredViewAsType(source, R.id.tvPlantName, "field 'tvPlantName'", AppCompatTextView.class);
    target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tvVehicleNumber, "field 'tvVehicleNumber'", AppCompatTextView.class);
    // The label is looked up separately from the value so the adapter can hide both when a record
    // has no device id.
    target.lblDeviceId = Utils.findRequiredViewAsType(source, R.id.lblDeviceId, "field 'lblDeviceId'", AppCompatTextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tvDeviceId, "field 'tvDeviceId'", AppCompatTextView.class);
    // The navigate icon must be an AppCompatImageView or the lookup throws.
    target.imgNavigate = Utils.findRequiredViewAsType(source, R.id.imgNavigate, "field 'imgNavigate'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PlantVehicleDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlantName = null;
    target.tvVehicleNumber = null;
    target.lblDeviceId = null;
    target.tvDeviceId = null;
    target.imgNavigate = null;
  }
}
