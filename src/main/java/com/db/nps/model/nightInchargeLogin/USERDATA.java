package com.db.nps.model.nightInchargeLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The night incharge's employee record, plant and the plant's unit. A single object, not a list
 * as in user/login.
 */
public class USERDATA {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("emp_id")
    @Expose
    private String empId;
    @SerializedName("plant_id")
    @Expose
    private String plantId;
    /**
     * camelCase, as the plant name is sent in the other plant replies.
     */
    @SerializedName("plantName")
    @Expose
    private String plantName;
    @SerializedName("unit_id")
    @Expose
    private String unitId;

    public String getId() {
        return id;
    }

    public String getEmpId() {
        return empId;
    }

    public String getPlantId() {
        return plantId;
    }

    public String getPlantName() {
        return plantName;
    }

    public String getUnitId() {
        return unitId;
    }

}
