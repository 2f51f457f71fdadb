/*
 * Holds one depot's insertion row as thirteen Strings: state, unit and depot names, cover,
 * commission and insertion rates, default and number of insertions, edition and publication codes,
 * an insertion id and a net amount. It is Parcelable. writeToParcel emits the fields in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two lists must change together. No value is computed here; the net amount is
 * stored as given rather than derived from the rates.
 */
package com.db.nps.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
  this class is implements for holding the values of Depot insertation
 */

public class DepoInsertationPojo  implements Parcelable {
    /**
     * Accessors keep the upper-case field spelling, for example getCOVER_RATE. The toString labels
     * are separate literals, so renaming a field does not update them.
     */
    private String STATENAME;
    private String UNITNAME;
    private String DEPOTNAME;
    /**
     * Rates are kept as text, so any arithmetic on them needs parsing by the caller, which must
     * handle null and non-numeric values.
     */
    private String COVER_RATE;
    private String COMM_RATE;
    private String INSERTION_RATE;
    private String DEFAULTINSERTION;
    private String EDITION_CODE;
    private String EDITION_NAME;
    private String PUBLICATION_CODE;
    private String NOOFINSERTIONS;
    private String INSERTIONID;
    /**
     * Declared last and also written and read last. A new field placed elsewhere in only one of
     * the two parcel methods would shift every later value.
     */
    private String NETAMOUNT;

    public String getNETAMOUNT() {
        return NETAMOUNT;
    }

    public void setNETAMOUNT(String NETAMOUNT) {
        this.NETAMOUNT = NETAMOUNT;
    }

    public String getSTATENAME() {
        return STATENAME;
    }

    public void setSTATENAME(String STATENAME) {
        this.STATENAME = STATENAME;
    }

    public String getUNITNAME() {
        return UNITNAME;
    }

    public void setUNITNAME(String UNITNAME) {
        this.UNITNAME = UNITNAME;
    }

    public String getDEPOTNAME() {
        return DEPOTNAME;
    }

    public void setDEPOTNAME(String DEPOTNAME) {
        this.DEPOTNAME = DEPOTNAME;
    }

    public String getCOVER_RATE() {
        return COVER_RATE;
    }

    public void setCOVER_RATE(String COVER_RATE) {
        this.COVER_RATE = COVER_RATE;
    }

    public String getCOMM_RATE() {
        return COMM_RATE;
    }

    public void setCOMM_RATE(String COMM_RATE) {
        this.COMM_RATE = COMM_RATE;
    }

    public String getINSERTION_RATE() {
        return INSERTION_RATE;
    }

    public void setINSERTION_RATE(String INSERTION_RATE) {
        this.INSERTION_RATE = INSERTION_RATE;
    }

    public String getDEFAULTINSERTION() {
        return DEFAULTINSERTION;
    }

    public void setDEFAULTINSERTION(String DEFAULTINSERTION) {
        this.DEFAULTINSERTION = DEFAULTINSERTION;
    }

    public String getEDITION_CODE() {
        return EDITION_CODE;
    }

    public void setEDITION_CODE(String EDITION_CODE) {
        this.EDITION_CODE = EDITION_CODE;
    }

    public String getEDITION_NAME() {
        return EDITION_NAME;
    }

    public void setEDITION_NAME(String EDITION_NAME) {
        this.EDITION_NAME = EDITION_NAME;
    }

    public String getPUBLICATION_CODE() {
        return PUBLICATION_CODE;
    }

    public void setPUBLICATION_CODE(String PUBLICATION_CODE) {
        this.PUBLICATION_CODE = PUBLICATION_CODE;
    }

    public String getNOOFINSERTIONS() {
        return NOOFINSERTIONS;
    }

    public void setNOOFINSERTIONS(String NOOFINSERTIONS) {
        this.NOOFINSERTIONS = NOOFINSERTIONS;
    }

    public String getINSERTIONID() {
        return INSERTIONID;
    }

    public void setINSERTIONID(String INSERTIONID) {
        this.INSERTIONID = INSERTIONID;
    }

    /**
     * Leaves all thirteen fields null; used when the object is filled through setters rather than
     * from a parcel.
     */
    public DepoInsertationPojo()
    {

    }

    // Reads in the same order as writeToParcel writes
    protected DepoInsertationPojo(Parcel in) {
        STATENAME = in.readString();
        UNITNAME = in.readString();
        DEPOTNAME = in.readString();
        COVER_RATE = in.readString();
        COMM_RATE = in.readString();
        INSERTION_RATE = in.readString();
        DEFAULTINSERTION = in.readString();
        EDITION_CODE = in.readString();
        EDITION_NAME = in.readString();
        PUBLICATION_CODE = in.readString();
        NOOFINSERTIONS = in.readString();
        INSERTIONID = in.readString();
        // Read last, matching its position at the end of writeToParcel.
        NETAMOUNT = in.readString();

    }

    /**
     * The framework looks up this public static field by name to rebuild instances from a parcel.
     */
    public static final Creator<DepoInsertationPojo> CREATOR = new Creator<DepoInsertationPojo>() {
        @Override
        public DepoInsertationPojo createFromParcel(Parcel in) {
            return new DepoInsertationPojo(in);
        }

        @Override
        public DepoInsertationPojo[] newArray(int size) {
            return new DepoInsertationPojo[size];
        }
    };

    /**
     * Returns the same static CREATOR instance on every call.
     */
    public static Creator<DepoInsertationPojo> getCREATOR() {
        return CREATOR;
    }

    /**
     * Prints every field with its label, and null values appear as null. This makes it easy to
     * compare a row before and after a parcel round trip.
     */
    @Override
    public String toString() {
        return "DepoInsertationPojo{" +
                "STATENAME='" + STATENAME + '\'' +
                ", UNITNAME='" + UNITNAME + '\'' +
                ", DEPOTNAME='" + DEPOTNAME + '\'' +
                ", COVER_RATE='" + COVER_RATE + '\'' +
                ", COMM_RATE='" + COMM_RATE + '\'' +
                ", INSERTION_RATE='" + INSERTION_RATE + '\'' +
                ", DEFAULTINSERTION='" + DEFAULTINSERTION + '\'' +
                ", EDITION_CODE='" + EDITION_CODE + '\'' +
                ", EDITION_NAME='" + EDITION_NAME + '\'' +
                ", PUBLICATION_CODE='" + PUBLICATION_CODE + '\'' +
                ", NOOFINSERTIONS='" + NOOFINSERTIONS + '\'' +
                ", INSERTIONID='" + INSERTIONID + '\'' +
                ", NETAMOUNT='" + NETAMOUNT + '\'' +
                '}';
    }

    /**
     * This order is the wire contract: state, unit and depot names, the three rates, default
     * insertion, edition code and name, publication code, number of insertions, insertion id, then
     * net amount.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(STATENAME);
        dest.writeString(UNITNAME);
        dest.writeString(DEPOTNAME);
        dest.writeString(COVER_RATE);
        dest.writeString(COMM_RATE);
        dest.writeString(INSERTION_RATE);
        dest.writeString(DEFAULTINSERTION);
        dest.writeString(EDITION_CODE);
        dest.writeString(EDITION_NAME);
        dest.writeString(PUBLICATION_CODE);
        dest.writeString(NOOFINSERTIONS);
        dest.writeString(INSERTIONID);
        dest.writeString(NETAMOUNT);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
