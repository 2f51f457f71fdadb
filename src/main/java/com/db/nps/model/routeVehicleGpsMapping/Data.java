/*
 * Gson model pairing a plant id with its list of ROUTEVEHICLEGP mappings, read from the PLANDID
 * and ROUTEVEHICLEGPS keys.
 */
package com.db.nps.model.routeVehicleGpsMapping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

    @SerializedName("PLANDID")
    @Expose
    private String pLANDID;
    /**
     * Starts null and stays null when the key is missing; the setter keeps the caller's list
     * rather than a copy.
     */
    @SerializedName("ROUTEVEHICLEGPS")
    @Expose
    private ArrayList<ROUTEVEHICLEGP> rOUTEVEHICLEGPS = null;

    public String getPLANDID() {
        return pLANDID;
    }

    public void setPLANDID(String pLANDID) {
        this.pLANDID = pLANDID;
    }

    public ArrayList<ROUTEVEHICLEGP> getROUTEVEHICLEGPS() {
        return rOUTEVEHICLEGPS;
    }

    public void setROUTEVEHICLEGPS(ArrayList<ROUTEVEHICLEGP> rOUTEVEHICLEGPS) {
        this.rOUTEVEHICLEGPS = rOUTEVEHICLEGPS;
    }

}
