/*
 * Holds one invoice record as Gson reads it from JSON, together with the chat messages attached to
 * it, and lets Android carry it between components inside a Parcel. Each @SerializedName key ties
 * a JSON property to one field, and the getters and setters only read or replace that field.
 * writeToParcel and the Parcel constructor must visit the same fields in the same order, because a
 * Parcel stores no field names and each read takes whatever bytes come next. Nullable Long fields
 * travel as a presence byte followed by the value, and Strings rely on Parcel's own null handling.
 * The chat list and the Object-typed fields are not parcelled at all.
 */
package com.melmemex.shippers.data.model.client.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Every field is a reference type except mId, so a key missing from the JSON leaves its field
 * null, while a missing "id" leaves mId at 0, because Gson only assigns the keys it finds.
 */
public class ChatInvoiceModel implements Parcelable {

    /**
     * Typed as Object so Gson accepts any JSON shape here: null, a number (read as Double), a
     * string or a nested object (read as a map). It is not written to the Parcel, so a copy
     * rebuilt from one has it null.
     */
    @SerializedName("accountbooks_id")
    private Object mAccountbooksId;
    @SerializedName("area_id")
    private Long mAreaId;
    @SerializedName("barcode")
    private String mBarcode;
    @SerializedName("branch_id_receiver")
    private Long mBranchIdReceiver;
    @SerializedName("branch_id_sender")
    private Long mBranchIdSender;
    /**
     * Gson builds one ChatModel per element of the "chats" array. writeToParcel skips this list,
     * so an instance recreated through CREATOR has mChats null and callers must check for that.
     */
    @SerializedName("chats")
    private ArrayList<ChatModel> mChats;
    @SerializedName("client_id")
    private Long mClientId;
    @SerializedName("created")
    private String mCreated;
    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("created_by")
    private Long mCreatedBy;
    /**
     * Object-typed like mAccountbooksId, so its runtime type depends on the JSON value, and it is
     * also left out of the Parcel.
     */
    @SerializedName("date_done")
    private Object mDateDone;
    @SerializedName("date_exit_delegate")
    private String mDateExitDelegate;
    /**
     * Same as the other Object-typed date fields: raw Gson value, absent after unparcelling.
     */
    @SerializedName("date_return")
    private Object mDateReturn;
    @SerializedName("date_return_partial")
    private Object mDateReturnPartial;
    @SerializedName("date_safe")
    private Object mDateSafe;
    @SerializedName("date_under_delivery")
    private String mDateUnderDelivery;
    @SerializedName("delegate_id")
    private Long mDelegateId;
    @SerializedName("delegate_receiving_id")
    private Long mDelegateReceivingId;
    /**
     * Unlike mDateExitDelegate and mDateUnderDelivery, which are Strings and are parcelled, this
     * date is an Object and is not.
     */
    @SerializedName("delivery_date")
    private Object mDeliveryDate;
    @SerializedName("finacialstatus_date")
    private String mFinacialstatusDate;
    @SerializedName("finacialstaus_id")
    private Long mFinacialstausId;
    /**
     * A primitive int, so a JSON null or a missing "id" leaves 0 rather than null. It is parcelled
     * with writeInt and has no presence byte.
     */
    @SerializedName("id")
    private int mId;
    @SerializedName("insurance")
    private Long mInsurance;
    @SerializedName("invoicestatus_date")
    private String mInvoicestatusDate;
    /**
     * Kept as the raw text received; nothing in this class parses it into a number.
     */
    @SerializedName("latitudes")
    private String mLatitudes;
    @SerializedName("longitude")
    private String mLongitude;
    @SerializedName("notes")
    private Object mNotes;
    @SerializedName("number_packages")
    private Long mNumberPackages;
    @SerializedName("package_id")
    private Long mPackageId;
    /**
     * Whole-number Long: a JSON value with a fractional part, such as 12.5, makes Gson fail the
     * parse instead of rounding it.
     */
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
    /**
     * Object-typed, raw from Gson, and not carried through the Parcel.
     */
    @SerializedName("status_notes")
    private Object mStatusNotes;
    @SerializedName("status_received")
    private Long mStatusReceived;
    @SerializedName("total_price")
    private Long mTotalPrice;
    /**
     * Object-typed and not parcelled, like the other Object fields.
     */
    @SerializedName("transfer_status")
    private Object mTransferStatus;
    @SerializedName("updated_at")
    private String mUpdatedAt;
    @SerializedName("updated_by_delegate_api")
    private Long mUpdatedByDelegateApi;
    @SerializedName("weight_package")
    private Long mWeightPackage;

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, reading each parcelled field in
     * exactly the order it was written. For each nullable Long, a byte of 0 means null and no long
     * follows; any other byte means a long follows. Fields that writeToParcel skips keep their
     * default of null.
     */
    protected ChatInvoiceModel(Parcel in) {
        // Example: if mAreaId was 42, the writer put byte 1 and then 42L, so this reads 1 and then
        // 42. If it was null, only byte 0 was written and no long is read, which keeps the next
        // read lined up with mBarcode.
        if (in.readByte() == 0) {
            mAreaId = null;
        } else {
            mAreaId = in.readLong();
        }
        // readString returns null when writeString was given null, so String fields need no
        // presence byte.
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
        // mCreated and mCreatedAt are read back to back because writeToParcel writes them back to
        // back.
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
        mFinacialstatusDate = in.readString();
        if (in.readByte() == 0) {
            mFinacialstausId = null;
        } else {
            mFinacialstausId = in.readLong();
        }
        // Read with readInt and no presence byte, to match writeInt in writeToParcel.
        mId = in.readInt();
        if (in.readByte() == 0) {
            mInsurance = null;
        } else {
            mInsurance = in.readLong();
        }
        mInvoicestatusDate = in.readString();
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
        // This run of six Strings must stay in the same order as the writes from
        // mProblemstatusDate to mShipmentType.
        mProblemstatusDate = in.readString();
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
        // mWeightPackage is the last field written, so it must also be the last field read here.
        if (in.readByte() == 0) {
            mWeightPackage = null;
        } else {
            mWeightPackage = in.readLong();
        }
    }

