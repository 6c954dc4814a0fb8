/*
 * Payload of the last-invoice response, pairing an Invoice from the search package with an
 * isSetData flag; Gson fills both.
 */
package com.melmemex.shippers.data.model.client.lastInvoice;

import com.google.gson.annotations.SerializedName;
import com.melmemex.shippers.data.model.client.search.Invoice;

public class DataLastInvoice {
    @SerializedName("invoice")
    private Invoice mInvoice;
    /**
     * This is a boxed Boolean, so a missing isSetData key leaves it null rather than false.
     */
    @SerializedName("isSetData")
    private Boolean mIsSetData;

    public Invoice getInvoice() {
        return mInvoice;
    }

    public void setInvoice(Invoice invoice) {
        mInvoice = invoice;
    }

    public Boolean getIsSetData() {
        return mIsSetData;
    }

    public void setIsSetData(Boolean isSetData) {
        mIsSetData = isSetData;
    }

}
