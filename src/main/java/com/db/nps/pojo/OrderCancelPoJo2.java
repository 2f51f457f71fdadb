/*
 * Holds a response made of a status, a message and a list of Data groups, each with an order id, a
 * list of Order rows and an OrderSum of totals. None of these types is Parcelable, and none has
 * toString or any logic. Every quantity and amount is kept as a String exactly as set, so callers
 * must parse values before doing arithmetic. OrderSum is nested in the outer class but is reached
 * through Data.ORDERSUM.
 */
package com.db.nps.pojo;

import java.util.List;

public class OrderCancelPoJo2 {

    String status;
    String message;
    /**
     * Each element groups one ORDER_ID with its rows; the field stays null until setData is
     * called.
     */
    List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One group: ORDER_ID, the rows in ORDER and their totals in ORDERSUM. Nothing here checks
     * that ORDERSUM matches the sum of the rows.
     */
    public static final class Data {

        String ORDER_ID;
        List<Order> ORDER;
        OrderSum ORDERSUM;

        public OrderSum getORDERSUM() {
            return ORDERSUM;
        }

        public void setORDERSUM(OrderSum ORDERSUM) {
            this.ORDERSUM = ORDERSUM;
        }

        public String getORDER_ID() {
            return ORDER_ID;
        }

        public void setORDER_ID(String ORDER_ID) {
            this.ORDER_ID = ORDER_ID;
        }

        public List<Order> getORDER() {
            return ORDER;
        }

        public void setORDER(List<Order> ORDER) {
            this.ORDER = ORDER;
        }

        /**
         * One row of a group; unlike OrderCancelPojo.Data, it also carries EXCHANGECOPIES.
         */
        public static final class Order {

            /**
             * Separate from the group's ORDER_ID, and nothing keeps the two equal.
             */
            String ORDERID;
            String EDTN;
            String HAWKERID;
            String SUPPLYID;
            String EXCHANGECOPIES;
            String SUPLCOPIES;
            String GROSSAMOUNT;
            String TOTALAMOUNT;

            public String getEXCHANGECOPIES() {
                return EXCHANGECOPIES;
            }

            public void setEXCHANGECOPIES(String EXCHANGECOPIES) {
                this.EXCHANGECOPIES = EXCHANGECOPIES;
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

            public String getORDERID() {
                return ORDERID;
            }

            public void setORDERID(String ORDERID) {
                this.ORDERID = ORDERID;
            }
        }
    }

    /**
     * Totals for one Data group, held as strings; the getters return them unparsed, so a null or
     * non-numeric value reaches the caller unchanged.
     */
    public static final class OrderSum {

        String SUMSUPPLYCOPY;
        String SUMEXCHANGECOPY;
        String SUMGROSSAMOUNT;
        String SUMTOTALAMOUNT;

        public String getSUMSUPPLYCOPY() {
            return SUMSUPPLYCOPY;
        }

        public void setSUMSUPPLYCOPY(String SUMSUPPLYCOPY) {
            this.SUMSUPPLYCOPY = SUMSUPPLYCOPY;
        }

        public String getSUMEXCHANGECOPY() {
            return SUMEXCHANGECOPY;
        }

        public void setSUMEXCHANGECOPY(String SUMEXCHANGECOPY) {
            this.SUMEXCHANGECOPY = SUMEXCHANGECOPY;
        }

        public String getSUMGROSSAMOUNT() {
            return SUMGROSSAMOUNT;
        }

        public void setSUMGROSSAMOUNT(String SUMGROSSAMOUNT) {
            this.SUMGROSSAMOUNT = SUMGROSSAMOUNT;
        }

        public String getSUMTOTALAMOUNT() {
            return SUMTOTALAMOUNT;
        }

        public void setSUMTOTALAMOUNT(String SUMTOTALAMOUNT) {
            this.SUMTOTALAMOUNT = SUMTOTALAMOUNT;
        }
    }
}
