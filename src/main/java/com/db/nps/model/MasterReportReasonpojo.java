/*
 * Pairs a reason identifier with its reduction_reason text as two private strings behind plain
 * accessors, with no validation.
 */
package com.db.nps.model;

public class MasterReportReasonpojo
{
private String reasonId,reduction_reason;


    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getReduction_reason() {
        return reduction_reason;
    }

    public void setReduction_reason(String reduction_reason) {
        this.reduction_reason = reduction_reason;
    }
}
