/*
 * One GPS device of the device list reply, read from its id and device_number keys; it has getters
 * only.
 */
package com.db.nps.model.MasterGPSDeviceListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GPSDEVICE {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("device_number")
    @Expose
    private String deviceNumber;

    public String getId() {
        return id;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

}
