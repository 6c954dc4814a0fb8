/*
 * Gson fills the complaint's messages and the number of the last page.
 */
package com.melmemex.shippers.data.model.complainModelItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a complaint's messages, newest first.
 */
public class ComplainItemChats {

    @SerializedName("data")
    private ArrayList<ComplainItemDatum> mData;
    /**
     * Paging can stop once the page asked for reaches this number.
     */
    @SerializedName("last_page")
    private int mLastPage;

    public ArrayList<ComplainItemDatum> getData() {
        return mData;
    }

    public int getLastPage() {
        return mLastPage;
    }

}
