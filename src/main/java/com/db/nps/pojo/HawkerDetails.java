/*
 * Holds one hawker's record as 31 string fields and makes it Parcelable so Android can pass it
 * between components. writeToParcel writes the fields one after another, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same sequence. Together the two
 * form a positional format that carries no field names or count. An instance is filled either by
 * the no-argument constructor plus setters or by unparceling. No value is checked or converted, so
 * anything given, null included, is stored and parcelled as it is.
 */
package com.db.nps.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The fields below carry no access modifier, so classes in com.db.nps.pojo can read and assign
 * them directly without going through the accessors.
 */
public class HawkerDetails implements Parcelable {

    /**
     * Every field is a String, so ids, dates, phone numbers, statuses and proof values keep
     * whatever text form they were given; nothing here parses them.
     */
    String hawker_id;
    String hawker_code;
    String hawker_code_num;
    String depot_id;
    String unit_id;
    String state_id;
    String hawker_depot_code;
    String hawker_name;
    String hw_father_name;
    String hawker_mobile1;
    String hawker_mobile2;
    String hawker_email;
    String hawker_address1;
    String hawker_addres2;
    String hawker_adhar_no;
    String hawker_pan_no;
    String hawker_bank;
    String hawker_account_no;
    String bank_ifsc;
    String hawker_dob;
    String hawker_dom;
    String hawkr_education;
    String photo;
    String id_proof;
    String address_proof;
    String kyc_form;
    String hawker_status;
    String created_by;
    String creation_date;
    String report_status;
    String bank_proof;

    /**
     * Android's Parcelable contract looks up this public static field to rebuild instances.
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an array of the requested size whose slots start as null.
     */
    public static final Creator<HawkerDetails> CREATOR = new Creator<HawkerDetails>() {
        @Override
        public HawkerDetails createFromParcel(Parcel in) {
            return new HawkerDetails(in);
        }

        @Override
        public HawkerDetails[] newArray(int size) {
            return new HawkerDetails[size];
        }
    };

    /**
     * Leaves every field null until a setter or direct assignment supplies it. It has to be
     * declared explicitly because declaring the Parcel constructor removes Java's implicit default
     * constructor.
     */
    public HawkerDetails() {

    }

    /**
     * Returns the same shared instance held in the CREATOR field.
     */
    public static Creator<HawkerDetails> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads the 31 strings in exactly the order writeToParcel wrote them, each readString
     * consuming the next value; a null written by writeString comes back as null. Example: if
     * hawker_email were written before hawker_mobile2 but read in the order used here, the email
     * text would land in hawker_mobile2 and the second mobile number in hawker_email, with no
     * error raised. Any new field has to be added at the same position in both methods.
     */
    protected HawkerDetails(Parcel in) {
        hawker_id = in.readString();
        hawker_code = in.readString();
        hawker_code_num = in.readString();
        depot_id = in.readString();
        unit_id = in.readString();
        state_id = in.readString();
        hawker_depot_code = in.readString();
        hawker_name = in.readString();
        hw_father_name = in.readString();
        hawker_mobile1 = in.readString();
        hawker_mobile2 = in.readString();
        hawker_email = in.readString();
        hawker_address1 = in.readString();
        hawker_addres2 = in.readString();
        hawker_adhar_no = in.readString();
        hawker_pan_no = in.readString();
        hawker_bank = in.readString();
        hawker_account_no = in.readString();
        bank_ifsc = in.readString();
        hawker_dob = in.readString();
        hawker_dom = in.readString();
        hawkr_education = in.readString();
        photo = in.readString();
        id_proof = in.readString();
        address_proof = in.readString();
        kyc_form = in.readString();
        hawker_status = in.readString();
        created_by = in.readString();
        creation_date = in.readString();
        report_status = in.readString();
        // bank_proof is the last value in both sequences, so a field appended after it must also
        // be written after bank_proof in writeToParcel.
        bank_proof = in.readString();
    }

