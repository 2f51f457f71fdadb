/*
 * Gson model for per-plant counts: devices, vehicles and routes as ints plus a plant id string,
 * with plain accessors and a toString that renders all four values.
 */
package com.db.nps.model.plantDetailsModel;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The int counts default to 0 when a key is missing, so a 0 cannot tell an absent count from a
     * real zero.
     */
    @SerializedName("NOOFDEVICE")
    private int nOOFDEVICE;
    @SerializedName("NOOFVECHILE")
    private int nOOFVECHILE;
    @SerializedName("PLANDID")
    private String pLANDID;
    @SerializedName("NOOFROUTE")
    private int nOOFROUTE;

    public int getNOOFDEVICE() {
        return nOOFDEVICE;
    }

    public void setNOOFDEVICE(int nOOFDEVICE) {
        this.nOOFDEVICE = nOOFDEVICE;
    }

    public int getNOOFVECHILE() {
        return nOOFVECHILE;
    }

    public void setNOOFVECHILE(int nOOFVECHILE) {
        this.nOOFVECHILE = nOOFVECHILE;
    }

    public String getPLANDID() {
        return pLANDID;
    }

    public void setPLANDID(String pLANDID) {
        this.pLANDID = pLANDID;
    }

    public int getNOOFROUTE() {
        return nOOFROUTE;
    }

    public void setNOOFROUTE(int nOOFROUTE) {
        this.nOOFROUTE = nOOFROUTE;
    }

    @Override
    public String toString() {
        // Every value, ints included, is wrapped in single quotes, with no space after the commas;
        // for example counts 3, 5 and 2 with id P1 give Data{nOOFDEVICE = '3',nOOFVECHILE =
        // '5',pLANDID = 'P1',nOOFROUTE = '2'}.
        return
                "Data{" +
                        "nOOFDEVICE = '" + nOOFDEVICE + '\'' +
                        ",nOOFVECHILE = '" + nOOFVECHILE + '\'' +
                        ",pLANDID = '" + pLANDID + '\'' +
                        ",nOOFROUTE = '" + nOOFROUTE + '\'' +
                        "}";
    }
}
