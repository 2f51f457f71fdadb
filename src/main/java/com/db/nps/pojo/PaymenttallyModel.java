/*
 * Holds a status string, a message string and a nested Data object that pairs two summaries: a
 * CashData with three amount strings, and an AmountData with identifier fields, one field per name
 * from two_thousand down to one, five cpn fields and several bookkeeping fields. Every value is
 * kept as a String, and no method here parses, checks or combines values, so any arithmetic on
 * them happens elsewhere. Each object starts with all fields null and is filled only through its
 * setters, and nothing stops a caller leaving Data or either summary unset. The toString methods
 * nest, so printing the top object prints the whole tree.
 */
package com.db.nps.pojo;

public class PaymenttallyModel {
    String status;
    String message;
    /**
     * Stays null until setData is called. toString then prints the bare word null instead of
     * throwing.
     */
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
     * String concatenation turns null fields into the text null. With status "1", message "ok" and
     * no data, this gives PaymenttallyModel{  status   =   '1', message  =   'ok', data     =
     * null}. data is printed without quotes because its own toString supplies its format.
     */
    @Override
    public String toString() {
        return "PaymenttallyModel{" +
                "  status   =   '" + status + '\'' +
                ", message  =   '" + message + '\'' +
                ", data     =   " + data +
                '}';
    }

    /**
     * Holds the two summaries independently; either may be null, and neither setter touches the
     * other.
     */
    public static final class Data {
        CashData CashSummary;
        AmountData AmountSummary;

        public CashData getCashSummary() {
            return CashSummary;
        }

        public void setCashSummary(CashData cashSummary) {
            // No this. prefix is needed because the parameter cashSummary differs in case from the
            // field CashSummary. If the parameter were renamed to match the field, this line would
            // assign the parameter to itself and leave the field unchanged.
            CashSummary = cashSummary;
        }

        public AmountData getAmountSummary() {
            return AmountSummary;
        }

        public void setAmountSummary(AmountData amountSummary) {
            // Works the same way as setCashSummary: the parameter amountSummary differs in case
            // from the field AmountSummary.
            AmountSummary = amountSummary;
        }

        @Override
        public String toString() {
            // Appends each summary through its own toString. An unset summary prints as null, so
            // Data{CashSummary=null, AmountSummary=null} means both are missing.
            return "Data{" +
                    "CashSummary=" + CashSummary +
                    ", AmountSummary=" + AmountSummary +
                    '}';
        }
    }

    /**
     * All 24 fields are plain Strings with package access and no defaults. A value such as "12" or
     * "12.50" stays text until a caller converts it, and an empty string, a null and "0" are all
     * kept as distinct values.
     */
    public static final class AmountData {
        String id;
        String depot_id;
        String user_id;
        String two_thousand;
        String five_hundred;
        String two_hundred;
        String one_hundred;
        String fifty;
        String twenty;
        String ten;
        String five;
        String two;
        String one;
        String cpn5;
        String cpn10;
        String cpn15;
        String cpn20;
        String cpn25;
        String imprest_money;
        String complimentriy;
        /**
         * Kept as an unchecked String; no date format is enforced here.
         */
        String date;
        String scheme_coupon;
        String created_by;
        String wallet_amount;

        /**
         * These accessors come first even though wallet_amount is the last field. toString still
         * prints it last, following declaration order.
         */
        public String getWallet_amount() {
            return wallet_amount;
        }

