package com.db.nps.model.PlantVehicleDetailListModel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the plant's vehicle details; also parsed on failure, for its message.
 */
public class PlantVehicleDetailModel {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("data")
    private Data mData;

    public String getMessage() {
        return mMessage;
    }

    public Data getData() {
        return mData;
    }

}
