/*
 * Generated ButterKnife binder that fills the annotated view fields of EditCopyRateUpdateActivity
 * by view id and clears them again on unbind. ButterKnife.bind in onCreate creates it after
 * setContentView, so every id must already exist in the inflated layout. findRequiredViewAsType
 * fails with the given field description when a view is missing or has another type. The
 * R.id.toolbar view is not bound here; the activity looks it up itself with findViewById.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class EditCopyRateUpdateActivity_ViewBinding implements Unbinder {
    private EditCopyRateUpdateActivity target;

    /**
     * Uses the window's decor view as the root to search, which covers the whole content set by
     * setContentView.
     */
    public EditCopyRateUpdateActivity_ViewBinding(EditCopyRateUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditCopyRateUpdateActivity_ViewBinding(EditCopyRateUpdateActivity target, View source) {
        this.target = target;

        // Each lookup assigns straight into the activity's package-private fields, which is why
        // those fields are not private.
        target.selectInser = Utils.findRequiredViewAsType(source, R.id.selectInser, "field 'selectInser'", Spinner.class);
        target.stateName = Utils.findRequiredViewAsType(source, R.id.stateName, "field 'stateName'", Button.class);
        target.coverRate = Utils.findRequiredViewAsType(source, R.id.coverRate, "field 'coverRate'", TextView.class);
        target.commRate = Utils.findRequiredViewAsType(source, R.id.commRate, "field 'commRate'", TextView.class);
        target.insRate = Utils.findRequiredViewAsType(source, R.id.insRate, "field 'insRate'", TextView.class);
        target.defaultRate = Utils.findRequiredViewAsType(source, R.id.defaultRate, "field 'defaultRate'", TextView.class);
        target.noIns = Utils.findRequiredViewAsType(source, R.id.noIns, "field 'noIns'", TextView.class);
        target.finalRate = Utils.findRequiredViewAsType(source, R.id.finalRate, "field 'finalRate'", TextView.class);
        target.editCopyRate = Utils.findRequiredViewAsType(source, R.id.editCopyRate, "field 'editCopyRate'", TextView.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
    }

    @Override
    public void unbind() {
        EditCopyRateUpdateActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binder no longer holds
        // the activity.
        this.target = null;

        target.selectInser = null;
        target.stateName = null;
        target.coverRate = null;
        target.commRate = null;
        target.insRate = null;
        target.defaultRate = null;
        target.noIns = null;
        target.finalRate = null;
        target.editCopyRate = null;
        target.saveBtn = null;
    }
}
