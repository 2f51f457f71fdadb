/*
 * Wraps the reply's data object in Data; with no data key getData returns null.
 */
package com.db.nps.model.routeVehicleGpsMapping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the plant's route-vehicle-GPS mappings.
 */
public class RouteVehicleGpsMappingModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

}
