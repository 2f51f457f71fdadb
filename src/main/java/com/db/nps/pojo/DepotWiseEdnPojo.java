/*
 * Models an edition-by-depot response. DepotWiseEdnPojo carries status and message text and a Data
 * object, and Data holds a list of weekday Strings and a list of DepotEdtnPojo edition rows. Only
 * DepotEdtnPojo is Parcelable, so a single edition row can be handed between Android components
 * while the outer wrapper and Data cannot. Its toString returns just the edition name, so a row
 * can be shown directly wherever items are rendered through toString.
 */
package com.db.nps.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DepotWiseEdnPojo {

    /**
     * The fields are package-private, with plain getters and setters and no constructor logic, so
     * every field starts null.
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

    public static final class Data{

        /**
         * Both lists are stored and returned as the same references without copying, and either
         * may be null if never set.
         */
        ArrayList<String> WeekDays;
        ArrayList<DepotEdtnPojo> DepotEdtn;

        public ArrayList<DepotEdtnPojo> getDepotEdtn() {
            return DepotEdtn;
        }

        public void setDepotEdtn(ArrayList<DepotEdtnPojo> depotEdtn) {
            DepotEdtn = depotEdtn;
        }

        public ArrayList<String> getWeekDays() {
            return WeekDays;
        }

        public void setWeekDays(ArrayList<String> weekDays) {
            WeekDays = weekDays;
        }


    }

    /**
     * Static, so rows can be built without an outer instance. The public no-argument constructor
     * serves filling through setters; the protected Parcel constructor serves rebuilding through
     * CREATOR.
     */
    public static final class DepotEdtnPojo implements Parcelable {

        String id;
        String edtn_code;
        String edtn_name;
        String publ_code;
        String publ_name;
        String unit_id;
        String edition_status;
        String default_insertion;
        String created_by;
        String creation_date;

        public DepotEdtnPojo() {
        }

        /**
         * Reads the ten Strings in the order writeToParcel writes them. A mismatch would shift
         * later values, for example placing the edition name in the code field.
         */
        protected DepotEdtnPojo(Parcel in) {
            id = in.readString();
            edtn_code = in.readString();
            edtn_name = in.readString();
            publ_code = in.readString();
            publ_name = in.readString();
            unit_id = in.readString();
            edition_status = in.readString();
            default_insertion = in.readString();
            created_by = in.readString();
            creation_date = in.readString();
        }

        /**
         * The write order is id, edition code and name, publication code and name, unit id,
         * status, default insertion, creator and creation date. The Parcel constructor relies on
         * this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(edtn_code);
            dest.writeString(edtn_name);
            dest.writeString(publ_code);
            dest.writeString(publ_name);
            dest.writeString(unit_id);
            dest.writeString(edition_status);
            dest.writeString(default_insertion);
            dest.writeString(created_by);
            dest.writeString(creation_date);
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The framework looks up this public static field by name when rebuilding rows from a
         * parcel.
         */
        public static final Creator<DepotEdtnPojo> CREATOR = new Creator<DepotEdtnPojo>() {
            @Override
            public DepotEdtnPojo createFromParcel(Parcel in) {
                return new DepotEdtnPojo(in);
            }

            @Override
            public DepotEdtnPojo[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new DepotEdtnPojo[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEdtn_code() {
            return edtn_code;
        }

        public void setEdtn_code(String edtn_code) {
            this.edtn_code = edtn_code;
        }

        public String getEdtn_name() {
            return edtn_name;
        }

        public void setEdtn_name(String edtn_name) {
            this.edtn_name = edtn_name;
        }

        public String getPubl_code() {
            return publ_code;
        }

        public void setPubl_code(String publ_code) {
            this.publ_code = publ_code;
        }

        public String getPubl_name() {
            return publ_name;
        }

        public void setPubl_name(String publ_name) {
            this.publ_name = publ_name;
        }

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public String getEdition_status() {
            return edition_status;
        }

        public void setEdition_status(String edition_status) {
            this.edition_status = edition_status;
        }

        public String getDefault_insertion() {
            return default_insertion;
        }

        public void setDefault_insertion(String default_insertion) {
            this.default_insertion = default_insertion;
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

        /**
         * Returns only the edition name rather than a summary of all fields, and returns null when
         * edtn_name was never set.
         */
        @Override
        public String toString() {
            return edtn_name;
        }
    }


}
