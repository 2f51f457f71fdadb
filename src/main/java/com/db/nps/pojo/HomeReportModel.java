/*
 * Wraps a list of PubliCationData so it can travel in a Parcel. writeToParcel writes the list with
 * writeList, and the Parcel constructor, reached through CREATOR, rebuilds it into a new
 * ArrayList.
 */
package com.db.nps.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeReportModel implements Parcelable{

    ArrayList<PubliCationData> PubliCationData;

    public static final Creator<HomeReportModel> CREATOR = new Creator<HomeReportModel>() {
        @Override
        public HomeReportModel createFromParcel(Parcel in) {
            return new HomeReportModel(in);
        }

        @Override
        public HomeReportModel[] newArray(int size) {
            return new HomeReportModel[size];
        }
    };

    /**
     * The list stays null until setPubliCationData is called.
     */
    public HomeReportModel() {
    }

    /**
     * Starts from an empty list and lets readList append into it, using PubliCationData's class
     * loader to load the element classes.
     */
    protected HomeReportModel(Parcel in) {
        PubliCationData = new ArrayList<PubliCationData>();
        in.readList(PubliCationData,PubliCationData.class.getClassLoader());
    }

    public ArrayList<PubliCationData> getPubliCationData() {
        return PubliCationData;
    }

    public void setPubliCationData(ArrayList<PubliCationData> publiCationData) {
        PubliCationData = publiCationData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(PubliCationData);
    }

    @Override
    public String toString() {
        return "HomeReportModel{" +
                "PubliCationData=" + PubliCationData +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
