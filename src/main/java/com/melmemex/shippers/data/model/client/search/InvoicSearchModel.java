package com.melmemex.shippers.data.model.client.search;

import com.google.gson.annotations.SerializedName;
import com.melmemex.shippers.data.mainData2.MianHomeData;

/**
 * Reply of invoice_search: the matching invoices with their count and totals.
 */
public class InvoicSearchModel {

    @SerializedName("data")
    private MianHomeData mData;

    public MianHomeData getData() {
        return mData;
    }

}
