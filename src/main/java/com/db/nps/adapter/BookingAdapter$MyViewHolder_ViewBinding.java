/*
 * Binds the four view fields of BookingAdapter's row holder by id and clears them on unbind.
 */
package com.db.nps.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class BookingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BookingAdapter.MyViewHolder target;

  public BookingAdapter$MyViewHolder_ViewBinding(BookingAdapter.MyViewHolder target, View source) {
    this.target = target;

    // name and yesterday are found as Button views and today and exchange as EditText; if the
    // layout's type differs, findRequiredViewAsType throws.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", Button.class);
    target.yesterday = Utils.findRequiredViewAsType(source, R.id.yesterday, "field 'yesterday'", Button.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", EditText.class);
    target.exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'exchange'", EditText.class);
  }

  @Override
  public void unbind() {
    BookingAdapter.MyViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.yesterday = null;
    target.today = null;
    target.exchange = null;
  }
}
