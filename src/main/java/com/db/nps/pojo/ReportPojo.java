/*
 * Carries one report row as private Strings: identifiers, a name, amounts, copy counts, exchange
 * and sample values, and a publication name. It only stores values and does no conversion or
 * checking.
 */
package com.db.nps.pojo;

public class ReportPojo {
    private String id;
    private String name;
    private String amount;
    private String supplyCopy;
    /**
     * Four fields share one declaration and mix naming styles. The upper-case ones keep their case
     * in their accessor names.
     */
    private String exchange, SAMPLECOPIES, PUBLICATIONNAME, SAMPLEAMOUNT;


    public String getSAMPLEAMOUNT() {
        return SAMPLEAMOUNT;
    }

    public void setSAMPLEAMOUNT(String SAMPLEAMOUNT) {
        this.SAMPLEAMOUNT = SAMPLEAMOUNT;
    }

    public String getSAMPLECOPIES() {
        return SAMPLECOPIES;
    }

    public void setSAMPLECOPIES(String SAMPLECOPIES) {
        this.SAMPLECOPIES = SAMPLECOPIES;
    }

    public String getPUBLICATIONNAME() {
        return PUBLICATIONNAME;
    }

    public void setPUBLICATIONNAME(String PUBLICATIONNAME) {
        this.PUBLICATIONNAME = PUBLICATIONNAME;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getHowkercode() {
        return howkercode;
    }

    public void setHowkercode(String howkercode) {
        this.howkercode = howkercode;
    }

    /**
     * Declared after its accessors. Java allows fields anywhere in the class body, so this
     * placement changes nothing.
     */
    private String howkercode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSupplyCopy() {
        return supplyCopy;
    }

    public void setSupplyCopy(String supplyCopy) {
        this.supplyCopy = supplyCopy;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
