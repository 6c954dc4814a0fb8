/*
 * Holds one chat message attached to an invoice, filled by Gson from the JSON keys named in each
 * SerializedName annotation and read back through plain getters and setters. No field is checked
 * or converted: dates stay as strings and every id and flag is a boxed Long, so any getter may
 * return null when its key was absent.
 */
package com.melmemex.shippers.data.model.inquiryProblem;

import com.google.gson.annotations.SerializedName;

public class InquiryProblemChat {

    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("created_by")
    private Long mCreatedBy;
    @SerializedName("id")
    private Long mId;
    @SerializedName("invoice_id")
    private Long mInvoiceId;
    @SerializedName("message")
    private String mMessage;
    /**
     * Seen is kept as a raw Long rather than a boolean, so whatever number the JSON sends passes
     * through unchanged and callers decide what counts as seen.
     */
    @SerializedName("seen")
    private Long mSeen;
    @SerializedName("updated_at")
    private String mUpdatedAt;

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public Long getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(Long createdBy) {
        mCreatedBy = createdBy;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public Long getInvoiceId() {
        return mInvoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        mInvoiceId = invoiceId;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Long getSeen() {
        return mSeen;
    }

    public void setSeen(Long seen) {
        mSeen = seen;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

}
