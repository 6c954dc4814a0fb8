/*
 * Represents one invoice record returned with an inquiry problem, mapped field by field from JSON
 * by Gson and made Parcelable so it can be written to and read back from an Android Parcel. Gson
 * fills the fields through the SerializedName keys. The Parcel constructor and writeToParcel then
 * copy a fixed subset of those fields in one shared order, and CREATOR is the entry point Android
 * uses to rebuild an instance. Boxed Long fields cross the parcel as a presence byte followed by
 * the value, strings go through writeString and readString, and the id goes as a bare int. Fields
 * typed Object, and the chat list, are not written to the parcel, so a rebuilt copy holds null in
 * each of them.
 */
package com.melmemex.shippers.data.model.inquiryProblem;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InquiryProblemDatum implements Parcelable {

    /**
     * Typed Object, as are the other fields with no fixed shape here; Gson fills an Object field
     * with whatever the JSON holds, so a number arrives as Double, text as String and an object as
     * a map, and callers must check the type before casting.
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
     * Nested chat messages deserialized by Gson into InquiryProblemChat objects; this list is not
     * part of the parcel form, so it is null after a parcel round trip.
     */
    @SerializedName("chats")
    private List<InquiryProblemChat> mChats;
    @SerializedName("client_id")
    private Long mClientId;
    @SerializedName("created")
    private String mCreated;
    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("created_by")
    private Long mCreatedBy;
    /**
     * Some date fields are Object while others are String; the Object ones are not parceled and
     * may hold any JSON type Gson saw, whereas the String ones pass unchanged through both Gson
     * and the parcel.
     */
    @SerializedName("date_done")
    private Object mDateDone;
    @SerializedName("date_exit_delegate")
    private String mDateExitDelegate;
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
    @SerializedName("delivery_date")
    private Object mDeliveryDate;
    @SerializedName("finacialstatus_date")
    private String mFinacialstatusDate;
    @SerializedName("finacialstaus_id")
    private Long mFinacialstausId;
    /**
     * The only primitive numeric field: when the JSON has no id the value stays 0 instead of null,
     * and it crosses the parcel with writeInt and readInt rather than with a presence byte.
     */
    @SerializedName("id")
    private int mId;
    @SerializedName("insurance")
    private Long mInsurance;
    @SerializedName("invoicestatus_date")
    private String mInvoicestatusDate;
    /**
     * Coordinates are kept as strings exactly as received; nothing here parses them, so callers
     * must convert them and handle text that is not a number.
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
     * Price, shipping price, insurance and total price are separate Long fields; nothing in this
     * class computes or checks one from the others.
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
    @SerializedName("status_notes")
    private Object mStatusNotes;
    @SerializedName("status_received")
    private Long mStatusReceived;
    @SerializedName("total_price")
    private Long mTotalPrice;
    @SerializedName("transfer_status")
    private Object mTransferStatus;
    @SerializedName("updated_at")
    private String mUpdatedAt;
    @SerializedName("updated_by_delegate_api")
    private Long mUpdatedByDelegateApi;
    @SerializedName("weight_package")
    private Long mWeightPackage;

    public Object getAccountbooksId() {
        return mAccountbooksId;
    }

    /**
     * Accepts any object; because this field is not parceled, a value set here is lost when the
     * instance is rebuilt from a parcel.
     */
    public void setAccountbooksId(Object accountbooksId) {
        mAccountbooksId = accountbooksId;
    }

    public Long getAreaId() {
        return mAreaId;
    }

    public void setAreaId(Long areaId) {
        mAreaId = areaId;
    }

    public String getBarcode() {
        return mBarcode;
    }

    public void setBarcode(String barcode) {
        mBarcode = barcode;
    }

    public Long getBranchIdReceiver() {
        return mBranchIdReceiver;
    }

    public void setBranchIdReceiver(Long branchIdReceiver) {
        mBranchIdReceiver = branchIdReceiver;
    }

    public Long getBranchIdSender() {
        return mBranchIdSender;
    }

    public void setBranchIdSender(Long branchIdSender) {
        mBranchIdSender = branchIdSender;
    }

    /**
     * Returns the list held in the field itself, so changes a caller makes to it are seen by this
     * object; it may be null when the JSON had no chats or the object came from a parcel.
     */
    public List<InquiryProblemChat> getChats() {
        return mChats;
    }

    /**
     * Stores the given list by reference without copying, so later edits to that list show through
     * getChats.
     */
    public void setChats(List<InquiryProblemChat> chats) {
        mChats = chats;
    }

    public Long getClientId() {
        return mClientId;
    }

    public void setClientId(Long clientId) {
        mClientId = clientId;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String created) {
        mCreated = created;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public Long getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(Long createdBy) {
        mCreatedBy = createdBy;
    }

    public Object getDateDone() {
        return mDateDone;
    }

    public void setDateDone(Object dateDone) {
        mDateDone = dateDone;
    }

    public String getDateExitDelegate() {
        return mDateExitDelegate;
    }

    public void setDateExitDelegate(String dateExitDelegate) {
        mDateExitDelegate = dateExitDelegate;
    }

    public Object getDateReturn() {
        return mDateReturn;
    }

    public void setDateReturn(Object dateReturn) {
        mDateReturn = dateReturn;
    }

    public Object getDateReturnPartial() {
        return mDateReturnPartial;
    }

    public void setDateReturnPartial(Object dateReturnPartial) {
        mDateReturnPartial = dateReturnPartial;
    }

    public Object getDateSafe() {
        return mDateSafe;
    }

    public void setDateSafe(Object dateSafe) {
        mDateSafe = dateSafe;
    }

    public String getDateUnderDelivery() {
        return mDateUnderDelivery;
    }

    public void setDateUnderDelivery(String dateUnderDelivery) {
        mDateUnderDelivery = dateUnderDelivery;
    }

    public Long getDelegateId() {
        return mDelegateId;
    }

    public void setDelegateId(Long delegateId) {
        mDelegateId = delegateId;
    }

    public Long getDelegateReceivingId() {
        return mDelegateReceivingId;
    }

    public void setDelegateReceivingId(Long delegateReceivingId) {
        mDelegateReceivingId = delegateReceivingId;
    }

    public Object getDeliveryDate() {
        return mDeliveryDate;
    }

    public void setDeliveryDate(Object deliveryDate) {
        mDeliveryDate = deliveryDate;
    }

    public String getFinacialstatusDate() {
        return mFinacialstatusDate;
    }

    public void setFinacialstatusDate(String finacialstatusDate) {
        mFinacialstatusDate = finacialstatusDate;
    }

    public Long getFinacialstausId() {
        return mFinacialstausId;
    }

    public void setFinacialstausId(Long finacialstausId) {
        mFinacialstausId = finacialstausId;
    }

    /**
     * Returns 0 when no id was set, since the field cannot be null.
     */
    public int getId() {
        return mId;
    }

    /**
     * Takes a primitive, so an id can be set to 0 but never cleared to null.
     */
    public void setId(int id) {
        mId = id;
    }

    public Long getInsurance() {
        return mInsurance;
    }

    public void setInsurance(Long insurance) {
        mInsurance = insurance;
    }

    public String getInvoicestatusDate() {
        return mInvoicestatusDate;
    }

    public void setInvoicestatusDate(String invoicestatusDate) {
        mInvoicestatusDate = invoicestatusDate;
    }

    public String getLatitudes() {
        return mLatitudes;
    }

    public void setLatitudes(String latitudes) {
        mLatitudes = latitudes;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public Object getNotes() {
        return mNotes;
    }

    public void setNotes(Object notes) {
        mNotes = notes;
    }

    public Long getNumberPackages() {
        return mNumberPackages;
    }

    public void setNumberPackages(Long numberPackages) {
        mNumberPackages = numberPackages;
    }

    public Long getPackageId() {
        return mPackageId;
    }

    public void setPackageId(Long packageId) {
        mPackageId = packageId;
    }

    public Long getPrice() {
        return mPrice;
    }

    public void setPrice(Long price) {
        mPrice = price;
    }

    public String getPrivateNumber() {
        return mPrivateNumber;
    }

    public void setPrivateNumber(String privateNumber) {
        mPrivateNumber = privateNumber;
    }

    public Long getProblemId() {
        return mProblemId;
    }

    public void setProblemId(Long problemId) {
        mProblemId = problemId;
    }

    public String getProblemstatusDate() {
        return mProblemstatusDate;
    }

    public void setProblemstatusDate(String problemstatusDate) {
        mProblemstatusDate = problemstatusDate;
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

    public Long getShippingPrice() {
        return mShippingPrice;
    }

    public void setShippingPrice(Long shippingPrice) {
        mShippingPrice = shippingPrice;
    }

    public Long getShippingstatusId() {
        return mShippingstatusId;
    }

    public void setShippingstatusId(Long shippingstatusId) {
        mShippingstatusId = shippingstatusId;
    }

    public String getStatusDate() {
        return mStatusDate;
    }

    public void setStatusDate(String statusDate) {
        mStatusDate = statusDate;
    }

    public Long getStatusId() {
        return mStatusId;
    }

    public void setStatusId(Long statusId) {
        mStatusId = statusId;
    }

    public Object getStatusNotes() {
        return mStatusNotes;
    }

    public void setStatusNotes(Object statusNotes) {
        mStatusNotes = statusNotes;
    }

    public Long getStatusReceived() {
        return mStatusReceived;
    }

    public void setStatusReceived(Long statusReceived) {
        mStatusReceived = statusReceived;
    }

    public Long getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(Long totalPrice) {
        mTotalPrice = totalPrice;
    }

    public Object getTransferStatus() {
        return mTransferStatus;
    }

    public void setTransferStatus(Object transferStatus) {
        mTransferStatus = transferStatus;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public Long getUpdatedByDelegateApi() {
        return mUpdatedByDelegateApi;
    }

    public void setUpdatedByDelegateApi(Long updatedByDelegateApi) {
        mUpdatedByDelegateApi = updatedByDelegateApi;
    }

    public Long getWeightPackage() {
        return mWeightPackage;
    }

    public void setWeightPackage(Long weightPackage) {
        mWeightPackage = weightPackage;
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. It must read values in exactly
     * the order and with exactly the types they were written, since a Parcel carries no field
     * names and one misplaced read shifts every later value. Fields that writeToParcel leaves out
     * stay at their defaults here, which is null for object fields.
     */
    protected InquiryProblemDatum(Parcel in) {
        // Each nullable Long is preceded by a presence byte: 0 means null and no long follows, and
        // any other value means a long follows. For example, an area id of 7 is read as byte 1
        // then 7, while a null one consumes only the single byte 0.
        if (in.readByte() == 0) {
            mAreaId = null;
        } else {
            mAreaId = in.readLong();
        }
        // readString returns null when a null string was written, so string fields need no
        // separate presence byte.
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
        // Created and created-at are two separate strings read back to back, in the same order
        // they are written.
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
        // Read as a plain int with no presence byte, matching writeInt in writeToParcel.
        mId = in.readInt();
        // Insurance follows the int id directly; the byte check resumes here because insurance is
        // a nullable Long.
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
        // The status date sits between the shipping status id and the status id, both here and in
        // writeToParcel; moving it on one side alone breaks every read after it.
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
        // The last value read, matching the last one written; any field added to the parcel must
        // be appended in the same position on both sides.
        if (in.readByte() == 0) {
            mWeightPackage = null;
        } else {
            mWeightPackage = in.readLong();
        }
    }

    /**
     * Flattens the parceled fields in the order the Parcel constructor reads them, and ignores
     * flags. The two methods together define the parcel layout, so editing one without the other
     * makes later reads pick up the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes byte 0 alone for null, so a null Long is never unboxed by writeLong; a non-null
        // value writes byte 1 and then the long, so 7 becomes 1 followed by 7.
        if (mAreaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mAreaId);
        }
        // writeString accepts null and records it, so the reader gets null back.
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
        // mId is primitive, so it is always written, with 0 standing for an id that was never set.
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
        // Package count, package id and price each get their own presence byte, so any one of them
        // can be null without disturbing the others.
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
        // Total price is stored as received and is not recomputed from price and shipping price on
        // either side of the parcel.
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
        // The final field written; the constructor's last read must stay aligned with it.
        if (mWeightPackage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mWeightPackage);
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content type this
     * bitmask flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparceling, so
     * renaming it or making it non-static stops instances from being rebuilt.
     */
    public static final Creator<InquiryProblemDatum> CREATOR = new Creator<InquiryProblemDatum>() {
        @Override
        public InquiryProblemDatum createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads from the parcel's current
            // position.
            return new InquiryProblemDatum(in);
        }

        @Override
        public InquiryProblemDatum[] newArray(int size) {
            return new InquiryProblemDatum[size];
        }
    };

}
