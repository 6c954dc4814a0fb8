package com.melmemex.shippers.data.model.branches;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A branch of the company; Serializable because a Pricelist carries its sender and receiver
 * branches.
 */
public class Branch implements Serializable {

    @SerializedName("id")
    private int mId;
    @SerializedName("title")
    private String mTitle;

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

}
