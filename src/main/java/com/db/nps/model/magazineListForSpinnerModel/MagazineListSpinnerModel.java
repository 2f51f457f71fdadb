package com.db.nps.model.magazineListForSpinnerModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the unit's magazine list. It is read without a status check, so data must always be an
 * array.
 */
public class MagazineListSpinnerModel {

    @SerializedName("data")
    private ArrayList<MagazineListDataForSpinner> mData;

    public ArrayList<MagazineListDataForSpinner> getData() {
        return mData;
    }

}
