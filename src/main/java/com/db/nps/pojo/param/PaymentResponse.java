/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.db.nps.pojo.param;

public class PaymentResponse {
}
