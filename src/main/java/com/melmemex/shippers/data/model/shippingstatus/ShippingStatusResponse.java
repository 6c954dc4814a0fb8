package com.melmemex.shippers.data.model.shippingstatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The shipping statuses arrive as a list holding one list.
 */
public class ShippingStatusResponse {

    @SerializedName("data")
    private List<List<Datum>> mData;

    public List<List<Datum>> getData() {
        return mData;
    }

}
