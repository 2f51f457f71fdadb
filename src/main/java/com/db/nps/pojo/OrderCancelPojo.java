/*
 * Holds a response with a status, a message and a flat ArrayList of Data rows, each row being
 * seven strings for one order line. There is no grouping, no totals and no Parcelable support, and
 * no value is parsed or checked.
 */
package com.db.nps.pojo;

import java.util.ArrayList;

public class OrderCancelPojo {

    String status;
    String message;
    /**
     * Stays null until setData is called; getData returns this same list object, so changes made
     * through it affect this instance.
     */
    ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * Has the same fields as OrderCancelPoJo2.Data.Order except EXCHANGECOPIES; copy counts and
     * amounts are strings for the caller to parse.
     */
    public static final class Data {

        String ORDERID;
        String EDTN;
        String HAWKERID;
        String SUPPLYID;
        String SUPLCOPIES;
        String GROSSAMOUNT;
        String TOTALAMOUNT;

        public String getGROSSAMOUNT() {
            return GROSSAMOUNT;
        }

        public void setGROSSAMOUNT(String GROSSAMOUNT) {
            this.GROSSAMOUNT = GROSSAMOUNT;
        }

        public String getTOTALAMOUNT() {
            return TOTALAMOUNT;
        }

        public void setTOTALAMOUNT(String TOTALAMOUNT) {
            this.TOTALAMOUNT = TOTALAMOUNT;
        }

        public String getEDTN() {
            return EDTN;
        }

        public void setEDTN(String EDTN) {
            this.EDTN = EDTN;
        }

        public String getSUPLCOPIES() {
            return SUPLCOPIES;
        }

        public void setSUPLCOPIES(String SUPLCOPIES) {
            this.SUPLCOPIES = SUPLCOPIES;
        }

        public String getSUPPLYID() {
            return SUPPLYID;
        }

        public void setSUPPLYID(String SUPPLYID) {
            this.SUPPLYID = SUPPLYID;
        }

        public String getHAWKERID() {
            return HAWKERID;
        }

        public void setHAWKERID(String HAWKERID) {
            this.HAWKERID = HAWKERID;
        }

        public String getORDERID() {
            return ORDERID;
        }

        public void setORDERID(String ORDERID) {
            this.ORDERID = ORDERID;
        }
    }
}
