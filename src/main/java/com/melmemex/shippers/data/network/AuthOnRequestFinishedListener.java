/*
 * Base callback with default handling: onResponse only logs at error level under TAG, and
 * onFailure ignores the error. Subclasses override either method.
 */
package com.melmemex.shippers.data.network;

import android.util.Log;

public class AuthOnRequestFinishedListener<T> {
    public final static String TAG = "AuthOnRequest";

    public void onResponse(T response) {
        Log.e(TAG, "onResponse");
    }

    public void onFailure(String error) {
    }
}