    /**
     * Android finds this field by the name CREATOR to recreate ChatInvoiceModel objects from a
     * Parcel, so it must stay public, static and final under that name.
     */
    public static final Creator<ChatInvoiceModel> CREATOR = new Creator<ChatInvoiceModel>() {
        @Override
        public ChatInvoiceModel createFromParcel(Parcel in) {
            // Hands the Parcel, already positioned at this object's data, to the constructor
            // above.
            return new ChatInvoiceModel(in);
        }

        @Override
        public ChatInvoiceModel[] newArray(int size) {
            // Returns an array of the given length holding only nulls; the Parcel fills it when it
            // unparcels an array of these models.
            return new ChatInvoiceModel[size];
        }
    };

    /**
     * Returns whatever Gson produced for "accountbooks_id", and null after a Parcel round trip.
     */
    public Object getAccountbooksId() {
        return mAccountbooksId;
    }

    public void setAccountbooksId(Object accountbooksId) {
        this.mAccountbooksId = accountbooksId;
    }

    public Long getAreaId() {
        return mAreaId;
    }

    public void setAreaId(Long areaId) {
        this.mAreaId = areaId;
    }

    public String getBarcode() {
        return mBarcode;
    }

    public void setBarcode(String barcode) {
        this.mBarcode = barcode;
    }

    public Long getBranchIdReceiver() {
        return mBranchIdReceiver;
    }

    public void setBranchIdReceiver(Long branchIdReceiver) {
        this.mBranchIdReceiver = branchIdReceiver;
    }

    public Long getBranchIdSender() {
        return mBranchIdSender;
    }

