/*
 * Top-level object Gson maps a single complaint's response into: success flag, message, and a
 * "data" object parsed into ComplainItemData.
 */
package com.melmemex.shippers.data.model.complainModelItem;

import com.google.gson.annotations.SerializedName;

public class ComplainItemModelResponse {

    @SerializedName("data")
    private ComplainItemData mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed, so an absent "success" key leaves null; unboxing directly can throw.
     */
    @SerializedName("success")
    private Boolean mSuccess;

    public ComplainItemData getData() {
        return mData;
    }

    public void setData(ComplainItemData data) {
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
