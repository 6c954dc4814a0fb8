/*
 * Holds one invoice record that Gson decodes from JSON, with each field bound to the key named in
 * its SerializedName annotation, and lets that record cross Android component boundaries as a
 * Parcelable. Gson fills the private fields by reflection, and callers read and change them
 * through plain getters and setters. writeToParcel flattens the Long and String fields into a
 * Parcel in a fixed order. CREATOR rebuilds an instance through the protected Parcel constructor,
 * which must read those fields in exactly the same order. Each nullable Long travels as a presence
 * byte followed by its value only when present, so null survives the round trip.
 */
package com.melmemex.shippers.data.inquire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A mutable model with no validation: any field may be null, because absent or null JSON keys
 * leave it unset, the boxed Long and String types admit null, and no setter checks its argument.
 */
public class Invoice implements Parcelable {
    /**
     * The platform finds this factory by the field name CREATOR when unparceling an Invoice, so
     * the field must stay public, static and named exactly this.
     */
    public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes values from the parcel's current
            // read position onward.
            return new Invoice(in);
        }

        @Override
        public Invoice[] newArray(int size) {
            // Returns an array of the requested length in which every slot is null.
            return new Invoice[size];
        }
    };
    /**
     * Gson matches the JSON key in each SerializedName annotation, not the Java field name, so a
     * field can be renamed freely but the annotation string must match the server key exactly,
     * including its spelling.
     */
    @SerializedName("area_id")
    private Long mAreaId;
    @SerializedName("barcode")
    private String mBarcode;
    @SerializedName("branch_id_receiver")
    private Long mBranchIdReceiver;
    @SerializedName("branch_id_sender")
    private Long mBranchIdSender;
    @SerializedName("client_id")
    private Long mClientId;
    @SerializedName("created")
    private String mCreated;
    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("created_by")
    private Long mCreatedBy;
    @SerializedName("date_exit_delegate")
    private String mDateExitDelegate;
    @SerializedName("date_under_delivery")
    private String mDateUnderDelivery;
    @SerializedName("delegate_id")
    private Long mDelegateId;
    @SerializedName("delegate_receiving_id")
    private Long mDelegateReceivingId;
    @SerializedName("finacialstatus_date")
    private String mFinacialstatusDate;
    @SerializedName("finacialstaus_id")
    private Long mFinacialstausId;
    /**
     * The id is a Long rather than a long, so a missing or null JSON value stays null instead of
     * becoming 0; the parcel code keeps that distinction with its presence byte.
     */
    @SerializedName("id")
    private Long mId;
    @SerializedName("insurance")
    private Long mInsurance;
    @SerializedName("invoicestatus_date")
    private String mInvoicestatusDate;
    /**
     * Coordinates are kept as the strings received. Nothing in this class parses them, so any
     * number format passes through unchanged.
     */
    @SerializedName("latitudes")
    private String mLatitudes;
    @SerializedName("longitude")
    private String mLongitude;
    @SerializedName("number_packages")
    private Long mNumberPackages;
    @SerializedName("package_id")
    private Long mPackageId;
    @SerializedName("price")
    private Long mPrice;
    @SerializedName("private_number")
    private String mPrivateNumber;
    @SerializedName("problem_id")
    private Long mProblemId;
    @SerializedName("problemstatus_date")
    private String mProblemstatusDate;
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
    @SerializedName("shipping_price")
    private Long mShippingPrice;
    @SerializedName("shippingstatus_id")
    private Long mShippingstatusId;
    @SerializedName("status_date")
    private String mStatusDate;
    @SerializedName("status_id")
    private Long mStatusId;
    @SerializedName("status_received")
    private Long mStatusReceived;
    @SerializedName("total_price")
    private Long mTotalPrice;
    @SerializedName("updated_at")
    private String mUpdatedAt;
    @SerializedName("updated_by_delegate_api")
    private Long mUpdatedByDelegateApi;
    @SerializedName("weight_package")
    private Long mWeightPackage;
    /**
     * Gson decodes the nested JSON array element by element into Inquiry objects and stores the
     * resulting list here.
     */
    @SerializedName("inquirys")
    private List<Inquiry> mInquirys;
    /**
     * Because this field and the other Object fields below are declared as Object, Gson picks the
     * Java type from the JSON value itself: a string gives String, a number gives Double, an
     * object gives a map, an array gives a list, and JSON null gives null. Check the runtime type
     * before casting.
     */
    @SerializedName("accountbooks_id")
    private Object mAccountbooksId;
    @SerializedName("date_done")
    private Object mDateDone;
    @SerializedName("date_return")
    private Object mDateReturn;
    @SerializedName("date_return_partial")
    private Object mDateReturnPartial;
    @SerializedName("date_safe")
    private Object mDateSafe;
    @SerializedName("delivery_date")
    private Object mDeliveryDate;
    @SerializedName("notes")
    private Object mNotes;
    @SerializedName("status_notes")
    private Object mStatusNotes;
    @SerializedName("transfer_status")
    private Object mTransferStatus;

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so adding, removing or reordering a field on one side without the other shifts every
     * later read and produces wrong values or a read past the data.
     */
    protected Invoice(Parcel in) {
        // Presence byte: 0 means the Long was null and no value follows, so readLong must be
        // skipped; 1 means a long follows. For example, an mAreaId of 42 arrives as byte 1 then
        // long 42, and a null mAreaId arrives as byte 0 alone.
        if (in.readByte() == 0) {
            mAreaId = null;
        } else {
            mAreaId = in.readLong();
        }
        // readString returns null when writeString was given null, so String fields round-trip
        // null without a presence byte.
        mBarcode = in.readString();
        if (in.readByte() == 0) {
            mBranchIdReceiver = null;
        } else {
            mBranchIdReceiver = in.readLong();
        }
        if (in.readByte() == 0) {
            mBranchIdSender = null;
        } else {
            mBranchIdSender = in.readLong();
        }
        if (in.readByte() == 0) {
            mClientId = null;
        } else {
            mClientId = in.readLong();
        }
        // Two distinct string fields read back to back; their order must match the two matching
        // writes in writeToParcel.
        mCreated = in.readString();
        mCreatedAt = in.readString();
        if (in.readByte() == 0) {
            mCreatedBy = null;
        } else {
            mCreatedBy = in.readLong();
        }
        mDateExitDelegate = in.readString();
        mDateUnderDelivery = in.readString();
        if (in.readByte() == 0) {
            mDelegateId = null;
        } else {
            mDelegateId = in.readLong();
        }
        if (in.readByte() == 0) {
            mDelegateReceivingId = null;
        } else {
            mDelegateReceivingId = in.readLong();
        }
        // A String and then a nullable Long read in turn, so a String read sits between
        // presence-byte pairs here; misplacing it would make a string read consume a presence
        // byte.
        mFinacialstatusDate = in.readString();
        if (in.readByte() == 0) {
            mFinacialstausId = null;
        } else {
            mFinacialstausId = in.readLong();
        }
        if (in.readByte() == 0) {
            mId = null;
        } else {
            mId = in.readLong();
        }
        if (in.readByte() == 0) {
            mInsurance = null;
        } else {
            mInsurance = in.readLong();
        }
        mInvoicestatusDate = in.readString();
        // Latitude and longitude come back as plain strings in the same position they were
        // written.
        mLatitudes = in.readString();
        mLongitude = in.readString();
        if (in.readByte() == 0) {
            mNumberPackages = null;
        } else {
            mNumberPackages = in.readLong();
        }
        if (in.readByte() == 0) {
            mPackageId = null;
        } else {
            mPackageId = in.readLong();
        }
        if (in.readByte() == 0) {
            mPrice = null;
        } else {
            mPrice = in.readLong();
        }
        mPrivateNumber = in.readString();
        if (in.readByte() == 0) {
            mProblemId = null;
        } else {
            mProblemId = in.readLong();
        }
        mProblemstatusDate = in.readString();
        // Five consecutive string reads. Swapping any two in one method but not the other silently
        // exchanges values, such as receiver name and address, with no error.
        mReceiverAddress = in.readString();
        mReceiverMobile1 = in.readString();
        mReceiverMobile2 = in.readString();
        mReceiverName = in.readString();
        mShipmentType = in.readString();
        if (in.readByte() == 0) {
            mShippingPrice = null;
        } else {
            mShippingPrice = in.readLong();
        }
        if (in.readByte() == 0) {
            mShippingstatusId = null;
        } else {
            mShippingstatusId = in.readLong();
        }
        mStatusDate = in.readString();
        if (in.readByte() == 0) {
            mStatusId = null;
        } else {
            mStatusId = in.readLong();
        }
        if (in.readByte() == 0) {
            mStatusReceived = null;
        } else {
            mStatusReceived = in.readLong();
        }
        if (in.readByte() == 0) {
            mTotalPrice = null;
        } else {
            mTotalPrice = in.readLong();
        }
        mUpdatedAt = in.readString();
        if (in.readByte() == 0) {
            mUpdatedByDelegateApi = null;
        } else {
            mUpdatedByDelegateApi = in.readLong();
        }
        // This is the last value in the stream. A field appended after it here must also be
        // appended at the end of writeToParcel.
        if (in.readByte() == 0) {
            mWeightPackage = null;
        } else {
            mWeightPackage = in.readLong();
        }
    }

    /**
     * Returns whatever runtime type Gson produced for this key, or null if the key was absent.
     */
    public Object getAccountbooksId() {
        return mAccountbooksId;
    }

    public void setAccountbooksId(Object mAccountbooksId) {
        this.mAccountbooksId = mAccountbooksId;
    }

    /**
     * Getters and setters from here on hand over references directly with no checks or copies. A
     * null given to a Long setter is later parceled as a single 0 byte and unparceled as null.
     */
    public Long getAreaId() {
        return mAreaId;
    }

    public void setAreaId(Long mAreaId) {
        this.mAreaId = mAreaId;
    }

    public String getBarcode() {
        return mBarcode;
    }

    public void setBarcode(String mBarcode) {
        this.mBarcode = mBarcode;
    }

    public Long getBranchIdReceiver() {
        return mBranchIdReceiver;
    }

    public void setBranchIdReceiver(Long mBranchIdReceiver) {
        this.mBranchIdReceiver = mBranchIdReceiver;
    }

    public Long getBranchIdSender() {
        return mBranchIdSender;
    }

    public void setBranchIdSender(Long mBranchIdSender) {
        this.mBranchIdSender = mBranchIdSender;
    }

    public Long getClientId() {
        return mClientId;
    }

    public void setClientId(Long mClientId) {
        this.mClientId = mClientId;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String mCreated) {
        this.mCreated = mCreated;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String mCreatedAt) {
        this.mCreatedAt = mCreatedAt;
    }

    public Long getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(Long mCreatedBy) {
        this.mCreatedBy = mCreatedBy;
    }

    public Object getDateDone() {
        return mDateDone;
    }

    public void setDateDone(Object mDateDone) {
        this.mDateDone = mDateDone;
    }

    public String getDateExitDelegate() {
        return mDateExitDelegate;
    }

    public void setDateExitDelegate(String mDateExitDelegate) {
        this.mDateExitDelegate = mDateExitDelegate;
    }

    public Object getDateReturn() {
        return mDateReturn;
    }

    public void setDateReturn(Object mDateReturn) {
        this.mDateReturn = mDateReturn;
    }

    public Object getDateReturnPartial() {
        return mDateReturnPartial;
    }

    public void setDateReturnPartial(Object mDateReturnPartial) {
        this.mDateReturnPartial = mDateReturnPartial;
    }

    public Object getDateSafe() {
        return mDateSafe;
    }

    public void setDateSafe(Object mDateSafe) {
        this.mDateSafe = mDateSafe;
    }

    public String getDateUnderDelivery() {
        return mDateUnderDelivery;
    }

    public void setDateUnderDelivery(String mDateUnderDelivery) {
        this.mDateUnderDelivery = mDateUnderDelivery;
    }

    public Long getDelegateId() {
        return mDelegateId;
    }

    public void setDelegateId(Long mDelegateId) {
        this.mDelegateId = mDelegateId;
    }

    public Long getDelegateReceivingId() {
        return mDelegateReceivingId;
    }

    public void setDelegateReceivingId(Long mDelegateReceivingId) {
        this.mDelegateReceivingId = mDelegateReceivingId;
    }

    public Object getDeliveryDate() {
        return mDeliveryDate;
    }

    public void setDeliveryDate(Object mDeliveryDate) {
        this.mDeliveryDate = mDeliveryDate;
    }

    public String getFinacialstatusDate() {
        return mFinacialstatusDate;
    }

    public void setFinacialstatusDate(String mFinacialstatusDate) {
        this.mFinacialstatusDate = mFinacialstatusDate;
    }

    public Long getFinacialstausId() {
        return mFinacialstausId;
    }

    public void setFinacialstausId(Long mFinacialstausId) {
        this.mFinacialstausId = mFinacialstausId;
    }

    public Long getId() {
        return mId;
    }

    /**
     * Accepts null. An Invoice with a null id still parcels and comes back with a null id, not 0.
     */
    public void setId(Long mId) {
        this.mId = mId;
    }

    /**
     * Returns the stored list itself, so a change a caller makes to it is seen by every holder of
     * this Invoice.
     */
    public List<Inquiry> getInquirys() {
        return mInquirys;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through this
     * object, and null is accepted.
     */
    public void setInquirys(List<Inquiry> mInquirys) {
        this.mInquirys = mInquirys;
    }

    public Long getInsurance() {
        return mInsurance;
    }

    public void setInsurance(Long mInsurance) {
        this.mInsurance = mInsurance;
    }

    public String getInvoicestatusDate() {
        return mInvoicestatusDate;
    }

    public void setInvoicestatusDate(String mInvoicestatusDate) {
        this.mInvoicestatusDate = mInvoicestatusDate;
    }

    public String getLatitudes() {
        return mLatitudes;
    }

    public void setLatitudes(String mLatitudes) {
        this.mLatitudes = mLatitudes;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public Object getNotes() {
        return mNotes;
    }

    public void setNotes(Object mNotes) {
        this.mNotes = mNotes;
    }

    public Long getNumberPackages() {
        return mNumberPackages;
    }

    public void setNumberPackages(Long mNumberPackages) {
        this.mNumberPackages = mNumberPackages;
    }

    public Long getPackageId() {
        return mPackageId;
    }

    public void setPackageId(Long mPackageId) {
        this.mPackageId = mPackageId;
    }

    public Long getPrice() {
        return mPrice;
    }

    public void setPrice(Long mPrice) {
        this.mPrice = mPrice;
    }

    public String getPrivateNumber() {
        return mPrivateNumber;
    }

    public void setPrivateNumber(String mPrivateNumber) {
        this.mPrivateNumber = mPrivateNumber;
    }

    public Long getProblemId() {
        return mProblemId;
    }

    public void setProblemId(Long mProblemId) {
        this.mProblemId = mProblemId;
    }

    public String getProblemstatusDate() {
        return mProblemstatusDate;
    }

    public void setProblemstatusDate(String mProblemstatusDate) {
        this.mProblemstatusDate = mProblemstatusDate;
    }

    public String getReceiverAddress() {
        return mReceiverAddress;
    }

    public void setReceiverAddress(String mReceiverAddress) {
        this.mReceiverAddress = mReceiverAddress;
    }

    public String getReceiverMobile1() {
        return mReceiverMobile1;
    }

    public void setReceiverMobile1(String mReceiverMobile1) {
        this.mReceiverMobile1 = mReceiverMobile1;
    }

    public String getReceiverMobile2() {
        return mReceiverMobile2;
    }

    public void setReceiverMobile2(String mReceiverMobile2) {
        this.mReceiverMobile2 = mReceiverMobile2;
    }

    public String getReceiverName() {
        return mReceiverName;
    }

    public void setReceiverName(String mReceiverName) {
        this.mReceiverName = mReceiverName;
    }

    public String getShipmentType() {
        return mShipmentType;
    }

    public void setShipmentType(String mShipmentType) {
        this.mShipmentType = mShipmentType;
    }

    public Long getShippingPrice() {
        return mShippingPrice;
    }

    public void setShippingPrice(Long mShippingPrice) {
        this.mShippingPrice = mShippingPrice;
    }

    public Long getShippingstatusId() {
        return mShippingstatusId;
    }

    public void setShippingstatusId(Long mShippingstatusId) {
        this.mShippingstatusId = mShippingstatusId;
    }

    public String getStatusDate() {
        return mStatusDate;
    }

    public void setStatusDate(String mStatusDate) {
        this.mStatusDate = mStatusDate;
    }

    public Long getStatusId() {
        return mStatusId;
    }

    public void setStatusId(Long mStatusId) {
        this.mStatusId = mStatusId;
    }

    public Object getStatusNotes() {
        return mStatusNotes;
    }

    public void setStatusNotes(Object mStatusNotes) {
        this.mStatusNotes = mStatusNotes;
    }

    public Long getStatusReceived() {
        return mStatusReceived;
    }

    public void setStatusReceived(Long mStatusReceived) {
        this.mStatusReceived = mStatusReceived;
    }

    /**
     * Returned exactly as stored. This class does not compute it from price, shipping price or
     * insurance.
     */
    public Long getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(Long mTotalPrice) {
        this.mTotalPrice = mTotalPrice;
    }

    public Object getTransferStatus() {
        return mTransferStatus;
    }

    public void setTransferStatus(Object mTransferStatus) {
        this.mTransferStatus = mTransferStatus;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String mUpdatedAt) {
        this.mUpdatedAt = mUpdatedAt;
    }

    public Long getUpdatedByDelegateApi() {
        return mUpdatedByDelegateApi;
    }

    public void setUpdatedByDelegateApi(Long mUpdatedByDelegateApi) {
        this.mUpdatedByDelegateApi = mUpdatedByDelegateApi;
    }

    public Long getWeightPackage() {
        return mWeightPackage;
    }

    public void setWeightPackage(Long mWeightPackage) {
        this.mWeightPackage = mWeightPackage;
    }

    /**
     * Returns 0 because none of the values this class writes is a file descriptor, the only case
     * the CONTENTS_FILE_DESCRIPTOR bit marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the Long and String fields in one fixed sequence that the Parcel constructor mirrors
     * step for step. flags is never read, so the bytes written do not depend on it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // For a null Long this writes 0 alone; otherwise it writes 1 followed by the long. A null
        // mAreaId adds one byte here, while 42 adds byte 1 and then long 42, exactly what the
        // constructor expects to read.
        if (mAreaId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            // writeLong takes a primitive, so the Long is auto-unboxed. The null check above keeps
            // that unboxing from throwing NullPointerException.
            dest.writeLong(mAreaId);
        }
        // writeString accepts null, so String fields are written with no presence byte.
        dest.writeString(mBarcode);
        if (mBranchIdReceiver == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mBranchIdReceiver);
        }
        if (mBranchIdSender == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mBranchIdSender);
        }
        if (mClientId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mClientId);
        }
        // Written in the same back-to-back order the constructor reads them.
        dest.writeString(mCreated);
        dest.writeString(mCreatedAt);
        if (mCreatedBy == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mCreatedBy);
        }
        dest.writeString(mDateExitDelegate);
        dest.writeString(mDateUnderDelivery);
        if (mDelegateId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mDelegateId);
        }
        if (mDelegateReceivingId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mDelegateReceivingId);
        }
        dest.writeString(mFinacialstatusDate);
        if (mFinacialstausId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mFinacialstausId);
        }
        // Same presence-byte pattern as the other Long fields: an unset id round-trips as null,
        // not as 0.
        if (mId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mId);
        }
        if (mInsurance == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mInsurance);
        }
        dest.writeString(mInvoicestatusDate);
        // Coordinates are written as the raw strings held, with no conversion to numbers.
        dest.writeString(mLatitudes);
        dest.writeString(mLongitude);
        if (mNumberPackages == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mNumberPackages);
        }
        if (mPackageId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mPackageId);
        }
        if (mPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mPrice);
        }
        dest.writeString(mPrivateNumber);
        if (mProblemId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mProblemId);
        }
        dest.writeString(mProblemstatusDate);
        // Receiver address, both mobiles, name and shipment type follow in the constructor's read
        // order. Keep this run aligned when editing either method.
        dest.writeString(mReceiverAddress);
        dest.writeString(mReceiverMobile1);
        dest.writeString(mReceiverMobile2);
        dest.writeString(mReceiverName);
        dest.writeString(mShipmentType);
        if (mShippingPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mShippingPrice);
        }
        if (mShippingstatusId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mShippingstatusId);
        }
        dest.writeString(mStatusDate);
        if (mStatusId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mStatusId);
        }
        if (mStatusReceived == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mStatusReceived);
        }
        // The total is written as stored, independent of the price fields written before it.
        if (mTotalPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mTotalPrice);
        }
        dest.writeString(mUpdatedAt);
        if (mUpdatedByDelegateApi == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mUpdatedByDelegateApi);
        }
        // Final entry in the stream. A new field must go into matching positions here and in the
        // constructor, or every value after the mismatch is misread.
        if (mWeightPackage == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mWeightPackage);
        }
    }
}
