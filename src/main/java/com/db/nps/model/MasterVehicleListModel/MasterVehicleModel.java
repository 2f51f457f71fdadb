package com.db.nps.model.MasterVehicleListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the plant's vehicle master list; also parsed on failure, for its message.
 */
public class MasterVehicleModel {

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
