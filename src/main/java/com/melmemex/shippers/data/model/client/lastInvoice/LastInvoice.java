/*
 * Response wrapper for the last-invoice call. Gson maps data to DataLastInvoice and also fills
 * message and success, the same data/message/success shape as InquiryModel and LoginModel.
 */
package com.melmemex.shippers.data.model.client.lastInvoice;

import com.google.gson.annotations.SerializedName;

public class LastInvoice {
    @SerializedName("data")
    private DataLastInvoice mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * This is null when the key is absent, so check it before unboxing.
     */
    @SerializedName("success")
    private Boolean mSuccess;

    public DataLastInvoice getData() {
        return mData;
    }

    public void setData(DataLastInvoice data) {
        mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
