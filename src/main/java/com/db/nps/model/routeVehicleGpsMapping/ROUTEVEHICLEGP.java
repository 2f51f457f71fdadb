/*
 * Gson model of one route-vehicle-device mapping row: ids for the row, plant, route, vehicle,
 * sub-vehicle and device, a status, a creation date, the plant name and coordinates, and the
 * DriverName and DrierNumber values. Every field is a String and carries Expose, so a Gson built
 * to skip unannotated fields still fills them all.
 */
package com.db.nps.model.routeVehicleGpsMapping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ROUTEVEHICLEGP {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("plant_id")
    @Expose
    private String plantId;
    @SerializedName("route_code")
    @Expose
    private String routeCode;
    @SerializedName("vehicle_number")
    @Expose
    private String vehicleNumber;
    @SerializedName("sub_vehicle_number")
    @Expose
    private String subVehicleNumber;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The date is kept as the raw payload string; no format is parsed or checked here.
     */
    @SerializedName("creation_date")
    @Expose
    private String creationDate;
    @SerializedName("plantName")
    @Expose
    private String plantName;
    @SerializedName("DriverName")
    @Expose
    private String driverName;
    /**
     * Gson fills this field only when the payload key is spelled exactly DrierNumber with a
     * capital D; any other spelling in the annotation would leave it null.
     */
    @SerializedName("DrierNumber")
    @Expose
    private String drierNumber;

    /**
     * These accessors sit above the plantLat and plantLong declarations; Java allows instance
     * fields to be declared after the methods that use them, so the order has no effect.
     */
    public String getPlantLat() {
        return plantLat;
    }

    public void setPlantLat(String plantLat) {
        this.plantLat = plantLat;
    }

    public String getPlantLong() {
        return plantLong;
    }

    public void setPlantLong(String plantLong) {
        this.plantLong = plantLong;
    }

    /**
     * Both coordinates remain Strings, so a caller placing the plant on a map must parse them and
     * allow for null when the key is absent.
     */
    @SerializedName("plantLat")
    @Expose
    private String plantLat;
    @SerializedName("plantLong")
    @Expose
    private String plantLong;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getSubVehicleNumber() {
        return subVehicleNumber;
    }

    public void setSubVehicleNumber(String subVehicleNumber) {
        this.subVehicleNumber = subVehicleNumber;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDrierNumber() {
        return drierNumber;
    }

    public void setDrierNumber(String drierNumber) {
        this.drierNumber = drierNumber;
    }

}
