/*
 * Describes one drop point on a route as eleven private strings: route, plant and depot
 * identifiers and codes, the drop number, latitude, longitude, address, place name and status.
 * Every value is text with a plain getter and setter, so no method here parses, validates or links
 * them.
 */
package com.db.nps.model;

public class RouteModel {
    private String routeId;
    private String plantId;
    private String depotId;
    private String depotCode;
    private String routeCode;
    /**
     * dropingNumber is a string, so sorting by it is lexical and "10" comes before "9". Parse it
     * to an integer when stops must be ordered numerically.
     */
    private String dropingNumber;
    /**
     * Latitude and longitude are kept as text. Convert them, for example with Double.parseDouble,
     * before any distance or map calculation, and expect a NumberFormatException on empty or
     * malformed values.
     */
    private String dropingLat;
    private String dropingLong;
    private String dropingPointAddress;
    private String dropingPlace;
    private String status;



    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getDepotId() {
        return depotId;
    }

    public void setDepotId(String depotId) {
        this.depotId = depotId;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getDropingNumber() {
        return dropingNumber;
    }

    public void setDropingNumber(String dropingNumber) {
        this.dropingNumber = dropingNumber;
    }

    public String getDropingLat() {
        return dropingLat;
    }

    public void setDropingLat(String dropingLat) {
        this.dropingLat = dropingLat;
    }

    public String getDropingLong() {
        return dropingLong;
    }

    public void setDropingLong(String dropingLong) {
        this.dropingLong = dropingLong;
    }

    public String getDropingPointAddress() {
        return dropingPointAddress;
    }

    public void setDropingPointAddress(String dropingPointAddress) {
        this.dropingPointAddress = dropingPointAddress;
    }

    public String getDropingPlace() {
        return dropingPlace;
    }

    public void setDropingPlace(String dropingPlace) {
        this.dropingPlace = dropingPlace;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
