package com.melmemex.shippers.data.network;

/**
 * JSON body of update_delegate_pickup: the pickup status to set.
 */
public class DelegatePickupUpdate {

    private int status_id;

    public DelegatePickupUpdate(int status_id) {
        this.status_id = status_id;
    }

}
