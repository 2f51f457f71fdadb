/*
 * Carries a hawker summary as 17 string fields, in a lower-camel group and a capitalised group,
 * and makes it Parcelable for passing between Android components. writeToParcel writes the
 * lower-camel group first and then the capitalised group. The Parcel constructor, reached through
 * CREATOR, reads them in that same order. Values are stored and parcelled as given, null included,
 * with no checks.
 */
package com.db.nps.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class HawkerPojo implements Parcelable {

    /**
     * The lower-camel fields and the capitalised fields are separate storage. setDepoId does not
     * change DepotId, and getHawkerCode and setHawkerCode work on hawkerCode, not on HawkerCode.
     */
    private String name;
    private String id;
    private String mobile;
    private String depoId;
    private String hawkerCode;

    //hawker data
    private String HawkerId;
    /**
     * HawkerCode has no getter or setter in this class; inside it, the field is assigned only by
     * the Parcel constructor and read only by writeToParcel and toString.
     */
    private String HawkerCode;
    private String DepotHawkerCode;
    private String DepotId;
    private String DepotCode;
    private String HawkerName;
    private String HawkerMobile;
    private String HawkerEmail;
    private String HawkeraAddress;
    private String HawkerBank;
    private String HawkerAccountNo;
    private String HawkerBankIfsc;

    /**
     * The Parcelable contract requires this public static field. createFromParcel rebuilds an
     * instance through the protected Parcel constructor, and newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<HawkerPojo> CREATOR = new Creator<HawkerPojo>() {
        @Override
        public HawkerPojo createFromParcel(Parcel in) {
            return new HawkerPojo(in);
        }

        @Override
        public HawkerPojo[] newArray(int size) {
            return new HawkerPojo[size];
        }
    };

    /**
     * Every field stays null until a setter runs. This constructor has to be written out because
     * the Parcel constructor removes the implicit default one.
     */
    public HawkerPojo() {

    }

    public static Creator<HawkerPojo> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads the 17 strings in the exact order writeToParcel writes them. Example: if a field were
     * written after mobile in writeToParcel but not read here, depoId would receive that field's
     * value. Every later field would then shift by one, ending with HawkerBankIfsc holding
     * HawkerAccountNo's value and the last written string left unread.
     */
    protected HawkerPojo(Parcel in) {
        name = in.readString();
        id = in.readString();
        mobile = in.readString();
        depoId = in.readString();
        hawkerCode = in.readString();
        HawkerId = in.readString();
        HawkerCode = in.readString();
        DepotHawkerCode = in.readString();
        DepotId = in.readString();
        DepotCode = in.readString();
        HawkerName = in.readString();
        HawkerMobile = in.readString();
        HawkerEmail = in.readString();
        HawkeraAddress = in.readString();
        HawkerBank = in.readString();
        HawkerAccountNo = in.readString();
        HawkerBankIfsc = in.readString();
    }

    /**
     * The accessors read and assign one field each, with no validation or copying, and they accept
     * null.
     */
    public String getDepotHawkerCode() {
        return DepotHawkerCode;
    }

    public void setDepotHawkerCode(String depotHawkerCode) {
        DepotHawkerCode = depotHawkerCode;
    }

    public String getHawkerId() {
        return HawkerId;
    }

    public void setHawkerId(String hawkerId) {
        HawkerId = hawkerId;
    }

    public String getDepotId() {
        return DepotId;
    }

    public void setDepotId(String depotId) {
        DepotId = depotId;
    }

    public String getDepotCode() {
        return DepotCode;
    }

    public void setDepotCode(String depotCode) {
        DepotCode = depotCode;
    }

    public String getHawkerName() {
        return HawkerName;
    }

    public void setHawkerName(String hawkerName) {
        HawkerName = hawkerName;
    }

    public String getHawkerMobile() {
        return HawkerMobile;
    }

    public void setHawkerMobile(String hawkerMobile) {
        HawkerMobile = hawkerMobile;
    }

    public String getHawkerEmail() {
        return HawkerEmail;
    }

    public void setHawkerEmail(String hawkerEmail) {
        HawkerEmail = hawkerEmail;
    }

    public String getHawkeraAddress() {
        return HawkeraAddress;
    }

    public void setHawkeraAddress(String hawkeraAddress) {
        HawkeraAddress = hawkeraAddress;
    }

    public String getHawkerBank() {
        return HawkerBank;
    }

    public void setHawkerBank(String hawkerBank) {
        HawkerBank = hawkerBank;
    }

    public String getHawkerAccountNo() {
        return HawkerAccountNo;
    }

    public void setHawkerAccountNo(String hawkerAccountNo) {
        HawkerAccountNo = hawkerAccountNo;
    }

    public String getHawkerBankIfsc() {
        return HawkerBankIfsc;
    }

    public void setHawkerBankIfsc(String hawkerBankIfsc) {
        HawkerBankIfsc = hawkerBankIfsc;
    }

    public String getDepoId() {
        return depoId;
    }

    public void setDepoId(String depoId) {
        this.depoId = depoId;
    }

    public String getHawkerCode() {
        return hawkerCode;
    }

    public void setHawkerCode(String hawkerCode) {
        this.hawkerCode = hawkerCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Lists all 17 fields, lower-camel group first, in the same order as the parcel. A null field
     * prints as the word null inside the quotes.
     */
    @Override
    public String toString() {
        return "HawkerPojo{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", mobile='" + mobile + '\'' +
                ", depoId='" + depoId + '\'' +
                ", hawkerCode='" + hawkerCode + '\'' +
                ", HawkerId='" + HawkerId + '\'' +
                ", HawkerCode='" + HawkerCode + '\'' +
                ", DepotHawkerCode='" + DepotHawkerCode + '\'' +
                ", DepotId='" + DepotId + '\'' +
                ", DepotCode='" + DepotCode + '\'' +
                ", HawkerName='" + HawkerName + '\'' +
                ", HawkerMobile='" + HawkerMobile + '\'' +
                ", HawkerEmail='" + HawkerEmail + '\'' +
                ", HawkeraAddress='" + HawkeraAddress + '\'' +
                ", HawkerBank='" + HawkerBank + '\'' +
                ", HawkerAccountNo='" + HawkerAccountNo + '\'' +
                ", HawkerBankIfsc='" + HawkerBankIfsc + '\'' +
                '}';
    }

    /**
     * Returns 0 because only strings are written, so the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the format the Parcel constructor depends on, so any change here needs
     * the same change there.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(id);
        parcel.writeString(mobile);
        parcel.writeString(depoId);
        parcel.writeString(hawkerCode);
        parcel.writeString(HawkerId);
        parcel.writeString(HawkerCode);
        parcel.writeString(DepotHawkerCode);
        parcel.writeString(DepotId);
        parcel.writeString(DepotCode);
        parcel.writeString(HawkerName);
        parcel.writeString(HawkerMobile);
        parcel.writeString(HawkerEmail);
        parcel.writeString(HawkeraAddress);
        parcel.writeString(HawkerBank);
        parcel.writeString(HawkerAccountNo);
        parcel.writeString(HawkerBankIfsc);
    }
}
