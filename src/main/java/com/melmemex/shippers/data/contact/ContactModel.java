/*
 * Carries a success flag and a message that Gson reads from the "success" and "message" JSON keys.
 * Both are boxed types, so a missing key stays null.
 */
package com.melmemex.shippers.data.contact;

import com.google.gson.annotations.SerializedName;

public class ContactModel {

    @SerializedName("success")
    private Boolean mSucces;
    @SerializedName("message")
    private String mMessage;

    public ContactModel(Boolean mSucces, String mMessage) {
        this.mSucces = mSucces;
        this.mMessage = mMessage;
    }

    public Boolean getmSucces() {
        return mSucces;
    }

    public void setmSucces(Boolean mSucces) {
        this.mSucces = mSucces;
    }

    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }
}
