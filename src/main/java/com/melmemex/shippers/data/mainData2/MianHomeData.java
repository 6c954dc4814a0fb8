/*
 * Holds the same JSON keys as the Data summary class, decoded by Gson, except that total_price is
 * a Double, and adds Parcelable support so an instance can cross an Android Parcel. writeToParcel
 * serialises the four numbers and then the invoice list; CREATOR passes an incoming Parcel to the
 * protected constructor, which rebuilds the object. A Parcel carries no field names, so one
 * skipped or extra read shifts every later value into the wrong field.
 */
package com.melmemex.shippers.data.mainData2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melmemex.shippers.data.model.client.search.Invoice;

import java.util.List;

public class MianHomeData  implements Parcelable {

    @SerializedName("count")
    private Long mCount;
    @SerializedName("invoices")
    private List<Invoice> mInvoices;
    @SerializedName("price")
    private Long mPrice;
    @SerializedName("shipping_price")
    private Long mShippingPrice;
    /**
     * A Double, unlike the Long fields, so a fractional total such as 12.5 survives both JSON
     * decoding and the parcel round trip.
     */
    @SerializedName("total_price")
    private Double mTotalPrice;

    /**
     * Each number starts with a flag byte: 0 means null and no value follows, 1 means a value
     * follows. Fields are read as count, price, shipping price, total price, then the invoice list,
     * the same order writeToParcel uses. A change to one side must be made on the other too.
     */
    protected MianHomeData(Parcel in) {
        if (in.readByte() == 0) {
            mCount = null;
        } else {
            mCount = in.readLong();
        }
        if (in.readByte() == 0) {
            mPrice = null;
        } else {
            mPrice = in.readLong();
        }
        if (in.readByte() == 0) {
            mShippingPrice = null;
        } else {
            mShippingPrice = in.readLong();
        }
        if (in.readByte() == 0) {
            mTotalPrice = null;
        } else {
            mTotalPrice = in.readDouble();
        }
        // Rebuilds each entry through Invoice.CREATOR; this pairs only with writeTypedList, and a
        // null list written there comes back as null.
        mInvoices = in.createTypedArrayList(Invoice.CREATOR);
    }


    public Long getCount() {
        return mCount;
    }

    public void setCount(Long mCount) {
        this.mCount = mCount;
    }

    public List<Invoice> getInvoices() {
        return mInvoices;
    }

    public void setInvoices(List<Invoice> mData) {
        this.mInvoices = mData;
    }

    public Long getPrice() {

        return mPrice;

    }

    public void setPrice(Long mPrice) {
        this.mPrice = mPrice;
    }

    public Long getShippingPrice() {
        return mShippingPrice;
    }

    public void setShippingPrice(Long mShippingPrice) {
        this.mShippingPrice = mShippingPrice;
    }

    public Double getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(Double mTotalPrice) {
        this.mTotalPrice = mTotalPrice;
    }

    /**
     * Android finds this factory by its exact public static name CREATOR when unparcelling;
     * newArray only allocates an empty array.
     */
    public static final Creator<MianHomeData> CREATOR = new Creator<MianHomeData>() {
        @Override
        public MianHomeData createFromParcel(Parcel in) {
            return new MianHomeData(in);
        }

        @Override
        public MianHomeData[] newArray(int size) {
            return new MianHomeData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mCount);
        }
        if (mPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mPrice);
        }
        if (mShippingPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mShippingPrice);
        }
        // Uses writeDouble because the constructor reads this slot with readDouble.
        if (mTotalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mTotalPrice);
        }
        dest.writeTypedList(mInvoices);
    }
}
