/*
 * Connects the night in-charge home screen to its layout. The constructor finds each bound view in
 * the source view, assigns it to the activity's field, and attaches a debouncing click listener to
 * each of the three summary cards that forwards to onViewClicked. unbind clears those fields and
 * listeners and can run only once per binding.
 */
package com.db.nps.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.nps.R;

public class HomeScreenForNightIncharge_ViewBinding implements Unbinder {
  private HomeScreenForNightIncharge target;

  /**
   * These three fields hold the clickable card views so that unbind can remove their listeners.
   */
  private View view2131361921;

  private View view2131361920;

  private View view2131361923;

  public HomeScreenForNightIncharge_ViewBinding(HomeScreenForNightIncharge target) {
    // Uses the window's decor view as the root to search, which covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HomeScreenForNightIncharge_ViewBinding(final HomeScreenForNightIncharge target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.cardNumberOfVehicles, "field 'cardNumberOfVehicles' and method 'onViewClicked'");
    target.cardNumberOfVehicles = Utils.castView(view, R.id.cardNumberOfVehicles, "field 'cardNumberOfVehicles'", CardView.class);
    view2131361921 = view;
    // A debouncing listener ignores repeated clicks that arrive in quick succession before
    // forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id cardNumOfRoute is stored in the field cardNumOfDevice; onViewClicked
    // switches on the view id, so this card still opens the route details.
    view = Utils.findRequiredView(source, R.id.cardNumOfRoute, "field 'cardNumOfDevice' and method 'onViewClicked'");
    target.cardNumOfDevice = Utils.castView(view, R.id.cardNumOfRoute, "field 'cardNumOfDevice'", CardView.class);
    view2131361920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardTotalDevice, "field 'cardTotalDevice' and method 'onViewClicked'");
    target.cardTotalDevice = Utils.castView(view, R.id.cardTotalDevice, "field 'cardTotalDevice'", CardView.class);
    view2131361923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.tvNumberOfVehicle = Utils.findRequiredViewAsType(source, R.id.tvNumberOfVehicle, "field 'tvNumberOfVehicle'", AppCompatTextView.class);
    target.tvNumberOfRoute = Utils.findRequiredViewAsType(source, R.id.tvNumberOfRoute, "field 'tvNumberOfRoute'", AppCompatTextView.class);
    target.tvNumberOfDevice = Utils.findRequiredViewAsType(source, R.id.tvNumberOfDevice, "field 'tvNumberOfDevice'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    HomeScreenForNightIncharge target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cardNumberOfVehicles = null;
    target.cardNumOfDevice = null;
    target.cardTotalDevice = null;
    target.tvToolbarTitle = null;
    target.tvNumberOfVehicle = null;
    target.tvNumberOfRoute = null;
    target.tvNumberOfDevice = null;

    // Removing the listeners drops the references that would otherwise keep the activity reachable
    // from its views.
    view2131361921.setOnClickListener(null);
    view2131361921 = null;
    view2131361920.setOnClickListener(null);
    view2131361920 = null;
    view2131361923.setOnClickListener(null);
    view2131361923 = null;
  }
}
