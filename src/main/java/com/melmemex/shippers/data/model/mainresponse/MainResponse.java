/*
 * Holds a server reply made of a success flag, an untyped data list and a message. Gson fills it
 * by field reflection after the no-argument constructor runs. It can also travel through Android
 * parcels: writeToParcel writes the three fields in a fixed order, and CREATOR hands a parcel to
 * the protected constructor, which reads them back in that same order.
 */
package com.melmemex.shippers.data.model.mainresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MainResponse implements Parcelable
{

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private List<Object> data = null;
    @SerializedName("message")
    @Expose
    private String message;
    public final static Parcelable.Creator<MainResponse> CREATOR = new Creator<MainResponse>() {


        @SuppressWarnings({
            "unchecked"
        })
        public MainResponse createFromParcel(Parcel in) {
            return new MainResponse(in);
        }

        public MainResponse[] newArray(int size) {
            return (new MainResponse[size]);
        }

    }
    ;

    /**
     * Reads success, data and message in exactly the order writeToParcel writes them; reordering
     * either side alone shifts every later value onto the wrong field.
     */
    protected MainResponse(Parcel in) {
        this.success = ((boolean) in.readValue((boolean.class.getClassLoader())));
        // readList fills an existing list, so one has to be there first
        this.data = new ArrayList<>();
        // A null data list is written by writeList with a length of -1 and comes back here as an
        // empty list, not as null.
        in.readList(this.data, (Object.class.getClassLoader()));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
    }

    public MainResponse() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(success);
        dest.writeList(data);
        dest.writeValue(message);
    }

    public int describeContents() {
        return  0;
    }

}
