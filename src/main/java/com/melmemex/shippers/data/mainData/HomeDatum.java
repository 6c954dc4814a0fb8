/*
 * Gson fills the name and the nested data from JSON. As a Parcelable it writes the name and then
 * the MianHomeData, and reads them back in that same order, so the constructor and writeToParcel
 * must change together.
 */
package com.melmemex.shippers.data.mainData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melmemex.shippers.data.mainData2.MianHomeData;

/**
 * One row of the home summary: an invoice status name with its count, totals and invoices.
 */
public class HomeDatum implements Parcelable {

    @SerializedName("name")
    private String mName;
    @SerializedName("data")
    private MianHomeData mData;

    protected HomeDatum(Parcel in) {
        mName = in.readString();
        // The class loader lets the nested MianHomeData be rebuilt through its own CREATOR.
        mData = in.readParcelable(MianHomeData.class.getClassLoader());
    }

    public String getName() {
        return mName;
    }

    public MianHomeData getData() {
        return mData;
    }

    public static final Creator<HomeDatum> CREATOR = new Creator<HomeDatum>() {
        @Override
        public HomeDatum createFromParcel(Parcel in) {
            return new HomeDatum(in);
        }

        @Override
        public HomeDatum[] newArray(int size) {
            return new HomeDatum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeParcelable(mData, flags);
    }
}
