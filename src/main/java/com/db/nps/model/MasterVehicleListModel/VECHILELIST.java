/*
 * One vehicle of the vehicle master list, mapped from the vehicle_number and driver_name keys; a
 * key missing from the reply leaves its getter returning null.
 */
package com.db.nps.model.MasterVehicleListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VECHILELIST {

    @SerializedName("vehicle_number")
    @Expose
    private String vehicleNumber;
    @SerializedName("driver_name")
    @Expose
    private String driverName;

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getDriverName() {
        return driverName;
    }

}
