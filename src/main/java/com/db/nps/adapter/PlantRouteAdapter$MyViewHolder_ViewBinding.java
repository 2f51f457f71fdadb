/*
 * Finds the dropping-area and address text views of a route row by id and stores them on the row
 * holder. unbind() nulls them and its own target, so calling it twice throws
 * IllegalStateException.
 */
package com.db.nps.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class PlantRouteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PlantRouteAdapter.MyViewHolder target;

  public PlantRouteAdapter$MyViewHolder_ViewBinding(PlantRouteAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both views must be AppCompatTextView or the lookup throws.
    target.tvDroppinArea = Utils.findRequiredViewAsType(source, R.id.tvDroppinArea, "field 'tvDroppinArea'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PlantRouteAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDroppinArea = null;
    target.tvAddress = null;
  }
}
