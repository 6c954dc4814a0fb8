package com.melmemex.shippers.data.network;

/**
 * JSON body of update_delegate_pickup: the pickup status to set.
 */
public class Test {

    private int status_id;

    public Test(int status_id) {
        this.status_id = status_id;
    }

}
