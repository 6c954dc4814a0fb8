/*
 * Describes one bill record decoded by Gson, with ids and amounts as longs, timestamps kept as raw
 * strings, and three fields left as Object because their JSON type is not fixed. It implements
 * Parcelable: writeToParcel writes all twenty fields with writeValue, each tagged with its type,
 * and the protected constructor, reached through CREATOR, reads them back with readValue in the
 * identical order. Getters and setters only read and replace fields.
 */
package com.melmemex.shippers.data.model.bills;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum implements Parcelable {

    /**
     * The long fields stay 0 when their key is absent, and Gson rejects a JSON number with a
     * fractional part for them, for example 2.5, instead of rounding.
     */
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("client_id")
    private long clientId;
    @Expose
    @SerializedName("status_id")
    private long statusId;
    /**
     * Dates are kept as the server's strings; nothing here parses or checks their format.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("created_by")
    private long createdBy;
    @Expose
    @SerializedName("tax")
    private long tax;
    /**
     * Gson matches this key literally, so the string must equal the JSON key exactly as the server
     * sends it; the field and accessor names follow it.
     */
    @Expose
    @SerializedName("shpping")
    private long shpping;
    @Expose
    @SerializedName("delivery_service")
    private long deliveryService;
    @Expose
    @SerializedName("payment")
    private long payment;
    @Expose
    @SerializedName("delivery")
    private long delivery;
    @Expose
    @SerializedName("delegate_id")
    private long delegateId;
    @Expose
    @SerializedName("date_exit_delegate")
    private String dateExitDelegate;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: null, a String, a Double for
     * any number, a List or a Map; callers must check the type before use.
     */
    @Expose
    @SerializedName("status_date")
    private Object statusDate;
    @Expose
    @SerializedName("invoicestatus_date")
    private String invoicestatusDate;
    /**
     * Like statusDate, its runtime type depends on the JSON value for this key.
     */
    @Expose
    @SerializedName("barcode")
    private Object barcode;
    @Expose
    @SerializedName("branch_id_receiver")
    private Object branchIdReceiver;
    @Expose
    @SerializedName("client_name")
    private String clientName;
    /**
     * Key kept exactly as the JSON spells it, as with shpping.
     */
    @Expose
    @SerializedName("pirceatt")
    private long pirceatt;
    @Expose
    @SerializedName("pricesumShipping")
    private long pricesumShipping;
    public final static Parcelable.Creator<Datum> CREATOR = new Creator<Datum>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Datum createFromParcel(Parcel in) {
            return new Datum(in);
        }

        public Datum[] newArray(int size) {
            return (new Datum[size]);
        }

    }
            ;

    /**
     * Twenty reads, one per field, in the order writeToParcel writes them; adding a field means
     * placing it at the same position on both sides, or every later value lands in the wrong
     * field.
     */
    protected Datum(Parcel in) {
        // Each long was written as a boxed Long, so the cast unboxes it; a slot holding another
        // type here would throw ClassCastException.
        this.id = ((long) in.readValue((long.class.getClassLoader())));
        this.clientId = ((long) in.readValue((long.class.getClassLoader())));
        this.statusId = ((long) in.readValue((long.class.getClassLoader())));
        this.createdAt = ((String) in.readValue((String.class.getClassLoader())));
        this.updatedAt = ((String) in.readValue((String.class.getClassLoader())));
        this.createdBy = ((long) in.readValue((long.class.getClassLoader())));
        this.tax = ((long) in.readValue((long.class.getClassLoader())));
        this.shpping = ((long) in.readValue((long.class.getClassLoader())));
        this.deliveryService = ((long) in.readValue((long.class.getClassLoader())));
        this.payment = ((long) in.readValue((long.class.getClassLoader())));
        this.delivery = ((long) in.readValue((long.class.getClassLoader())));
        this.delegateId = ((long) in.readValue((long.class.getClassLoader())));
        this.dateExitDelegate = ((String) in.readValue((String.class.getClassLoader())));
        // readValue returns what the type tag says, so a null Object field comes back as null and
        // a number comes back boxed.
        this.statusDate = ((Object) in.readValue((Object.class.getClassLoader())));
        this.invoicestatusDate = ((String) in.readValue((String.class.getClassLoader())));
        this.barcode = ((Object) in.readValue((Object.class.getClassLoader())));
        this.branchIdReceiver = ((Object) in.readValue((Object.class.getClassLoader())));
        this.clientName = ((String) in.readValue((String.class.getClassLoader())));
        this.pirceatt = ((long) in.readValue((long.class.getClassLoader())));
        this.pricesumShipping = ((long) in.readValue((long.class.getClassLoader())));
    }

    /**
     * Gson uses this no-argument constructor when decoding from JSON.
     */
    public Datum() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public long getStatusId() {
        return statusId;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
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

    public long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
    }

    public long getTax() {
        return tax;
    }

    public void setTax(long tax) {
        this.tax = tax;
    }

    public long getShpping() {
        return shpping;
    }

    public void setShpping(long shpping) {
        this.shpping = shpping;
    }

    public long getDeliveryService() {
        return deliveryService;
    }

    public void setDeliveryService(long deliveryService) {
        this.deliveryService = deliveryService;
    }

    public long getPayment() {
        return payment;
    }

    public void setPayment(long payment) {
        this.payment = payment;
    }

    public long getDelivery() {
        return delivery;
    }

    public void setDelivery(long delivery) {
        this.delivery = delivery;
    }

    public long getDelegateId() {
        return delegateId;
    }

    public void setDelegateId(long delegateId) {
        this.delegateId = delegateId;
    }

    public String getDateExitDelegate() {
        return dateExitDelegate;
    }

    public void setDateExitDelegate(String dateExitDelegate) {
        this.dateExitDelegate = dateExitDelegate;
    }

    /**
     * Return type is Object; cast only after an instanceof check, since the value's class follows
     * the JSON.
     */
    public Object getStatusDate() {
        return statusDate;
    }

    public void setStatusDate(Object statusDate) {
        this.statusDate = statusDate;
    }

    public String getInvoicestatusDate() {
        return invoicestatusDate;
    }

    public void setInvoicestatusDate(String invoicestatusDate) {
        this.invoicestatusDate = invoicestatusDate;
    }

    public Object getBarcode() {
        return barcode;
    }

    public void setBarcode(Object barcode) {
        this.barcode = barcode;
    }

    public Object getBranchIdReceiver() {
        return branchIdReceiver;
    }

    public void setBranchIdReceiver(Object branchIdReceiver) {
        this.branchIdReceiver = branchIdReceiver;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public long getPirceatt() {
        return pirceatt;
    }

    public void setPirceatt(long pirceatt) {
        this.pirceatt = pirceatt;
    }

    public long getPricesumShipping() {
        return pricesumShipping;
    }

    public void setPricesumShipping(long pricesumShipping) {
        this.pricesumShipping = pricesumShipping;
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written one by one with type tags, matching the read order in the Parcel
        // constructor; primitives are boxed first.
        dest.writeValue(id);
        dest.writeValue(clientId);
        dest.writeValue(statusId);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        dest.writeValue(createdBy);
        dest.writeValue(tax);
        dest.writeValue(shpping);
        dest.writeValue(deliveryService);
        dest.writeValue(payment);
        dest.writeValue(delivery);
        dest.writeValue(delegateId);
        dest.writeValue(dateExitDelegate);
        dest.writeValue(statusDate);
        dest.writeValue(invoicestatusDate);
        dest.writeValue(barcode);
        dest.writeValue(branchIdReceiver);
        dest.writeValue(clientName);
        dest.writeValue(pirceatt);
        // Last slot, so it must also be the last read in the Parcel constructor.
        dest.writeValue(pricesumShipping);
    }

}
