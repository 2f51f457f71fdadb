package com.db.nps.pojo;

import java.util.List;

/**
 * Reply of hawker/reductionCustomerList: the customers named in a hawker's reduction forms.
 */
public class ReduceCustomerPojo {

    String message;
    List<Data> data;

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * All three values must be present: the adapter's filter lower-cases them.
     */
    public static final class Data {

        String first_name;
        String last_name;
        String mobile_no;

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getMobile_no() {
            return mobile_no;
        }
    }
}
