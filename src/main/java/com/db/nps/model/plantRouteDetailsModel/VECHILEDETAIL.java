/*
 * Gson model of one row in the plant route list: depot, route and plant identifiers, a dropping
 * place with address and coordinates, and a status. Each field is bound to the snake_case or
 * camelCase JSON key in its annotation. Every value except the two creation fields is kept as a
 * String, so ids and coordinates arrive unparsed.
 */
package com.db.nps.model.plantRouteDetailsModel;

import com.google.gson.annotations.SerializedName;

public class VECHILEDETAIL {

    /**
     * Typed Object so Gson accepts any JSON shape here: a string becomes String, a number Double,
     * an object a map, and JSON null stays null. Callers must check the runtime type before
     * casting, and creation_date works the same way.
     */
    @SerializedName("created_by")
    private Object mCreatedBy;
    @SerializedName("creation_date")
    private Object mCreationDate;
    @SerializedName("depot_code")
    private String mDepotCode;
    @SerializedName("depot_id")
    private String mDepotId;
    /**
     * Gson matches by the string droping_number, not by the field name, so this annotation value
     * must match the payload spelling exactly.
     */
    @SerializedName("droping_number")
    private String mDropingNumber;
    /**
     * Coordinates stay the Strings received, such as "23.02"; a caller needing a number must parse
     * them and handle a null or non-numeric value.
     */
    @SerializedName("dropping_lat")
    private String mDroppingLat;
    @SerializedName("dropping_long")
    private String mDroppingLong;
    @SerializedName("dropping_place")
    private String mDroppingPlace;
    @SerializedName("dropping_point_addr")
    private String mDroppingPointAddr;
    @SerializedName("id")
    private String mId;
    @SerializedName("plant_id")
    private String mPlantId;
    @SerializedName("plantName")
    private String mPlantName;
    @SerializedName("route_code")
    private String mRouteCode;
    @SerializedName("status")
    private String mStatus;

    public Object getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(Object createdBy) {
        mCreatedBy = createdBy;
    }

    public Object getCreationDate() {
        return mCreationDate;
    }

    public void setCreationDate(Object creationDate) {
        mCreationDate = creationDate;
    }

    public String getDepotCode() {
        return mDepotCode;
    }

    public void setDepotCode(String depotCode) {
        mDepotCode = depotCode;
    }

    public String getDepotId() {
        return mDepotId;
    }

    public void setDepotId(String depotId) {
        mDepotId = depotId;
    }

    public String getDropingNumber() {
        return mDropingNumber;
    }

    public void setDropingNumber(String dropingNumber) {
        mDropingNumber = dropingNumber;
    }

    public String getDroppingLat() {
        return mDroppingLat;
    }

    public void setDroppingLat(String droppingLat) {
        mDroppingLat = droppingLat;
    }

    public String getDroppingLong() {
        return mDroppingLong;
    }

    public void setDroppingLong(String droppingLong) {
        mDroppingLong = droppingLong;
    }

    public String getDroppingPlace() {
        return mDroppingPlace;
    }

    public void setDroppingPlace(String droppingPlace) {
        mDroppingPlace = droppingPlace;
    }

    public String getDroppingPointAddr() {
        return mDroppingPointAddr;
    }

    public void setDroppingPointAddr(String droppingPointAddr) {
        mDroppingPointAddr = droppingPointAddr;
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

}
