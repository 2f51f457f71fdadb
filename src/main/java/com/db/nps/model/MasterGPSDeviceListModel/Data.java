/*
 * Maps a JSON object through Gson annotations: the "PLANDID" key fills a string and the
 * "GPSDEVICE" key fills a list of GPSDEVICE entries.
 */
package com.db.nps.model.MasterGPSDeviceListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

    @SerializedName("PLANDID")
    @Expose
    private String pLANDID;
    /**
     * Stays null when the key is absent. The getter returns this same list object, so changes made
     * to it change this instance.
     */
    @SerializedName("GPSDEVICE")
    @Expose
    private ArrayList<GPSDEVICE> gPSDEVICE = null;

    public String getPLANDID() {
        return pLANDID;
    }

    public void setPLANDID(String pLANDID) {
        this.pLANDID = pLANDID;
    }

    public ArrayList<GPSDEVICE> getGPSDEVICE() {
        return gPSDEVICE;
    }

    public void setGPSDEVICE(ArrayList<GPSDEVICE> gPSDEVICE) {
        this.gPSDEVICE = gPSDEVICE;
    }

}
