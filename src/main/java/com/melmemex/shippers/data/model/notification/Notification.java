/*
 * Top of the notifications reply; the page of notifications sits under "data".
 */
package com.melmemex.shippers.data.model.notification;

import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("data")
    private NotificationData mData;

    public NotificationData getData() {
        return mData;
    }

}
