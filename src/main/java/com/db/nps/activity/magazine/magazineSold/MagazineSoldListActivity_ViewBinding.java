/*
 * Connects MagazineSoldListActivity's annotated fields to views in its layout and routes the back
 * and add buttons to onViewClicked. The constructor looks up each id and fails if a required view
 * is missing or of the wrong type. unbind nulls every field and detaches both listeners, and it
 * can run only once per binding.
 */
package com.db.nps.activity.magazine.magazineSold;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.nps.R;

public class MagazineSoldListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, where null marks the bindings as already released.
   */
  private MagazineSoldListActivity target;

  /**
   * Held so unbind can detach this view's click listener.
   */
  private View view7f0a0149;

  private View view7f0a0050;

  @UiThread
  public MagazineSoldListActivity_ViewBinding(MagazineSoldListActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MagazineSoldListActivity_ViewBinding(final MagazineSoldListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    view7f0a0149 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relToolBar = Utils.findRequiredViewAsType(source, R.id.relToolBar, "field 'relToolBar'", RelativeLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.rvMagazineList = Utils.findRequiredViewAsType(source, R.id.rvMagazineList, "field 'rvMagazineList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addnew, "field 'addnew' and method 'onViewClicked'");
    target.addnew = Utils.castView(view, R.id.addnew, "field 'addnew'", Button.class);
    view7f0a0050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'contentParent'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagazineSoldListActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.imgBack = null;
    target.relToolBar = null;
    target.loader = null;
    target.rvMagazineList = null;
    target.addnew = null;
    target.contentParent = null;
    target.progressBar = null;

    // Detaching the listeners drops their references to the activity.
    view7f0a0149.setOnClickListener(null);
    view7f0a0149 = null;
    view7f0a0050.setOnClickListener(null);
    view7f0a0050 = null;
  }
}
