/*
 * Connects the annotated view fields of EditCopyRateActivity to the views in its layout, and
 * clears them again on unbind.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class EditCopyRateActivity_ViewBinding implements Unbinder {
    private EditCopyRateActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must already be set.
     */
    public EditCopyRateActivity_ViewBinding(EditCopyRateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each view is found by id under source and cast to its field's type. If any of the five ids
     * is missing, the lookup throws and names the field.
     */
    public EditCopyRateActivity_ViewBinding(EditCopyRateActivity target, View source) {
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
        target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EditCopyRateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mRecyclerView = null;
        target.loader = null;
        target.mContentParent = null;
        target.swipeRefreshLayout = null;
    }
}
