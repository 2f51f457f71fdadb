/*
 * Carries one edition's booking entry as nine Strings and two flags: an entered value, a base
 * value, the edition's code and name, upper and lower copy limits with a reason for each, and a
 * reason id. The object moves between Android components as a Parcelable. writeToParcel flattens
 * the fields in a fixed order, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same order. All numbers are kept as Strings, so comparing an entered
 * value with a limit needs parsing by the caller.
 */
package com.db.nps.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
    this class is used for holding the values of edtitionwise copies
 */

public class BookingRatePojo implements Parcelable {
    /**
     * Stored as text exactly as set; nothing here checks that it parses or lies between the two
     * limits.
     */
    private String enterVal;
    private String actualBaseVal;
    private String editionCode;
    private String editionName;
    private String uppercopylimit;
    private String lowercopylimit;
    private String reasonuppercopylimit;
    private String reasonlowercopylimit;
    private String reasonId;
    /**
     * Both flags are plain booleans here; in the parcel each becomes one byte.
     */
    private boolean isMin;
    private boolean isMax;

    /**
     * Leaves all nine Strings null and both flags false until setters run.
     */
    public BookingRatePojo()
    {

    }
    /**
     * Reads must follow writeToParcel field for field. Adding or reordering a field on one side
     * only would shift every later value, for example putting the edition name into the edition
     * code.
     */
    protected BookingRatePojo(Parcel in) {
        enterVal = in.readString();
        actualBaseVal = in.readString();
        editionCode = in.readString();
        editionName = in.readString();
        uppercopylimit = in.readString();
        lowercopylimit = in.readString();
        reasonuppercopylimit = in.readString();
        reasonlowercopylimit = in.readString();
        reasonId = in.readString();
        // A flag written as true arrives as byte 1 and reads back true; any non-zero byte counts
        // as true and zero as false.
        isMin = in.readByte() != 0;
        isMax = in.readByte() != 0;
    }

    public String getEnterVal() {
        return enterVal;
    }

    public void setEnterVal(String enterVal) {
        this.enterVal = enterVal;
    }

    public String getActualBaseVal() {
        return actualBaseVal;
    }

    public void setActualBaseVal(String actualBaseVal) {
        this.actualBaseVal = actualBaseVal;
    }

    public String getEditionCode() {
        return editionCode;
    }

    public void setEditionCode(String editionCode) {
        this.editionCode = editionCode;
    }

    public String getEditionName() {
        return editionName;
    }

    public void setEditionName(String editionName) {
        this.editionName = editionName;
    }

    public String getUppercopylimit() {
        return uppercopylimit;
    }

    public void setUppercopylimit(String uppercopylimit) {
        this.uppercopylimit = uppercopylimit;
    }

    public String getLowercopylimit() {
        return lowercopylimit;
    }

    public void setLowercopylimit(String lowercopylimit) {
        this.lowercopylimit = lowercopylimit;
    }

    public String getReasonuppercopylimit() {
        return reasonuppercopylimit;
    }

    public void setReasonuppercopylimit(String reasonuppercopylimit) {
        this.reasonuppercopylimit = reasonuppercopylimit;
    }

    public String getReasonlowercopylimit() {
        return reasonlowercopylimit;
    }

    public void setReasonlowercopylimit(String reasonlowercopylimit) {
        this.reasonlowercopylimit = reasonlowercopylimit;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public boolean isMin() {
        return isMin;
    }

    public void setMin(boolean min) {
        isMin = min;
    }

    public boolean isMax() {
        return isMax;
    }

    public void setMax(boolean max) {
        isMax = max;
    }

    /**
     * Includes every field, so a logged instance shows the limits, reasons and both flags; null
     * Strings print as null.
     */
    @Override
    public String toString() {
        return "BookingRatePojo{" +
                "enterVal='" + enterVal + '\'' +
                ", actualBaseVal='" + actualBaseVal + '\'' +
                ", editionCode='" + editionCode + '\'' +
                ", editionName='" + editionName + '\'' +
                ", uppercopylimit='" + uppercopylimit + '\'' +
                ", lowercopylimit='" + lowercopylimit + '\'' +
                ", reasonuppercopylimit='" + reasonuppercopylimit + '\'' +
                ", reasonlowercopylimit='" + reasonlowercopylimit + '\'' +
                ", reasonId='" + reasonId + '\'' +
                ", isMin=" + isMin +
                ", isMax=" + isMax +
                '}';
    }

    /**
     * Writes the nine Strings first and the two flags last as single bytes. The Parcel constructor
     * depends on this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(enterVal);
        dest.writeString(actualBaseVal);
        dest.writeString(editionCode);
        dest.writeString(editionName);
        dest.writeString(uppercopylimit);
        dest.writeString(lowercopylimit);
        dest.writeString(reasonuppercopylimit);
        dest.writeString(reasonlowercopylimit);
        dest.writeString(reasonId);
        dest.writeByte((byte) (isMin ? 1 : 0));
        dest.writeByte((byte) (isMax ? 1 : 0));
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this field by name when rebuilding the object, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<BookingRatePojo> CREATOR = new Creator<BookingRatePojo>() {
        @Override
        public BookingRatePojo createFromParcel(Parcel in) {
            return new BookingRatePojo(in);
        }

        @Override
        public BookingRatePojo[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new BookingRatePojo[size];
        }
    };
}
