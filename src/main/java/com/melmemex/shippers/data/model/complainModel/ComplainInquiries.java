/*
 * Gson fills the complaint list and the last page number from the reply.
 */
package com.melmemex.shippers.data.model.complainModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the user's complaints, newest first.
 */
public class ComplainInquiries {

    @SerializedName("data")
    private ArrayList<ComplainDatum> mData;
    /**
     * The final page number, so paging can stop once it is reached.
     */
    @SerializedName("last_page")
    private int mLastPage;

    public ArrayList<ComplainDatum> getData() {
        return mData;
    }

    public int getLastPage() {
        return mLastPage;
    }

}
