/*
 * Builds a DeviceInfo from the stored user id and a fresh random device id, leaving imeno,
 * latitude and longitude null.
 */
package com.db.nps.utils;

import android.content.Context;

import com.db.nps.pojo.DeviceInfo;
import com.db.nps.storage.MySharedPreferences;

import java.util.UUID;

public class AppDeviceInfo {

	public static final DeviceInfo getDeviceInfo(Context mContext) {

		MySharedPreferences mMySharedPreferences = MySharedPreferences
				.getInstance(mContext);

		DeviceInfo deviceInfo = new DeviceInfo();
		deviceInfo.setUid(mMySharedPreferences.getUserInfo("USER_ID"));
		// getUUID makes a new random value on each call, so the device id differs every time this
		// method runs.
		deviceInfo.setDeviceId(getUUID());
		deviceInfo.setImeno(null);
		deviceInfo.setLatitude(null);
		deviceInfo.setLongitude(null);

		return deviceInfo;

	}

	public static final String getUUID() {
		return UUID.randomUUID().toString();
	}
}
