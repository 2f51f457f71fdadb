/*
 * Binds the HomeActivity layout views into the activity's fields with required ButterKnife
 * lookups. It connects only the icon view to the activity's argument-less onViewClicked(). The
 * bound views include content containers, list and loader parents, a toolbar with title and
 * subtitle, time and depot labels, and cancel and retry controls. unbind clears every field and
 * then detaches the icon listener, so neither the activity nor the views keep each other
 * reachable.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.google.android.material.button.MaterialButton;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Stored only so unbind can remove the listener; the icon field itself is cleared separately.
   */
  private View iconClickedView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", LinearLayout.class);
    target.report_parent = Utils.findRequiredViewAsType(source, R.id.report_parent, "field 'report_parent'", LinearLayout.class);
    target.main_content = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'main_content'", ScrollView.class);
    // contentParent_placeholder and contentParent, bound below as mContentParent, are separate
    // ids, and the layout must contain both.
    target.contentParent_placeholder = Utils.findRequiredViewAsType(source, R.id.contentParent_placeholder, "field 'contentParent_placeholder'", RelativeLayout.class);
    // Several fields differ from their ids: mLocation comes from location, mHawkerName from name,
    // mExchange from exchange, and so on. Renaming a layout id therefore means changing the R.id
    // reference, not the field name.
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mHawkerName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mHawkerName'", TextView.class);
    target.mExchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'mExchange'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mListParent = Utils.findRequiredViewAsType(source, R.id.listParent, "field 'mListParent'", LinearLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTimeLabel = Utils.findRequiredViewAsType(source, R.id.timeLabel, "field 'mTimeLabel'", TextView.class);
    target.order_title = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'order_title'", TextView.class);
    target.view_content_hr = Utils.findRequiredViewAsType(source, R.id.view_content_hr, "field 'view_content_hr'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", MaterialButton.class);
    target.currTime = Utils.findRequiredViewAsType(source, R.id.currTime, "field 'currTime'", TextView.class);
    target.toolbar_subtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbar_subtitle'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.depotname = Utils.findRequiredViewAsType(source, R.id.depotname, "field 'depotname'", TextView.class);
    target.depotunit = Utils.findRequiredViewAsType(source, R.id.depotunit, "field 'depotunit'", TextView.class);
    target.imgNotification = Utils.findRequiredViewAsType(source, R.id.imgNotification, "field 'imgNotification'", AppCompatImageView.class);
    // The icon is fetched as a plain View and then cast to ImageView; any ImageView subclass in
    // the layout passes the check.
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    iconClickedView = view;
    // The handler takes no view argument, so it cannot tell which view was clicked; here it is
    // wired only to icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_content = null;
    target.report_parent = null;
    target.main_content = null;
    target.contentParent_placeholder = null;
    target.mLocation = null;
    target.mHawkerName = null;
    target.mExchange = null;
    target.mRecyclerView = null;
    target.mListParent = null;
    target.loader = null;
    target.mContentParent = null;
    target.mToolbar = null;
    target.mTime = null;
    target.mTimeLabel = null;
    target.order_title = null;
    target.view_content_hr = null;
    target.cancel = null;
    target.retry = null;
    target.currTime = null;
    target.toolbar_subtitle = null;
    target.toolbar_title = null;
    target.depotname = null;
    target.depotunit = null;
    target.imgNotification = null;
    // Clearing the field does not lose the view, because iconClickedView still holds it for the
    // listener removal below.
    target.icon = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    iconClickedView.setOnClickListener(null);
    iconClickedView = null;
  }
}
