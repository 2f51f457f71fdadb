package com.db.nps.pojo;

/**
 * Reply of the depot's copy reduction list, one row per reduction.
 */
public class ReducationListPojo {

    /**
     * All four values must be present: the adapter's filter lower-cases them.
     */
    public static final class Data {

        String REDUCTIONTYPE;
        String HAWKERNAME;
        String REDUCECOPY;
        String HAWKERCODE;

        public String getREDUCTIONTYPE() {
            return REDUCTIONTYPE;
        }

        public String getHAWKERNAME() {
            return HAWKERNAME;
        }

        public String getREDUCECOPY() {
            return REDUCECOPY;
        }

        public String getHAWKERCODE() {
            return HAWKERCODE;
        }
    }
}
