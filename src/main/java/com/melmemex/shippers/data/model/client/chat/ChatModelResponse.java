/*
 * Wraps a chat API reply as Gson reads it: a success flag, a message string, and a ChatDataModel
 * payload taken from the "data" key.
 */
package com.melmemex.shippers.data.model.client.chat;

import com.google.gson.annotations.SerializedName;

public class ChatModelResponse {

    @SerializedName("data")
    private ChatDataModel mData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Boolean mSuccess;

    public ChatDataModel getData() {
        return mData;
    }

    public void setData(ChatDataModel data) {
        this.mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    /**
     * Returns a Boolean that is null when "success" is missing, so testing it directly in a
     * condition would throw on unboxing.
     */
    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        this.mSuccess = success;
    }
}
