/*
 * One chat message within a complaint, filled by Gson from the server's JSON or built locally from
 * message text, a date string and a user id. Gson maps each field by its serialized name, and the
 * timestamps stay unparsed strings.
 */
package com.melmemex.shippers.data.model.complainModelItem;

import com.google.gson.annotations.SerializedName;

public class ComplainItemDatum {

    @SerializedName("complaint_id")
    private Long mComplaintId;
    @SerializedName("created_at")
    private String mCreatedAt;
    /**
     * A primitive int, so a missing "created_by" key parses as 0.
     */
    @SerializedName("created_by")
    private int mCreatedBy;
    @SerializedName("id")
    private Long mId;
    /**
     * Typed Object, so Gson chooses the type from the JSON: a number arrives as a Double, a string
     * as a String, a JSON null as null.
     */
    @SerializedName("invoice_id")
    private Object mInvoiceId;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("seen")
    private Long mSeen;
    @SerializedName("updated_at")
    private String mUpdatedAt;

    /**
     * Fills only message, date and author for a locally composed message; complaint id, id and
     * seen stay null. Gson does not call this when parsing, since the class has no no-argument
     * constructor.
     */
    public ComplainItemDatum(String message, String currentDate, int user_id) {
        mCreatedAt = currentDate;
        mCreatedBy = user_id;
        mMessage = message;
    }
    public Long getComplaintId() {
        return mComplaintId;
    }

    public void setComplaintId(Long complaintId) {
        mComplaintId = complaintId;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public int getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        mCreatedBy = createdBy;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public Object getInvoiceId() {
        return mInvoiceId;
    }

    public void setInvoiceId(Object invoiceId) {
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
