package com.db.nps.pojo;

/**
 * Reply of depot/depotCloseCheck: status "Success" means the depot's day is open.
 */
public class DepotInfoStatus {

    String status;

    public String getStatus() {
        return status;
    }
}
