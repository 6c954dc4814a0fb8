/*
 * Holds one price-list entry as read from JSON by Gson. Each field is bound to a snake_case key by
 * @SerializedName, and @Expose keeps the field visible when Gson is set to skip unannotated
 * fields. The getters and setters only read and write the fields, with no checks. Implementing
 * Serializable lets an entry travel whole through Java serialization.
 */
package com.melmemex.shippers.data.model.pricelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if the nested BranchSender and BranchReceiver
 * values are Serializable too, or are null.
 */
public class Pricelist implements Serializable {

    /**
     * The int fields fall back to 0 when their key is absent, so a missing id cannot be told apart
     * from an id of 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * A boxed Long stays null when the key is missing or null, so callers must check it before
     * unboxing.
     */
    @SerializedName("pricelist_id")
    @Expose
    private Long pricelistId;
    @SerializedName("branch_id_sender")
    @Expose
    private int branchIdSender;
    @SerializedName("branch_id_receiver")
    @Expose
    private int branchIdReceiver;
    /**
     * Typed as Object, so Gson fills it with whatever JSON arrives. That can be a Double for a
     * number, a String, a map or list for nested data, or null, so callers must check the runtime
     * type.
     */
    @SerializedName("city")
    @Expose
    private Object city;
    @SerializedName("price_kilo_first")
    @Expose
    private Long priceKiloFirst;
    @SerializedName("price_kilo_second")
    @Expose
    private Object priceKiloSecond;
    @SerializedName("price_kilo_back")
    @Expose
    private Object priceKiloBack;
    /**
     * Timestamps are kept as raw strings, and nothing here parses them.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("kg")
    @Expose
    private Object kg;
    @SerializedName("branch_sender")
    @Expose
    private BranchSender branchSender;
    @SerializedName("branch_receiver")
    @Expose
    private BranchReceiver branchReceiver;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getPricelistId() {
        return pricelistId;
    }

    public void setPricelistId(Long pricelistId) {
        this.pricelistId = pricelistId;
    }

    public int getBranchIdSender() {
        return branchIdSender;
    }

    public void setBranchIdSender(int branchIdSender) {
        this.branchIdSender = branchIdSender;
    }

    public int getBranchIdReceiver() {
        return branchIdReceiver;
    }

    public void setBranchIdReceiver(int branchIdReceiver) {
        this.branchIdReceiver = branchIdReceiver;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public Long getPriceKiloFirst() {
        return priceKiloFirst;
    }

    public void setPriceKiloFirst(Long priceKiloFirst) {
        this.priceKiloFirst = priceKiloFirst;
    }

    public Object getPriceKiloSecond() {
        return priceKiloSecond;
    }

    public void setPriceKiloSecond(Object priceKiloSecond) {
        this.priceKiloSecond = priceKiloSecond;
    }

    public Object getPriceKiloBack() {
        return priceKiloBack;
    }

    public void setPriceKiloBack(Object priceKiloBack) {
        this.priceKiloBack = priceKiloBack;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getKg() {
        return kg;
    }

    public void setKg(Object kg) {
        this.kg = kg;
    }

    public BranchSender getBranchSender() {
        return branchSender;
    }

    public void setBranchSender(BranchSender branchSender) {
        this.branchSender = branchSender;
    }

    public BranchReceiver getBranchReceiver() {
        return branchReceiver;
    }

    public void setBranchReceiver(BranchReceiver branchReceiver) {
        this.branchReceiver = branchReceiver;
    }
}
