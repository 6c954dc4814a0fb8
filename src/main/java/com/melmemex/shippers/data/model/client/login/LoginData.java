/*
 * Login payload decoded by Gson: the token string and a LoginUser object, read from the token and
 * user keys.
 */
package com.melmemex.shippers.data.model.client.login;

import com.google.gson.annotations.SerializedName;

public class LoginData {
    @SerializedName("token")
    private String mToken;
    @SerializedName("user")
    private LoginUser mUser;

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public LoginUser getUser() {
        return mUser;
    }

    public void setUser(LoginUser user) {
        mUser = user;
    }
}
