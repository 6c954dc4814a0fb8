/*
 * Wraps the pickup response payload, with Gson mapping the JSON key submited to a Submited record.
 */
package com.melmemex.shippers.data.model.client.pickup;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("submited")
    private Submited mSubmited;

    public Submited getSubmited() {
        return mSubmited;
    }

    public void setSubmited(Submited submited) {
        mSubmited = submited;
    }

}
