/*
 * Models one pickup order parsed by Gson from JSON, with sender and receiver details, status and
 * delegate fields, timestamps kept as strings and a nested list of Pickupinvoice records. The same
 * object can be put in a parcel: writeToParcel writes every field in turn and ends with the
 * invoice list. CREATOR passes the parcel to the protected constructor, which must read the values
 * back in that identical sequence. Several getters exist in two spellings over the same field, and
 * three fields have getters only.
 */
package com.melmemex.shippers.data.model.pickupIndex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Pickup implements Parcelable {

    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("client_id")
    @Expose
    private long client_id;
    @SerializedName("address_sender")
    @Expose
    private String address_sender;
    @SerializedName("lit_sender")
    @Expose
    private String lit_sender;
    @SerializedName("long_sender")
    @Expose
    private String long_sender;
    @SerializedName("name_receiver")
    @Expose
    private String name_receiver;
    @SerializedName("address_receiver")
    @Expose
    private String address_receiver;
    @SerializedName("phone_receiver")
    @Expose
    private String phone_receiver;

    @SerializedName("lit_receiver")
    @Expose
    private String lit_receiver;
    @SerializedName("long_receiver")
    @Expose
    private String long_receiver;
    @SerializedName("shipping_type")
    @Expose
    private String shipping_type;
    /**
     * Like id, client_id and the other long fields, this stays 0 when the key is absent or null in
     * the JSON, because Gson leaves a primitive field untouched then.
     */
    @SerializedName("flag")
    @Expose
    private long flag;
    @SerializedName("seen")
    @Expose
    private long seen;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * created_at, updated_at and status_date are kept as raw strings; no date parsing happens in
     * this class.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    @SerializedName("status_id")
    @Expose
    private String status_id;

    @SerializedName("delegate_id")
    @Expose
    private String delegate_id;

    @SerializedName("status_date")
    @Expose
    private String status_date;
    /**
     * Typed as Object, so Gson stores whatever the JSON holds here: null, a String, a Double for
     * any number, or a map or list for nested JSON; the same holds for updated_by and
     * transportation. writeValue in writeToParcel must be able to write that runtime type, or it
     * throws.
     */
    @SerializedName("delegate_date")
    @Expose
    private Object delegate_date;

    @SerializedName("created_by")
    @Expose
    private long created_by;
    @SerializedName("numbershipments")
    @Expose
    private String numbershipments;
    @SerializedName("updated_by")
    @Expose
    private Object updated_by;
    @SerializedName("deleted")
    @Expose
    private long deleted;
    @SerializedName("transportation")
    @Expose
        private Object transportation;


    @SerializedName("delegate_type")
    @Expose
    private String delegate_type;

    @SerializedName("sender_name")
    private String sender_name;
    @SerializedName("sender_mobile")
    private String sender_mobile;
    @SerializedName("numbershipments_delegate")
    private String numbershipments_delegate;

    /**
     * Android looks up this static field by name to rebuild Pickup objects, both on their own and
     * as elements of lists read with readList; newArray only allocates an empty array of the
     * requested size.
     */
    public final static Parcelable.Creator<Pickup> CREATOR = new Creator<Pickup>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Pickup createFromParcel(Parcel in) {
            return new Pickup(in);
        }

        public Pickup[] newArray(int size) {
            return (new Pickup[size]);
        }

    }
            ;

    /**
     * Returns the live list, so changes a caller makes to it show up in this Pickup and in what
     * writeToParcel later writes.
     */
    public List<Pickupinvoice> getPickupinvoices() {
        return pickupinvoices;
    }

    public void setPickupinvoices(List<Pickupinvoice> pickupinvoices) {
        this.pickupinvoices = pickupinvoices;
    }

    /**
     * Starts as null for an object built with the no-argument constructor; Gson replaces it when
     * the key is present, and the parcel constructor always replaces it with a new list.
     */
    @SerializedName("pickupinvoices")
    @Expose
    private List<Pickupinvoice> pickupinvoices = null;

    /**
     * Reads the values in the order writeToParcel writes them, which differs from the order the
     * fields are declared in: delegate_type comes before numbershipments and transportation, and
     * the three getter-only fields follow them. Each long is read back as a boxed Long and
     * unboxed, which works because writeToParcel always writes a non-null boxed value for a
     * primitive field.
     */
    protected Pickup(Parcel in) {
        this.id = ((Long) in.readValue((long.class.getClassLoader())));
        this.client_id = ((Long) in.readValue((long.class.getClassLoader())));
        this.address_sender = ((String) in.readValue((String.class.getClassLoader())));
        this.lit_sender = ((String) in.readValue((String.class.getClassLoader())));
        this.long_sender = ((String) in.readValue((String.class.getClassLoader())));
        this.name_receiver = ((String) in.readValue((String.class.getClassLoader())));
        this.address_receiver = ((String) in.readValue((String.class.getClassLoader())));
        this.phone_receiver = ((String) in.readValue((String.class.getClassLoader())));
        this.lit_receiver = ((String) in.readValue((String.class.getClassLoader())));
        this.long_receiver = ((String) in.readValue((String.class.getClassLoader())));
        this.shipping_type = ((String) in.readValue((String.class.getClassLoader())));
        this.flag = ((Long) in.readValue((long.class.getClassLoader())));
        this.seen = ((Long) in.readValue((long.class.getClassLoader())));
        this.notes = ((String) in.readValue((String.class.getClassLoader())));
        this.created_at = ((String) in.readValue((String.class.getClassLoader())));
        this.updated_at = ((String) in.readValue((String.class.getClassLoader())));
        this.status_id = ((String) in.readValue((String.class.getClassLoader())));
        this.delegate_id = ((String) in.readValue((String.class.getClassLoader())));
        this.status_date = ((String) in.readValue((String.class.getClassLoader())));
        this.delegate_date = ((Object) in.readValue((Object.class.getClassLoader())));
        this.created_by = ((Long) in.readValue((long.class.getClassLoader())));
        this.updated_by = ((Object) in.readValue((Object.class.getClassLoader())));
        this.deleted = ((Long) in.readValue((long.class.getClassLoader())));
        this.delegate_type = ((String) in.readValue((String.class.getClassLoader())));

        this.numbershipments = ((String) in.readValue((String.class.getClassLoader())));
        this.transportation = ((Object) in.readValue((Object.class.getClassLoader())));
        this.sender_name = ((String) in.readValue((String.class.getClassLoader())));
        this.sender_mobile = ((String) in.readValue((String.class.getClassLoader())));
        this.numbershipments_delegate = ((String) in.readValue((String.class.getClassLoader())));

        // readList fills an existing list, so one has to be there first
        this.pickupinvoices = new ArrayList<>();
        // The Pickupinvoice class loader lets readList find that class and its CREATOR for each
        // element that writeList wrote.
        in.readList(this.pickupinvoices, (Pickupinvoice.class.getClassLoader()));

    }

    /**
     * Used by Gson, which then sets fields directly by reflection, and by any code building a
     * Pickup by hand; every reference field starts null and every long field starts at 0.
     */
    public Pickup() {
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getClient_id() {
        return client_id;
    }

    public void setClient_id(long client_id) {
        this.client_id = client_id;
    }

    public String getAddress_sender() {
        return address_sender;
    }

    public void setAddress_sender(String address_sender) {
        this.address_sender = address_sender;
    }

    public String getLit_sender() {
        return lit_sender;
    }

    public void setLit_sender(String lit_sender) {
        this.lit_sender = lit_sender;
    }

    public String getLong_sender() {
        return long_sender;
    }

    public void setLong_sender(String long_sender) {
        this.long_sender = long_sender;
    }

    public String getName_receiver() {
        return name_receiver;
    }

    public void setName_receiver(String name_receiver) {
        this.name_receiver = name_receiver;
    }

    public String getAddress_receiver() {
        return address_receiver;
    }

    public void setAddress_receiver(String address_receiver) {
        this.address_receiver = address_receiver;
    }

    public String getPhone_receiver() {
        return phone_receiver;
    }

    public void setPhone_receiver(String phone_receiver) {
        this.phone_receiver = phone_receiver;
    }

    public String getLit_receiver() {
        return lit_receiver;
    }

    public void setLit_receiver(String lit_receiver) {
        this.lit_receiver = lit_receiver;
    }

    public String getLong_receiver() {
        return long_receiver;
    }

    public void setLong_receiver(String long_receiver) {
        this.long_receiver = long_receiver;
    }

    public String getShipping_type() {
        return shipping_type;
    }

    public void setShipping_type(String shipping_type) {
        this.shipping_type = shipping_type;
    }

    public long getFlag() {
        return flag;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public long getSeen() {
        return seen;
    }

    public void setSeen(long seen) {
        this.seen = seen;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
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

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public String getDelegate_id() {
        return delegate_id;
    }

    public void setDelegate_id(String delegate_id) {
        this.delegate_id = delegate_id;
    }

    public String getStatus_date() {
        return status_date;
    }

    public void setStatus_date(String status_date) {
        this.status_date = status_date;
    }

    public Object getDelegate_date() {
        return delegate_date;
    }

    public void setDelegate_date(Object delegate_date) {
        this.delegate_date = delegate_date;
    }

    public long getCreated_by() {
        return created_by;
    }

    public void setCreated_by(long created_by) {
        this.created_by = created_by;
    }

    public Object getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(Object updated_by) {
        this.updated_by = updated_by;
    }

    public long getDeleted() {
        return deleted;
    }

    public void setDeleted(long deleted) {
        this.deleted = deleted;
    }

    public String getDelegate_type() {
        return delegate_type;
    }

    public void setDelegate_type(String delegate_type) {
        this.delegate_type = delegate_type;
    }

    public String getNumbershipments() {
        return numbershipments;
    }

    public void setNumbershipments(String numbershipments) {
        this.numbershipments = numbershipments;
    }

    public Object getTransportation() {
        return transportation;
    }

    public void setTransportation(Object transportation) {
        this.transportation = transportation;
    }

    /**
     * sender_name, sender_mobile and numbershipments_delegate have getters only, so they can be
     * set only by Gson or by the parcel constructor.
     */
    public String getSenderName() {
        return sender_name;
    }

    public String getSenderMobile() {
        return sender_mobile;
    }

    public String getNumbershipments_delegate() {
        return numbershipments_delegate;
    }

    /**
     * Returns the same field as getAddress_sender; the camel-case getters from here to getStatusId
     * mirror existing underscore getters and add no logic.
     */
    public String getAddressSender() {
        return address_sender;
    }

    public String getLitSender() {
        return lit_sender;
    }

    public String getLongSender() {
        return long_sender;
    }

    public String getShippingType() {
        return shipping_type;
    }

    public String getStatusId() {
        return status_id;
    }

    /**
     * Writes each field with writeValue, which tags the value with its type so the constructor's
     * readValue can rebuild it, and writes the invoice list last. Adding a field means adding it
     * at the same position here and in the parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(client_id);
        dest.writeValue(address_sender);
        dest.writeValue(lit_sender);
        dest.writeValue(long_sender);
        dest.writeValue(name_receiver);
        dest.writeValue(address_receiver);
        dest.writeValue(phone_receiver);
        dest.writeValue(lit_receiver);
        dest.writeValue(long_receiver);
        dest.writeValue(shipping_type);
        dest.writeValue(flag);
        dest.writeValue(seen);
        dest.writeValue(notes);
        dest.writeValue(created_at);
        dest.writeValue(updated_at);
        dest.writeValue(status_id);
        dest.writeValue(delegate_id);
        dest.writeValue(status_date);
        dest.writeValue(delegate_date);
        dest.writeValue(created_by);
        dest.writeValue(updated_by);
        dest.writeValue(deleted);
        dest.writeValue(delegate_type);
        dest.writeValue(numbershipments);
        dest.writeValue(transportation);
        dest.writeValue(sender_name);
        dest.writeValue(sender_mobile);
        dest.writeValue(numbershipments_delegate);
        // A null pickupinvoices list is written as length -1 and read back as an empty list; each
        // element is written as a Parcelable together with its class name.
        dest.writeList(pickupinvoices);

    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the parcel.
     */
    public int describeContents() {
        return 0;
    }

}
