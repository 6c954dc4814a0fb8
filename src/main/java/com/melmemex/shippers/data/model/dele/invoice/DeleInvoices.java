/*
 * Invoice list response that Gson parses and that can also travel inside an Android Parcel.
 * Writing to a Parcel stores the message, a three-state byte for success, and the data serialized
 * back to JSON. The Parcel constructor reads these in the same order and parses the JSON into
 * DeleData again, so the nested invoice classes need no Parcelable code.
 */
package com.melmemex.shippers.data.model.dele.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DeleInvoices implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel, passing the source to the protected
     * constructor.
     */
    public static final Parcelable.Creator<DeleInvoices> CREATOR = new Parcelable.Creator<DeleInvoices>() {
        @Override
        public DeleInvoices createFromParcel(Parcel source) {
            return new DeleInvoices(source);
        }

        @Override
        public DeleInvoices[] newArray(int size) {
            return new DeleInvoices[size];
        }
    };
    @SerializedName("data")
    private DeleData mData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Boolean mSuccess;

    /**
     * Reads in exactly the order writeToParcel writes; reading out of order would feed the wrong
     * bytes into each field.
     */
    protected DeleInvoices(Parcel in) {
        this.mMessage = in.readString();
        int tmpMSuccess = in.readByte();
        // Decodes the three-state byte: 0 becomes null, 1 becomes true, and 2 becomes false, so a
        // missing success value survives the round trip.
        this.mSuccess = tmpMSuccess == 0 ? null : tmpMSuccess == 1;
        // If mData was null, the written JSON is the text "null", and Gson parses that back to
        // null here.
        this.mData = new Gson().fromJson(in.readString(), DeleData.class);
    }

    public DeleData getData() {
        return mData;
    }

    public void setData(DeleData data) {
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

    @Override
    public int describeContents() {
        // Returns 0 because nothing written is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mMessage);
        // Write order must match the constructor's read order: message first, then the success
        // byte, then the data as the same JSON that the server sends.
        dest.writeByte(this.mSuccess == null ? 0 : this.mSuccess ? (byte) 1 : (byte) 2);
        // Serializing through Gson uses the same serialized names, so any field Gson can parse in
        // DeleData also survives the Parcel round trip.
        dest.writeString(new Gson().toJson(this.mData));
    }
}
