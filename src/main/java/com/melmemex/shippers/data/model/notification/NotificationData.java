package com.melmemex.shippers.data.model.notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's notifications, newest first; a page past the end is empty.
 */
public class NotificationData {

    @SerializedName("data")
    private List<Datum> mData;

    public List<Datum> getData() {
        return mData;
    }

}
