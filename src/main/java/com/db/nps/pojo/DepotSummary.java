/*
 * Models a depot summary response as nested holders. DepotSummary carries status and message text
 * plus a Data object; Data wraps one DataDepot; DataDepot holds four amount Strings and a list of
 * per-publication PubData rows. A reader walks getData, then getDepotCopyInfo, then
 * getPubliCationData. Each step returns null when that level was never set, so each needs a null
 * check. Nothing is parsed or totalled here; all amounts and copy counts stay as text.
 */
package com.db.nps.pojo;

import java.util.ArrayList;

public class DepotSummary {

    /**
     * Status is text rather than a boolean or number, so any success test compares strings.
     */
    String status;
    String message;
    Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static and final, so it can be created without an outer DepotSummary and cannot be
     * subclassed.
     */
    public static final class Data{

        /**
         * The field keeps its capital letter, DepotCopyInfo, while its accessors use bean
         * spelling.
         */
        DataDepot DepotCopyInfo;

        public DataDepot getDepotCopyInfo() {
            return DepotCopyInfo;
        }

        public void setDepotCopyInfo(DataDepot depotCopyInfo) {
            DepotCopyInfo = depotCopyInfo;
        }
    }

    public static final class DataDepot {

        /**
         * The four amounts are separate Strings; nothing here checks that the total equals cash
         * plus wallet plus coupon.
         */
        String totalAmount;
        String cashAmount;
        String walletAmount;
        String couponAmount;

        /**
         * The list is stored and returned as the same reference, so changes made through the
         * getter's result affect this object.
         */
        ArrayList<PubData> PubliCationData;

        public ArrayList<PubData> getPubliCationData() {
            return PubliCationData;
        }

        public void setPubliCationData(ArrayList<PubData> publiCationData) {
            PubliCationData = publiCationData;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }

        public String getWalletAmount() {
            return walletAmount;
        }

        public void setWalletAmount(String walletAmount) {
            this.walletAmount = walletAmount;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        /**
         * One row per publication. The copy counts are Strings, so any arithmetic on them, such as
         * total minus balance, needs parsing by the caller.
         */
        public static final class PubData{

            String PUBLNAME;
            String PUBLCODE;
            String NPS;
            String EXCHANGECOPIES;
            String TOTALCOPIES;
            String BALANCECOPIES;

            public String getPUBLNAME() {
                return PUBLNAME;
            }

            public void setPUBLNAME(String PUBLNAME) {
                this.PUBLNAME = PUBLNAME;
            }

            public String getPUBLCODE() {
                return PUBLCODE;
            }

            public void setPUBLCODE(String PUBLCODE) {
                this.PUBLCODE = PUBLCODE;
            }

            public String getNPS() {
                return NPS;
            }

            public void setNPS(String NPS) {
                this.NPS = NPS;
            }

            public String getEXCHANGECOPIES() {
                return EXCHANGECOPIES;
            }

            public void setEXCHANGECOPIES(String EXCHANGECOPIES) {
                this.EXCHANGECOPIES = EXCHANGECOPIES;
            }

            public String getTOTALCOPIES() {
                return TOTALCOPIES;
            }

            public void setTOTALCOPIES(String TOTALCOPIES) {
                this.TOTALCOPIES = TOTALCOPIES;
            }

            public String getBALANCECOPIES() {
                return BALANCECOPIES;
            }

            public void setBALANCECOPIES(String BALANCECOPIES) {
                this.BALANCECOPIES = BALANCECOPIES;
            }
        }
    }
}
