/*
 * Every value, position included, is held as a String, so coordinates must be turned into text
 * before they are set. uid and imeno have setters but no getters, so within this class they can be
 * written but not read back.
 */
package com.db.nps.pojo;

/**
 * The device and its position, sent to user/userLatlong and kept as JSON in the preferences.
 */
public class DeviceInfo {

    private String uid;
    private String deviceId;
    private String imeno;
    /**
     * Text form of the coordinate; nothing here checks that it parses as a number.
     */
    private String latitude;
    private String longitude;
    private String deviceModel;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImeno(String imeno) {
        this.imeno = imeno;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
}
