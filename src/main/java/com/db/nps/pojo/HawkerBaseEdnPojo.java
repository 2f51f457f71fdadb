/*
 * Status, message and data are held as the reply gives them, with no parsing. Each Data row pairs
 * an edition code with seven day values, mon through sun, all as text.
 */
package com.db.nps.pojo;

import java.util.List;

/**
 * Reply of hawker/baseCopyList: a hawker's base copies per edition and weekday.
 */
public class HawkerBaseEdnPojo {

    String status;
    String message;
    /**
     * Stays null if the reply has no data, so code that iterates it must handle that case.
     */
    List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * The day values are integer text; HawkerBaseActivity parses them.
     */
    public static final class Data {

        /**
         * Edition code the seven day values of this row belong to.
         */
        String edtn_code;
        /**
         * Monday's base copies as text; the other six fields take the same form, one per weekday.
         */
        String mon;
        String tue;
        String wed;
        String thu;
        String fri;
        String sat;
        String sun;

        public String getEdtn_code() {
            return edtn_code;
        }

        public String getMon() {
            return mon;
        }

        public String getTue() {
            return tue;
        }

        public String getWed() {
            return wed;
        }

        public String getThu() {
            return thu;
        }

        public String getFri() {
            return fri;
        }

        public String getSat() {
            return sat;
        }

        public String getSun() {
            return sun;
        }
    }
}
