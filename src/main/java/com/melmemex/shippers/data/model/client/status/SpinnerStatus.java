/*
 * Top-level object Gson maps a status response into: a success flag and message sit beside a
 * "data" object that becomes a SpinnerData carrying the status lists.
 */
package com.melmemex.shippers.data.model.client.status;

import com.google.gson.annotations.SerializedName;

public class SpinnerStatus {

    @SerializedName("data")
    private SpinnerData mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed, so a response without a "success" key gives null rather than false; unboxing it
     * without a check can throw.
     */
    @SerializedName("success")
    private Boolean mSuccess;

    public SpinnerData getData() {
        return mData;
    }

    public void setData(SpinnerData data) {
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
