package com.db.nps.model.nightInchargeLogin;

/**
 * One entry of notificationData; stored as NotificationsPojo, of which only the count is used.
 */
public class NotificationData {

}
