/*
 * Connects the annotated view fields of DeptOutstandingActivity to the matching views in its
 * layout, and clears them again on unbind.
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

public class DeptOutstandingActivity_ViewBinding implements Unbinder {
    private DeptOutstandingActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must already be set when this
     * runs.
     */
    public DeptOutstandingActivity_ViewBinding(DeptOutstandingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Finds each view by id under source and casts it to the field's type. A missing view makes
     * the lookup throw with the field's name, so the layout must contain all eight ids.
     */
    public DeptOutstandingActivity_ViewBinding(DeptOutstandingActivity target, View source) {
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
        target.TOTALAMOUNT = Utils.findRequiredViewAsType(source, R.id.TOTALAMOUNT, "field 'TOTALAMOUNT'", TextView.class);
        target.CASHAMOUNT = Utils.findRequiredViewAsType(source, R.id.CASHAMOUNT, "field 'CASHAMOUNT'", TextView.class);
        target.CREDITAMOUNT = Utils.findRequiredViewAsType(source, R.id.CREDITAMOUNT, "field 'CREDITAMOUNT'", TextView.class);
        target.inputSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'inputSearch'", EditText.class);
        target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DeptOutstandingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mRecyclerView = null;
        target.loader = null;
        target.TOTALAMOUNT = null;
        target.CASHAMOUNT = null;
        target.CREDITAMOUNT = null;
        target.inputSearch = null;
        target.mContentParent = null;
    }
}
