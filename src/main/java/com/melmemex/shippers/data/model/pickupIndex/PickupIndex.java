/*
 * Wraps the pickup list reply as Gson parses it: a success flag, a message and the Dataindex block
 * holding the count and pickups. success is a boxed Boolean, so it is null when the key is
 * missing, unlike the primitive flag in MainResponse.
 */
package com.melmemex.shippers.data.model.pickupIndex;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PickupIndex {
    @SerializedName("data")
    private Dataindex mData;
    @SerializedName("message")
    private String mMessage;

    @SerializedName("success")
    private Boolean mSuccess;

    public Dataindex getData() {
        return mData;
    }

    public void setData(Dataindex data) {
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
