package com.db.nps.pojo;

/**
 * One edition row of a booking: its code and the copies shown as yesterday's.
 */
public class BookingPojo {

    private String name;
    private String yesterday;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYesterday() {
        return yesterday;
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }
}
