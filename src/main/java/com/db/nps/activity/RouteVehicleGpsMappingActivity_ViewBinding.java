/*
 * Attaches the mapping list screen's title, RecyclerView, back image and add button to the
 * activity's fields. Clicks on the back image and the add button go to onViewClicked. The
 * one-argument constructor searches the window's decor view, so it can only run after the content
 * view is set. unbind clears the fields and detaches both listeners, and a second call throws.
 */
package com.db.nps.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.nps.R;

public class RouteVehicleGpsMappingActivity_ViewBinding implements Unbinder {
  private RouteVehicleGpsMappingActivity target;

  private View imgBackView;

  private View btnAddView;

  public RouteVehicleGpsMappingActivity_ViewBinding(RouteVehicleGpsMappingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouteVehicleGpsMappingActivity_ViewBinding(final RouteVehicleGpsMappingActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // rvMapping must exist in the layout as a RecyclerView, or binding throws before any later
    // field is set.
    target.rvMapping = Utils.findRequiredViewAsType(source, R.id.rvMapping, "field 'rvMapping'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    imgBackView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", AppCompatButton.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RouteVehicleGpsMappingActivity target = this.target;
    // After the first unbind, target is null and any further call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rvMapping = null;
    target.imgBack = null;
    target.btnAdd = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
