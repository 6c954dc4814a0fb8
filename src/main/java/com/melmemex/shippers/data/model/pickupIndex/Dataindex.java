/*
 * Carries the inner data block of the pickup list reply: a count and the list of Pickup records,
 * both set by Gson and left null when their key is missing from the JSON.
 */
package com.melmemex.shippers.data.model.pickupIndex;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Dataindex {

    @SerializedName("count")
    private Long mCount;
    @SerializedName("pickups")
    private List<Pickup> mPickups;

    public Long getCount() {
        return mCount;
    }

    public void setCount(Long count) {
        mCount = count;
    }

    public List<Pickup> getPickups() {
        return mPickups;
    }

    public void setPickups(List<Pickup> pickups) {
        mPickups = pickups;
    }

}
