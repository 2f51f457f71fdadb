package com.db.nps.model.MasterGPSDeviceListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the plant's GPS device list; also parsed on failure, for its message.
 */
public class MasterGPSDeviceModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

}
