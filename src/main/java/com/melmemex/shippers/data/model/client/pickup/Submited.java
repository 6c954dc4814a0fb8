/*
 * Plain Gson-mapped record of one pickup submission, with sender and receiver details, shipping
 * type, notes and timestamps read from snake_case JSON keys. It holds no logic: each field has a
 * getter and a setter that read or replace it directly, with no validation.
 */
package com.melmemex.shippers.data.model.client.pickup;

import com.google.gson.annotations.SerializedName;

public class Submited {
    @SerializedName("address_receiver")
    private String mAddressReceiver;
    @SerializedName("address_sender")
    private String mAddressSender;
    /**
     * Ids are boxed Longs, so a missing or null JSON value stays null instead of becoming 0.
     */
    @SerializedName("client_id")
    private Long mClientId;
    /**
     * Timestamps stay as raw strings; no date parsing happens here.
     */
    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("id")
    private Long mId;
    /**
     * The lit_ and long_ values are kept as strings exactly as received, with no numeric parsing,
     * so callers must convert them themselves.
     */
    @SerializedName("lit_receiver")
    private String mLitReceiver;
    @SerializedName("lit_sender")
    private String mLitSender;
    @SerializedName("long_receiver")
    private String mLongReceiver;
    @SerializedName("long_sender")
    private String mLongSender;
    @SerializedName("name_receiver")
    private String mNameReceiver;
    @SerializedName("notes")
    private String mNotes;
    /**
     * The value is stored as a String, so it keeps exactly the characters received.
     */
    @SerializedName("phone_receiver")
    private String mPhoneReceiver;
    /**
     * shipping_type is a free string; no set of allowed values is enforced here.
     */
    @SerializedName("shipping_type")
    private String mShippingType;
    @SerializedName("updated_at")
    private String mUpdatedAt;

    public String getAddressReceiver() {
        return mAddressReceiver;
    }

    public void setAddressReceiver(String addressReceiver) {
        mAddressReceiver = addressReceiver;
    }

    public String getAddressSender() {
        return mAddressSender;
    }

    public void setAddressSender(String addressSender) {
        mAddressSender = addressSender;
    }

    public Long getClientId() {
        return mClientId;
    }

    public void setClientId(Long clientId) {
        mClientId = clientId;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getLitReceiver() {
        return mLitReceiver;
    }

    public void setLitReceiver(String litReceiver) {
        mLitReceiver = litReceiver;
    }

    public String getLitSender() {
        return mLitSender;
    }

    public void setLitSender(String litSender) {
        mLitSender = litSender;
    }

    public String getLongReceiver() {
        return mLongReceiver;
    }

    public void setLongReceiver(String longReceiver) {
        mLongReceiver = longReceiver;
    }

    public String getLongSender() {
        return mLongSender;
    }

    public void setLongSender(String longSender) {
        mLongSender = longSender;
    }

    public String getNameReceiver() {
        return mNameReceiver;
    }

    public void setNameReceiver(String nameReceiver) {
        mNameReceiver = nameReceiver;
    }

    public String getNotes() {
        return mNotes;
    }

    public void setNotes(String notes) {
        mNotes = notes;
    }

    public String getPhoneReceiver() {
        return mPhoneReceiver;
    }

    public void setPhoneReceiver(String phoneReceiver) {
        mPhoneReceiver = phoneReceiver;
    }

    public String getShippingType() {
        return mShippingType;
    }

    public void setShippingType(String shippingType) {
        mShippingType = shippingType;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

}
