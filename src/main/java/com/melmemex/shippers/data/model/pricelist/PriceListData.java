/*
 * Holds the list of price list entries found under the "pricelist" key.
 */
package com.melmemex.shippers.data.model.pricelist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceListData {

    @SerializedName("pricelist")
    private List<Pricelist> mPricelist;

    public List<Pricelist> getPricelist() {
        return mPricelist;
    }

}
