/*
 * Holds one record of edition rate data as twenty-two String fields, with one getter and one
 * setter for each field. It can be passed between Android components by flattening it into a
 * Parcel. writeToParcel writes the fields in one fixed sequence. The Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence, so the two lists must stay aligned line
 * for line. Prices, rates and copy counts are kept as text, and nothing here parses, checks or
 * computes with them. There is no shared state beyond the instance fields, and each instance is a
 * plain mutable object with no synchronization.
 */
package com.db.nps.pojo.edition;

import android.os.Parcel;
import android.os.Parcelable;

public class EditionRatePojo implements Parcelable{
    private String DEPOT_ID;
    private String COMMISION_CATEGORY_CODE;
    private String INSERTION_CATEGORY_CODE;
    private String DEPOT_CODE;
    private String DEPOT_CASHIER_ID;
    private String UNIT_ID;
    private String STATE_ID;
    private String EDITION_CODE;
    private String EDITION_NAME;
    private String PUBLICATION_CODE;
    /**
     * Price, rate, copy-count and copy-limit fields are stored exactly as the caller sets them.
     * Any caller that needs a number must parse it, and a null or non-numeric value passes through
     * every method here unchanged.
     */
    private String COVER_PRICE;
    private String COMMISION_RATE;
    private String INSERTION_RATE;
    private String ACTUALBASECOPY;
    private String UPPERCOPYLIMIT;
    private String LOWERCOPYLIMIT;
    private String REASONUPPERCOPYLIMIT;
    private String REASONLOWERCOPYLIMIT;
    private String BASECOPY;
    private String CURRENTDATECOPES;
    private String PREVDAYCOPIES;
    private String WEEKDAYCOPIES;

    /**
     * Leaves every field null until a setter is called. A null field is still legal to parcel: it
     * is written as null and reads back as null.
     */
    public EditionRatePojo() {

    }

