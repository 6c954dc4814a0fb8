/*
 * A problem status as an id and a name, filled by Gson from JSON.
 */
package com.melmemex.shippers.data.model.dele.invoice;

import com.google.gson.annotations.SerializedName;

public class Problemstatue {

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
