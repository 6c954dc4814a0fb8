/*
 * Holds the list of areas found under the "areas" key.
 */
package com.melmemex.shippers.data.model.pricelistarea;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceListAreaData {

    @SerializedName("areas")
    private List<Area> mAreas;

    public List<Area> getAreas() {
        return mAreas;
    }

}