    /**
     * Rebuilds an instance by reading the 22 strings in exactly the order writeToParcel writes
     * them. Each readString consumes the next value, so the position of a line matters, not its
     * field name. For example, swapping the first two reads would put the depot id into
     * COMMISION_CATEGORY_CODE and the commission category code into DEPOT_ID. Inserting a read
     * without the matching write shifts every later field by one.
     */
    protected EditionRatePojo(Parcel in) {
        DEPOT_ID = in.readString();
        COMMISION_CATEGORY_CODE = in.readString();
        INSERTION_CATEGORY_CODE = in.readString();
        DEPOT_CODE = in.readString();
        DEPOT_CASHIER_ID = in.readString();
        UNIT_ID = in.readString();
        STATE_ID = in.readString();
        EDITION_CODE = in.readString();
        EDITION_NAME = in.readString();
        PUBLICATION_CODE = in.readString();
        COVER_PRICE = in.readString();
        COMMISION_RATE = in.readString();
        INSERTION_RATE = in.readString();
        ACTUALBASECOPY = in.readString();
        UPPERCOPYLIMIT = in.readString();
        LOWERCOPYLIMIT = in.readString();
        REASONUPPERCOPYLIMIT = in.readString();
        REASONLOWERCOPYLIMIT = in.readString();
        BASECOPY = in.readString();
        CURRENTDATECOPES = in.readString();
        PREVDAYCOPIES = in.readString();
        WEEKDAYCOPIES = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field when unmarshalling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Creator<EditionRatePojo> CREATOR = new Creator<EditionRatePojo>() {
        @Override
        public EditionRatePojo createFromParcel(Parcel in) {
            return new EditionRatePojo(in);
        }

        @Override
        public EditionRatePojo[] newArray(int size) {
            return new EditionRatePojo[size];
        }
    };

    /**
     * Each accessor below is a direct read or write of its field, with no copying, trimming or
     * validation. A setter stores null or an empty string just as readily as any other value.
     */
    public String getDEPOT_ID() {
        return this.DEPOT_ID;
    }

    public void setDEPOT_ID(String DEPOT_ID) {
        this.DEPOT_ID = DEPOT_ID;
    }

    public String getCOMMISION_CATEGORY_CODE() {
        return this.COMMISION_CATEGORY_CODE;
    }

    public void setCOMMISION_CATEGORY_CODE(String COMMISION_CATEGORY_CODE) {
        this.COMMISION_CATEGORY_CODE = COMMISION_CATEGORY_CODE;
    }

    public String getINSERTION_CATEGORY_CODE() {
        return this.INSERTION_CATEGORY_CODE;
    }

    public void setINSERTION_CATEGORY_CODE(String INSERTION_CATEGORY_CODE) {
        this.INSERTION_CATEGORY_CODE = INSERTION_CATEGORY_CODE;
    }

    public String getDEPOT_CODE() {
        return this.DEPOT_CODE;
    }

    public void setDEPOT_CODE(String DEPOT_CODE) {
        this.DEPOT_CODE = DEPOT_CODE;
    }

    public String getDEPOT_CASHIER_ID() {
        return this.DEPOT_CASHIER_ID;
    }

    public void setDEPOT_CASHIER_ID(String DEPOT_CASHIER_ID) {
        this.DEPOT_CASHIER_ID = DEPOT_CASHIER_ID;
    }

    public String getUNIT_ID() {
        return this.UNIT_ID;
    }

    public void setUNIT_ID(String UNIT_ID) {
        this.UNIT_ID = UNIT_ID;
    }

    public String getSTATE_ID() {
        return this.STATE_ID;
    }

    public void setSTATE_ID(String STATE_ID) {
        this.STATE_ID = STATE_ID;
    }

    public String getEDITION_CODE() {
        return this.EDITION_CODE;
    }

    public void setEDITION_CODE(String EDITION_CODE) {
        this.EDITION_CODE = EDITION_CODE;
    }

    public String getEDITION_NAME() {
        return this.EDITION_NAME;
    }

    public void setEDITION_NAME(String EDITION_NAME) {
        this.EDITION_NAME = EDITION_NAME;
    }

    public String getPUBLICATION_CODE() {
        return this.PUBLICATION_CODE;
    }

    public void setPUBLICATION_CODE(String PUBLICATION_CODE) {
        this.PUBLICATION_CODE = PUBLICATION_CODE;
    }

    public String getCOVER_PRICE() {
        return this.COVER_PRICE;
    }

    public void setCOVER_PRICE(String COVER_PRICE) {
        this.COVER_PRICE = COVER_PRICE;
    }

    public String getCOMMISION_RATE() {
        return this.COMMISION_RATE;
    }

    public void setCOMMISION_RATE(String COMMISION_RATE) {
        this.COMMISION_RATE = COMMISION_RATE;
    }

    public String getINSERTION_RATE() {
        return this.INSERTION_RATE;
    }

    public void setINSERTION_RATE(String INSERTION_RATE) {
        this.INSERTION_RATE = INSERTION_RATE;
    }

    public String getACTUALBASECOPY() {
        return this.ACTUALBASECOPY;
    }

    public void setACTUALBASECOPY(String ACTUALBASECOPY) {
        this.ACTUALBASECOPY = ACTUALBASECOPY;
    }

    public String getUPPERCOPYLIMIT() {
        return this.UPPERCOPYLIMIT;
    }

    public void setUPPERCOPYLIMIT(String UPPERCOPYLIMIT) {
        this.UPPERCOPYLIMIT = UPPERCOPYLIMIT;
    }

    public String getLOWERCOPYLIMIT() {
        return this.LOWERCOPYLIMIT;
    }

    public void setLOWERCOPYLIMIT(String LOWERCOPYLIMIT) {
        this.LOWERCOPYLIMIT = LOWERCOPYLIMIT;
    }

    public String getREASONUPPERCOPYLIMIT() {
        return this.REASONUPPERCOPYLIMIT;
    }

    public void setREASONUPPERCOPYLIMIT(String REASONUPPERCOPYLIMIT) {
        this.REASONUPPERCOPYLIMIT = REASONUPPERCOPYLIMIT;
    }

    public String getREASONLOWERCOPYLIMIT() {
        return this.REASONLOWERCOPYLIMIT;
    }

    public void setREASONLOWERCOPYLIMIT(String REASONLOWERCOPYLIMIT) {
        this.REASONLOWERCOPYLIMIT = REASONLOWERCOPYLIMIT;
    }

    public String getBASECOPY() {
        return this.BASECOPY;
    }

    public void setBASECOPY(String BASECOPY) {
        this.BASECOPY = BASECOPY;
    }

    public String getCURRENTDATECOPES() {
        return this.CURRENTDATECOPES;
    }

    public void setCURRENTDATECOPES(String CURRENTDATECOPES) {
        this.CURRENTDATECOPES = CURRENTDATECOPES;
    }

    public String getPREVDAYCOPIES() {
        return this.PREVDAYCOPIES;
    }

    public void setPREVDAYCOPIES(String PREVDAYCOPIES) {
        this.PREVDAYCOPIES = PREVDAYCOPIES;
    }

    public String getWEEKDAYCOPIES() {
        return this.WEEKDAYCOPIES;
    }

    public void setWEEKDAYCOPIES(String WEEKDAYCOPIES) {
        this.WEEKDAYCOPIES = WEEKDAYCOPIES;
    }

    /**
     * Returns 0, meaning the flattened contents carry no file descriptors; every field written is
     * a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them. Appending a new
     * field therefore needs a write at the end here and a read at the end of that constructor. The
     * flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DEPOT_ID);
        dest.writeString(COMMISION_CATEGORY_CODE);
        dest.writeString(INSERTION_CATEGORY_CODE);
        dest.writeString(DEPOT_CODE);
        dest.writeString(DEPOT_CASHIER_ID);
        dest.writeString(UNIT_ID);
        dest.writeString(STATE_ID);
        dest.writeString(EDITION_CODE);
        dest.writeString(EDITION_NAME);
        dest.writeString(PUBLICATION_CODE);
        dest.writeString(COVER_PRICE);
        dest.writeString(COMMISION_RATE);
        dest.writeString(INSERTION_RATE);
        dest.writeString(ACTUALBASECOPY);
        dest.writeString(UPPERCOPYLIMIT);
        dest.writeString(LOWERCOPYLIMIT);
        dest.writeString(REASONUPPERCOPYLIMIT);
        dest.writeString(REASONLOWERCOPYLIMIT);
        dest.writeString(BASECOPY);
        dest.writeString(CURRENTDATECOPES);
        dest.writeString(PREVDAYCOPIES);
        dest.writeString(WEEKDAYCOPIES);
    }

    /**
     * Builds a debug string of all 22 fields in declaration order, each wrapped in single quotes.
     * A null field appears as 'null', because string concatenation renders null that way.
     */
    @Override
    public String toString() {
        return "EditionRatePojo{" +
                "DEPOT_ID='" + DEPOT_ID + '\'' +
                ", COMMISION_CATEGORY_CODE='" + COMMISION_CATEGORY_CODE + '\'' +
                ", INSERTION_CATEGORY_CODE='" + INSERTION_CATEGORY_CODE + '\'' +
                ", DEPOT_CODE='" + DEPOT_CODE + '\'' +
                ", DEPOT_CASHIER_ID='" + DEPOT_CASHIER_ID + '\'' +
                ", UNIT_ID='" + UNIT_ID + '\'' +
                ", STATE_ID='" + STATE_ID + '\'' +
                ", EDITION_CODE='" + EDITION_CODE + '\'' +
                ", EDITION_NAME='" + EDITION_NAME + '\'' +
                ", PUBLICATION_CODE='" + PUBLICATION_CODE + '\'' +
                ", COVER_PRICE='" + COVER_PRICE + '\'' +
                ", COMMISION_RATE='" + COMMISION_RATE + '\'' +
                ", INSERTION_RATE='" + INSERTION_RATE + '\'' +
                ", ACTUALBASECOPY='" + ACTUALBASECOPY + '\'' +
                ", UPPERCOPYLIMIT='" + UPPERCOPYLIMIT + '\'' +
                ", LOWERCOPYLIMIT='" + LOWERCOPYLIMIT + '\'' +
                ", REASONUPPERCOPYLIMIT='" + REASONUPPERCOPYLIMIT + '\'' +
                ", REASONLOWERCOPYLIMIT='" + REASONLOWERCOPYLIMIT + '\'' +
                ", BASECOPY='" + BASECOPY + '\'' +
                ", CURRENTDATECOPES='" + CURRENTDATECOPES + '\'' +
                ", PREVDAYCOPIES='" + PREVDAYCOPIES + '\'' +
                ", WEEKDAYCOPIES='" + WEEKDAYCOPIES + '\'' +
                '}';
    }
}
