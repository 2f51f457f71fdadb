/*
 * Holds one hawker's payment entry as eight strings: identity fields, a payment date, a total, and
 * separate cash, wallet and coupon amounts, each with a getter and setter.
 */
package com.db.nps.model;

public class HawkerOutstandingDetails {
    /**
     * Nothing here ties TOTALAMOUNT to CASHAMOUNT, WALLETAMOUNT and COUPONAMOUNT. Callers that
     * need them to agree must check it themselves, for example parsing "150" and comparing it with
     * "100" + "30" + "20". PAYMENTDATE is likewise unchecked text.
     */
    String HAWKERID,HAWKERNAME,HAWKERCODE,PAYMENTDATE,TOTALAMOUNT,CASHAMOUNT,WALLETAMOUNT,COUPONAMOUNT;

    public String getHAWKERID() {
        return HAWKERID;
    }

    public void setHAWKERID(String HAWKERID) {
        this.HAWKERID = HAWKERID;
    }

    public String getHAWKERCODE() {
        return HAWKERCODE;
    }

    public void setHAWKERCODE(String HAWKERCODE) {
        this.HAWKERCODE = HAWKERCODE;
    }

    public String getHAWKERNAME() {
        return HAWKERNAME;
    }

    public void setHAWKERNAME(String HAWKERNAME) {
        this.HAWKERNAME = HAWKERNAME;
    }

    public String getPAYMENTDATE() {
        return PAYMENTDATE;
    }

    public void setPAYMENTDATE(String PAYMENTDATE) {
        this.PAYMENTDATE = PAYMENTDATE;
    }

    public String getTOTALAMOUNT() {
        return TOTALAMOUNT;
    }

    public void setTOTALAMOUNT(String TOTALAMOUNT) {
        this.TOTALAMOUNT = TOTALAMOUNT;
    }

    public String getCASHAMOUNT() {
        return CASHAMOUNT;
    }

    public void setCASHAMOUNT(String CASHAMOUNT) {
        this.CASHAMOUNT = CASHAMOUNT;
    }

    public String getWALLETAMOUNT() {
        return WALLETAMOUNT;
    }

    public void setWALLETAMOUNT(String WALLETAMOUNT) {
        this.WALLETAMOUNT = WALLETAMOUNT;
    }

    public String getCOUPONAMOUNT() {
        return COUPONAMOUNT;
    }

    public void setCOUPONAMOUNT(String COUPONAMOUNT) {
        this.COUPONAMOUNT = COUPONAMOUNT;
    }
}
