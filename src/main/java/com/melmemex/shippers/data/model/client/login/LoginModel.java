/*
 * Login response wrapper. Gson fills data with the LoginData holding the token and user, alongside
 * message and success.
 */
package com.melmemex.shippers.data.model.client.login;

import com.google.gson.annotations.SerializedName;

public class LoginModel {
    @SerializedName("data")
    private LoginData mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * This is a Boolean object, so it is null when success is missing from the JSON.
     */
    @SerializedName("success")
    private Boolean mSuccess;

    public LoginData getData() {
        return mData;
    }

    public void setData(LoginData data) {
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
