/*
 * Models one invoice linked to a pickup, parsed by Gson inside a Pickup's pickupinvoices list and
 * carried along with it through parcels. writeToParcel writes its six fields in declaration order,
 * and CREATOR passes the parcel to the protected constructor, which reads them back in that order.
 */
package com.melmemex.shippers.data.model.pickupIndex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pickupinvoice implements Parcelable {

    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("pickup_id")
    @Expose
    private long pickup_id;
    @SerializedName("invoice_id")
    @Expose
    private String invoice_id;
    /**
     * Stays 0 when the key is absent, as do the other long fields, because Gson leaves a primitive
     * field untouched.
     */
    @SerializedName("status_delegate")
    @Expose
    private long status_delegate;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;
    /**
     * Pickup's readList uses this CREATOR, found through the Pickupinvoice class loader, to
     * rebuild each list element.
     */
    public final static Parcelable.Creator<Pickupinvoice> CREATOR = new Creator<Pickupinvoice>() {


        @SuppressWarnings({
            "unchecked"
        })
        public Pickupinvoice createFromParcel(Parcel in) {
            return new Pickupinvoice(in);
        }

        public Pickupinvoice[] newArray(int size) {
            return (new Pickupinvoice[size]);
        }

    }
    ;

    /**
     * Each long is read as a boxed Long and unboxed by the (long) cast; this works because
     * writeToParcel always writes the primitive fields as non-null boxed values.
     */
    protected Pickupinvoice(Parcel in) {
        this.id = ((long) in.readValue((long.class.getClassLoader())));
        this.pickup_id = ((long) in.readValue((long.class.getClassLoader())));
        this.invoice_id = ((String) in.readValue((String.class.getClassLoader())));
        this.status_delegate = ((long) in.readValue((long.class.getClassLoader())));
        this.created_at = ((String) in.readValue((String.class.getClassLoader())));
        this.updated_at = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Pickupinvoice() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPickup_id() {
        return pickup_id;
    }

    public void setPickup_id(long pickup_id) {
        this.pickup_id = pickup_id;
    }

    /**
     * getPickupId and getInvoiceId return the same fields as getPickup_id and getInvoice_id, so
     * either spelling gives the same value.
     */
    public long getPickupId() {
        return pickup_id;
    }

    public String getInvoiceId() {
        return invoice_id;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public long getStatus_delegate() {
        return status_delegate;
    }

    public void setStatus_delegate(long status_delegate) {
        this.status_delegate = status_delegate;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Adding a field means adding it at the same position here and in the parcel constructor, or
     * later invoices in a Pickup's list are read from the wrong offsets.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(pickup_id);
        dest.writeValue(invoice_id);
        dest.writeValue(status_delegate);
        dest.writeValue(created_at);
        dest.writeValue(updated_at);
    }

    public int describeContents() {
        return  0;
    }

}
