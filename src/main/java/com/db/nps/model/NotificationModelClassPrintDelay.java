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

    public String getReasonName() {
        return reasonName;
    }

    public String getRemark() {
        return remark;
    }

    public String getEdtn_code() {
        return edtn_code;
    }
}
