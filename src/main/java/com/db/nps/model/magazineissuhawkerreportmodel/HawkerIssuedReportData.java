/*
 * Represents one row of a hawker issue report as parsed by Gson. Each SerializedName key copies
 * its JSON value into a private String field, and getters return it while setters replace it
 * without any checks. Booking, hawker, amount and copy fields describe the issue itself. Every
 * value is text, so callers must parse totals and dates, and a key absent from the reply leaves
 * its field null.
 */
package com.db.nps.model.magazineissuhawkerreportmodel;

import com.google.gson.annotations.SerializedName;

public class HawkerIssuedReportData {

    @SerializedName("booking_date")
    private String mBookingDate;
    @SerializedName("booking_id")
    private String mBookingId;
    @SerializedName("created_by")
    private String mCreatedBy;
    @SerializedName("created_date")
    private String mCreatedDate;
    @SerializedName("depot_id")
    private String mDepotId;
    @SerializedName("edtn_name")
    private String mEdtnName;
    /**
     * gross_amount and net_amount are both stored as text. Nothing here computes one from the
     * other or from no_of_copies and edtn_rate, so they are returned exactly as the server sends
     * them.
     */
    @SerializedName("gross_amount")
    private String mGrossAmount;
    @SerializedName("hawker_id")
    private String mHawkerId;
    /**
     * hawker_mobile1 is text, so leading zeros or a plus sign in a number survive unchanged.
     */
    @SerializedName("hawker_mobile1")
    private String mHawkerMobile1;
    @SerializedName("hawker_name")
    private String mHawkerName;
    @SerializedName("id")
    private String mId;
    /**
     * These keys carry the mg_ prefix, unlike edtn_name and edtn_rate in the same row, so the JSON
     * names must match exactly for Gson to fill them.
     */
    @SerializedName("mg_edtn_code")
    private String mMgEdtnCode;
    @SerializedName("mg_publ_code")
    private String mMgPublCode;
    @SerializedName("net_amount")
    private String mNetAmount;
    /**
     * no_of_copies holds a count as a string, and parsing is left to callers. Integer.parseInt
     * turns "5" into 5 and throws NumberFormatException on null or empty text.
     */
    @SerializedName("no_of_copies")
    private String mNoOfCopies;
    /**
     * The JSON key is spelled pulication_date, and the field and accessors follow that spelling,
     * so getPulicationDate is the name to call.
     */
    @SerializedName("pulication_date")
    private String mPulicationDate;
    @SerializedName("state_id")
    private String mStateId;
    /**
     * status is kept as an opaque string; the class does not limit it to any set of values.
     */
    @SerializedName("status")
    private String mStatus;
    @SerializedName("unit_id")
    private String mUnitId;
    /**
     * The depot issue the row was issued from, and the magazine's rate and commission: what the
     * hawker issue screen opened from the row needs.
     */
    @SerializedName("issue_id")
    private String mIssueId;
    @SerializedName("edtn_rate")
    private String mEdtnRate;
    @SerializedName("edtn_comm")
    private String mEdtnComm;

    public String getBookingDate() {
        return mBookingDate;
    }

    public void setBookingDate(String bookingDate) {
        mBookingDate = bookingDate;
    }

    public String getBookingId() {
        return mBookingId;
    }

    public void setBookingId(String bookingId) {
        mBookingId = bookingId;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        mCreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        mCreatedDate = createdDate;
    }

    public String getDepotId() {
        return mDepotId;
    }

    public void setDepotId(String depotId) {
        mDepotId = depotId;
    }

    public String getEdtnName() {
        return mEdtnName;
    }

    public void setEdtnName(String edtnName) {
        mEdtnName = edtnName;
    }

    public String getGrossAmount() {
        return mGrossAmount;
    }

    public void setGrossAmount(String grossAmount) {
        mGrossAmount = grossAmount;
    }

    public String getHawkerId() {
        return mHawkerId;
    }

    public void setHawkerId(String hawkerId) {
        mHawkerId = hawkerId;
    }

    public String getHawkerMobile1() {
        return mHawkerMobile1;
    }

    public void setHawkerMobile1(String hawkerMobile1) {
        mHawkerMobile1 = hawkerMobile1;
    }

    public String getHawkerName() {
        return mHawkerName;
    }

    public void setHawkerName(String hawkerName) {
        mHawkerName = hawkerName;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getMgEdtnCode() {
        return mMgEdtnCode;
    }

    public void setMgEdtnCode(String mgEdtnCode) {
        mMgEdtnCode = mgEdtnCode;
    }

    public String getMgPublCode() {
        return mMgPublCode;
    }

    public void setMgPublCode(String mgPublCode) {
        mMgPublCode = mgPublCode;
    }

    public String getNetAmount() {
        return mNetAmount;
    }

    public void setNetAmount(String netAmount) {
        mNetAmount = netAmount;
    }

    public String getNoOfCopies() {
        return mNoOfCopies;
    }

    public void setNoOfCopies(String noOfCopies) {
        mNoOfCopies = noOfCopies;
    }

    public String getPulicationDate() {
        return mPulicationDate;
    }

    public void setPulicationDate(String pulicationDate) {
        mPulicationDate = pulicationDate;
    }

    public String getStateId() {
        return mStateId;
    }

    public void setStateId(String stateId) {
        mStateId = stateId;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getUnitId() {
        return mUnitId;
    }

    public void setUnitId(String unitId) {
        mUnitId = unitId;
    }

    /**
     * Returns null when the row came without an issue_id key, since Gson leaves absent fields
     * unset.
     */
    public String getIssueId() {
        return mIssueId;
    }

    public void setIssueId(String issueId) {
        mIssueId = issueId;
    }

    public String getEdtnRate() {
        return mEdtnRate;
    }

    public void setEdtnRate(String edtnRate) {
        mEdtnRate = edtnRate;
    }

    public String getEdtnComm() {
        return mEdtnComm;
    }

    public void setEdtnComm(String edtnComm) {
        mEdtnComm = edtnComm;
    }

}
