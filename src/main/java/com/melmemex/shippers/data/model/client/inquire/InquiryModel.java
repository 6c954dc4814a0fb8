/*
 * Top-level response wrapper that Gson fills from the data, message and success keys; getData
 * yields the InquiryData holding the count and the inquiries.
 */
package com.melmemex.shippers.data.model.client.inquire;

import com.google.gson.annotations.SerializedName;

public class InquiryModel {
    @SerializedName("data")
    private InquiryData mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Boolean, so it is null when the success key is missing, and unboxing it
     * directly would then throw.
     */
    @SerializedName("success")
    private Boolean mSuccess;

    public InquiryData getData() {
        return mData;
    }

    public void setData(InquiryData data) {
        mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
