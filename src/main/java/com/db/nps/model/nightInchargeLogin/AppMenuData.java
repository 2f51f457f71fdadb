package com.db.nps.model.nightInchargeLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One drawer menu entry. LoginActivity writes the list back to JSON and stores it, and the home
 * screen reads it as MenuPojo, so the keys are MenuPojo's field names.
 */
public class AppMenuData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("sub_menu")
    @Expose
    private List<AppMenuData> subMenu = null;

}
