/*
 * Holds the payload of an inquiry listing: a count and the list of Inquiry records, which Gson
 * fills from the count and inquiries keys.
 */
package com.melmemex.shippers.data.model.client.inquire;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InquiryData {

    @SerializedName("count")
    private Long mCount;
    @SerializedName("inquiries")
    private List<Inquiry> mInquiries = null;

    public Long getCount() {
        return mCount;
    }

    public void setCount(Long count) {
        mCount = count;
    }

    public List<Inquiry> getInquiries() {
        return mInquiries;
    }

    public void setInquiries(List<Inquiry> inquiries) {
        mInquiries = inquiries;
    }

}
