/*
 * An area as an id and a title from JSON; the id is a long, unlike the int ids of the other models
 * here.
 */
package com.melmemex.shippers.data.model.pricelistarea;

import com.google.gson.annotations.SerializedName;

public class Area {

    @SerializedName("id")
    private long mId;
    @SerializedName("title")
    private String mTitle;

    public long getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

}
