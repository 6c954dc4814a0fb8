/*
 * Gson fills the list. The parcel form is the list alone, written with writeList and read back
 * into a fresh ArrayList.
 */
package com.melmemex.shippers.data.model.bills;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The page of bills in a BillsResponse; Parcelable because BillsResponse parcels it with writeValue.
 */
public class Data implements Parcelable {

    @SerializedName("data")
    private List<Datum> data;

    protected Data(Parcel in) {
        data = new ArrayList<>();
        // Datum's class loader lets each element be rebuilt; a list written as null comes back
        // empty rather than null.
        in.readList(data, Datum.class.getClassLoader());
    }

    public List<Datum> getData() {
        return data;
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(data);
    }
}
