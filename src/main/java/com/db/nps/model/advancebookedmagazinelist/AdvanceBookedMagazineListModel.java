/*
 * Maps only the data key, a list of AdvanceBookedMagazineListData; other keys are skipped, and a
 * missing data key leaves getData returning null.
 */
package com.db.nps.model.advancebookedmagazinelist;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the unit's advance-booked magazine list.
 */
public class AdvanceBookedMagazineListModel {

    @SerializedName("data")
    private ArrayList<AdvanceBookedMagazineListData> mData;

    public ArrayList<AdvanceBookedMagazineListData> getData() {
        return mData;
    }

}
