/*
 * Holds one magazine entry read by Gson from JSON. Each annotated field takes the value under its
 * key, and the matching getters and setters pass it through unchanged.
 */
package com.db.nps.model.magazineListForSpinnerModel;

import com.google.gson.annotations.SerializedName;

public class MagazineListDataForSpinner {

    @SerializedName("edtn_code")
    private String mEdtnCode;
    @SerializedName("edtn_comm")
    private String mEdtnComm;
    @SerializedName("edtn_id")
    private String mEdtnId;
    @SerializedName("edtn_name")
    private String mEdtnName;
    /**
     * edtn_rate and edtn_comm are strings such as "12.50". A caller doing arithmetic parses them,
     * for example Double.parseDouble gives 12.5, and must handle null when the key is absent.
     */
    @SerializedName("edtn_rate")
    private String mEdtnRate;
    @SerializedName("publ_code")
    private String mPublCode;

    public String getEdtnCode() {
        return mEdtnCode;
    }

    public void setEdtnCode(String edtnCode) {
        mEdtnCode = edtnCode;
    }

    public String getEdtnComm() {
        return mEdtnComm;
    }

    public void setEdtnComm(String edtnComm) {
        mEdtnComm = edtnComm;
    }

    public String getEdtnId() {
        return mEdtnId;
    }

    public void setEdtnId(String edtnId) {
        mEdtnId = edtnId;
    }

    public String getEdtnName() {
        return mEdtnName;
    }

    public void setEdtnName(String edtnName) {
        mEdtnName = edtnName;
    }

    public String getEdtnRate() {
        return mEdtnRate;
    }

    public void setEdtnRate(String edtnRate) {
        mEdtnRate = edtnRate;
    }

    public String getPublCode() {
        return mPublCode;
    }

    public void setPublCode(String publCode) {
        mPublCode = publCode;
    }

}
