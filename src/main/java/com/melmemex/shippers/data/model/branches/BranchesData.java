/*
 * The list of branches found under "branches" in a BranchesResponse's data.
 */
package com.melmemex.shippers.data.model.branches;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchesData {

    @SerializedName("branches")
    private List<Branch> mBranches;

    public List<Branch> getBranches() {
        return mBranches;
    }

}
