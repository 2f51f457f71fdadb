/*
 * Binds PlantRouteDetailsActivity's title, back arrow and route list, and routes back-arrow clicks
 * to onViewClicked through a debouncing listener. unbind clears the fields and removes that
 * listener.
 */
package com.db.nps.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.nps.R;

public class PlantRouteDetailsActivity_ViewBinding implements Unbinder {
  private PlantRouteDetailsActivity target;

  /**
   * Kept separately so that unbind can remove the click listener after the activity's imgBack
   * field has been nulled.
   */
  private View imgBackView;

  public PlantRouteDetailsActivity_ViewBinding(PlantRouteDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlantRouteDetailsActivity_ViewBinding(final PlantRouteDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // The view is found once and then cast, because it serves both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so quick double taps do not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rvRoute, "field 'rvRoute'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlantRouteDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.imgBack = null;
    target.rvRoute = null;

    // Detaching the listener stops the view from keeping a reference to this binding and to the
    // captured target activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
