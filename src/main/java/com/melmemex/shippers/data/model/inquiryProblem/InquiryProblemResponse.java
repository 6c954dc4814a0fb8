/*
 * Top-level envelope that Gson fills from an inquiry-problem reply, carrying a success flag, a
 * message and the nested data. Success is a boxed Boolean, so it is null when the key is absent,
 * and unboxing it in a condition then throws NullPointerException.
 */
package com.melmemex.shippers.data.model.inquiryProblem;

import com.google.gson.annotations.SerializedName;

public class InquiryProblemResponse {

    @SerializedName("data")
    private InquiryProblemData mData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Boolean mSuccess;

    public InquiryProblemData getData() {
        return mData;
    }

    public void setData(InquiryProblemData data) {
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
