/*
 * Gson fills the count, the pickups and the statuses. The parcel holds them in that order, the
 * count as an int and each list as a typed list, and the constructor reads them back in the same
 * order.
 */
package com.melmemex.shippers.data.model.dele.pickups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melmemex.shippers.data.model.pickupIndex.Pickup;

import java.util.List;

/**
 * The delegate's pickups with their count and the pickup statuses.
 */
public class DelePickupData implements Parcelable {

    /**
     * Taken from the server as sent, not counted from mPickups.
     */
    @SerializedName("count")
    private int mCount;
    @SerializedName("pickups")
    private List<Pickup> mPickups;
    @SerializedName("pickupstatus")
    private List<Pickupstatus> mPickupstatus;

    protected DelePickupData(Parcel in) {
        mCount = in.readInt();
        // Pickup's CREATOR rebuilds each pickup; a list written as null is read back as null.
        mPickups = in.createTypedArrayList(Pickup.CREATOR);
        mPickupstatus = in.createTypedArrayList(Pickupstatus.CREATOR);
    }

    public int getCount() {
        return mCount;
    }

    public List<Pickup> getPickups() {
        return mPickups;
    }

    public List<Pickupstatus> getPickupstatus() {
        return mPickupstatus;
    }

    public static final Creator<DelePickupData> CREATOR = new Creator<DelePickupData>() {
        @Override
        public DelePickupData createFromParcel(Parcel in) {
            return new DelePickupData(in);
        }

        @Override
        public DelePickupData[] newArray(int size) {
            return new DelePickupData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCount);
        dest.writeTypedList(mPickups);
        dest.writeTypedList(mPickupstatus);
    }
}
