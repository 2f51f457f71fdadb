/*
 * Attaches the views of a NotificationDelayTwo screen to that screen's fields, and detaches them
 * again later. The two-argument constructor finds each required view by id under a source view and
 * stores it in the matching field of the target. The one-argument form uses the window's decor
 * view as the source, so the target's layout must already be set when it is called. unbind nulls
 * every field and may run only once per binding.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class NotificationDelayTwo_ViewBinding implements Unbinder {
    /**
     * Holds the bound screen until unbind runs; afterwards null marks this binding as cleared.
     */
    private NotificationDelayTwo target;

    public NotificationDelayTwo_ViewBinding(NotificationDelayTwo target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotificationDelayTwo_ViewBinding(NotificationDelayTwo target, View source) {
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
        target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NotificationDelayTwo target = this.target;
        // A second unbind finds target already null and throws, instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mRecyclerView = null;
        target.loader = null;
        target.mContentParent = null;
        target.swipeRefreshLayout = null;
    }
}
