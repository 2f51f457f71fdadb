package com.db.nps.pojo;

import java.util.List;

/**
 * Reply of depot/reopenDeoptDate: the dates on which the depot was reopened.
 */
public class SearchReopenDate {

    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * REOPENDATE is yyyy-MM-dd; it is passed on as the order screen's "date".
     */
    public static final class Data {

        String REOPENDATE;
        String REOPENTIME;
        String REENDTIME;
        String REOPENID;

        public String getREOPENDATE() {
            return REOPENDATE;
        }

        public String getREOPENTIME() {
            return REOPENTIME;
        }

        public String getREENDTIME() {
            return REENDTIME;
        }

        public String getREOPENID() {
            return REOPENID;
        }
    }
}
