/*
 * Gson reads success and message; success is a Boolean, so a reply without it leaves null rather
 * than false.
 */
package com.melmemex.shippers.data.model.client.pickup;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of creating or updating a pickup.
 */
public class PickupCreateModel {

    @SerializedName("success")
    private Boolean mSuccess;
    @SerializedName("message")
    private String mMessage;

    public Boolean getSuccess() {
        return mSuccess;
    }

    public String getMessage() {
        return mMessage;
    }

}
