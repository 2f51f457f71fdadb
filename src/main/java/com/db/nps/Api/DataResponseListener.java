/*
 * Callbacks for NPSalesApi requests: the raw response body, or an error message.
 */
package com.db.nps.Api;

public interface DataResponseListener {

    void onData_SuccessfulResponse(String response);

    void onData_FailureResponse(String error);
}
