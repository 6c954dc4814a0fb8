/*
 * Gson target for the "data" object of an invoice list response: a count, the invoices themselves,
 * and three lookup lists of financial, invoice and problem statuses sent alongside. Each list maps
 * one JSON key and stays null if the key is missing.
 */
package com.melmemex.shippers.data.model.dele.invoice;

import com.google.gson.annotations.SerializedName;
import com.melmemex.shippers.data.model.client.status.Finacialstatus;
import com.melmemex.shippers.data.model.client.status.Invoicestatus;

import java.util.List;

public class DeleData {

    /**
     * Parsed independently of the invoices list; nothing here keeps it equal to that list's size,
     * and a missing key gives 0.
     */
    @SerializedName("count")
    private int mCount;
    /**
     * Reuses the same status types as SpinnerData, so a change to Finacialstatus or Invoicestatus
     * affects both responses.
     */
    @SerializedName("finacialstatuses")
    private List<Finacialstatus> mFinacialstatuses;
    @SerializedName("invoices")
    private List<DeleInvoice> mInvoices;
    @SerializedName("invoicestatus")
    private List<Invoicestatus> mInvoicestatus;
    /**
     * Key spelled "problemstatues" as the server sends it; a different spelling would leave the
     * list null.
     */
    @SerializedName("problemstatues")
    private List<Problemstatue> mProblemstatues;

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public List<Finacialstatus> getFinacialstatuses() {
        return mFinacialstatuses;
    }

    public void setFinacialstatuses(List<Finacialstatus> finacialstatuses) {
        mFinacialstatuses = finacialstatuses;
    }

    public List<DeleInvoice> getInvoices() {
        return mInvoices;
    }

    public void setInvoices(List<DeleInvoice> invoices) {
        mInvoices = invoices;
    }

    public List<Invoicestatus> getInvoicestatus() {
        return mInvoicestatus;
    }

    public void setInvoicestatus(List<Invoicestatus> invoicestatus) {
        mInvoicestatus = invoicestatus;
    }

    public List<Problemstatue> getProblemstatues() {
        return mProblemstatues;
    }

    public void setProblemstatues(List<Problemstatue> problemstatues) {
        mProblemstatues = problemstatues;
    }

}
