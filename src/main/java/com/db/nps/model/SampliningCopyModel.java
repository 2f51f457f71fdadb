/*
 * Four package-private strings with no accessors, reachable only from code in this package.
 */
package com.db.nps.model;

public class SampliningCopyModel
{
    String EDN,id,TDY,BAS;
}
