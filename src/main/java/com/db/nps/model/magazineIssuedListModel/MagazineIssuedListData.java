/*
 * Carries one issued magazine record from a JSON list into Java through Gson. Each SerializedName
 * key fills its private String field, and simple accessors return or overwrite it. Copy counts,
 * rates and commissions are held as text, so any arithmetic on them first needs parsing by the
 * caller, which must allow for null when a key is missing.
 */
package com.db.nps.model.magazineIssuedListModel;

import com.google.gson.annotations.SerializedName;

public class MagazineIssuedListData {

    /**
     * copy holds the count as a string. Integer.parseInt gives 10 from "10" but throws
     * NumberFormatException on null, empty or non-numeric text.
     */
    @SerializedName("copy")
    private String mCopy;
    @SerializedName("created_by")
    private String mCreatedBy;
    @SerializedName("creation_date")
    private String mCreationDate;
    /**
     * depot_code and depot_id are two separate keys; the class keeps both without checking that
     * they agree.
     */
    @SerializedName("depot_code")
    private String mDepotCode;
    @SerializedName("depot_id")
    private String mDepotId;
    @SerializedName("edtn_code")
    private String mEdtnCode;
    @SerializedName("edtn_id")
    private String mEdtnId;
    @SerializedName("edtn_name")
    private String mEdtnName;
    /**
     * edtn_comm and edtn_rate use fields with underscores and accessors with the m prefix,
     * getmEdtn_comm and getmEdtn_rate, unlike the other getters of this class.
     */
    @SerializedName("edtn_comm")
    private String mEdtn_comm;
    @SerializedName("edtn_rate")
    private String mEdtn_rate;
    @SerializedName("id")
    private String mId;
    @SerializedName("publ_date")
    private String mPublDate;
    @SerializedName("state_id")
    private String mStateId;
    @SerializedName("unit_id")
    private String mUnitId;
    /**
     * publ_code maps to mPubl_code, which is reached through getmPubl_code and setmPubl_code.
     */
    @SerializedName("publ_code")
    private String mPubl_code;

    public String getmPubl_code() {
        return mPubl_code;
    }

    public void setmPubl_code(String mPubl_code) {
        this.mPubl_code = mPubl_code;
    }

    public String getmEdtn_rate() {
        return mEdtn_rate;
    }

    public void setmEdtn_rate(String mEdtn_rate) {
        this.mEdtn_rate = mEdtn_rate;
    }

    public String getmEdtn_comm() {
        return mEdtn_comm;
    }

    public void setmEdtn_comm(String mEdtn_comm) {
        this.mEdtn_comm = mEdtn_comm;
    }

    public String getCopy() {
        return mCopy;
    }

    public void setCopy(String copy) {
        mCopy = copy;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        mCreatedBy = createdBy;
    }

    public String getCreationDate() {
        return mCreationDate;
    }

    public void setCreationDate(String creationDate) {
        mCreationDate = creationDate;
    }

    public String getDepotCode() {
        return mDepotCode;
    }

    public void setDepotCode(String depotCode) {
        mDepotCode = depotCode;
    }

    public String getDepotId() {
        return mDepotId;
    }

    public void setDepotId(String depotId) {
        mDepotId = depotId;
    }

    public String getEdtnCode() {
        return mEdtnCode;
    }

    public void setEdtnCode(String edtnCode) {
        mEdtnCode = edtnCode;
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

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getPublDate() {
        return mPublDate;
    }

    public void setPublDate(String publDate) {
        mPublDate = publDate;
    }

    public String getStateId() {
        return mStateId;
    }

    public void setStateId(String stateId) {
        mStateId = stateId;
    }

    public String getUnitId() {
        return mUnitId;
    }

    public void setUnitId(String unitId) {
        mUnitId = unitId;
    }

}