        public void setWallet_amount(String wallet_amount) {
            this.wallet_amount = wallet_amount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDepot_id() {
            return depot_id;
        }

        public void setDepot_id(String depot_id) {
            this.depot_id = depot_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTwo_thousand() {
            return two_thousand;
        }

        public void setTwo_thousand(String two_thousand) {
            this.two_thousand = two_thousand;
        }

        public String getFive_hundred() {
            return five_hundred;
        }

        public void setFive_hundred(String five_hundred) {
            this.five_hundred = five_hundred;
        }

        public String getTwo_hundred() {
            return two_hundred;
        }

        public void setTwo_hundred(String two_hundred) {
            this.two_hundred = two_hundred;
        }

        public String getOne_hundred() {
            return one_hundred;
        }

        public void setOne_hundred(String one_hundred) {
            this.one_hundred = one_hundred;
        }

        public String getFifty() {
            return fifty;
        }

        public void setFifty(String fifty) {
            this.fifty = fifty;
        }

        public String getTwenty() {
            return twenty;
        }

        public void setTwenty(String twenty) {
            this.twenty = twenty;
        }

        public String getTen() {
            return ten;
        }

        public void setTen(String ten) {
            this.ten = ten;
        }

        public String getFive() {
            return five;
        }

        public void setFive(String five) {
            this.five = five;
        }

        public String getTwo() {
            return two;
        }

        public void setTwo(String two) {
            this.two = two;
        }

        public String getOne() {
            return one;
        }

        public void setOne(String one) {
            this.one = one;
        }

        public String getCpn5() {
            return cpn5;
        }

        public void setCpn5(String cpn5) {
            this.cpn5 = cpn5;
        }

        public String getCpn10() {
            return cpn10;
        }

        public void setCpn10(String cpn10) {
            this.cpn10 = cpn10;
        }

        public String getCpn15() {
            return cpn15;
        }

        public void setCpn15(String cpn15) {
            this.cpn15 = cpn15;
        }

        public String getCpn20() {
            return cpn20;
        }

        public void setCpn20(String cpn20) {
            this.cpn20 = cpn20;
        }

        public String getCpn25() {
            return cpn25;
        }

        public void setCpn25(String cpn25) {
            this.cpn25 = cpn25;
        }

        public String getImprest_money() {
            return imprest_money;
        }

        public void setImprest_money(String imprest_money) {
            this.imprest_money = imprest_money;
        }

        public String getComplimentriy() {
            return complimentriy;
        }

        public void setComplimentriy(String complimentriy) {
            this.complimentriy = complimentriy;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getScheme_coupon() {
            return scheme_coupon;
        }

        public void setScheme_coupon(String scheme_coupon) {
            this.scheme_coupon = scheme_coupon;
        }

        public String getCreated_by() {
            return created_by;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        @Override
        public String toString() {
            // Lists all 24 fields in declaration order, each in single quotes. An unset field
            // prints as 'null', which looks the same as a field holding the text "null".
            return "AmountData{" +
                    "id='" + id + '\'' +
                    ", depot_id='" + depot_id + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", two_thousand='" + two_thousand + '\'' +
                    ", five_hundred='" + five_hundred + '\'' +
                    ", two_hundred='" + two_hundred + '\'' +
                    ", one_hundred='" + one_hundred + '\'' +
                    ", fifty='" + fifty + '\'' +
                    ", twenty='" + twenty + '\'' +
                    ", ten='" + ten + '\'' +
                    ", five='" + five + '\'' +
                    ", two='" + two + '\'' +
                    ", one='" + one + '\'' +
                    ", cpn5='" + cpn5 + '\'' +
                    ", cpn10='" + cpn10 + '\'' +
                    ", cpn15='" + cpn15 + '\'' +
                    ", cpn20='" + cpn20 + '\'' +
                    ", cpn25='" + cpn25 + '\'' +
                    ", imprest_money='" + imprest_money + '\'' +
                    ", complimentriy='" + complimentriy + '\'' +
                    ", date='" + date + '\'' +
                    ", scheme_coupon='" + scheme_coupon + '\'' +
                    ", created_by='" + created_by + '\'' +
                    ", wallet_amount='" + wallet_amount + '\'' +
                    '}';
        }
    }

    /**
     * Groups three totals under upper-case names. getter and setter names copy those names
     * exactly, so renaming a field means renaming its accessors to keep them consistent.
     */
    public final static class CashData {
        String CASHAMOUNT;
        String COUPONAMOUNT;
        String WALLETAMOUNT;

        public String getWALLETAMOUNT() {
            return WALLETAMOUNT;
        }

        public void setWALLETAMOUNT(String WALLETAMOUNT) {
            this.WALLETAMOUNT = WALLETAMOUNT;
        }

        public String getCASHAMOUNT() {
            return CASHAMOUNT;
        }

        public void setCASHAMOUNT(String CASHAMOUNT) {
            this.CASHAMOUNT = CASHAMOUNT;
        }

        public String getCOUPONAMOUNT() {
            return COUPONAMOUNT;
        }

        public void setCOUPONAMOUNT(String COUPONAMOUNT) {
            this.COUPONAMOUNT = COUPONAMOUNT;
        }

        @Override
        public String toString() {
            // The leading space and the double space before CASHAMOUNT are part of the output.
            // With CASHAMOUNT "100" and the others unset, this gives " CashData {  CASHAMOUNT
            // ='100', COUPONAMOUNT='null', WALLETAMOUNT='null'}", and inside Data it reads
            // CashSummary= CashData {...}.
            return " CashData {" +
                    "  CASHAMOUNT ='" + CASHAMOUNT + '\'' +
                    ", COUPONAMOUNT='" + COUPONAMOUNT + '\'' +
                    ", WALLETAMOUNT='" + WALLETAMOUNT + '\'' +
                    '}';
        }
    }
}
