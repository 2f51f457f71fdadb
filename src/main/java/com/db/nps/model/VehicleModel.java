/*
 * Keeps one vehicle's numbers, device identifier, dropping place, coordinates and route code as
 * private strings with plain accessors and no checks.
 */
package com.db.nps.model;

public class VehicleModel {

    private String subVehicleNumber;
    private String vehicleNumber;
    private String deviceId;
    private String droppingPlace;
    /**
     * Coordinates are strings here and must be parsed before any numeric use.
     */
    private String latitude;
    /**
     * The field is capitalised as Longitude while the setter parameter is longitude, so the bare
     * assignment in setLongitude writes the field. Renaming the field to lowercase without adding
     * this. would make that line assign the parameter to itself.
     */
    private String Longitude;
    private String routeCode;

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

    public String getDroppingPlace() {
        return droppingPlace;
    }

    public void setDroppingPlace(String droppingPlace) {
        this.droppingPlace = droppingPlace;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }
}
