package com.db.nps.model.nightInchargeLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the night incharge login; status and message are read from the raw JSON.
 */
public class NightInchargeLoginModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

}
