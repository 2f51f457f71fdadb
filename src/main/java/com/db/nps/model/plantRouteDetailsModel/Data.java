/*
 * Gson model pairing a plant id with a list of VECHILEDETAIL rows, read from the PLANDID and
 * VECHILEDETAILS keys.
 */
package com.db.nps.model.plantRouteDetailsModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

    @SerializedName("PLANDID")
    private String mPLANDID;
    /**
     * Null when the key is absent; the setter stores the given list itself, so later changes to
     * that list show through the getter.
     */
    @SerializedName("VECHILEDETAILS")
    private ArrayList<VECHILEDETAIL> mVECHILEDETAILS;

    public String getPLANDID() {
        return mPLANDID;
    }

    public void setPLANDID(String PLANDID) {
        mPLANDID = PLANDID;
    }

    public ArrayList<VECHILEDETAIL> getVECHILEDETAILS() {
        return mVECHILEDETAILS;
    }

    public void setVECHILEDETAILS(ArrayList<VECHILEDETAIL> VECHILEDETAILS) {
        mVECHILEDETAILS = VECHILEDETAILS;
    }
}
