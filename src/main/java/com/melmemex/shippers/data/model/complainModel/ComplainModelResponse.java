/*
 * Top-level object Gson maps a complaint list response into: success flag, message text, and a
 * "data" object parsed into ComplainData.
 */
package com.melmemex.shippers.data.model.complainModel;

import com.google.gson.annotations.SerializedName;

public class ComplainModelResponse {

    @SerializedName("data")
    private ComplainData mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed, so a missing "success" key yields null instead of false; check for null before
     * unboxing.
     */
    @SerializedName("success")
    private Boolean mSuccess;

    public ComplainData getData() {
        return mData;
    }

    public void setData(ComplainData data) {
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
