/*
 * Connects a ReductionListAdapter row holder to its five views: the constructor finds the hawker
 * name, reduce copy, hawker code and reduction type text views plus the parent layout in the row
 * and assigns them to the holder. unbind detaches the holder and nulls each of those fields.
 */
package com.db.nps.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class ReductionListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReductionListAdapter.MyViewHolder target;

  @UiThread
  public ReductionListAdapter$MyViewHolder_ViewBinding(ReductionListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has another type, and the
    // message names the field.
    target.hawkername = Utils.findRequiredViewAsType(source, R.id.hawkername, "field 'hawkername'", TextView.class);
    target.reducecopy = Utils.findRequiredViewAsType(source, R.id.reducecopy, "field 'reducecopy'", TextView.class);
    target.hawkercode = Utils.findRequiredViewAsType(source, R.id.hawkercode, "field 'hawkercode'", TextView.class);
    target.reducetype = Utils.findRequiredViewAsType(source, R.id.reducetype, "field 'reducetype'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReductionListAdapter.MyViewHolder target = this.target;
    // unbind may run only once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hawkername = null;
    target.reducecopy = null;
    target.hawkercode = null;
    target.reducetype = null;
    target.parent = null;
  }
}
