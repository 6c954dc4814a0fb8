/*
 * Pairs a count with an invoices object, both mapped by Gson from the data section and null when
 * their keys are missing; nothing here checks that the two agree.
 */
package com.melmemex.shippers.data.model.inquiryProblem;

import com.google.gson.annotations.SerializedName;

public class InquiryProblemData {

    @SerializedName("count")
    private Long mCount;
    @SerializedName("invoices")
    private InquiryProblemInvoices mInvoices;

    public Long getCount() {
        return mCount;
    }

    public void setCount(Long count) {
        mCount = count;
    }

    public InquiryProblemInvoices getInvoices() {
        return mInvoices;
    }

    public void setInvoices(InquiryProblemInvoices invoices) {
        mInvoices = invoices;
    }

}
