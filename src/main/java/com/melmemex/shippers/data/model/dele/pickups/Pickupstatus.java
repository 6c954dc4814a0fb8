/*
 * One pickup status as an id and a name, parcelled as an int and then a string.
 */
package com.melmemex.shippers.data.model.dele.pickups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Pickupstatus implements Parcelable {

    @SerializedName("id")
    private int mId;
    @SerializedName("name")
    private String mName;

    /**
     * Reads in the order writeToParcel writes, id then name; changing one side alone shifts every
     * later read.
     */
    protected Pickupstatus(Parcel in) {
        mId = in.readInt();
        mName = in.readString();
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    /**
     * Used by DelePickupData's createTypedArrayList to rebuild each status in a list.
     */
    public static final Creator<Pickupstatus> CREATOR = new Creator<Pickupstatus>() {
        @Override
        public Pickupstatus createFromParcel(Parcel in) {
            return new Pickupstatus(in);
        }

        @Override
        public Pickupstatus[] newArray(int size) {
            return new Pickupstatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mName);
    }
}
