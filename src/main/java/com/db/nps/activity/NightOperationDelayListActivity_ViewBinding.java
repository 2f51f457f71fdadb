/*
 * Binds NightOperationDelayListActivity's title, back image, recycler view and add button to
 * layout views, and sends clicks on the back image and add button to its onViewClicked. The two
 * clickable views are kept in fields so that unbind can remove their listeners.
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

public class NightOperationDelayListActivity_ViewBinding implements Unbinder {
  private NightOperationDelayListActivity target;

  private View view7f0a0149;

  private View view7f0a0066;

  public NightOperationDelayListActivity_ViewBinding(
      NightOperationDelayListActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public NightOperationDelayListActivity_ViewBinding(
      final NightOperationDelayListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has the wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    view7f0a0149 = view;
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // does not finish the screen or open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvDelay = Utils.findRequiredViewAsType(source, R.id.rvDelay, "field 'rvDelay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", AppCompatButton.class);
    view7f0a0066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NightOperationDelayListActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.imgBack = null;
    target.rvDelay = null;
    target.btnAdd = null;

    // The listeners are removed so that the views no longer call back into the released activity.
    view7f0a0149.setOnClickListener(null);
    view7f0a0149 = null;
    view7f0a0066.setOnClickListener(null);
    view7f0a0066 = null;
  }
}
