package com.db.nps.model.plantRouteDetailsModel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the plant's route details; also parsed on failure, for its message.
 */
public class PlantRouteDetailsModel {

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
