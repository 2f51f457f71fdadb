/*
 * Wires the SamplingCopy screen's view fields to views found under a layout root, and clears them
 * again. The constructor looks up each required id under the source view and checks that it has
 * the expected widget type. It then stores the view straight into the activity's package-visible
 * field. unbind nulls those same fields and this object's target, so the activity stops holding
 * the views. Binding and unbinding are a one-time pair, and a second unbind call throws.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.google.android.material.button.MaterialButton;

public class SamplingCopy_ViewBinding implements Unbinder {
  private SamplingCopy target;

  /**
   * Uses the window's decor view as the root, so it only works once the activity's content view
   * holds these ids.
   */
  public SamplingCopy_ViewBinding(SamplingCopy target) {
    this(target, target.getWindow().getDecorView());
  }

  public SamplingCopy_ViewBinding(SamplingCopy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, naming the
    // field in the message. A layout missing any of these ids fails here rather than later with a
    // null field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.selectOption = Utils.findRequiredViewAsType(source, R.id.selectOption, "field 'selectOption'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", LinearLayout.class);
    target.getCompLayout = Utils.findRequiredViewAsType(source, R.id.getCompLayout, "field 'getCompLayout'", LinearLayout.class);
    target.toolbar_subtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbar_subtitle'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", ImageView.class);
    target.report_parent = Utils.findRequiredViewAsType(source, R.id.report_parent, "field 'report_parent'", LinearLayout.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", LinearLayout.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", MaterialButton.class);
    target.relSuccess = Utils.findRequiredViewAsType(source, R.id.relSuccess, "field 'relSuccess'", RelativeLayout.class);
    target.fetchSample = Utils.findRequiredViewAsType(source, R.id.fetchSample, "field 'fetchSample'", ProgressBar.class);
    target.order_title = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'order_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SamplingCopy target = this.target;
    // target is cleared right after this check, so any later call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order the constructor set them; a view added there must
    // also be nulled here.
    target.mName = null;
    target.selectOption = null;
    target.listView = null;
    target.progress = null;
    target.getCompLayout = null;
    target.toolbar_subtitle = null;
    target.toolbar_title = null;
    target.submit = null;
    target.report_parent = null;
    target.mainView = null;
    target.retry = null;
    target.relSuccess = null;
    target.fetchSample = null;
    target.order_title = null;
  }
}
