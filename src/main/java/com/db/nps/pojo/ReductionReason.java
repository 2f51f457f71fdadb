package com.db.nps.pojo;

import java.util.List;

/**
 * Reply of the reduction reason list: each reason with its flag, "t" temporary or "p" permanent.
 */
public class ReductionReason {

    String status;
    String message;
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

    public static final class Data {

        String id;
        String reduction_reason;
        String flag;

        public String getId() {
            return id;
        }

        public String getReduction_reason() {
            return reduction_reason;
        }

        public void setReduction_reason(String reduction_reason) {
            this.reduction_reason = reduction_reason;
        }

        public String getFlag() {
            return flag;
        }

        @Override
        public String toString() {
            // The spinners' open dropdown shows toString(), so it shows the reason text.
            return reduction_reason;
        }
    }
}
