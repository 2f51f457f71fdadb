/*
 * Looks up the booking-list screen's views and stores them in the fields of
 * MagazineAdvanceBookingListActivity. It routes taps on the add-new button to the activity's
 * no-argument onViewClicked. Only that button gets a listener here; the activity sets the back
 * image's click itself. unbind clears the fields and that listener and may run only once.
 */
package com.db.nps.activity.magazine.advanceBooking;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.nps.R;

public class MagazineAdvanceBookingListActivity_ViewBinding implements Unbinder {
  private MagazineAdvanceBookingListActivity target;

  /**
   * Kept so unbind can detach the add-new listener.
   */
  private View addnewView;

  public MagazineAdvanceBookingListActivity_ViewBinding(MagazineAdvanceBookingListActivity target) {
    // Searches the whole window's decor view for each id.
    this(target, target.getWindow().getDecorView());
  }

  public MagazineAdvanceBookingListActivity_ViewBinding(final MagazineAdvanceBookingListActivity target,
      View source) {
    this.target = target;

    View view;
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.rvMagazineList = Utils.findRequiredViewAsType(source, R.id.rvMagazineList, "field 'rvMagazineList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addnew, "field 'addnew' and method 'onViewClicked'");
    target.addnew = Utils.castView(view, R.id.addnew, "field 'addnew'", Button.class);
    addnewView = view;
    // The debouncing listener filters taps that arrive right after an accepted one, so a quick
    // double tap doesn't open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.contentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'contentParent'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    target.relToolBar = Utils.findRequiredViewAsType(source, R.id.relToolBar, "field 'relToolBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MagazineAdvanceBookingListActivity target = this.target;
    // A second call throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loader = null;
    target.rvMagazineList = null;
    target.addnew = null;
    target.contentParent = null;
    target.toolbarTitle = null;
    target.imgBack = null;
    target.relToolBar = null;

    addnewView.setOnClickListener(null);
    addnewView = null;
  }
}
