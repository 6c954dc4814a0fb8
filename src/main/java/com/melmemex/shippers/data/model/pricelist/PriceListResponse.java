/*
 * Top of the price list reply; the entries sit under "data".
 */
package com.melmemex.shippers.data.model.pricelist;

import com.google.gson.annotations.SerializedName;

public class PriceListResponse {

    @SerializedName("data")
    private PriceListData mData;

    public PriceListData getData() {
        return mData;
    }

}
