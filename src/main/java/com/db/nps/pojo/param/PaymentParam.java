/*
 * Carries the values of one payment entry between Android components through a Parcel. Its 24
 * String fields cover depot, edition, hawker, copy counts, rates, amounts, lists, a date and OTP
 * details. Callers fill an instance with the setters; writeToParcel flattens it, and CREATOR
 * rebuilds it through the Parcel constructor, which reads the strings back in the same sequence.
 * Amounts and counts are kept as text, and no method here adds, checks or derives one value from
 * another. Any agreement between gross, net, total, cash, coupon and wallet amounts must already
 * hold when the values are set.
 */
package com.db.nps.pojo.param;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentParam implements Parcelable {
    private String DEPOT_ID;
    private String EDITION_CODE;
    private String HAWKER_ID;
    private String NOOF_COPY;
    private String COPYTYPE;
    private String COPY_RATE;
    private String COMMISSION_RATE;
    private String EXCHANGE_COPY;
    private String NET_AMOUNT;
    private String INSERTION_RATE;
    private String GROSS_AMOUNT;
    private String TOTAL_AMOUNT;
    private String CASH_AMOUNT;
    private String COUPON_AMOUNT;
    private String WALLET_AMOUNT;
    private String orderType;
    private String USER_ID;
    private String DATE;
    /**
     * REASON_LIST and EDITION_LIST are single Strings, so any list they hold is already encoded by
     * whoever sets them; nothing here splits or joins them.
     */
    private String REASON_LIST;
    private String EDITION_LIST;
    private String noofExchange;
    private String otpStatus;
    private String RECIVED_AMOUNT;
    private String otpType;

    /**
     * Leaves all 24 fields null until setters fill them. Null fields survive a trip through a
     * Parcel as null.
     */
    public PaymentParam() {

    }

    /**
     * Reads the strings in declaration order up to otpStatus. It then takes otpType before
     * RECIVED_AMOUNT, the reverse of how those two fields are declared, because that is the order
     * writeToParcel emits them. Any reordering here must be mirrored there, or every later field
     * receives its neighbour's value.
     */
    protected PaymentParam(Parcel in) {
        DEPOT_ID = in.readString();
        EDITION_CODE = in.readString();
        HAWKER_ID = in.readString();
        NOOF_COPY = in.readString();
        COPYTYPE = in.readString();
        COPY_RATE = in.readString();
        COMMISSION_RATE = in.readString();
        EXCHANGE_COPY = in.readString();
        NET_AMOUNT = in.readString();
        INSERTION_RATE = in.readString();
        GROSS_AMOUNT = in.readString();
        TOTAL_AMOUNT = in.readString();
        CASH_AMOUNT = in.readString();
        COUPON_AMOUNT = in.readString();
        WALLET_AMOUNT = in.readString();
        orderType = in.readString();
        USER_ID = in.readString();
        DATE = in.readString();
        REASON_LIST = in.readString();
        EDITION_LIST = in.readString();
        noofExchange = in.readString();
        otpStatus = in.readString();
        otpType = in.readString();
        // written last by writeToParcel
        RECIVED_AMOUNT = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name when unmarshalling. createFromParcel
     * hands the Parcel to the protected constructor, and newArray returns an array of the given
     * size filled with nulls.
     */
    public static final Creator<PaymentParam> CREATOR = new Creator<PaymentParam>() {
        @Override
        public PaymentParam createFromParcel(Parcel in) {
            return new PaymentParam(in);
        }

        @Override
        public PaymentParam[] newArray(int size) {
            return new PaymentParam[size];
        }
    };

    /**
     * Each getter and setter below is a direct read or write of its field, with no validation,
     * trimming or copying.
     */
    public String getDEPOT_ID() {
        return this.DEPOT_ID;
    }

    public void setDEPOT_ID(String DEPOT_ID) {
        this.DEPOT_ID = DEPOT_ID;
    }

    public String getEDITION_CODE() {
        return this.EDITION_CODE;
    }

    public void setEDITION_CODE(String EDITION_CODE) {
        this.EDITION_CODE = EDITION_CODE;
    }

    public String getHAWKER_ID() {
        return this.HAWKER_ID;
    }

    public void setHAWKER_ID(String HAWKER_ID) {
        this.HAWKER_ID = HAWKER_ID;
    }

    public String getNOOF_COPY() {
        return this.NOOF_COPY;
    }

    /**
     * The RECIVED_AMOUNT pair sits between the NOOF_COPY getter and setter but behaves like every
     * other accessor.
     */
    public String getRECIVED_AMOUNT() {
        return RECIVED_AMOUNT;
    }

    public void setRECIVED_AMOUNT(String RECIVED_AMOUNT) {
        this.RECIVED_AMOUNT = RECIVED_AMOUNT;
    }

    public void setNOOF_COPY(String NOOF_COPY) {
        this.NOOF_COPY = NOOF_COPY;
    }

    public String getCOPYTYPE() {
        return this.COPYTYPE;
    }

    public void setCOPYTYPE(String COPYTYPE) {
        this.COPYTYPE = COPYTYPE;
    }

    public String getCOPY_RATE() {
        return this.COPY_RATE;
    }

    public void setCOPY_RATE(String COPY_RATE) {
        this.COPY_RATE = COPY_RATE;
    }

    public String getCOMMISSION_RATE() {
        return this.COMMISSION_RATE;
    }

    public void setCOMMISSION_RATE(String COMMISSION_RATE) {
        this.COMMISSION_RATE = COMMISSION_RATE;
    }

    public String getEXCHANGE_COPY() {
        return this.EXCHANGE_COPY;
    }

    public void setEXCHANGE_COPY(String EXCHANGE_COPY) {
        this.EXCHANGE_COPY = EXCHANGE_COPY;
    }

    public String getNET_AMOUNT() {
        return this.NET_AMOUNT;
    }

    public void setNET_AMOUNT(String NET_AMOUNT) {
        this.NET_AMOUNT = NET_AMOUNT;
    }

    public String getINSERTION_RATE() {
        return this.INSERTION_RATE;
    }

    public void setINSERTION_RATE(String INSERTION_RATE) {
        this.INSERTION_RATE = INSERTION_RATE;
    }

    public String getGROSS_AMOUNT() {
        return this.GROSS_AMOUNT;
    }

    public void setGROSS_AMOUNT(String GROSS_AMOUNT) {
        this.GROSS_AMOUNT = GROSS_AMOUNT;
    }

    public String getTOTAL_AMOUNT() {
        return this.TOTAL_AMOUNT;
    }

    public void setTOTAL_AMOUNT(String TOTAL_AMOUNT) {
        this.TOTAL_AMOUNT = TOTAL_AMOUNT;
    }

    public String getCASH_AMOUNT() {
        return this.CASH_AMOUNT;
    }

    public void setCASH_AMOUNT(String CASH_AMOUNT) {
        this.CASH_AMOUNT = CASH_AMOUNT;
    }

    public String getCOUPON_AMOUNT() {
        return this.COUPON_AMOUNT;
    }

    public void setCOUPON_AMOUNT(String COUPON_AMOUNT) {
        this.COUPON_AMOUNT = COUPON_AMOUNT;
    }

    public String getWALLET_AMOUNT() {
        return this.WALLET_AMOUNT;
    }

    public void setWALLET_AMOUNT(String WALLET_AMOUNT) {
        this.WALLET_AMOUNT = WALLET_AMOUNT;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getUSER_ID() {
        return this.USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getDATE() {
        return this.DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getREASON_LIST() {
        return this.REASON_LIST;
    }

    public void setREASON_LIST(String REASON_LIST) {
        this.REASON_LIST = REASON_LIST;
    }

    public String getEDITION_LIST() {
        return this.EDITION_LIST;
    }

    public void setEDITION_LIST(String EDITION_LIST) {
        this.EDITION_LIST = EDITION_LIST;
    }

    public String getNoofExchange() {
        return noofExchange;
    }

    public void setNoofExchange(String noofExchange) {
        this.noofExchange = noofExchange;
    }

    public String getOtpStatus() {
        return otpStatus;
    }

    public void setOtpStatus(String otpStatus) {
        this.otpStatus = otpStatus;
    }

    public String getOtpType() {
        return otpType;
    }

    public void setOtpType(String otpType) {
        this.otpType = otpType;
    }

    /**
     * Returns 0, meaning the flattened contents carry no file descriptors; only Strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 24 strings in the order the Parcel constructor reads them; for example, the 23rd
     * value is otpType and the 24th is RECIVED_AMOUNT. A new field should be appended after the
     * RECIVED_AMOUNT write and after its read in the constructor. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DEPOT_ID);
        dest.writeString(EDITION_CODE);
        dest.writeString(HAWKER_ID);
        dest.writeString(NOOF_COPY);
        dest.writeString(COPYTYPE);
        dest.writeString(COPY_RATE);
        dest.writeString(COMMISSION_RATE);
        dest.writeString(EXCHANGE_COPY);
        dest.writeString(NET_AMOUNT);
        dest.writeString(INSERTION_RATE);
        dest.writeString(GROSS_AMOUNT);
        dest.writeString(TOTAL_AMOUNT);
        dest.writeString(CASH_AMOUNT);
        dest.writeString(COUPON_AMOUNT);
        dest.writeString(WALLET_AMOUNT);
        dest.writeString(orderType);
        dest.writeString(USER_ID);
        dest.writeString(DATE);
        dest.writeString(REASON_LIST);
        dest.writeString(EDITION_LIST);
        dest.writeString(noofExchange);
        dest.writeString(otpStatus);
        dest.writeString(otpType);
        dest.writeString(RECIVED_AMOUNT);
    }

    /**
     * Lists each field in single quotes, with null shown as 'null'. RECIVED_AMOUNT is printed
     * before otpType, which is not the parcel order, so this output does not reflect how the
     * fields are laid out in a Parcel.
     */
    @Override
    public String toString() {
        return "PaymentParam{" +
                "DEPOT_ID='" + DEPOT_ID + '\'' +
                ", EDITION_CODE='" + EDITION_CODE + '\'' +
                ", HAWKER_ID='" + HAWKER_ID + '\'' +
                ", NOOF_COPY='" + NOOF_COPY + '\'' +
                ", COPYTYPE='" + COPYTYPE + '\'' +
                ", COPY_RATE='" + COPY_RATE + '\'' +
                ", COMMISSION_RATE='" + COMMISSION_RATE + '\'' +
                ", EXCHANGE_COPY='" + EXCHANGE_COPY + '\'' +
                ", NET_AMOUNT='" + NET_AMOUNT + '\'' +
                ", INSERTION_RATE='" + INSERTION_RATE + '\'' +
                ", GROSS_AMOUNT='" + GROSS_AMOUNT + '\'' +
                ", TOTAL_AMOUNT='" + TOTAL_AMOUNT + '\'' +
                ", CASH_AMOUNT='" + CASH_AMOUNT + '\'' +
                ", COUPON_AMOUNT='" + COUPON_AMOUNT + '\'' +
                ", WALLET_AMOUNT='" + WALLET_AMOUNT + '\'' +
                ", orderType='" + orderType + '\'' +
                ", USER_ID='" + USER_ID + '\'' +
                ", DATE='" + DATE + '\'' +
                ", REASON_LIST='" + REASON_LIST + '\'' +
                ", EDITION_LIST='" + EDITION_LIST + '\'' +
                ", noofExchange='" + noofExchange + '\'' +
                ", otpStatus='" + otpStatus + '\'' +
                ", RECIVED_AMOUNT='" + RECIVED_AMOUNT + '\'' +
                ", otpType='" + otpType + '\'' +
                '}';
    }
}
