/*
 * Maps one entry of the VECHILEDETAILS array to Java. Gson copies each JSON key named in a
 * SerializedName annotation into the matching private field, and plain getters and setters read or
 * replace those values. Every field is a String, so ids, dates and coordinates stay as text, and
 * any parsing is left to callers.
 */
package com.db.nps.model.PlantVehicleDetailListModel;

import com.google.gson.annotations.SerializedName;

public class VECHILEDETAIL {

    /**
     * Kept as the raw text sent by the server; no date parsing or format check happens here.
     */
    @SerializedName("creation_date")
    private String mCreationDate;
    @SerializedName("device_id")
    private String mDeviceId;
    @SerializedName("id")
    private String mId;
    @SerializedName("plant_id")
    private String mPlantId;
    /**
     * plant_lat and plant_long arrive as strings. A caller that needs a number must parse them,
     * for example Double.parseDouble turns "23.25" into 23.25, and must handle null or non-numeric
     * text.
     */
    @SerializedName("plant_lat")
    private String mPlantLat;
    @SerializedName("plant_long")
    private String mPlantLong;
    @SerializedName("plantName")
    private String mPlantName;
    @SerializedName("route_code")
    private String mRouteCode;
    @SerializedName("status")
    private String mStatus;
    /**
     * sub_vehicle_number and vehicle_number are separate keys and fields; nothing here links or
     * checks one against the other.
     */
    @SerializedName("sub_vehicle_number")
    private String mSubVehicleNumber;
    @SerializedName("vehicle_number")
    private String mVehicleNumber;

    public String getCreationDate() {
        return mCreationDate;
    }

    public void setCreationDate(String creationDate) {
        mCreationDate = creationDate;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getPlantId() {
        return mPlantId;
    }

    public void setPlantId(String plantId) {
        mPlantId = plantId;
    }

    public String getPlantLat() {
        return mPlantLat;
    }

    public void setPlantLat(String plantLat) {
        mPlantLat = plantLat;
    }

    public String getPlantLong() {
        return mPlantLong;
    }

    public void setPlantLong(String plantLong) {
        mPlantLong = plantLong;
    }

    public String getPlantName() {
        return mPlantName;
    }

    public void setPlantName(String plantName) {
        mPlantName = plantName;
    }

    public String getRouteCode() {
        return mRouteCode;
    }

    public void setRouteCode(String routeCode) {
        mRouteCode = routeCode;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getSubVehicleNumber() {
        return mSubVehicleNumber;
    }

    public void setSubVehicleNumber(String subVehicleNumber) {
        mSubVehicleNumber = subVehicleNumber;
    }

    public String getVehicleNumber() {
        return mVehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        mVehicleNumber = vehicleNumber;
    }

}
