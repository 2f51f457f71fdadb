/*
 * Holds the logged-in user's id, first and last name and work email, mapped from snake_case JSON
 * keys onto camelCase fields, with getters only.
 */
package com.db.nps.model.nightInchargeLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user; same keys as LoginModel.LoginUserDetails.
 */
public class LOGINUSERDETAILS {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * Like the other fields, this stays null when the reply leaves its key out.
     */
    @SerializedName("work_email")
    @Expose
    private String workEmail;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getWorkEmail() {
        return workEmail;
    }

}
