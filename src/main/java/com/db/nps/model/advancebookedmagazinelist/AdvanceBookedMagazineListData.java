/*
 * Represents one row of an advance booked magazine list as read by Gson, with each annotated field
 * taking the JSON value under its key. The fields are plain Strings, and their getters and setters
 * store and return them unchanged.
 */
package com.db.nps.model.advancebookedmagazinelist;

import com.google.gson.annotations.SerializedName;

public class AdvanceBookedMagazineListData {

    @SerializedName("created_by")
    private String mCreatedBy;
    @SerializedName("creation_date")
    private String mCreationDate;
    @SerializedName("edtn_code")
    private String mEdtnCode;
    @SerializedName("edtn_id")
    private String mEdtnId;
    /**
     * This field and every other String field stay null when the JSON omits their key, so callers
     * should check before use.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("publ_code")
    private String mPublCode;
    /**
     * publ_date and creation_date stay as server text; comparing or sorting them needs parsing
     * elsewhere.
     */
    @SerializedName("publ_date")
    private String mPublDate;
    @SerializedName("unit_id")
    private String mUnitId;

    /**
     * edtn_name is bound to mEditionName, whose accessors keep the m prefix, so callers use
     * getmEditionName and setmEditionName rather than a getEdtnName method.
     */
    @SerializedName("edtn_name")
    private String mEditionName;

    public String getmEditionName() {
        return mEditionName;
    }

    public void setmEditionName(String mEditionName) {
        this.mEditionName = mEditionName;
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

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getPublCode() {
        return mPublCode;
    }

    public void setPublCode(String publCode) {
        mPublCode = publCode;
    }

    public String getPublDate() {
        return mPublDate;
    }

    public void setPublDate(String publDate) {
        mPublDate = publDate;
    }

    public String getUnitId() {
        return mUnitId;
    }

    public void setUnitId(String unitId) {
        mUnitId = unitId;
    }

}
