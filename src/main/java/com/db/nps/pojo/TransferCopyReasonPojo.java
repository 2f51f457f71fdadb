/*
 * Pairs a reason id with its reduction_reason text as plain Strings. Neither value is checked or
 * converted.
 */
package com.db.nps.pojo;

public class TransferCopyReasonPojo {
    private String reasonId;
    private String reduction_reason;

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
