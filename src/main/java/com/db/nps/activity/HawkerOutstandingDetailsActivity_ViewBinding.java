/*
 * Connects the outstanding-details screen's @BindView fields to views in a layout and releases
 * them. The constructor resolves seven ids in a root view, among them the recycler view, two text
 * inputs and the hawker name and code labels. unbind nulls those same seven fields once and throws
 * on a second call.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class HawkerOutstandingDetailsActivity_ViewBinding implements Unbinder {
  private HawkerOutstandingDetailsActivity target;

  public HawkerOutstandingDetailsActivity_ViewBinding(HawkerOutstandingDetailsActivity target) {
    // Searches the activity's window decor view, which is why the activity calls
    // ButterKnife.bind(this) after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HawkerOutstandingDetailsActivity_ViewBinding(HawkerOutstandingDetailsActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, so the layout must contain all seven ids.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'inputSearch'", EditText.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", RelativeLayout.class);
    target.HAWKERNAMEtext = Utils.findRequiredViewAsType(source, R.id.HAWKERNAME, "field 'HAWKERNAMEtext'", TextView.class);
    target.HAWKERCODEtext = Utils.findRequiredViewAsType(source, R.id.HAWKERCODE, "field 'HAWKERCODEtext'", TextView.class);
  }

  @Override
  public void unbind() {
    HawkerOutstandingDetailsActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mRecyclerView = null;
    target.loader = null;
    target.inputSearch = null;
    target.mContentParent = null;
    target.HAWKERNAMEtext = null;
    target.HAWKERCODEtext = null;
  }
}
