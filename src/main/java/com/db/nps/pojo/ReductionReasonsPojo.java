/*
 * Wraps a status, a message and a Data object holding four lists of reason entries. Three of the
 * lists use IncressReason elements and only decressReason uses DecressReason. The two element
 * classes have the same five String fields and the same Parcel layout, so either can be written
 * into an Android Parcel and rebuilt from it through its CREATOR. Their toString returns only the
 * reason text, so anything that shows an entry through toString shows just that text.
 */
package com.db.nps.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReductionReasonsPojo {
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
     * Each setter stores the list reference it receives, so later changes the caller makes to that
     * list show up here. Any list may be null if it was never set.
     */
    public static final class Data {
        List<IncressReason> incressReason;
        List<DecressReason> decressReason;
        List<IncressReason> CiIncressReason;
        List<IncressReason> absentReason;

        public List<IncressReason> getIncressReason() {
            return incressReason;
        }

        public void setIncressReason(List<IncressReason> incressReason) {
            this.incressReason = incressReason;
        }

        public List<DecressReason> getDecressReason() {
            return decressReason;
        }

        public void setDecressReason(List<DecressReason> decressReason) {
            this.decressReason = decressReason;
        }

        public List<IncressReason> getCiIncressReason() {
            return CiIncressReason;
        }

        public void setCiIncressReason(List<IncressReason> ciIncressReason) {
            // The parameter ciIncressReason differs in case from the field CiIncressReason, which
            // is why no this. prefix is needed.
            CiIncressReason = ciIncressReason;
        }

        public List<IncressReason> getAbsentReason() {
            return absentReason;
        }

        public void setAbsentReason(List<IncressReason> absentReason) {
            this.absentReason = absentReason;
        }

    }

    /**
     * Matches IncressReason field for field but is a separate type, so a List<DecressReason> can't
     * be put into one of the IncressReason lists, or the reverse.
     */
    public final static class DecressReason implements Parcelable {
        String id;
        String reduction_reason;
        String flag;
        String reduction_status;
        String created_date;

        public DecressReason() {
        }

        /**
         * Reads the five strings in the same order writeToParcel writes them. A Parcel holds no
         * field names, so if one order changes and the other doesn't, values land in the wrong
         * fields.
         */
        protected DecressReason(Parcel in) {
            id = in.readString();
            reduction_reason = in.readString();
            flag = in.readString();
            reduction_status = in.readString();
            created_date = in.readString();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReduction_reason() {
            return reduction_reason;
        }

        public void setReduction_reason(String reduction_reason) {
            this.reduction_reason = reduction_reason;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getReduction_status() {
            return reduction_status;
        }

        public void setReduction_status(String reduction_status) {
            this.reduction_status = reduction_status;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        @Override
        public String toString() {
            // Returns only reduction_reason, or null if it is unset, so two entries with different
            // ids but the same reason text look the same when shown this way.
            return reduction_reason;
        }

        @Override
        public int describeContents() {
            // Returning 0 means the object holds no special contents such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The flags argument i is ignored. A null string is written as null and read back as
            // null by readString.
            parcel.writeString(id);
            parcel.writeString(reduction_reason);
            parcel.writeString(flag);
            parcel.writeString(reduction_status);
            parcel.writeString(created_date);
        }

        /**
         * Parcelable classes must expose a public static CREATOR field, which is used to rebuild
         * objects from a Parcel. newArray returns an array of length i whose elements are all
         * null.
         */
        public static final Creator<DecressReason> CREATOR = new Creator<DecressReason>() {
            @Override
            public DecressReason createFromParcel(Parcel parcel) {
                return new DecressReason(parcel);
            }

            @Override
            public DecressReason[] newArray(int i) {
                return new DecressReason[i];
            }
        };
    }

    public final static class IncressReason implements Parcelable {
        String id;
        String reduction_reason;
        String flag;
        String reduction_status;
        String created_date;

        public IncressReason() {
        }

        /**
         * Reads in the order id, reduction_reason, flag, reduction_status, created_date, which
         * must match writeToParcel below.
         */
        protected IncressReason(Parcel in) {
            id = in.readString();
            reduction_reason = in.readString();
            flag = in.readString();
            reduction_status = in.readString();
            created_date = in.readString();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReduction_reason() {
            return reduction_reason;
        }

        public void setReduction_reason(String reduction_reason) {
            this.reduction_reason = reduction_reason;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getReduction_status() {
            return reduction_status;
        }

        public void setReduction_status(String reduction_status) {
            this.reduction_status = reduction_status;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        @Override
        public String toString() {
            // Shows only the reason text; it returns null when reduction_reason is unset.
            return reduction_reason;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id);
            parcel.writeString(reduction_reason);
            parcel.writeString(flag);
            parcel.writeString(reduction_status);
            parcel.writeString(created_date);
        }

        /**
         * Rebuilds entries through the protected Parcel constructor, which reads fields in the
         * order writeToParcel writes them.
         */
        public static final Creator<IncressReason> CREATOR = new Creator<IncressReason>() {
            @Override
            public IncressReason createFromParcel(Parcel parcel) {
                return new IncressReason(parcel);
            }

            @Override
            public IncressReason[] newArray(int i) {
                return new IncressReason[i];
            }
        };
    }
}
