/*
 * Holds one publication's name plus NPS, exchange, total and balance copy values, all as
 * unvalidated Strings. No method relates the totals to each other, so a balance that doesn't match
 * the total minus the exchange copies is stored as given.
 */
package com.db.nps.pojo;

public class PubliCationData {
    String PUBLNAME;
    String NPS;
    String EXCHANGECOPIES;
    String TOTALCOPIES;
    String BALANCECOPIES;

    public String getPUBLNAME() {
        return PUBLNAME;
    }

    public void setPUBLNAME(String PUBLNAME) {
        this.PUBLNAME = PUBLNAME;
    }

    public String getNPS() {
        return NPS;
    }

    public void setNPS(String NPS) {
        this.NPS = NPS;
    }

    public String getEXCHANGECOPIES() {
        return EXCHANGECOPIES;
    }

    public void setEXCHANGECOPIES(String EXCHANGECOPIES) {
        this.EXCHANGECOPIES = EXCHANGECOPIES;
    }

    public String getTOTALCOPIES() {
        return TOTALCOPIES;
    }

    public void setTOTALCOPIES(String TOTALCOPIES) {
        this.TOTALCOPIES = TOTALCOPIES;
    }

    public String getBALANCECOPIES() {
        return BALANCECOPIES;
    }

    public void setBALANCECOPIES(String BALANCECOPIES) {
        this.BALANCECOPIES = BALANCECOPIES;
    }

    @Override
    public String toString() {
        // Quotes every field, so an unset field shows as 'null'. For example, PUBLNAME "A" with
        // the rest unset gives PubliCationData{PUBLNAME='A', NPS='null', EXCHANGECOPIES='null',
        // TOTALCOPIES='null', BALANCECOPIES='null'}.
        return "PubliCationData{" +
                "PUBLNAME='" + PUBLNAME + '\'' +
                ", NPS='" + NPS + '\'' +
                ", EXCHANGECOPIES='" + EXCHANGECOPIES + '\'' +
                ", TOTALCOPIES='" + TOTALCOPIES + '\'' +
                ", BALANCECOPIES='" + BALANCECOPIES + '\'' +
                '}';
    }
}
