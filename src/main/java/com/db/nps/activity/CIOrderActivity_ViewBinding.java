/*
 * Binds twenty-four views of CIOrderActivity's layout to its fields and clears them again on
 * unbind. The source is the window's decor view unless one is given, so binding must follow
 * setContentView. findRequiredViewAsType throws for any missing id or for a view of another class,
 * so each id must exist in this layout with the type shown. For example, R.id.submit must be an
 * ImageView here, while the reason screen binds the same id as a MaterialButton. unbind mirrors
 * the constructor field by field and throws IllegalStateException if it is called twice.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.google.android.material.button.MaterialButton;

public class CIOrderActivity_ViewBinding implements Unbinder {
    private CIOrderActivity target;

    /**
     * Form for an activity; the decor view covers the whole window, including the toolbar.
     */
    public CIOrderActivity_ViewBinding(CIOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assignments write straight into the activity's fields, so those fields cannot be private.
     * Each id is looked up independently in source, so the order of the lookups does not matter.
     */
    public CIOrderActivity_ViewBinding(CIOrderActivity target, View source) {
        this.target = target;

        target.sumbitBtn = Utils.findRequiredViewAsType(source, R.id.submit, "field 'sumbitBtn'", ImageView.class);
        target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", LinearLayout.class);
        target.report_parent = Utils.findRequiredViewAsType(source, R.id.report_parent, "field 'report_parent'", LinearLayout.class);
        target.main_content = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'main_content'", ScrollView.class);
        target.contentParent_placeholder = Utils.findRequiredViewAsType(source, R.id.contentParent_placeholder, "field 'contentParent_placeholder'", RelativeLayout.class);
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
    }

    @Override
    public void unbind() {
        CIOrderActivity target = this.target;
        // A null target means unbind already ran, so a double release is rejected rather than
        // repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are nulled the activity's view fields must not be touched; any later access,
        // for example from a response callback, would throw NullPointerException.
        target.sumbitBtn = null;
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
    }
}
