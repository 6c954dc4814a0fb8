/*
 * Holds one chat message. Gson can fill it from a JSON object through the @SerializedName keys, or
 * code can build it through the constructor. All other access is plain reading and writing of
 * fields through getters and setters.
 */
package com.melmemex.shippers.data.model.client.chat;

import com.google.gson.annotations.SerializedName;

public class ChatModel {

    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("created_by")
    private int mCreatedBy;
    @SerializedName("id")
    private int mId;
    @SerializedName("invoice_id")
    private Long mInvoiceId;
    @SerializedName("message")
    private String mMessage;
    /**
     * A nullable Long, so null means the key was absent, and callers must check for null before
     * unboxing.
     */
    @SerializedName("seen")
    private Long mSeen;
    @SerializedName("updated_at")
    private String mUpdatedAt;

    /**
     * Sets only the message, creation time and sender. mId stays 0, and mInvoiceId, mSeen and
     * mUpdatedAt stay null until a setter assigns them.
     */
    public ChatModel(String message, String createdAt, int createdBy) {
        mCreatedAt = createdAt;
        mCreatedBy = createdBy;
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

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

}
