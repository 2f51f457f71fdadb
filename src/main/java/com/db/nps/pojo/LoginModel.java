/*
 * Holds a login result as a status string, a message and one Data payload, and lets parts of that
 * payload cross Android component boundaries as Parcelables. LoginModel itself has only getters,
 * setters and toString. The nested Data, LoginUserDetails and UserData types each implement
 * Parcelable with a write method, a Parcel-reading constructor and a CREATOR. Data's writeToParcel
 * hands its LoginUserDetails and UserData list to those types' own write methods, and Data(Parcel)
 * rebuilds them through a class loader or CREATOR. Every field must therefore be read back in
 * exactly the order it was written.
 */
package com.db.nps.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Does not implement Parcelable, so a whole LoginModel cannot be put into a Parcel; only its Data
 * payload can.
 */
public class LoginModel {

    String status;
    String message;
    /**
     * Single payload object; it stays null until setData is called, and toString then prints
     * data=null.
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

    @Override
    public String toString() {
        // Embeds Data's own toString, which in turn embeds the nested user, menu and notification
        // lists, so the output grows with the sizes of those lists.
        return "LoginModel{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Parcelable payload whose field order in writeToParcel and Data(Parcel) forms the wire
     * layout; a new field must be added at the same position in both methods.
     */
    public static final class Data implements Parcelable {

        String USERROLE;
        LoginUserDetails LOGINUSERDETAILS;
        ArrayList<UserData> USERDATA;
        ArrayList<MenuPojo> appMenuData;
        /**
         * Written with writeList rather than writeTypedList, so each element goes through
         * Parcel.writeValue and is read back using NotificationsPojo's class loader instead of a
         * CREATOR.
         */
        ArrayList<NotificationsPojo> notificationData;

        /**
         * Builds a Data outside a Parcel; every field starts null until its setter is called.
         */
        public Data() {
        }

        public String getUSERROLE() {
            return USERROLE;
        }

        public void setUSERROLE(String USERROLE) {
            this.USERROLE = USERROLE;
        }

        public LoginUserDetails getLOGINUSERDETAILS() {
            return LOGINUSERDETAILS;
        }

        public void setLOGINUSERDETAILS(LoginUserDetails LOGINUSERDETAILS) {
            this.LOGINUSERDETAILS = LOGINUSERDETAILS;
        }

        public ArrayList<UserData> getUSERDATA() {
            return USERDATA;
        }

        public void setUSERDATA(ArrayList<UserData> USERDATA) {
            this.USERDATA = USERDATA;
        }

        public ArrayList<MenuPojo> getAppMenuData() {
            return appMenuData;
        }

        public void setAppMenuData(ArrayList<MenuPojo> appMenuData) {
            this.appMenuData = appMenuData;
        }

        public ArrayList<NotificationsPojo> getNotificationData() {
            return notificationData;
        }

        public void setNotificationData(ArrayList<NotificationsPojo> notificationData) {
            this.notificationData = notificationData;
        }


        @Override
        public String toString() {
            return "Data{" +
                    "USERROLE='" + USERROLE + '\'' +
                    ", LOGINUSERDETAILS=" + LOGINUSERDETAILS +
                    ", USERDATA=" + USERDATA +
                    ", appMenuData=" + appMenuData +
                    ", notificationData=" + notificationData +
                    '}';
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes five entries in a fixed order: role string, user details, user list, menu
            // list, notification list. Data(Parcel) consumes them in that same order, and swapping
            // any two would misread every entry after them.
            parcel.writeString(USERROLE);
            // Stores the class name and then the contents by calling
            // LoginUserDetails.writeToParcel with the same flags; a null value is written as a
            // null marker and reads back as null.
            parcel.writeParcelable(LOGINUSERDETAILS, i);
            // writeTypedList writes the count and then each UserData through its own
            // writeToParcel; a null list is written as -1, and createTypedArrayList turns that
            // back into null.
            parcel.writeTypedList(USERDATA);
            parcel.writeTypedList(appMenuData);
            parcel.writeList(notificationData);
        }

        /**
         * Reached through CREATOR; reads the entries in exactly the order writeToParcel wrote
         * them.
         */
        protected Data(Parcel in) {
            USERROLE = in.readString();
            // The class loader lets the Parcel find the LoginUserDetails class whose name was
            // written ahead of its contents.
            LOGINUSERDETAILS = in.readParcelable(LoginUserDetails.class.getClassLoader());
            // Returns a new ArrayList built element by element with UserData.CREATOR, or null when
            // the written count was -1.
            USERDATA = in.createTypedArrayList(UserData.CREATOR);
            appMenuData = in.createTypedArrayList(MenuPojo.CREATOR);
            // readList fills an existing list instead of returning one, so the list is created
            // first; as a result notificationData is never null after this constructor runs.
            notificationData = new ArrayList<NotificationsPojo>();
            in.readList(notificationData, NotificationsPojo.class.getClassLoader());
        }

        /**
         * Android finds this public static field to rebuild Data objects; createFromParcel
         * delegates to the protected constructor, and newArray sizes the arrays used for
         * typed-array reads.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    /**
     * Parcelable block of five strings; writeToParcel and the Parcel constructor must keep the
     * same order: first name, last name, mobile, email, id.
     */
    public static final class LoginUserDetails implements Parcelable {

        String first_name;
        String last_name;
        String mobile_no1;
        String work_email;
        String id;

        /**
         * Builds an instance outside a Parcel; every field starts null.
         */
        public LoginUserDetails() {
        }

