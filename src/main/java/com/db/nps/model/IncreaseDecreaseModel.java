package com.db.nps.model;

/**
 * One night operation delay reason: its id and text.
 */
public class IncreaseDecreaseModel {

    private String id;
    private String reason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
