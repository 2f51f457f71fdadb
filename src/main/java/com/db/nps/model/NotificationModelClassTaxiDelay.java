/*
 * Stores nine text values describing a taxi delay entry, from driver and vehicle details to a
 * remark and reasonName. Each value sits behind a getter and setter that pass the reference
 * through without checks.
 */
package com.db.nps.model;

public class NotificationModelClassTaxiDelay
{
    /**
     * All fields have package access and are plain strings. publ_date and vehicle_departure
     * therefore hold no parsed time; compared as text, "9:05" orders after "10:00", so callers
     * that sort entries or compute delays must parse these values first.
     */
    String driver_number, driver_name, po,edtn_code, publ_date,taxi_delay_remark,vehicle_number,
            vehicle_departure,reasonName;

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public String getTaxi_delay_remark() {
        return taxi_delay_remark;
    }

    public void setTaxi_delay_remark(String taxi_delay_remark) {
        this.taxi_delay_remark = taxi_delay_remark;
    }

    public String getVehicle_departure() {
        return vehicle_departure;
    }

    public void setVehicle_departure(String vehicle_departure) {
        this.vehicle_departure = vehicle_departure;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public void setVehicle_number(String vehicle_number) {
        this.vehicle_number = vehicle_number;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_number() {
        return driver_number;
    }

    public void setDriver_number(String driver_number) {
        this.driver_number = driver_number;
    }

    public String getEdtn_code() {
        return edtn_code;
    }

    public void setEdtn_code(String edtn_code) {
        this.edtn_code = edtn_code;
    }

    public String getPo() {
        return po;
    }

    public void setPo(String po) {
        this.po = po;
    }

    public String getPubl_date() {
        return publ_date;
    }

    public void setPubl_date(String publ_date) {
        this.publ_date = publ_date;
    }
}
