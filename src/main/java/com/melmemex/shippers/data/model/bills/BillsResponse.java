/*
 * Wraps a bills reply, decoded by Gson from success, data and message, and lets it be passed
 * through an Android Parcel. writeToParcel writes the three fields with writeValue, which prefixes
 * each with a type tag, and the Parcel constructor reached through CREATOR reads them back with
 * readValue in the same order.
 */
package com.melmemex.shippers.data.model.bills;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillsResponse implements Parcelable {

    /**
     * Expose only matters for a Gson instance built to exclude unannotated fields; a missing
     * success key leaves this false.
     */
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("message")
    private String message;
    public final static Parcelable.Creator<BillsResponse> CREATOR = new Creator<BillsResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public BillsResponse createFromParcel(Parcel in) {
            return new BillsResponse(in);
        }

        public BillsResponse[] newArray(int size) {
            return (new BillsResponse[size]);
        }

    }
            ;

    protected BillsResponse(Parcel in) {
        // readValue returns the boxed Boolean that writeValue tagged, and the cast unboxes it.
        this.success = ((boolean) in.readValue((boolean.class.getClassLoader())));
        this.data = ((Data) in.readValue((Data.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gson calls this no-argument constructor when building the object from JSON.
     */
    public BillsResponse() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(success);
        dest.writeValue(data);
        dest.writeValue(message);
    }

}
