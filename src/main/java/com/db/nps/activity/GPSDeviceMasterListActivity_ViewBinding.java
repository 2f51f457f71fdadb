/*
 * Connects GPSDeviceMasterListActivity's annotated fields to views in its window and sends
 * back-image clicks to onViewClicked; unbind clears those fields and that click listener.
 */
package com.db.nps.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.nps.R;

public class GPSDeviceMasterListActivity_ViewBinding implements Unbinder {
  private GPSDeviceMasterListActivity target;

  private View imgBackView;

  /**
   * Uses the window's decor view as the root, so all three ids must be present in the activity's
   * content view.
   */
  public GPSDeviceMasterListActivity_ViewBinding(GPSDeviceMasterListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or its view has the wrong type, and the
   * description string names the field in that message.
   */
  public GPSDeviceMasterListActivity_ViewBinding(final GPSDeviceMasterListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    // Kept so that unbind can remove the click listener.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvGpsDeviceList = Utils.findRequiredViewAsType(source, R.id.rvGpsDeviceList, "field 'rvGpsDeviceList'", RecyclerView.class);
    target.btnAddDevice = Utils.findRequiredViewAsType(source, R.id.btnAddDevice, "field 'btnAddDevice'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    GPSDeviceMasterListActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvGpsDeviceList = null;
    target.btnAddDevice = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
