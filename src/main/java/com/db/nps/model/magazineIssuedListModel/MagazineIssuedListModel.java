/*
 * Maps only the data key into MagazineIssuedListData rows; any other reply key is dropped, and
 * without data getData returns null.
 */
package com.db.nps.model.magazineIssuedListModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the depot's magazine issue list.
 */
public class MagazineIssuedListModel {

    @SerializedName("data")
    private ArrayList<MagazineIssuedListData> mData;

    public ArrayList<MagazineIssuedListData> getData() {
        return mData;
    }

}
