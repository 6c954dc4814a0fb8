/*
 * Top of the areas reply; the area list sits under "data".
 */
package com.melmemex.shippers.data.model.pricelistarea;

import com.google.gson.annotations.SerializedName;

public class PriceListAreaResponse {

    @SerializedName("data")
    private PriceListAreaData mData;

    public PriceListAreaData getData() {
        return mData;
    }

}
