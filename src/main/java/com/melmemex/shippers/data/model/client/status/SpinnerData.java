/*
 * Holds the two status lists that Gson fills from the "data" object of a status response, one list
 * per JSON array key; a key absent from the JSON leaves its list null, so callers must check
 * before iterating.
 */
package com.melmemex.shippers.data.model.client.status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpinnerData {

    /**
     * The serialized name must match the server's JSON key letter for letter, so renaming the
     * field is safe but changing this string is not.
     */
    @SerializedName("finacialstatuses")
    private List<Finacialstatus> mFinacialstatuses;
    @SerializedName("invoicestatus")
    private List<Invoicestatus> mInvoicestatus;

    public List<Finacialstatus> getFinacialstatuses() {
        return mFinacialstatuses;
    }

    public void setFinacialstatuses(List<Finacialstatus> finacialstatuses) {
        mFinacialstatuses = finacialstatuses;
    }

    public List<Invoicestatus> getInvoicestatus() {
        return mInvoicestatus;
    }

    public void setInvoicestatus(List<Invoicestatus> invoicestatus) {
        mInvoicestatus = invoicestatus;
    }

}
