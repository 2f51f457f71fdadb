/*
 * Carries a reason entry as four private strings, each reached only through its getter and setter,
 * with no validation.
 */
package com.db.nps.model;

public class AbsentListReasonModel
{


    private String id,reductionReason,flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReductionReason() {
        return reductionReason;
    }

    public void setReductionReason(String reductionReason) {
        this.reductionReason = reductionReason;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Declared apart from the other three fields but behaves the same: null until set, with no
     * check on its value.
     */
    private String reductionStatus;

    public String getReductionStatus() {
        return reductionStatus;
    }

    public void setReductionStatus(String reductionStatus) {
        this.reductionStatus = reductionStatus;
    }
}
