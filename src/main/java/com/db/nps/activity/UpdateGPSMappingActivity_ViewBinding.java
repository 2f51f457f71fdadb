/*
 * Binds the activity's views and click handlers by resource id and clears them again on unbind.
 * ButterKnife.bind(this) in the activity's onCreate creates it. The constructor finds each view in
 * the source view and assigns it to the matching activity field. The two clickable views get
 * listeners that forward to onViewClicked. unbind undoes this by nulling the fields and removing
 * those listeners.
 */
package com.db.nps.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.db.nps.custom.BetterSpinner;

public class UpdateGPSMappingActivity_ViewBinding implements Unbinder {
    private UpdateGPSMappingActivity target;

    /**
     * Holds the btnUpdate view so unbind can remove its click listener.
     */
    private View view7f0a0073;

    /**
     * Holds the imgBack view so unbind can remove its click listener.
     */
    private View view7f0a0149;

    public UpdateGPSMappingActivity_ViewBinding(UpdateGPSMappingActivity target) {
        // Uses the window's decor view as the search root, so binding must run after
        // setContentView has installed a layout containing every bound id.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateGPSMappingActivity_ViewBinding(final UpdateGPSMappingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted description goes into that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
        view7f0a0149 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
        // handled, so a quick double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", AppCompatTextView.class);
        target.tvDriverNumber = Utils.findRequiredViewAsType(source, R.id.tvDriverNumber, "field 'tvDriverNumber'", AppCompatTextView.class);
        target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tvVehicleNumber, "field 'tvVehicleNumber'", AppCompatTextView.class);
        target.tvPlantName = Utils.findRequiredViewAsType(source, R.id.tvPlantName, "field 'tvPlantName'", AppCompatTextView.class);
        target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tvDeviceId, "field 'tvDeviceId'", AppCompatTextView.class);
        target.spnVehicle = Utils.findRequiredViewAsType(source, R.id.spnVehicle, "field 'spnVehicle'", BetterSpinner.class);
        target.spnGpsDevice = Utils.findRequiredViewAsType(source, R.id.spnGpsDevice, "field 'spnGpsDevice'", BetterSpinner.class);
        view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'onViewClicked'");
        target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", AppCompatButton.class);
        view7f0a0073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRouteCode = Utils.findRequiredViewAsType(source, R.id.tvRouteCode, "field 'tvRouteCode'", AppCompatTextView.class);
        target.tvPlantName2 = Utils.findRequiredViewAsType(source, R.id.tvPlantName2, "field 'tvPlantName2'", AppCompatTextView.class);
        target.tvRouteCode2 = Utils.findRequiredViewAsType(source, R.id.tvRouteCode2, "field 'tvRouteCode2'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        UpdateGPSMappingActivity target = this.target;
        // A second unbind throws, because target is cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to views of the released layout.
        target.toolbarTitle = null;
        target.imgBack = null;
        target.tvDriverName = null;
        target.tvDriverNumber = null;
        target.tvVehicleNumber = null;
        target.tvPlantName = null;
        target.tvDeviceId = null;
        target.spnVehicle = null;
        target.spnGpsDevice = null;
        target.btnUpdate = null;
        target.tvRouteCode = null;
        target.tvPlantName2 = null;
        target.tvRouteCode2 = null;

        // Removing the listeners drops the views' references back to the activity through the
        // anonymous listener classes.
        view7f0a0149.setOnClickListener(null);
        view7f0a0149 = null;
        view7f0a0073.setOnClickListener(null);
        view7f0a0073 = null;
    }
}
