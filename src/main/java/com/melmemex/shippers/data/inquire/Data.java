/*
 * Gson model of a payload holding an "invoices" list and a "count". Either field is null when its
 * key is missing from the JSON.
 */
package com.melmemex.shippers.data.inquire;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("invoices")
    private List<Invoice> mInvoices;
    @SerializedName("count")
    private Long mCount;

    public Long getCount() {
        return mCount;
    }

    public void setCount(Long count) {
        this.mCount = count;
    }

    public List<Invoice> getInvoices() {
        return mInvoices;
    }

    public void setInvoices(List<Invoice> invoices) {
        this.mInvoices = invoices;
    }
}
