package com.melmemex.shippers.data.model.calculator;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the shipping calculator. Data is the total as text, or "" when there is none.
 */
public class CalculatorResponse {

    @SerializedName("success")
    private Boolean mSuccess;
    @SerializedName("data")
    private String mData;
    @SerializedName("message")
    private String mMessage;

    public Boolean getSuccess() {
        return mSuccess;
    }

    public String getData() {
        return mData;
    }

    public String getMessage() {
        return mMessage;
    }

}
