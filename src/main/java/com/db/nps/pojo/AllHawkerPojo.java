/*
 * Holds one hawker's record as twelve plain String fields. Each field is read and written through
 * its own getter and setter pair, with no checks, conversion or derived values. Nothing is set at
 * construction, so every field stays null until its setter runs. Callers must handle null for any
 * value that was never supplied. Unlike the Parcelable classes beside it, it has no parcel form.
 */
package com.db.nps.pojo;

public class AllHawkerPojo {

    /**
     * The fields share one declaration. The account number and IFSC are kept as Strings, so
     * leading zeros survive and no numeric range applies.
     */
    private String hawkerId,depotCode,depotHawkerCode,depotId,hawkerCode,hawkerName,
                   hawkerMobileNumber,hawkerEmail,hawkerAddress ,hawkerBank,hawkerAccountNumber,
                   hawkerBankIfsc;

    /**
     * Each getter returns the stored reference directly, so a value set as null or empty comes
     * back unchanged.
     */
    public String getHawkerId() {
        return hawkerId;
    }

    public void setHawkerId(String hawkerId) {
        this.hawkerId = hawkerId;
    }

    public String getHawkerCode() {
        return hawkerCode;
    }

    public void setHawkerCode(String hawkerCode) {
        this.hawkerCode = hawkerCode;
    }

    public String getDepotHawkerCode() {
        return depotHawkerCode;
    }

    public void setDepotHawkerCode(String depotHawkerCode) {
        this.depotHawkerCode = depotHawkerCode;
    }

    public String getDepotId() {
        return depotId;
    }

    public void setDepotId(String depotId) {
        this.depotId = depotId;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public String getHawkerName() {
        return hawkerName;
    }

    public void setHawkerName(String hawkerName) {
        this.hawkerName = hawkerName;
    }

    public String getHawkerMobileNumber() {
        return hawkerMobileNumber;
    }

    public void setHawkerMobileNumber(String hawkerMobileNumber) {
        this.hawkerMobileNumber = hawkerMobileNumber;
    }

    public String getHawkerEmail() {
        return hawkerEmail;
    }

    public void setHawkerEmail(String hawkerEmail) {
        this.hawkerEmail = hawkerEmail;
    }

    public String getHawkerAddress() {
        return hawkerAddress;
    }

    public void setHawkerAddress(String hawkerAddress) {
        this.hawkerAddress = hawkerAddress;
    }

    public String getHawkerBank() {
        return hawkerBank;
    }

    public void setHawkerBank(String hawkerBank) {
        this.hawkerBank = hawkerBank;
    }

    public String getHawkerAccountNumber() {
        return hawkerAccountNumber;
    }

    public void setHawkerAccountNumber(String hawkerAccountNumber) {
        this.hawkerAccountNumber = hawkerAccountNumber;
    }

    public String getHawkerBankIfsc() {
        return hawkerBankIfsc;
    }

    /**
     * Each setter stores its argument as given; nothing here trims or checks the format.
     */
    public void setHawkerBankIfsc(String hawkerBankIfsc) {
        this.hawkerBankIfsc = hawkerBankIfsc;
    }
}
