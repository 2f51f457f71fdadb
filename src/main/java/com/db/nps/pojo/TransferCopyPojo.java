/*
 * Pairs an edition code with a base copy value, both stored as unchecked Strings.
 */
package com.db.nps.pojo;

public class TransferCopyPojo {
    private String editionCode;
    private String baseCopy;

    public String getEditionCode() {
        return editionCode;
    }

    public void setEditionCode(String editionCode) {
        this.editionCode = editionCode;
    }

    public String getBaseCopy() {
        return baseCopy;
    }

    public void setBaseCopy(String baseCopy) {
        this.baseCopy = baseCopy;
    }
}
