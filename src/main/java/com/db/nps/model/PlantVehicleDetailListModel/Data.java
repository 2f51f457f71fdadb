/*
 * Holds one plant's reply as Gson reads it. The PLANDID key fills the id string, and
 * VECHILEDETAILS fills a list of VECHILEDETAIL rows, one per vehicle record.
 */
package com.db.nps.model.PlantVehicleDetailListModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

    @SerializedName("PLANDID")
    private String mPLANDID;
    @SerializedName("VECHILEDETAILS")
    private ArrayList<VECHILEDETAIL> mVECHILEDETAILS;

    public String getPLANDID() {
        return mPLANDID;
    }

    public void setPLANDID(String pLANDID) {
        mPLANDID = pLANDID;
    }

    /**
     * Returns the held list itself, so edits made through it change this object; it is null when
     * the JSON had no VECHILEDETAILS key.
     */
    public ArrayList<VECHILEDETAIL> getVECHILEDETAILS() {
        return mVECHILEDETAILS;
    }

    public void setVECHILEDETAILS(ArrayList<VECHILEDETAIL> vECHILEDETAILS) {
        mVECHILEDETAILS = vECHILEDETAILS;
    }

}
