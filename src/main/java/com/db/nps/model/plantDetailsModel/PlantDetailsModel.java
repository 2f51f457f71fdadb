package com.db.nps.model.plantDetailsModel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the plant summary. It is read without a status check, so data must always be sent.
 */
public class PlantDetailsModel {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

}
