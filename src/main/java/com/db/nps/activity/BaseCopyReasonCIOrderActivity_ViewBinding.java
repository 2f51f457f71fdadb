/*
 * Connects BaseCopyReasonCIOrderActivity's annotated fields to the views of its inflated layout
 * and detaches them again. The one-argument constructor searches the window's decor view, so it
 * must run after setContentView. Each findRequiredViewAsType call throws if the id is absent or
 * the view has another type. unbind nulls the same eight fields and clears target, so a second
 * unbind throws IllegalStateException.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.google.android.material.button.MaterialButton;

public class BaseCopyReasonCIOrderActivity_ViewBinding implements Unbinder {
    private BaseCopyReasonCIOrderActivity target;

    public BaseCopyReasonCIOrderActivity_ViewBinding(BaseCopyReasonCIOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseCopyReasonCIOrderActivity_ViewBinding(BaseCopyReasonCIOrderActivity target, View source) {
        this.target = target;

        // The description strings name the field in any exception message, which points to the
        // layout entry that lacks one of these ids.
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
        target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.spnrIncrease = Utils.findRequiredViewAsType(source, R.id.spinner_increase, "field 'spnrIncrease'", Spinner.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", MaterialButton.class);
        target.depotname = Utils.findRequiredViewAsType(source, R.id.depotname, "field 'depotname'", TextView.class);
        target.depotunit = Utils.findRequiredViewAsType(source, R.id.depotunit, "field 'depotunit'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseCopyReasonCIOrderActivity target = this.target;
        // target doubles as the bound flag: it is cleared before the fields, so a repeated call is
        // caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loader = null;
        target.mContentParent = null;
        target.mToolbar = null;
        target.spnrIncrease = null;
        target.parentView = null;
        target.mSubmit = null;
        target.depotname = null;
        target.depotunit = null;
    }
}
