/*
 * Generated ButterKnife binder for EditHawkerActivity that looks up each annotated view by id,
 * assigns it to the activity's field, and nulls the fields on unbind. ButterKnife.bind in onCreate
 * creates it after setContentView, so the layout must contain every id, the toolbar included,
 * before setSupportActionBar uses it. A missing or mistyped view makes findRequiredViewAsType fail
 * with the field description given.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class EditHawkerActivity_ViewBinding implements Unbinder {
    private EditHawkerActivity target;

    /**
     * Searches from the window's decor view, which contains everything set by setContentView.
     */
    public EditHawkerActivity_ViewBinding(EditHawkerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are assigned directly, so the activity's bound fields must stay non-private.
     */
    public EditHawkerActivity_ViewBinding(EditHawkerActivity target, View source) {
        this.target = target;

        target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
        target.mHawkerName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mHawkerName'", EditText.class);
        target.mHawkerMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mHawkerMobile'", EditText.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
        target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", LinearLayout.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
        // The toolbar is bound here, so it is ready by the time onCreate calls
        // setSupportActionBar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        EditHawkerActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLocation = null;
        target.mHawkerName = null;
        target.mHawkerMobile = null;
        target.mTime = null;
        target.mSave = null;
        target.mContentParent = null;
        target.loader = null;
        target.toolbar = null;
    }
}
