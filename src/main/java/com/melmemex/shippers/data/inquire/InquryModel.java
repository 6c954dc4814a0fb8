package com.melmemex.shippers.data.inquire;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of show_invoices_has_inquiry: the invoices that have inquiries, each with its inquiries.
 */
public class InquryModel {

    @SerializedName("data")
    private Data mData;
    @SerializedName("success")
    private Boolean mSuccess;

    public Data getData() {
        return mData;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

}
