/*
 * Holds one depot list entry: first name, last name, depot id and user id as Strings, each null
 * until set. The fields are package-private, so classes in this package can read them without the
 * getters.
 */
package com.db.nps.pojo;

public class DepotListPojo {

    String Firstname;
    String Lastname;
    String DepotId;
    String UserId;

    public String getFirstname() {
        return Firstname;
    }

    public void setFirstname(String firstname) {
        Firstname = firstname;
    }

    public String getLastname() {
        return Lastname;
    }

    public void setLastname(String lastname) {
        Lastname = lastname;
    }

    public String getDepotId() {
        return DepotId;
    }

    public void setDepotId(String depotId) {
        DepotId = depotId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
