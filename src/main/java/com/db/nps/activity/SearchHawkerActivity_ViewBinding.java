/*
 * Connects SearchHawkerActivity's bound fields to its search box, list, loader, content container
 * and progress bar, and clears them on unbind. Each lookup is required and type-checked, so a
 * missing id or a different widget class throws at bind time. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class SearchHawkerActivity_ViewBinding implements Unbinder {
  private SearchHawkerActivity target;

  /**
   * Binds against the window decor view, which is the activity's full view tree.
   */
  public SearchHawkerActivity_ViewBinding(SearchHawkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchHawkerActivity_ViewBinding(SearchHawkerActivity target, View source) {
    this.target = target;

    // R.id.name must be an EditText for this screen, while the SamplingCopy binding expects a
    // TextView under the same id.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchHawkerActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mRecyclerView = null;
    target.loader = null;
    target.mContentParent = null;
    target.progress = null;
  }
}
