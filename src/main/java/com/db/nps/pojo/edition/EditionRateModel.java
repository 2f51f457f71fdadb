package com.db.nps.pojo.edition;

import java.util.List;

/**
 * Reply of the Retrofit edition calls: status and one EditionRatePojo per edition.
 */
public class EditionRateModel {

    private String status;
    private List<EditionRatePojo> data;

    public String getStatus() {
        return status;
    }

    public List<EditionRatePojo> getData() {
        return data;
    }
}
