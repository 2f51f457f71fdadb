/*
 * Singleton that turns each server endpoint into one method. Each method copies its arguments into
 * a form map under the server's key names and passes the map to post. Post queues a Volley POST on
 * MyVolley's queue with the shared headers and timeout, then returns at once. The result comes
 * back later through the caller's DataResponseListener: the unparsed response string on success,
 * or a message on failure. Callers do their own JSON parsing. Nothing is shared between calls
 * except the instance and the request queue.
 */
package com.db.nps.Api;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.network.MyVolley;
import com.db.nps.utils.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NPSalesApi {

    /**
     * Created lazily by getInstance. The class has no other fields, so the instance holds no
     * per-call state.
     */
    private static NPSalesApi NP_SALES_API = null;

    private NPSalesApi() {
    }

    /**
     * Synchronized so two threads calling at the same moment cannot each see null and build
     * separate instances. After the first call, every caller gets the same object.
     */
    public static synchronized NPSalesApi getInstance() {
        if (NP_SALES_API == null) {
            NP_SALES_API = new NPSalesApi();
        }
        return NP_SALES_API;
    }

    /**
     * The listener receives the login response body as is. This class reads no session data from
     * it.
     */
    public void login_noi(String empId, String password, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("emp_id", empId);
        params.put("password", password);
        // Endpoints under night/ take plant-level keys. The depot/ and magazine/ methods below
        // follow the same build-map-then-post pattern.
        post("https://api.example/api-v2/night/login_noi", params, listener);
    }

    public void plantdetails(String plantId, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("plant_id", plantId);
        post("https://api.example/api-v2/night/plantdetails", params, listener);
    }

    public void plantvehicledetails(String plantId, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("plant_id", plantId);
        post("https://api.example/api-v2/night/plantvehicledetails", params, listener);
    }

    public void vehicleMasterList(String plantId, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("plant_id", plantId);
        post("https://api.example/api-v2/night/vehicleMasterList", params, listener);
    }

    public void gpsDeviceMasterList(String plantId, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("plant_id", plantId);
        post("https://api.example/api-v2/night/gpsDeviceMasterList", params, listener);
    }

    public void gpsDeviceMasterAdd(String deviceNumber, String plantId, String deviceType, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("device_number", deviceNumber);
        params.put("plant_id", plantId);
        params.put("device_type", deviceType);
        post("https://api.example/api-v2/night/gpsDeviceMasterAdd", params, listener);
    }

    public void plantRoutedetails(String plantId, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("plant_id", plantId);
        post("https://api.example/api-v2/night/plantRoutedetails", params, listener);
    }

    public void routeVehicleGpsMappingList(String plantId, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("plant_id", plantId);
        post("https://api.example/api-v2/night/routeVehicleGpsMappingList", params, listener);
    }

    /**
     * A null argument is not sent as an empty value. Post strips null values, so, for example, a
     * null deviceId leaves device_id out of the body entirely.
     */
    public void routeVehicleGpsMappingADD(String plantId, String deviceId, String routeCode, String vehicleNumber, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("plant_id", plantId);
        params.put("device_id", deviceId);
        params.put("route_code", routeCode);
        params.put("vehicle_number", vehicleNumber);
        post("https://api.example/api-v2/night/routeVehicleGpsMappingADD", params, listener);
    }

    public void VehicleMappingDetails(String id, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        post("https://api.example/api-v2/night/VehicleMappingDetails", params, listener);
    }

    /**
     * Same keys as routeVehicleGpsMappingADD plus id. The id names the existing mapping to change.
     */
    public void routeVehicleGpsMappingChange(String vehicleNumber, String plantId, String deviceId, String routeCode, String id, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vehicle_number", vehicleNumber);
        params.put("plant_id", plantId);
        params.put("device_id", deviceId);
        params.put("route_code", routeCode);
        params.put("id", id);
        post("https://api.example/api-v2/night/routeVehicleGpsMappingChange", params, listener);
    }

    /**
     * The flag picks the key, not the value. ("12", true) posts unit_id=12, and ("12", false)
     * posts plant_id=12. Exactly one key is ever sent.
     */
    public void nightOperationDelayList(String id, boolean isNotification, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put(isNotification ? "unit_id" : "plant_id", id);
        post("https://api.example/api-v2/night/nightOperationDelayList", params, listener);
    }

    public void nightOperationDelayAdd(String plantId, String reasonId, String comment, String empId, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("plant_id", plantId);
        params.put("reason_id", reasonId);
        // The comment argument goes out under the key remark.
        params.put("remark", comment);
        params.put("emp_id", empId);
        post("https://api.example/api-v2/night/nightOperationDelayAdd", params, listener);
    }

    public void incressDecressReason(DataResponseListener listener) {
        // The endpoint takes no fields, so an empty map is passed. The shared headers still apply.
        post("https://api.example/api-v2/depot/incressDecressReason", new HashMap<String, String>(), listener);
    }

    public void getMagazineList(String unitId, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("unit_id", unitId);
        post("https://api.example/api-v2/magazine/getMagazineList", params, listener);
    }

    /**
     * Argument names differ from the server keys: editionCode becomes edtn_code, editionId becomes
     * edtn_id, and copies becomes no_of_copies.
     */
    public void magazineIssueSave(String depotId, String editionCode, String publDate, String unitId, String editionId,
                                  String depotCode, String copies, String userId, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("depot_id", depotId);
        params.put("edtn_code", editionCode);
        params.put("publ_date", publDate);
        params.put("unit_id", unitId);
        params.put("edtn_id", editionId);
        params.put("depot_code", depotCode);
        params.put("no_of_copies", copies);
        params.put("user_id", userId);
        post("https://api.example/api-v2/magazine/magazineIssueSave", params, listener);
    }

    public void magazineIssueList(String depotId, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("depot_id", depotId);
        post("https://api.example/api-v2/magazine/magazineIssueList", params, listener);
    }

    public void mgDepotDetails(String depotId, String edtnCode, String publDate, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("depot_id", depotId);
        params.put("edtn_code", edtnCode);
        params.put("publ_date", publDate);
        post("https://api.example/api-v2/magazine/mgDepotDetails", params, listener);
    }

    /**
     * Eleven fields, with the amounts and copies passed as strings exactly as the caller formatted
     * them. No arithmetic or validation happens here.
     */
    public void mgHawkerIssuedSave(String unitId, String issueId, String depotId, String hawkerId, String edtnCode,
                                   String publCode, String publDate, String userId, String copies, String netAmount,
                                   String grossAmount, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("unit_id", unitId);
        params.put("issue_id", issueId);
        params.put("depot_id", depotId);
        params.put("hawker_id", hawkerId);
        params.put("edtn_code", edtnCode);
        params.put("publ_code", publCode);
        params.put("publ_date", publDate);
        params.put("user_id", userId);
        params.put("no_of_copies", copies);
        params.put("net_amount", netAmount);
        params.put("gross_amount", grossAmount);
        post("https://api.example/api-v2/magazine/mgHawkerIssuedSave", params, listener);
    }

    public void mgIssuedHawkerLastBookCopy(String hawkerId, String edtnCode, String publDate, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("hawker_id", hawkerId);
        params.put("edtn_code", edtnCode);
        params.put("publ_date", publDate);
        post("https://api.example/api-v2/magazine/mgIssuedHawkerLastBookCopy", params, listener);
    }

    /**
     * The date argument is sent under publ_date, the same key the other magazine calls use.
     */
    public void mgIssueHawkerReport(String depotId, String edtnCode, String date, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("depot_id", depotId);
        params.put("edtn_code", edtnCode);
        params.put("publ_date", date);
        post("https://api.example/api-v2/magazine/mgIssueHawkerReport", params, listener);
    }

    public void magazineAdvanceBooking(String unitId, String editionId, String editionCode, String publicationCode,
                                       String publDate, String userId, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("unit_id", unitId);
        params.put("edtn_id", editionId);
        params.put("edtn_code", editionCode);
        params.put("publ_code", publicationCode);
        params.put("publ_date", publDate);
        params.put("user_id", userId);
        post("https://api.example/api-v2/magazine/magazineAdvanceBooking", params, listener);
    }

    public void magazineAdvanceBookingList(String unitId, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("unit_id", unitId);
        post("https://api.example/api-v2/magazine/magazineAdvanceBookingList", params, listener);
    }

    public void magazineAdBkDetails(String unitId, String bookingId, String depotId, String hawkerId, String edtnCode,
                                    String publCode, String publDate, String userId, String copies,
                                    DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("unit_id", unitId);
        params.put("booking_id", bookingId);
        params.put("depot_id", depotId);
        params.put("hawker_id", hawkerId);
        params.put("edtn_code", edtnCode);
        params.put("publ_code", publCode);
        params.put("publ_date", publDate);
        params.put("user_id", userId);
        params.put("no_of_copies", copies);
        post("https://api.example/api-v2/magazine/magazineAdBkDetails", params, listener);
    }

    public void mgadDepotBookingCount(String depotId, String edtnCode, String publDate, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("depot_id", depotId);
        params.put("edtn_code", edtnCode);
        params.put("publ_date", publDate);
        post("https://api.example/api-v2/magazine/mgadDepotBookingCount", params, listener);
    }

    /**
     * The hawkerCode argument is sent under the key hawker_id, the same key
     * mgIssuedHawkerLastBookCopy uses.
     */
    public void mgAdHawkerLastBookCopy(String hawkerCode, String edtnCode, String publDate, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("hawker_id", hawkerCode);
        params.put("edtn_code", edtnCode);
        params.put("publ_date", publDate);
        post("https://api.example/api-v2/magazine/mgAdHawkerLastBookCopy", params, listener);
    }

    public void AdBkHawkerReport(String depotId, String edtnCode, String date, DataResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("depot_id", depotId);
        params.put("edtn_code", edtnCode);
        params.put("publ_date", date);
        post("https://api.example/api-v2/magazine/AdBkHawkerReport", params, listener);
    }

    /**
     * Shared by every endpoint method. It wraps the map in an anonymous StringRequest whose
     * headers and params are read by Volley when it sends the request, not when this method runs.
     */
    private void post(String url, final Map<String, String> params, final DataResponseListener listener) {
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The body is passed through unchanged, even when it carries a failure status. The
                // listener must check the status itself.
                listener.onData_SuccessfulResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A VolleyError can carry no message, so a fixed text stands in. This means the
                // listener is never given null.
                listener.onData_FailureResponse(error.getMessage() != null ? error.getMessage() : "Something went wrong");
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Every endpoint gets the same header map from Utils.getHeader.
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley refuses null values; a value the screen has not picked is left out.
                params.values().removeAll(Collections.singleton(null));
                // This returns the map built by the calling method, so the null removal happens on
                // that map. Repeating it on a later call of getParams changes nothing.
                return params;
            }
        };
        // Utils.setVolleyTimeout returns the request it configures, which is what gets queued.
        MyVolley.getInstance().getRequestQueue().add(Utils.setVolleyTimeout(request));
    }
}