    public void setBranchIdSender(Long branchIdSender) {
        this.mBranchIdSender = branchIdSender;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this model.
     */
    public ArrayList<ChatModel> getChats() {
        return mChats;
    }

    /**
     * Keeps the reference that is passed in, without copying it, and this value is lost when the
     * model goes through a Parcel.
     */
    public void setChats(ArrayList<ChatModel> chats) {
        this.mChats = chats;
    }

    public Long getClientId() {
        return mClientId;
    }

    public void setClientId(Long clientId) {
        this.mClientId = clientId;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String created) {
        this.mCreated = created;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.mCreatedAt = createdAt;
    }

    public Long getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(Long createdBy) {
        this.mCreatedBy = createdBy;
    }

    public Object getDateDone() {
        return mDateDone;
    }

    public void setDateDone(Object dateDone) {
        this.mDateDone = dateDone;
    }

    public String getDateExitDelegate() {
        return mDateExitDelegate;
    }

    public void setDateExitDelegate(String dateExitDelegate) {
        this.mDateExitDelegate = dateExitDelegate;
    }

    public Object getDateReturn() {
        return mDateReturn;
    }

    public void setDateReturn(Object dateReturn) {
        this.mDateReturn = dateReturn;
    }

    public Object getDateReturnPartial() {
        return mDateReturnPartial;
    }

    public void setDateReturnPartial(Object dateReturnPartial) {
        this.mDateReturnPartial = dateReturnPartial;
    }

    public Object getDateSafe() {
        return mDateSafe;
    }

    public void setDateSafe(Object dateSafe) {
        this.mDateSafe = dateSafe;
    }

    public String getDateUnderDelivery() {
        return mDateUnderDelivery;
    }

    public void setDateUnderDelivery(String dateUnderDelivery) {
        this.mDateUnderDelivery = dateUnderDelivery;
    }

    public Long getDelegateId() {
        return mDelegateId;
    }

    public void setDelegateId(Long delegateId) {
        this.mDelegateId = delegateId;
    }

    public Long getDelegateReceivingId() {
        return mDelegateReceivingId;
    }

    public void setDelegateReceivingId(Long delegateReceivingId) {
        this.mDelegateReceivingId = delegateReceivingId;
    }

    public Object getDeliveryDate() {
        return mDeliveryDate;
    }

    public void setDeliveryDate(Object deliveryDate) {
        this.mDeliveryDate = deliveryDate;
    }

    public String getFinacialstatusDate() {
        return mFinacialstatusDate;
    }

    public void setFinacialstatusDate(String finacialstatusDate) {
        this.mFinacialstatusDate = finacialstatusDate;
    }

    public Long getFinacialstausId() {
        return mFinacialstausId;
    }

    public void setFinacialstausId(Long finacialstausId) {
        this.mFinacialstausId = finacialstausId;
    }

    /**
     * Returns 0 when the JSON had no "id".
     */
    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public Long getInsurance() {
        return mInsurance;
    }

    public void setInsurance(Long insurance) {
        this.mInsurance = insurance;
    }

    public String getInvoicestatusDate() {
        return mInvoicestatusDate;
    }

    public void setInvoicestatusDate(String invoicestatusDate) {
        this.mInvoicestatusDate = invoicestatusDate;
    }

    public String getLatitudes() {
        return mLatitudes;
    }

    public void setLatitudes(String latitudes) {
        this.mLatitudes = latitudes;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        this.mLongitude = longitude;
    }

    public Object getNotes() {
        return mNotes;
    }

    public void setNotes(Object notes) {
        this.mNotes = notes;
    }

    public Long getNumberPackages() {
        return mNumberPackages;
    }

    public void setNumberPackages(Long numberPackages) {
        this.mNumberPackages = numberPackages;
    }

    public Long getPackageId() {
        return mPackageId;
    }

    public void setPackageId(Long packageId) {
        this.mPackageId = packageId;
    }

    public Long getPrice() {
        return mPrice;
    }

    /**
     * Accepts null, and writeToParcel then writes only the 0 presence byte for price.
     */
    public void setPrice(Long price) {
        this.mPrice = price;
    }

    public String getPrivateNumber() {
        return mPrivateNumber;
    }

    public void setPrivateNumber(String privateNumber) {
        this.mPrivateNumber = privateNumber;
    }

    public Long getProblemId() {
        return mProblemId;
    }

    public void setProblemId(Long problemId) {
        this.mProblemId = problemId;
    }

    public String getProblemstatusDate() {
        return mProblemstatusDate;
    }

    public void setProblemstatusDate(String problemstatusDate) {
        this.mProblemstatusDate = problemstatusDate;
    }

    public String getReceiverAddress() {
        return mReceiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.mReceiverAddress = receiverAddress;
    }

    public String getReceiverMobile1() {
        return mReceiverMobile1;
    }

    public void setReceiverMobile1(String receiverMobile1) {
        this.mReceiverMobile1 = receiverMobile1;
    }

    public String getReceiverMobile2() {
        return mReceiverMobile2;
    }

    public void setReceiverMobile2(String receiverMobile2) {
        this.mReceiverMobile2 = receiverMobile2;
    }

    public String getReceiverName() {
        return mReceiverName;
    }

    public void setReceiverName(String receiverName) {
        this.mReceiverName = receiverName;
    }

    public String getShipmentType() {
        return mShipmentType;
    }

    public void setShipmentType(String shipmentType) {
        this.mShipmentType = shipmentType;
    }

    public Long getShippingPrice() {
        return mShippingPrice;
    }

    public void setShippingPrice(Long shippingPrice) {
        this.mShippingPrice = shippingPrice;
    }

    public Long getShippingstatusId() {
        return mShippingstatusId;
    }

    public void setShippingstatusId(Long shippingstatusId) {
        this.mShippingstatusId = shippingstatusId;
    }

    public String getStatusDate() {
        return mStatusDate;
    }

    public void setStatusDate(String statusDate) {
        this.mStatusDate = statusDate;
    }

    public Long getStatusId() {
        return mStatusId;
    }

    public void setStatusId(Long statusId) {
        this.mStatusId = statusId;
    }

    public Object getStatusNotes() {
        return mStatusNotes;
    }

    public void setStatusNotes(Object statusNotes) {
        this.mStatusNotes = statusNotes;
    }

    public Long getStatusReceived() {
        return mStatusReceived;
    }

    public void setStatusReceived(Long statusReceived) {
        this.mStatusReceived = statusReceived;
    }

    public Long getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(Long totalPrice) {
        this.mTotalPrice = totalPrice;
    }

    public Object getTransferStatus() {
        return mTransferStatus;
    }

    public void setTransferStatus(Object transferStatus) {
        this.mTransferStatus = transferStatus;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.mUpdatedAt = updatedAt;
    }

    public Long getUpdatedByDelegateApi() {
        return mUpdatedByDelegateApi;
    }

    public void setUpdatedByDelegateApi(Long updatedByDelegateApi) {
        this.mUpdatedByDelegateApi = updatedByDelegateApi;
    }

    public Long getWeightPackage() {
        return mWeightPackage;
    }

    public void setWeightPackage(Long weightPackage) {
        this.mWeightPackage = weightPackage;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parcelled fields in a fixed order that the Parcel constructor reads back. Adding,
     * removing or moving a field here needs the same change there, or every later read is shifted.
     * The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check comes first because writeLong takes a primitive long, and unboxing a null
        // Long would throw a NullPointerException. Writing 0 alone, or 1 followed by the value, is
        // what the constructor's readByte test expects.
        if (mAreaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mAreaId);
        }
        // writeString accepts null and records it, so readString in the constructor gets null
        // back.
        dest.writeString(mBarcode);
        if (mBranchIdReceiver == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mBranchIdReceiver);
        }
        if (mBranchIdSender == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mBranchIdSender);
        }
        if (mClientId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mClientId);
        }
        dest.writeString(mCreated);
        dest.writeString(mCreatedAt);
        if (mCreatedBy == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mCreatedBy);
        }
        dest.writeString(mDateExitDelegate);
        dest.writeString(mDateUnderDelivery);
        if (mDelegateId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mDelegateId);
        }
        if (mDelegateReceivingId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mDelegateReceivingId);
        }
        dest.writeString(mFinacialstatusDate);
        if (mFinacialstausId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mFinacialstausId);
        }
        // mId cannot be null, so it is written directly as an int.
        dest.writeInt(mId);
        if (mInsurance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mInsurance);
        }
        dest.writeString(mInvoicestatusDate);
        dest.writeString(mLatitudes);
        dest.writeString(mLongitude);
        if (mNumberPackages == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mNumberPackages);
        }
        if (mPackageId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mPackageId);
        }
        // Example: a price of 150 is written as byte 1 and then 150L, and a null price is written
        // as byte 0 alone.
        if (mPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mPrice);
        }
        dest.writeString(mPrivateNumber);
        if (mProblemId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mProblemId);
        }
        dest.writeString(mProblemstatusDate);
        dest.writeString(mReceiverAddress);
        dest.writeString(mReceiverMobile1);
        dest.writeString(mReceiverMobile2);
        dest.writeString(mReceiverName);
        // The last String in the group that runs from mProblemstatusDate; the constructor reads
        // these six in the same order.
        dest.writeString(mShipmentType);
        if (mShippingPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mShippingPrice);
        }
        if (mShippingstatusId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mShippingstatusId);
        }
        dest.writeString(mStatusDate);
        if (mStatusId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mStatusId);
        }
        if (mStatusReceived == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mStatusReceived);
        }
        if (mTotalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mTotalPrice);
        }
        dest.writeString(mUpdatedAt);
        if (mUpdatedByDelegateApi == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mUpdatedByDelegateApi);
        }
        // The final write. The constructor reads mWeightPackage last, so nothing may be added
        // after it without a matching read.
        if (mWeightPackage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mWeightPackage);
        }
    }
}
