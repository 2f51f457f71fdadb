/*
 * Attaches the add-mapping screen's views to the activity's fields and sends clicks on the back
 * image and the add button to its onViewClicked, then undoes all of that in unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each required view by id and casts it to the field's type. The two clickable views are also kept
 * here so unbind can detach their listeners. unbind works once; a second call throws.
 */
package com.db.nps.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.db.nps.custom.BetterSpinner;

public class RouteVehicleGpsMappingADDActivity_ViewBinding implements Unbinder {
  private RouteVehicleGpsMappingADDActivity target;

  private View imgBackView;

  private View btnAddView;

  /**
   * Searching the decor view means the activity's content view must already be set before this
   * binding is created, or the required lookups fail.
   */
  public RouteVehicleGpsMappingADDActivity_ViewBinding(RouteVehicleGpsMappingADDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouteVehicleGpsMappingADDActivity_ViewBinding(final RouteVehicleGpsMappingADDActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.spnVehicle = Utils.findRequiredViewAsType(source, R.id.spnVehicle, "field 'spnVehicle'", BetterSpinner.class);
    target.spnGpsDevice = Utils.findRequiredViewAsType(source, R.id.spnGpsDevice, "field 'spnGpsDevice'", BetterSpinner.class);
    target.spnRoute = Utils.findRequiredViewAsType(source, R.id.spnRoute, "field 'spnRoute'", BetterSpinner.class);
    // A required view that is missing from the layout makes the lookup throw instead of leaving
    // the field null, so a renamed or removed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    imgBackView = view;
    // Both listeners forward to the same onViewClicked, which tells the two views apart by id.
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
    RouteVehicleGpsMappingADDActivity target = this.target;
    // Clearing target first is what makes a repeated unbind hit the exception above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.spnVehicle = null;
    target.spnGpsDevice = null;
    target.spnRoute = null;
    target.imgBack = null;
    target.btnAdd = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners that captured target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
