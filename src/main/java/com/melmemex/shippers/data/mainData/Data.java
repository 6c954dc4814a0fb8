/*
 * Carries a summary that Gson decodes from a JSON object with the keys count, invoices, price,
 * shipping_price and total_price, each bound to a field by its SerializedName. It has only getters
 * and setters, and a key missing from the JSON leaves its field null, since each field is a boxed
 * or reference type.
 */
package com.melmemex.shippers.data.mainData;

import com.google.gson.annotations.SerializedName;
import com.melmemex.shippers.data.model.client.search.Invoice;

import java.util.List;

public class Data {

    @SerializedName("count")
    private Long mCount;
    @SerializedName("invoices")
    private List<Invoice> mInvoices;
    @SerializedName("price")
    private Long mPrice;
    @SerializedName("shipping_price")
    private Long mShippingPrice;
    @SerializedName("total_price")
    private Long mTotalPrice;

    public Long getCount() {
        return mCount;
    }

    public void setCount(Long mCount) {
        this.mCount = mCount;
    }

    public List<Invoice> getInvoices() {
        return mInvoices;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through getInvoices.
     */
    public void setInvoices(List<Invoice> mData) {
        this.mInvoices = mData;
    }

    public Long getPrice() {
        return mPrice;
    }

    public void setPrice(Long mPrice) {
        this.mPrice = mPrice;
    }

    public Long getShippingPrice() {
        return mShippingPrice;
    }

    public void setShippingPrice(Long mShippingPrice) {
        this.mShippingPrice = mShippingPrice;
    }

    public Long getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(Long mTotalPrice) {
        this.mTotalPrice = mTotalPrice;
    }
}
