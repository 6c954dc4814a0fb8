/*
 * Holds the DelePickupData found under "data". Its parcel form is that object alone, written with
 * writeParcelable and read back with its class loader.
 */
package com.melmemex.shippers.data.model.dele.pickups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of get_delegate_pickups. Parcelable because the pickup list hands it on in a Bundle.
 */
public class DelePickup implements Parcelable {

    @SerializedName("data")
    private DelePickupData mData;

    protected DelePickup(Parcel in) {
        mData = in.readParcelable(DelePickupData.class.getClassLoader());
    }

    public DelePickupData getData() {
        return mData;
    }

    public static final Creator<DelePickup> CREATOR = new Creator<DelePickup>() {
        @Override
        public DelePickup createFromParcel(Parcel in) {
            return new DelePickup(in);
        }

        @Override
        public DelePickup[] newArray(int size) {
            return new DelePickup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also writes the class name, which readParcelable uses to find
        // DelePickupData's CREATOR; a null mData is written and read back as null.
        dest.writeParcelable(mData, flags);
    }
}
