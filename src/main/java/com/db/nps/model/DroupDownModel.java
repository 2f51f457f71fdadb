package com.db.nps.model;

/**
 * One option of the sampling dropdown (Util.showDropDown): id, the text shown and a name.
 */
public class DroupDownModel {

    private String id;
    private String description;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }
}
