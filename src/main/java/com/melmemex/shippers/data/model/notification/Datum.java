/*
 * One notification with title, message and creation time as Gson reads them; created_at stays the
 * server's text and NotificationAdapter shows it as is.
 */
package com.melmemex.shippers.data.model.notification;

import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("created_at")
    private String mCreatedAt;

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

}
