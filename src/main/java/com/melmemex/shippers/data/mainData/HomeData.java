/*
 * Wraps a server reply decoded by Gson: a list of HomeDatum entries under data, a message string
 * and a success flag, with plain getters and setters.
 */
package com.melmemex.shippers.data.mainData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeData {

    @SerializedName("data")
    private List<HomeDatum> mData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Boolean mSuccess;

    public List<HomeDatum> getData() {
        return mData;
    }

    public void setData(List<HomeDatum> mData) {
        this.mData = mData;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    /**
     * Returns the boxed value, which is null when the success key was absent, so unboxing it
     * straight into a boolean would throw.
     */
    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean mSuccess) {
        this.mSuccess = mSuccess;
    }

}
