package com.db.nps.pojo;

import java.io.Serializable;

/**
 * One entry of the login reply's notificationData; only the number of entries is used (the
 * drawer badge). Serializable because LoginModel.Data writes the list with Parcel.writeList.
 */
public class NotificationsPojo implements Serializable {
}
