/*
 * Holds one hawker's record as ten text values, from state, depot and unit identifiers through
 * code, name, report status and reason, with a getter and setter for each. No method checks or
 * converts a value, so every field starts null and keeps whatever string a caller sets, including
 * empty text.
 */
package com.db.nps.model;

public class AbsentHawkerModel
{
    /**
     * The fields are public, so callers can read or assign them directly without the accessors,
     * and any logic later put in a setter would not run for such writes.
     */
    public String stateId;
    public String  hawkeId;
    public String  hawkerCode;
    public String  hawkerCodeNum;
    /**
     * depotId and hawkerDepotCode are stored separately, and nothing here keeps them consistent
     * with each other.
     */
    public String  depotId;
    public String unitId;
    public String  hawkerDepotCode;
    public String hawkerName;
    public String reportStatus;
    public String reason;

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }


    public String getHawkeId() {
        return hawkeId;
    }

    public void setHawkeId(String hawkeId) {
        this.hawkeId = hawkeId;
    }

    public String getHawkerCode() {
        return hawkerCode;
    }

    public void setHawkerCode(String hawkerCode) {
        this.hawkerCode = hawkerCode;
    }

    public String getHawkerCodeNum() {
        return hawkerCodeNum;
    }

    public void setHawkerCodeNum(String hawkerCodeNum) {
        this.hawkerCodeNum = hawkerCodeNum;
    }

    public String getDepotId() {
        return depotId;
    }

    public void setDepotId(String depotId) {
        this.depotId = depotId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getHawkerDepotCode() {
        return hawkerDepotCode;
    }

    public void setHawkerDepotCode(String hawkerDepotCode) {
        this.hawkerDepotCode = hawkerDepotCode;
    }

    public String getHawkerName() {
        return hawkerName;
    }

    public void setHawkerName(String hawkerName) {
        this.hawkerName = hawkerName;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