    /**
     * All accessors are plain reads and assignments with no validation. A field set to null stays
     * null and is written to the parcel as null.
     */
    public String getBank_proof() {
        return bank_proof;
    }

    public void setBank_proof(String bank_proof) {
        this.bank_proof = bank_proof;
    }

    public String getHawker_id() {
        return hawker_id;
    }

    public void setHawker_id(String hawker_id) {
        this.hawker_id = hawker_id;
    }

    public String getHawker_code() {
        return hawker_code;
    }

    public void setHawker_code(String hawker_code) {
        this.hawker_code = hawker_code;
    }

    public String getHawker_code_num() {
        return hawker_code_num;
    }

    public void setHawker_code_num(String hawker_code_num) {
        this.hawker_code_num = hawker_code_num;
    }

    public String getDepot_id() {
        return depot_id;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getHawker_depot_code() {
        return hawker_depot_code;
    }

    public void setHawker_depot_code(String hawker_depot_code) {
        this.hawker_depot_code = hawker_depot_code;
    }

    public String getHawker_name() {
        return hawker_name;
    }

    public void setHawker_name(String hawker_name) {
        this.hawker_name = hawker_name;
    }

    public String getHw_father_name() {
        return hw_father_name;
    }

    public void setHw_father_name(String hw_father_name) {
        this.hw_father_name = hw_father_name;
    }

    public String getHawker_mobile1() {
        return hawker_mobile1;
    }

    public void setHawker_mobile1(String hawker_mobile1) {
        this.hawker_mobile1 = hawker_mobile1;
    }

    public String getHawker_mobile2() {
        return hawker_mobile2;
    }

    public void setHawker_mobile2(String hawker_mobile2) {
        this.hawker_mobile2 = hawker_mobile2;
    }

    public String getHawker_email() {
        return hawker_email;
    }

    public void setHawker_email(String hawker_email) {
        this.hawker_email = hawker_email;
    }

    public String getHawker_address1() {
        return hawker_address1;
    }

    public void setHawker_address1(String hawker_address1) {
        this.hawker_address1 = hawker_address1;
    }

    public String getHawker_addres2() {
        return hawker_addres2;
    }

    public void setHawker_addres2(String hawker_addres2) {
        this.hawker_addres2 = hawker_addres2;
    }

    public String getHawker_adhar_no() {
        return hawker_adhar_no;
    }

    public void setHawker_adhar_no(String hawker_adhar_no) {
        this.hawker_adhar_no = hawker_adhar_no;
    }

    public String getHawker_pan_no() {
        return hawker_pan_no;
    }

    public void setHawker_pan_no(String hawker_pan_no) {
        this.hawker_pan_no = hawker_pan_no;
    }

    public String getHawker_bank() {
        return hawker_bank;
    }

    public void setHawker_bank(String hawker_bank) {
        this.hawker_bank = hawker_bank;
    }

    public String getHawker_account_no() {
        return hawker_account_no;
    }

    public void setHawker_account_no(String hawker_account_no) {
        this.hawker_account_no = hawker_account_no;
    }

    public String getBank_ifsc() {
        return bank_ifsc;
    }

    public void setBank_ifsc(String bank_ifsc) {
        this.bank_ifsc = bank_ifsc;
    }

    public String getHawker_dob() {
        return hawker_dob;
    }

    public void setHawker_dob(String hawker_dob) {
        this.hawker_dob = hawker_dob;
    }

    public String getHawker_dom() {
        return hawker_dom;
    }

    public void setHawker_dom(String hawker_dom) {
        this.hawker_dom = hawker_dom;
    }

    public String getHawkr_education() {
        return hawkr_education;
    }

    public void setHawkr_education(String hawkr_education) {
        this.hawkr_education = hawkr_education;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getId_proof() {
        return id_proof;
    }

    public void setId_proof(String id_proof) {
        this.id_proof = id_proof;
    }

    public String getAddress_proof() {
        return address_proof;
    }

    public void setAddress_proof(String address_proof) {
        this.address_proof = address_proof;
    }

    public String getKyc_form() {
        return kyc_form;
    }

    public void setKyc_form(String kyc_form) {
        this.kyc_form = kyc_form;
    }

    public String getHawker_status() {
        return hawker_status;
    }

    public void setHawker_status(String hawker_status) {
        this.hawker_status = hawker_status;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public String getReport_status() {
        return report_status;
    }

    public void setReport_status(String report_status) {
        this.report_status = report_status;
    }

    /**
     * Concatenates every field in declaration order, each wrapped in single quotes. String
     * concatenation renders a null field as the word null, so an unset hawker_id prints as
     * hawker_id='null'.
     */
    @Override
    public String toString() {
        return "HawkerDetails{" +
                "hawker_id='" + hawker_id + '\'' +
                ", hawker_code='" + hawker_code + '\'' +
                ", hawker_code_num='" + hawker_code_num + '\'' +
                ", depot_id='" + depot_id + '\'' +
                ", unit_id='" + unit_id + '\'' +
                ", state_id='" + state_id + '\'' +
                ", hawker_depot_code='" + hawker_depot_code + '\'' +
                ", hawker_name='" + hawker_name + '\'' +
                ", hw_father_name='" + hw_father_name + '\'' +
                ", hawker_mobile1='" + hawker_mobile1 + '\'' +
                ", hawker_mobile2='" + hawker_mobile2 + '\'' +
                ", hawker_email='" + hawker_email + '\'' +
                ", hawker_address1='" + hawker_address1 + '\'' +
                ", hawker_addres2='" + hawker_addres2 + '\'' +
                ", hawker_adhar_no='" + hawker_adhar_no + '\'' +
                ", hawker_pan_no='" + hawker_pan_no + '\'' +
                ", hawker_bank='" + hawker_bank + '\'' +
                ", hawker_account_no='" + hawker_account_no + '\'' +
                ", bank_ifsc='" + bank_ifsc + '\'' +
                ", hawker_dob='" + hawker_dob + '\'' +
                ", hawker_dom='" + hawker_dom + '\'' +
                ", hawkr_education='" + hawkr_education + '\'' +
                ", photo='" + photo + '\'' +
                ", id_proof='" + id_proof + '\'' +
                ", address_proof='" + address_proof + '\'' +
                ", kyc_form='" + kyc_form + '\'' +
                ", hawker_status='" + hawker_status + '\'' +
                ", created_by='" + created_by + '\'' +
                ", creation_date='" + creation_date + '\'' +
                ", report_status='" + report_status + '\'' +
                ", bank_proof='" + bank_proof + '\'' +
                '}';
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors; every value written here
     * is a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 31 fields as strings in declaration order, and this order is the format the
     * Parcel constructor reads. Reordering, inserting or removing a line here without the matching
     * change there shifts every later field by one position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(hawker_id);
        parcel.writeString(hawker_code);
        parcel.writeString(hawker_code_num);
        parcel.writeString(depot_id);
        parcel.writeString(unit_id);
        parcel.writeString(state_id);
        parcel.writeString(hawker_depot_code);
        parcel.writeString(hawker_name);
        parcel.writeString(hw_father_name);
        parcel.writeString(hawker_mobile1);
        parcel.writeString(hawker_mobile2);
        parcel.writeString(hawker_email);
        parcel.writeString(hawker_address1);
        parcel.writeString(hawker_addres2);
        parcel.writeString(hawker_adhar_no);
        parcel.writeString(hawker_pan_no);
        parcel.writeString(hawker_bank);
        parcel.writeString(hawker_account_no);
        parcel.writeString(bank_ifsc);
        parcel.writeString(hawker_dob);
        parcel.writeString(hawker_dom);
        parcel.writeString(hawkr_education);
        parcel.writeString(photo);
        parcel.writeString(id_proof);
        parcel.writeString(address_proof);
        parcel.writeString(kyc_form);
        parcel.writeString(hawker_status);
        parcel.writeString(created_by);
        parcel.writeString(creation_date);
        parcel.writeString(report_status);
        parcel.writeString(bank_proof);
    }
}
