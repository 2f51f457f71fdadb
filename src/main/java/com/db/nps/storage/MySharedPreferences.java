package com.db.nps.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.db.nps.NPSale;

/**
 * The app's stored values, all Strings in one preferences file. Every method that takes a key
 * reads or writes that key as given, so a value written through one of them (setUserInfo("USER_ID"))
 * is read back through any other (getDepotId("USER_ID")). The methods without a key use their own
 * fixed one. Unset values read as null, except where noted.
 */
public class MySharedPreferences {

    private static final String PREF_NAME = "nps_preferences";

    private final SharedPreferences pref;

    /**
     * On the application context, so it sees the same values as getInstance.
     */
    public MySharedPreferences() {
        this(NPSale.getAppContext());
    }

    private MySharedPreferences(Context context) {
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Android keeps one SharedPreferences object per file, so every instance shares the same data.
     */
    public static MySharedPreferences getInstance(Context context) {
        return new MySharedPreferences(context);
    }

    private void put(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    private String get(String key) {
        return pref.getString(key, null);
    }

    /**
     * Removes every stored value (logout).
     */
    public void clearData() {
        pref.edit().clear().apply();
    }

    public void setUserInfo(String key, String value) {
        put(key, value);
    }

    public String getUserInfo(String key) {
        return get(key);
    }

    public void setData(String key, String value) {
        put(key, value);
    }

    public String getData(String key) {
        return get(key);
    }

    public void setDepotId(String key, String value) {
        put(key, value);
    }

    public String getDepotId(String key) {
        return get(key);
    }

    public void setUserId(String key, String value) {
        put(key, value);
    }

    public String getUserId(String key) {
        return get(key);
    }

    public void setUserRole(String key, String value) {
        put(key, value);
    }

    public String getUserRole(String key) {
        return get(key);
    }

    public void setUnitId(String key, String value) {
        put(key, value);
    }

    /**
     * "" when unset: HomeActivity logs it, and Log rejects a null message.
     */
    public String getUnitId(String key) {
        return pref.getString(key, "");
    }

    public void setDeviceInfo(String key, String value) {
        put(key, value);
    }

    public String getDeviceInfo(String key) {
        return get(key);
    }

    public void setId(String key, String value) {
        put(key, value);
    }

    public void setEmployeeId(String key, String value) {
        put(key, value);
    }

    public String getEmployeeId(String key) {
        return get(key);
    }

    public void setPlantId(String key, String value) {
        put(key, value);
    }

    public String getPlantId(String key) {
        return get(key);
    }

    public void setPlantName(String key, String value) {
        put(key, value);
    }

    public String getPlantName(String key) {
        return get(key);
    }

    public void setDepotName(String depotName) {
        put("depotName", depotName);
    }

    public String getDepotName() {
        return get("depotName");
    }

    public void setDepotUnitName(String depotUnitName) {
        put("depotUnitName", depotUnitName);
    }

    public String getDepotUnitName() {
        return get("depotUnitName");
    }

    public void setDepotList(String depotList) {
        put("depotList", depotList);
    }

    public String getDepotList() {
        return get("depotList");
    }

    public void setDepotNStatus(String depotNStatus) {
        put("depotNStatus", depotNStatus);
    }

    /**
     * "" when unset (neither "Success" nor "false").
     */
    public String getDepotNStatus() {
        return pref.getString("depotNStatus", "");
    }

    public void setHawkerList(String hawkerList) {
        put("hawkerList", hawkerList);
    }

    public String getHawkerList() {
        return get("hawkerList");
    }

    public void setLoginSteps(String loginSteps) {
        put("loginSteps", loginSteps);
    }

    /**
     * "" when unset (not logged in).
     */
    public String getLoginSteps() {
        return pref.getString("loginSteps", "");
    }

    public void setMenu(String menu) {
        put("menu", menu);
    }

    public String getMenu() {
        return get("menu");
    }

    public void setNotification(String notification) {
        put("notification", notification);
    }

    public String getNotification() {
        return get("notification");
    }

    public void setPOData(String poData) {
        put("poData", poData);
    }

    public String getPOData() {
        return get("poData");
    }
}
