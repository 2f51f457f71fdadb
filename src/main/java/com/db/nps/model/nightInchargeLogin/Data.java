/*
 * Holds a Gson-mapped response object: a role string, two nested objects and two lists, each bound
 * to the JSON key named in its SerializedName annotation. The accessors only read or replace these
 * fields.
 */
package com.db.nps.model.nightInchargeLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Expose matters only for a Gson instance built to exclude unannotated fields; every field
     * here carries it, so a new field needs it too before such an instance will fill it.
     */
    @SerializedName("USERROLE")
    @Expose
    private String uSERROLE;
    @SerializedName("LOGINUSERDETAILS")
    @Expose
    private LOGINUSERDETAILS lOGINUSERDETAILS;
    @SerializedName("USERDATA")
    @Expose
    private USERDATA uSERDATA;
    /**
     * Starts null and stays null when the key is absent, because Gson only sets keys present in
     * the JSON, so callers must check it before iterating; appMenuData behaves the same way.
     */
    @SerializedName("notificationData")
    @Expose
    private List<NotificationData> notificationData = null;
    @SerializedName("appMenuData")
    @Expose
    private List<AppMenuData> appMenuData = null;

    public String getUSERROLE() {
        return uSERROLE;
    }

    public void setUSERROLE(String uSERROLE) {
        this.uSERROLE = uSERROLE;
    }

    public LOGINUSERDETAILS getLOGINUSERDETAILS() {
        return lOGINUSERDETAILS;
    }

    public void setLOGINUSERDETAILS(LOGINUSERDETAILS lOGINUSERDETAILS) {
        this.lOGINUSERDETAILS = lOGINUSERDETAILS;
    }

    public USERDATA getUSERDATA() {
        return uSERDATA;
    }

    public void setUSERDATA(USERDATA uSERDATA) {
        this.uSERDATA = uSERDATA;
    }

    public List<NotificationData> getNotificationData() {
        return notificationData;
    }

    public void setNotificationData(List<NotificationData> notificationData) {
        this.notificationData = notificationData;
    }

    public List<AppMenuData> getAppMenuData() {
        return appMenuData;
    }

    public void setAppMenuData(List<AppMenuData> appMenuData) {
        this.appMenuData = appMenuData;
    }

}
