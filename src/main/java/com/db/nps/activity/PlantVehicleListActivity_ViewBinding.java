/*
 * Connects PlantVehicleListActivity's bound fields and click method to views in its layout;
 * ButterKnife.bind(this) in onCreate creates it, using the window's decor view as the source. The
 * constructor looks up each required view by id, casts it and assigns it to the target field. It
 * also routes imgBack clicks through a DebouncingOnClickListener to onViewClicked. unbind clears
 * those fields and that listener and may run only once.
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

public class PlantVehicleListActivity_ViewBinding implements Unbinder {
  private PlantVehicleListActivity target;

  private View imgBackView;

  public PlantVehicleListActivity_ViewBinding(PlantVehicleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlantVehicleListActivity_ViewBinding(final PlantVehicleListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    // Kept so unbind can remove the click listener later.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rvVehicleList, "field 'rvVehicleList'", RecyclerView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    PlantVehicleListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvVehicleList = null;
    target.btnAdd = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
