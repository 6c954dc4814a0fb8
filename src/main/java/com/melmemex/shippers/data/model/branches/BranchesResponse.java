/*
 * Top of the branches reply; the branch list sits under "data".
 */
package com.melmemex.shippers.data.model.branches;

import com.google.gson.annotations.SerializedName;

public class BranchesResponse {

    @SerializedName("data")
    private BranchesData mData;

    public BranchesData getData() {
        return mData;
    }

}
