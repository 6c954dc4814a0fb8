/*
 * Gson fills the invoices and the last page number from the reply.
 */
package com.melmemex.shippers.data.model.inquiryProblem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's invoices that have chats.
 */
public class InquiryProblemInvoices {

    @SerializedName("data")
    private List<InquiryProblemDatum> mData;
    /**
     * Paging can stop once the page asked for reaches this number.
     */
    @SerializedName("last_page")
    private int mLastPage;

    public List<InquiryProblemDatum> getData() {
        return mData;
    }

    public int getLastPage() {
        return mLastPage;
    }

}
