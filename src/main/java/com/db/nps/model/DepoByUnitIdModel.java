package com.db.nps.model;

/**
 * One depot of the unit, as listed in the copy shifting "to depot" spinner.
 */
public class DepoByUnitIdModel {

    private String depoId;
    private String depoName;

    public String getDepoId() {
        return depoId;
    }

    public void setDepoId(String depoId) {
        this.depoId = depoId;
    }

    public String getDepoName() {
        return depoName;
    }

    public void setDepoName(String depoName) {
        this.depoName = depoName;
    }
}
