/*
 * Declares an empty public class with no fields or methods.
 */
package com.db.nps.adapter;

public class OrderCancelAdapterInner {
}
