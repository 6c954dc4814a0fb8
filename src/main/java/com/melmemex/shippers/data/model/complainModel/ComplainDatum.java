/*
 * One complaint message, filled by Gson from the server's JSON or built locally through the
 * constructor from text, a date string and a user id. Gson fills the fields directly by their
 * serialized names, and dates stay as strings exactly as received. Fields whose JSON shape is not
 * pinned down are typed Object, so their content depends on what the server sends.
 */
package com.melmemex.shippers.data.model.complainModel;

import com.google.gson.annotations.SerializedName;

public class ComplainDatum {
    @SerializedName("created_at")
    private String mCreatedAt;
    /**
     * A primitive int, so a missing or null "created_by" becomes 0 rather than null.
     */
    @SerializedName("created_by")
    private int mCreatedBy;
    @SerializedName("id")
    private int mId;
    @SerializedName("invoice_id")
    private Long mInvoiceId;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed Long, so an absent "seen" key is null; treat null separately from a zero count.
     */
    @SerializedName("seen")
    private Long mSeen;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string stays a String, a
     * number becomes a Double, and an object becomes a map.
     */
    @SerializedName("transformation_date")
    private Object mTransformationDate;
    @SerializedName("transformation_id")
    private Object mTransformationId;
    @SerializedName("updated_at")
    private String mUpdatedAt;
    @SerializedName("updated_by")
    private Object mUpdatedBy;

    /**
     * Sets only the creation fields for a locally composed message; id stays 0 and the other boxed
     * fields stay null until set. With no no-argument constructor, Gson creates parsed instances
     * without calling this, so nothing placed here runs for server data.
     */
    public ComplainDatum(String message, String currentDate, int user_id) {
        mCreatedAt = currentDate;
        mCreatedBy = user_id;
        mMessage = message;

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

    public int getId() {
        return mId;
    }

    public void setId(int id) {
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

    public Object getTransformationDate() {
        return mTransformationDate;
    }

    public void setTransformationDate(Object transformationDate) {
        mTransformationDate = transformationDate;
    }

    public Object getTransformationId() {
        return mTransformationId;
    }

    public void setTransformationId(Object transformationId) {
        mTransformationId = transformationId;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public Object getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(Object updatedBy) {
        mUpdatedBy = updatedBy;
    }

}
