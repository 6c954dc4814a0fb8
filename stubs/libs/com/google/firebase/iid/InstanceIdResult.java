/*
 * Plain stand-in for Firebase instance ids (com.google.firebase.iid), a Google service that
 * can't run here: the device's push token.
 */
package com.google.firebase.iid;

public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