        /**
         * Returns the same instance as the static CREATOR field.
         */
        public static Creator<LoginUserDetails> getCREATOR() {
            return CREATOR;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public String getMobile_no1() {
            return mobile_no1;
        }

        public void setMobile_no1(String mobile_no1) {
            this.mobile_no1 = mobile_no1;
        }

        public String getWork_email() {
            return work_email;
        }

        public void setWork_email(String work_email) {
            this.work_email = work_email;
        }

        @Override
        public String toString() {
            return "LoginUserDetails{" +
                    "first_name='" + first_name + '\'' +
                    ", last_name='" + last_name + '\'' +
                    ", mobile_no1='" + mobile_no1 + '\'' +
                    ", work_email='" + work_email + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // writeString records null as well as text, so a field that was null reads back as
            // null.
            parcel.writeString(first_name);
            parcel.writeString(last_name);
            parcel.writeString(mobile_no1);
            parcel.writeString(work_email);
            parcel.writeString(id);
        }

        /**
         * Reads the five strings in the order writeToParcel wrote them; a Parcel holds no field
         * names, so a mismatch would silently swap values.
         */
        protected LoginUserDetails(Parcel in) {
            first_name = in.readString();
            last_name = in.readString();
            mobile_no1 = in.readString();
            work_email = in.readString();
            id = in.readString();
        }

        /**
         * Used by Android and by Data's readParcelable call to recreate LoginUserDetails objects.
         */
        public static final Creator<LoginUserDetails> CREATOR = new Creator<LoginUserDetails>() {
            @Override
            public LoginUserDetails createFromParcel(Parcel in) {
                return new LoginUserDetails(in);
            }

            @Override
            public LoginUserDetails[] newArray(int size) {
                return new LoginUserDetails[size];
            }
        };
    }

    /**
     * Ten-string Parcelable row; Data keeps a list of these and rebuilds that list through
     * UserData.CREATOR.
     */
    public static final class UserData implements Parcelable {

        String USER_ID;
        String DEPOTID;
        String FirstName;
        String LastName;
        String DEPOTNAME;
        /**
         * Set independently of Data.USERROLE, and nothing here keeps the two values equal.
         */
        String USERROLE;
        String CASHERNAME;
        String CASHERMOBILE;
        String LoginUserName;
        String UNITNAME;

        public UserData() {
        }

        public static Creator<UserData> getCREATOR() {
            return CREATOR;
        }

        public String getUNITNAME() {
            return UNITNAME;
        }

        public void setUNITNAME(String UNITNAME) {
            this.UNITNAME = UNITNAME;
        }

        public String getCASHERNAME() {
            return CASHERNAME;
        }

        public void setCASHERNAME(String CASHERNAME) {
            this.CASHERNAME = CASHERNAME;
        }

        public String getCASHERMOBILE() {
            return CASHERMOBILE;
        }

        public void setCASHERMOBILE(String CASHERMOBILE) {
            this.CASHERMOBILE = CASHERMOBILE;
        }

        public String getLoginUserName() {
            return LoginUserName;
        }

        public void setLoginUserName(String LoginUserName) {
            this.LoginUserName = LoginUserName;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getDEPOTID() {
            return DEPOTID;
        }

        public void setDEPOTID(String DEPOTID) {
            this.DEPOTID = DEPOTID;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public String getDEPOTNAME() {
            return DEPOTNAME;
        }

        public void setDEPOTNAME(String DEPOTNAME) {
            this.DEPOTNAME = DEPOTNAME;
        }

        public String getUSERROLE() {
            return USERROLE;
        }

        public void setUSERROLE(String USERROLE) {
            this.USERROLE = USERROLE;
        }

        @Override
        public String toString() {
            return "UserData{" +
                    "USER_ID='" + USER_ID + '\'' +
                    ", DEPOTID='" + DEPOTID + '\'' +
                    ", FirstName='" + FirstName + '\'' +
                    ", LastName='" + LastName + '\'' +
                    ", DEPOTNAME='" + DEPOTNAME + '\'' +
                    ", USERROLE='" + USERROLE + '\'' +
                    ", CASHERNAME='" + CASHERNAME + '\'' +
                    ", CASHERMOBILE='" + CASHERMOBILE + '\'' +
                    ", LoginUserName='" + LoginUserName + '\'' +
                    ", UNITNAME='" + UNITNAME + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes the ten strings in declaration order; UserData(Parcel) must read them in the
            // same order, because a mismatch would put values into the wrong fields without any
            // error.
            parcel.writeString(USER_ID);
            parcel.writeString(DEPOTID);
            parcel.writeString(FirstName);
            parcel.writeString(LastName);
            parcel.writeString(DEPOTNAME);
            parcel.writeString(USERROLE);
            parcel.writeString(CASHERNAME);
            parcel.writeString(CASHERMOBILE);
            parcel.writeString(LoginUserName);
            parcel.writeString(UNITNAME);
        }

        /**
         * Reads the ten strings back in the order writeToParcel wrote them.
         */
        protected UserData(Parcel in) {
            USER_ID = in.readString();
            DEPOTID = in.readString();
            FirstName = in.readString();
            LastName = in.readString();
            DEPOTNAME = in.readString();
            USERROLE = in.readString();
            CASHERNAME = in.readString();
            CASHERMOBILE = in.readString();
            LoginUserName = in.readString();
            UNITNAME = in.readString();
        }

        /**
         * Passed to createTypedArrayList in Data(Parcel) to rebuild each UserData in the list.
         */
        public static final Creator<UserData> CREATOR = new Creator<UserData>() {
            @Override
            public UserData createFromParcel(Parcel in) {
                return new UserData(in);
            }

            @Override
            public UserData[] newArray(int size) {
                return new UserData[size];
            }
        };
    }
}
