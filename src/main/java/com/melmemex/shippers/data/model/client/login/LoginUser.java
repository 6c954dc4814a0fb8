/*
 * Gson fills each field from the login reply's JSON key named in its annotation; the class only
 * reads them back through getters.
 */
package com.melmemex.shippers.data.model.client.login;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user as the login reply gives it; role "4" is a delegate.
 */
public class LoginUser {

    /**
     * A key missing from the JSON leaves the default: 0 here, null for the strings.
     */
    @SerializedName("id")
    private int mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("company_name")
    private String mCompanyName;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("phone")
    private String mPhone;
    /**
     * Kept as text, so role checks compare strings such as "4" rather than numbers.
     */
    @SerializedName("role")
    private String mRole;
    @SerializedName("image")
    private String mImage;
    @SerializedName("zone")
    private String mZone;
    @SerializedName("address")
    private String mAddress;
    @SerializedName("full_address")
    private String mFullAddress;
    /**
     * Coordinates arrive as strings and must be parsed before any numeric use.
     */
    @SerializedName("latitudes")
    private String mLatitudes;
    @SerializedName("longitude")
    private String mLongitude;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getRole() {
        return mRole;
    }

    public String getImage() {
        return mImage;
    }

    public String getZone() {
        return mZone;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getFullAddress() {
        return mFullAddress;
    }

    public String getLatitudes() {
        return mLatitudes;
    }

    public String getLongitude() {
        return mLongitude;
    }

}
