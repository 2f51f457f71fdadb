/*
 * Connects a HawkersAdapterEdit row holder to its row views. The constructor looks up the name,
 * parent and cashiorname views by id and stores them in the holder's fields. unbind clears those
 * fields again.
 */
package com.db.nps.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class HawkersAdapterEdit$MyViewHolder_ViewBinding implements Unbinder {
  private HawkersAdapterEdit.MyViewHolder target;

  public HawkersAdapterEdit$MyViewHolder_ViewBinding(HawkersAdapterEdit.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup carries a description string that names the holder field. It appears in the
    // error raised when a required view is missing or has another type.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.cashiorname, "field 'code'", TextView.class);
  }

  @Override
  public void unbind() {
    HawkersAdapterEdit.MyViewHolder target = this.target;
    // target doubles as the bound flag, so unbind works only once. A second call finds it null and
    // throws instead of clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.parent = null;
    target.code = null;
  }
}
