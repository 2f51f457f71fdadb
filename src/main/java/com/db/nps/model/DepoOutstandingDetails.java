/*
 * Holds a hawker's identifier, name, code, received amount and total amount as plain strings with
 * paired accessors.
 */
package com.db.nps.model;

public class DepoOutstandingDetails
{

    /**
     * The fields have package access, so code in com.db.nps.model can bypass the accessors.
     * Amounts are text, so any sum or comparison needs parsing first; compared as strings, "1000"
     * sorts before "200".
     */
    String HAWKERID,HAWKERNAME,HAWKERCODE,RECIVEDAMOUNT,TOTALAMOUNT;


    public String getHAWKERID() {
        return HAWKERID;
    }

    public void setHAWKERID(String HAWKERID) {
        this.HAWKERID = HAWKERID;
    }

    public String getHAWKERNAME() {
        return HAWKERNAME;
    }

    public void setHAWKERNAME(String HAWKERNAME) {
        this.HAWKERNAME = HAWKERNAME;
    }

    public String getHAWKERCODE() {
        return HAWKERCODE;
    }

    public void setHAWKERCODE(String HAWKERCODE) {
        this.HAWKERCODE = HAWKERCODE;
    }

    public String getRECIVEDAMOUNT() {
        return RECIVEDAMOUNT;
    }

    public void setRECIVEDAMOUNT(String RECIVEDAMOUNT) {
        this.RECIVEDAMOUNT = RECIVEDAMOUNT;
    }

    public String getTOTALAMOUNT() {
        return TOTALAMOUNT;
    }

    public void setTOTALAMOUNT(String TOTALAMOUNT) {
        this.TOTALAMOUNT = TOTALAMOUNT;
    }
}
