/*
 * One invoice from the server, parsed by Gson field by field: receiver details, current status
 * text, coordinates, problem and shipping status ids, and prices. Most fields use an m prefix,
 * while some use the JSON key as the field name, and their getters and setters follow that name.
 * Primitive fields fall back to 0 or 0.0 when their key is missing; string fields fall back to
 * null.
 */
package com.melmemex.shippers.data.model.dele.invoice;

import com.google.gson.annotations.SerializedName;

public class DeleInvoice {

    /**
     * Status text sent as a string, separate from the numeric problem_id and shippingstatus_id
     * below.
     */
    @SerializedName("current_problemstatues")
    private String mCurrentProblemstatues;
    @SerializedName("current_status")
    private String mCurrentStatus;
    /**
     * A primitive int, so a missing id becomes 0.
     */
    @SerializedName("id")
    private int mId;
    /**
     * A double defaulting to 0.0 when the key is missing, so an invoice without coordinates looks
     * like a point at 0,0; check both values before placing it on a map.
     */
    @SerializedName("latitudes")
    private double mLatitudes;
    @SerializedName("longitude")
    private double mLongitude;
    /**
     * Field named after its JSON key, so its accessors are getPrivate_number and
     * setPrivate_number.
     */
    @SerializedName("private_number")
    private String private_number;
    @SerializedName("receiver_address")
    private String mReceiverAddress;
    @SerializedName("receiver_mobile1")
    private String mReceiverMobile1;
    @SerializedName("receiver_mobile2")
    private String mReceiverMobile2;
    @SerializedName("receiver_name")
    private String mReceiverName;
    @SerializedName("shipment_type")
    private String mShipmentType;
    @SerializedName("name_client")
    private String name_client;
    /**
     * Kept apart from receiver_mobile1 and receiver_mobile2; it does not overwrite them, so a
     * caller decides which number to show.
     */
    @SerializedName("receiver_mobile_new")
    private String receiver_mobile_new;
    /**
     * Likewise separate from receiver_address; both may be present at the same time.
     */
    @SerializedName("receiver_address_new")
    private String receiver_address_new;
    /**
     * A primitive int, so an invoice sent without a problem reads 0, the same as one whose problem
     * id is 0.
     */
    @SerializedName("problem_id")
    private int problem_id;
    /**
     * Defaults to 0 when the key is missing, the same way as problem_id.
     */
    @SerializedName("shippingstatus_id")
    private int shippingstatus_id;
    /**
     * Kept as text exactly as sent; parse it to a number before doing arithmetic, and expect null
     * if the key is absent.
     */
    @SerializedName("price")
    private String price;
    /**
     * Also a string, and nothing here recomputes it from price.
     */
    @SerializedName("total_price")
    private String total_price;

    public int getShippingstatus_id() {
        return shippingstatus_id;
    }

    public void setShippingstatus_id(int shippingstatus_id) {
        this.shippingstatus_id = shippingstatus_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPrivate_number() {
        return private_number;
    }

    public void setPrivate_number(String private_number) {
        this.private_number = private_number;
    }

    public String getCurrentProblemstatues() {
        return mCurrentProblemstatues;
    }

    public void setCurrentProblemstatues(String currentProblemstatues) {
        mCurrentProblemstatues = currentProblemstatues;
    }

    public String getCurrentStatus() {
        return mCurrentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        mCurrentStatus = currentStatus;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public double getLatitudes() {
        return mLatitudes;
    }

    public void setLatitudes(double latitudes) {
        mLatitudes = latitudes;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public String getReceiverAddress() {
        return mReceiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        mReceiverAddress = receiverAddress;
    }

    public String getReceiverMobile1() {
        return mReceiverMobile1;
    }

    public void setReceiverMobile1(String receiverMobile1) {
        mReceiverMobile1 = receiverMobile1;
    }

    public String getReceiverMobile2() {
        return mReceiverMobile2;
    }

    public void setReceiverMobile2(String receiverMobile2) {
        mReceiverMobile2 = receiverMobile2;
    }

    public String getReceiverName() {
        return mReceiverName;
    }

    public void setReceiverName(String receiverName) {
        mReceiverName = receiverName;
    }

    public String getShipmentType() {
        return mShipmentType;
    }

    public void setShipmentType(String shipmentType) {
        mShipmentType = shipmentType;
    }

    public String getName_client() {
        return name_client;
    }

    public void setName_client(String name_client) {
        this.name_client = name_client;
    }

    public String getReceiver_mobile_new() {
        return receiver_mobile_new;
    }

    public void setReceiver_mobile_new(String receiver_mobile_new) {
        this.receiver_mobile_new = receiver_mobile_new;
    }

    public String getReceiver_address_new() {
        return receiver_address_new;
    }

    public void setReceiver_address_new(String receiver_address_new) {
        this.receiver_address_new = receiver_address_new;
    }

    public int getProblem_id() {
        return problem_id;
    }

    public void setProblem_id(int problem_id) {
        this.problem_id = problem_id;
    }
}
