/*
 * Binds the eight view fields of a DepoInsertionAdapter row holder to ids in the row layout and
 * nulls them all on unbind.
 */
package com.db.nps.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class DepoInsertionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DepoInsertionAdapter.MyViewHolder target;

  public DepoInsertionAdapter$MyViewHolder_ViewBinding(DepoInsertionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // editionCode is looked up as a Button and the other seven as TextView; each must exist with
    // that type, or findRequiredViewAsType throws and names the field.
    target.editionCode = Utils.findRequiredViewAsType(source, R.id.editionCode, "field 'editionCode'", Button.class);
    target.coverRate = Utils.findRequiredViewAsType(source, R.id.coverRate, "field 'coverRate'", TextView.class);
    target.commRate = Utils.findRequiredViewAsType(source, R.id.commRate, "field 'commRate'", TextView.class);
    target.insRate = Utils.findRequiredViewAsType(source, R.id.insRate, "field 'insRate'", TextView.class);
    target.defaultRate = Utils.findRequiredViewAsType(source, R.id.defaultRate, "field 'defaultRate'", TextView.class);
    target.noIns = Utils.findRequiredViewAsType(source, R.id.noIns, "field 'noIns'", TextView.class);
    target.finalRate = Utils.findRequiredViewAsType(source, R.id.finalRate, "field 'finalRate'", TextView.class);
    // editCopyRate is the view that DepoInsertionAdapter attaches its edit click listener to.
    target.editCopyRate = Utils.findRequiredViewAsType(source, R.id.editCopyRate, "field 'editCopyRate'", TextView.class);
  }

  @Override
  public void unbind() {
    DepoInsertionAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws here, since target is set to null before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editionCode = null;
    target.coverRate = null;
    target.commRate = null;
    target.insRate = null;
    target.defaultRate = null;
    target.noIns = null;
    target.finalRate = null;
    target.editCopyRate = null;
  }
}
