/*
 * Reads fields from a JSON response string with org.json: the message text, or whether status
 * equals Success ignoring case.
 */
package com.db.nps.network;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParsor {

    public static String simpleParser(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);

        return jsonObject.getString("message");
    }


    /**
     * For example status "SUCCESS" gives true and "failed" gives false; a missing status key or
     * invalid JSON throws JSONException instead.
     */
    public static boolean isReqSuccesful(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);

        if (jsonObject.getString("status").equalsIgnoreCase("Success")) {

            return true;
        } else {

            return false;

        }
    }
}
