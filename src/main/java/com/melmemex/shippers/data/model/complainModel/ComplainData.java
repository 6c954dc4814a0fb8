/*
 * Gson target for the "data" object of a complaint list response, pairing a count with the nested
 * inquiries object; ComplainModelResponse wraps it.
 */
package com.melmemex.shippers.data.model.complainModel;

import com.google.gson.annotations.SerializedName;

public class ComplainData {

    /**
     * Boxed Long, so a missing "count" key reads as null, not 0.
     */
    @SerializedName("count")
    private Long mCount;
    @SerializedName("inquiries")
    private ComplainInquiries mInquiries;

    public Long getCount() {
        return mCount;
    }

    public void setCount(Long count) {
        mCount = count;
    }

    public ComplainInquiries getInquiries() {
        return mInquiries;
    }

    public void setInquiries(ComplainInquiries inquiries) {
        mInquiries = inquiries;
    }

}
