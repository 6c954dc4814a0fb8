/*
 * An invoice status: an id and a display name, filled by Gson from JSON.
 */
package com.melmemex.shippers.data.model.client.status;

import com.google.gson.annotations.SerializedName;

public class Invoicestatus {

    @SerializedName("id")
    private int mId;
    @SerializedName("name")
    private String mName;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

}
