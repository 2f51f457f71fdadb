/*
 * Holds one payment line as ten private strings, each with a getter and a setter. No value is
 * parsed, validated or derived from another; for example, GROSS_AMOUNT is not computed from NOC
 * and the rates, and its getter only returns what was last set.
 */
package com.db.nps.pojo;

public class PaymentPojo {

    /**
     * Every field starts null, since no constructor sets it.
     */
    private String name;
    /**
     * Kept apart from GROSS_AMOUNT, and nothing here ties the two values together.
     */
    private String amount;
    private String NOC;

    private String COVER_PRICE;
    private String INSERTION_RATE;
    private String COMMISION_RATE;
    private String GROSS_AMOUNT;
    private String EXCHANGE;
    private String CREDIT_COPY;


    public String getCREDIT_COPY() {
        return CREDIT_COPY;
    }

    public void setCREDIT_COPY(String CREDIT_COPY) {
        this.CREDIT_COPY = CREDIT_COPY;
    }

    public String getEXCHANGE() {
        return EXCHANGE;
    }

    public void setEXCHANGE(String EXCHANGE) {
        this.EXCHANGE = EXCHANGE;
    }

    public String getGROSS_AMOUNT() {
        return GROSS_AMOUNT;
    }

    public void setGROSS_AMOUNT(String GROSS_AMOUNT) {
        this.GROSS_AMOUNT = GROSS_AMOUNT;
    }

    public String getCOMMISION_RATE() {
        return COMMISION_RATE;
    }

    public void setCOMMISION_RATE(String COMMISION_RATE) {
        this.COMMISION_RATE = COMMISION_RATE;
    }

    public String getINSERTION_RATE() {
        return INSERTION_RATE;
    }

    public void setINSERTION_RATE(String INSERTION_RATE) {
        this.INSERTION_RATE = INSERTION_RATE;
    }

    public String getCOVER_PRICE() {
        return COVER_PRICE;
    }

    public void setCOVER_PRICE(String COVER_PRICE) {
        this.COVER_PRICE = COVER_PRICE;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNOC() {
        return NOC;
    }

    public void setNOC(String NOC) {
        this.NOC = NOC;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


}
