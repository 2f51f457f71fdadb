package com.db.nps.model.nightInchargeDelayModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recorded delay. remark must be sent ("" when there is none): the adapter compares it.
 */
public class Datum {

    @SerializedName("creation_date")
    @Expose
    private String creationDate;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("remark")
    @Expose
    private String remark;

    public String getCreationDate() {
        return creationDate;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

}
