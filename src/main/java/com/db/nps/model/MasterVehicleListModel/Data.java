/*
 * Maps a JSON object with a "PLANDID" string and a "VECHILELIST" list through Gson. The keys must
 * keep their exact spelling, because @SerializedName binds each field to that key.
 */
package com.db.nps.model.MasterVehicleListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

    @SerializedName("PLANDID")
    @Expose
    private String pLANDID;
    @SerializedName("VECHILELIST")
    @Expose
    private ArrayList<VECHILELIST> vECHILELIST = null;

    public String getPLANDID() {
        return pLANDID;
    }

    public void setPLANDID(String pLANDID) {
        this.pLANDID = pLANDID;
    }

    public ArrayList<VECHILELIST> getVECHILELIST() {
        return vECHILELIST;
    }

    public void setVECHILELIST(ArrayList<VECHILELIST> vECHILELIST) {
        this.vECHILELIST = vECHILELIST;
    }

}
