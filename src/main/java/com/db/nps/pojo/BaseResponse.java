package com.db.nps.pojo;

/**
 * Reply of the Retrofit payment calls: {"status", "message"}.
 */
public class BaseResponse {

    String status;
    String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
