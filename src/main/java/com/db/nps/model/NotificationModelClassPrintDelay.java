package com.db.nps.model;

/**
 * Holder for one print delay notification, the sibling of NotificationModelClassTaxiDelay.
 */
public class NotificationModelClassPrintDelay
{
    String delay_duration, reasonName, remark, edtn_code;

    public String getDelay_duration() {
        return delay_duration;
    }

    public void setDelay_duration(String delay_duration) {
        this.delay_duration = delay_duration;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEdtn_code() {
        return edtn_code;
    }

    public void setEdtn_code(String edtn_code) {
        this.edtn_code = edtn_code;
    }
}
