/*
 * Holds one invoice record from a client search response. Gson fills the fields from JSON using
 * the keys in the SerializedName annotations, and the Parcelable half flattens an instance into an
 * Android Parcel and rebuilds it. writeToParcel and the Parcel constructor must walk the same
 * fields in the same order, because a Parcel carries no field names, only a sequence of values.
 * Each nullable Long travels as a presence byte, followed by the value when present. The
 * Object-typed fields come from JSON only and are not written to the parcel, so a copy rebuilt
 * through CREATOR holds null in each of them.
 */
package com.melmemex.shippers.data.model.client.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The class has no no-argument constructor, so Gson allocates the object without running a
 * constructor. Any JSON key that is absent leaves an int field at 0 and a reference field at null.
 */
public class Invoice implements Parcelable
{

    /**
     * Primitive int, so a missing or JSON null value leaves 0 here, and 0 cannot be told apart
     * from an absent id.
     */
    @SerializedName("accountbooks_id")
    private int mAccountbooksId;
    @SerializedName("area_id")
    private String mAreaId;
    @SerializedName("barcode")
    private String mBarcode;
    /**
     * Typed as Object, so Gson's default handling picks the runtime type from the JSON value: a
     * string becomes a String, a number a Double, an object a map, and null stays null. Callers
     * must check the type before casting.
     */
    @SerializedName("boxnow_branch_id")
    private Object mBoxnowBranchId;
    @SerializedName("branch_id_receiver")
    private String mBranchIdReceiver;
    @SerializedName("branch_id_sender")
    private String mBranchIdSender;
    /**
     * Boxed Long, so a JSON null or missing key stays null instead of becoming 0. The parcel code
     * keeps that distinction with a presence byte.
     */
    @SerializedName("client_id")
    private Long mClientId;
    @SerializedName("created")
    private String mCreated;
    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("created_by")
    private Long mCreatedBy;
    /**
     * The Object-typed date fields from here down are filled only from JSON. writeToParcel does
     * not write them, so they come back null after a parcel round trip.
     */
    @SerializedName("date_client_canceled_orders")
    private Object mDateClientCanceledOrders;
    @SerializedName("date_client_did_not_ask_orders")
    private Object mDateClientDidNotAskOrders;
    @SerializedName("date_client_evades_receipt")
    private Object mDateClientEvadesReceipt;
    @SerializedName("date_client_is_currently_traveling")
    private Object mDateClientIsCurrentlyTraveling;
    @SerializedName("date_client_is_not_at_address")
    private Object mDateClientIsNotAtAddress;
    @SerializedName("date_client_refused_to_pay_full_amount")
    private Object mDateClientRefusedToPayFullAmount;
    @SerializedName("date_client_request_fragmentation")
    private Object mDateClientRequestFragmentation;
    @SerializedName("date_client_requested_change_address")
    private Object mDateClientRequestedChangeAddress;
    @SerializedName("date_client_required_opening_order_before_paying")
    private Object mDateClientRequiredOpeningOrderBeforePaying;
    @SerializedName("date_deferred_upon_request")
    private Object mDateDeferredUponRequest;
    @SerializedName("date_done")
    private Object mDateDone;
    /**
     * Unlike the neighbouring Object-typed dates, this one is a String and is carried through the
     * parcel.
     */
    @SerializedName("date_exit_delegate")
    private String mDateExitDelegate;
    @SerializedName("date_money_delivered_to_safe")
    private Object mDateMoneyDeliveredToSafe;
    @SerializedName("date_phone_does_not_respond")
    private Object mDatePhoneDoesNotRespond;
    @SerializedName("date_phone_error")
    private Object mDatePhoneError;
    @SerializedName("date_phone_is_closed")
    private Object mDatePhoneIsClosed;
    @SerializedName("date_phone_not_available")
    private Object mDatePhoneNotAvailable;
    @SerializedName("date_refused_receipt")
    private Object mDateRefusedReceipt;
    @SerializedName("date_repetition_to_reporter")
    private Object mDateRepetitionToReporter;
    @SerializedName("date_return")
    private Object mDateReturn;
    @SerializedName("date_return_partial")
    private Object mDateReturnPartial;
    @SerializedName("date_safe")
    private Object mDateSafe;
    @SerializedName("date_under_delivery")
    private String mDateUnderDelivery;
    @SerializedName("date_waiting_for_help_from_sender")
    private Object mDateWaitingForHelpFromSender;
    @SerializedName("delegate_id")
    private String mDelegateId;
    @SerializedName("delegate_receiving_id")
    private Long mDelegateReceivingId;
    @SerializedName("delivery_date")
    private Object mDeliveryDate;
    @SerializedName("finacialstaus_id")
    private String mFinacialstausId;
    @SerializedName("finacialstatus_date")
    private Object mFinacialstatusDate;
    /**
     * Primitive int, so it is 0 when the JSON has no id. In the parcel it sits right after
     * mFinacialstausId, following write order rather than declaration order.
     */
    @SerializedName("id")
    private int mId;
    @SerializedName("insurance")
    private int mInsurance;
    @SerializedName("invoicestatus_date")
    private Object mInvoicestatusDate;
    /**
     * The coordinate is kept as the text received; nothing in this class parses it to a number.
     */
    @SerializedName("latitudes")
    private String mLatitudes;
    @SerializedName("longitude")
    private String mLongitude;
    @SerializedName("notes")
    private String mNotes;
    @SerializedName("number_packages")
    private int mNumberPackages;
    /**
     * Nullable like mClientId. In the parcel, its presence byte sits between mNumberPackages and
     * mPrice.
     */
    @SerializedName("package_id")
    private Long mPackageId;
    @SerializedName("price")
    private int mPrice;
    @SerializedName("private_number")
    private String mPrivateNumber;
    @SerializedName("problem_id")
    private int mProblemId;
    @SerializedName("problem_name")
    private String mproblemName;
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
    private int mShippingPrice;
    @SerializedName("shippingstatus_id")
    private String mShippingstatusId;
    @SerializedName("status_date")
    private String mStatusDate;
    @SerializedName("status_id")
    private String mStatusId;
    /**
     * Object-typed like the date fields, so it is not parcelled and is null in a rebuilt copy.
     */
    @SerializedName("status_notes")
    private Object mStatusNotes;
    /**
     * The last of the five boxed Long fields. Each of the five is parcelled as a presence byte
     * plus an optional long.
     */
    @SerializedName("status_received")
    private Long mStatusReceived;
    @SerializedName("total_price")
    private int mTotalPrice;
    @SerializedName("transfer_status")
    private Object mTransferStatus;
    @SerializedName("updated_at")
    private String mUpdatedAt;
    @SerializedName("van_delegate_id")
    private Object mVanDelegateId;
    /**
     * Also the last value in parcel order, so the reader's final readInt must match the writer's
     * final writeInt.
     */
    @SerializedName("weight_package")
    private int mWeightPackage;

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     * Adding, dropping or swapping one read without the matching write shifts every later value
     * into the wrong field, or makes a read run past the data. Object-typed fields are not read
     * and stay null.
     */
    protected Invoice(Parcel in)
    {
        mAccountbooksId = in.readInt();
        mAreaId = in.readString();
        mBarcode = in.readString();
        mBranchIdReceiver = in.readString();
        mBranchIdSender = in.readString();
        // Presence byte for a nullable Long. Zero means the writer had null and no long follows;
        // any other value means a long follows. Reading a long after a zero byte would consume the
        // next field's bytes.
        if (in.readByte() == 0)
        {
            mClientId = null;
        }
        else
        {
            mClientId = in.readLong();
        }
        // readString gives back null when null was written, so String fields need no presence byte
        // of their own.
        mCreated = in.readString();
        mCreatedAt = in.readString();
        if (in.readByte() == 0)
        {
            mCreatedBy = null;
        }
        else
        {
            mCreatedBy = in.readLong();
        }
        mDateExitDelegate = in.readString();
        mDateUnderDelivery = in.readString();
        mDelegateId = in.readString();
        if (in.readByte() == 0)
        {
            mDelegateReceivingId = null;
        }
        else
        {
            mDelegateReceivingId = in.readLong();
        }
        mFinacialstausId = in.readString();
        // mId is read here, after mFinacialstausId, mirroring its place in writeToParcel.
        mId = in.readInt();
        mInsurance = in.readInt();
        mLatitudes = in.readString();
        mLongitude = in.readString();
        mNotes = in.readString();
        mNumberPackages = in.readInt();

        // Same presence-byte scheme as mClientId: byte 0 gives null, otherwise the following long
        // is read.
        if (in.readByte() == 0)
        {
            mPackageId = null;
        }
        else
        {
            mPackageId = in.readLong();
        }

        // From mPrice onward, the ints and Strings are read in the same sequence writeToParcel
        // uses after the package id entry.
        mPrice = in.readInt();
        mPrivateNumber = in.readString();
        mProblemId = in.readInt();
        mproblemName = in.readString();
        mProblemstatusDate = in.readString();
        mReceiverAddress = in.readString();
        mReceiverMobile1 = in.readString();
        mReceiverMobile2 = in.readString();
        mReceiverName = in.readString();
        mShipmentType = in.readString();
        mShippingPrice = in.readInt();
        mShippingstatusId = in.readString();
        mStatusDate = in.readString();
        mStatusId = in.readString();
        // Final presence-byte field; its long, when present, comes before mTotalPrice.
        if (in.readByte() == 0)
        {
            mStatusReceived = null;
        }
        else
        {
            mStatusReceived = in.readLong();
        }
        mTotalPrice = in.readInt();
        mUpdatedAt = in.readString();
        // The last value in the parcel; nothing follows it.
        mWeightPackage = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild Invoice objects from a
     * Parcel, so its name and static modifier are fixed by the Parcelable contract.
     */
    public static final Creator<Invoice> CREATOR = new Creator<Invoice>()
    {
        @Override
        public Invoice createFromParcel(Parcel in)
        {
            // Delegates to the Parcel constructor, which reads the whole record in write order.
            return new Invoice(in);
        }

        @Override
        public Invoice[] newArray(int size)
        {
            // Returns an array of the requested size whose slots all start as null.
            return new Invoice[size];
        }
    };

    /**
     * The int field comes back boxed as an Integer under the Object type, so callers must cast to
     * Integer or Number to use it as a number. A missing JSON value yields 0 here, never null.
     */
    public Object getAccountbooksId()
    {
        return mAccountbooksId;
    }

    public void setAccountbooksId(int accountbooksId)
    {
        mAccountbooksId = accountbooksId;
    }

    public String getAreaId()
    {
        return mAreaId;
    }

    public void setAreaId(String areaId)
    {
        mAreaId = areaId;
    }

    public String getBarcode()
    {
        return mBarcode;
    }

    public void setBarcode(String barcode)
    {
        mBarcode = barcode;
    }

    /**
     * May be a String, Double, map or null, depending on the JSON. After a parcel round trip it is
     * always null.
     */
    public Object getBoxnowBranchId()
    {
        return mBoxnowBranchId;
    }

    public void setBoxnowBranchId(Object boxnowBranchId)
    {
        mBoxnowBranchId = boxnowBranchId;
    }

    public String getBranchIdReceiver()
    {
        return mBranchIdReceiver;
    }

    public void setBranchIdReceiver(String branchIdReceiver)
    {
        mBranchIdReceiver = branchIdReceiver;
    }

    public String getBranchIdSender()
    {
        return mBranchIdSender;
    }

    public void setBranchIdSender(String branchIdSender)
    {
        mBranchIdSender = branchIdSender;
    }

    /**
     * May return null; unboxing the result straight into a long would throw NullPointerException.
     */
    public Long getClientId()
    {
        return mClientId;
    }

    public void setClientId(Long clientId)
    {
        mClientId = clientId;
    }

    public String getCreated()
    {
        return mCreated;
    }

    public void setCreated(String created)
    {
        mCreated = created;
    }

    public String getCreatedAt()
    {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt)
    {
        mCreatedAt = createdAt;
    }

    /**
     * May return null, because the JSON value or the parcel's presence byte can leave the field
     * unset.
     */
    public Long getCreatedBy()
    {
        return mCreatedBy;
    }

    public void setCreatedBy(Long createdBy)
    {
        mCreatedBy = createdBy;
    }

    /**
     * Returns whatever Gson built for this key, or null. The value is not restored from a parcel.
     */
    public Object getDateClientCanceledOrders()
    {
        return mDateClientCanceledOrders;
    }

    public void setDateClientCanceledOrders(Object dateClientCanceledOrders)
    {
        mDateClientCanceledOrders = dateClientCanceledOrders;
    }

    public Object getDateClientDidNotAskOrders()
    {
        return mDateClientDidNotAskOrders;
    }

    public void setDateClientDidNotAskOrders(Object dateClientDidNotAskOrders)
    {
        mDateClientDidNotAskOrders = dateClientDidNotAskOrders;
    }

    public Object getDateClientEvadesReceipt()
    {
        return mDateClientEvadesReceipt;
    }

    public void setDateClientEvadesReceipt(Object dateClientEvadesReceipt)
    {
        mDateClientEvadesReceipt = dateClientEvadesReceipt;
    }

    public Object getDateClientIsCurrentlyTraveling()
    {
        return mDateClientIsCurrentlyTraveling;
    }

    public void setDateClientIsCurrentlyTraveling(Object dateClientIsCurrentlyTraveling)
    {
        mDateClientIsCurrentlyTraveling = dateClientIsCurrentlyTraveling;
    }

    public Object getDateClientIsNotAtAddress()
    {
        return mDateClientIsNotAtAddress;
    }

    public void setDateClientIsNotAtAddress(Object dateClientIsNotAtAddress)
    {
        mDateClientIsNotAtAddress = dateClientIsNotAtAddress;
    }

    public Object getDateClientRefusedToPayFullAmount()
    {
        return mDateClientRefusedToPayFullAmount;
    }

    public void setDateClientRefusedToPayFullAmount(Object dateClientRefusedToPayFullAmount)
    {
        mDateClientRefusedToPayFullAmount = dateClientRefusedToPayFullAmount;
    }

    public Object getDateClientRequestFragmentation()
    {
        return mDateClientRequestFragmentation;
    }

    public void setDateClientRequestFragmentation(Object dateClientRequestFragmentation)
    {
        mDateClientRequestFragmentation = dateClientRequestFragmentation;
    }

    public Object getDateClientRequestedChangeAddress()
    {
        return mDateClientRequestedChangeAddress;
    }

    public void setDateClientRequestedChangeAddress(Object dateClientRequestedChangeAddress)
    {
        mDateClientRequestedChangeAddress = dateClientRequestedChangeAddress;
    }

    public Object getDateClientRequiredOpeningOrderBeforePaying()
    {
        return mDateClientRequiredOpeningOrderBeforePaying;
    }

    public void setDateClientRequiredOpeningOrderBeforePaying(Object dateClientRequiredOpeningOrderBeforePaying)
    {
        mDateClientRequiredOpeningOrderBeforePaying = dateClientRequiredOpeningOrderBeforePaying;
    }

    public Object getDateDeferredUponRequest()
    {
        return mDateDeferredUponRequest;
    }

    public void setDateDeferredUponRequest(Object dateDeferredUponRequest)
    {
        mDateDeferredUponRequest = dateDeferredUponRequest;
    }

    public Object getDateDone()
    {
        return mDateDone;
    }

    public void setDateDone(Object dateDone)
    {
        mDateDone = dateDone;
    }

    /**
     * A String rather than an Object, and written to the parcel, so it survives a round trip.
     */
    public String getDateExitDelegate()
    {
        return mDateExitDelegate;
    }

    public void setDateExitDelegate(String dateExitDelegate)
    {
        mDateExitDelegate = dateExitDelegate;
    }

    public Object getDateMoneyDeliveredToSafe()
    {
        return mDateMoneyDeliveredToSafe;
    }

    public void setDateMoneyDeliveredToSafe(Object dateMoneyDeliveredToSafe)
    {
        mDateMoneyDeliveredToSafe = dateMoneyDeliveredToSafe;
    }

    public Object getDatePhoneDoesNotRespond()
    {
        return mDatePhoneDoesNotRespond;
    }

    public void setDatePhoneDoesNotRespond(Object datePhoneDoesNotRespond)
    {
        mDatePhoneDoesNotRespond = datePhoneDoesNotRespond;
    }

    public Object getDatePhoneError()
    {
        return mDatePhoneError;
    }

    public void setDatePhoneError(Object datePhoneError)
    {
        mDatePhoneError = datePhoneError;
    }

    public Object getDatePhoneIsClosed()
    {
        return mDatePhoneIsClosed;
    }

    public void setDatePhoneIsClosed(Object datePhoneIsClosed)
    {
        mDatePhoneIsClosed = datePhoneIsClosed;
    }

    public Object getDatePhoneNotAvailable()
    {
        return mDatePhoneNotAvailable;
    }

    public void setDatePhoneNotAvailable(Object datePhoneNotAvailable)
    {
        mDatePhoneNotAvailable = datePhoneNotAvailable;
    }

    public Object getDateRefusedReceipt()
    {
        return mDateRefusedReceipt;
    }

    public void setDateRefusedReceipt(Object dateRefusedReceipt)
    {
        mDateRefusedReceipt = dateRefusedReceipt;
    }

    public Object getDateRepetitionToReporter()
    {
        return mDateRepetitionToReporter;
    }

    public void setDateRepetitionToReporter(Object dateRepetitionToReporter)
    {
        mDateRepetitionToReporter = dateRepetitionToReporter;
    }

    public Object getDateReturn()
    {
        return mDateReturn;
    }

    public void setDateReturn(Object dateReturn)
    {
        mDateReturn = dateReturn;
    }

    public Object getDateReturnPartial()
    {
        return mDateReturnPartial;
    }

    public void setDateReturnPartial(Object dateReturnPartial)
    {
        mDateReturnPartial = dateReturnPartial;
    }

    public Object getDateSafe()
    {
        return mDateSafe;
    }

    public void setDateSafe(Object dateSafe)
    {
        mDateSafe = dateSafe;
    }

    public String getDateUnderDelivery()
    {
        return mDateUnderDelivery;
    }

    public void setDateUnderDelivery(String dateUnderDelivery)
    {
        mDateUnderDelivery = dateUnderDelivery;
    }

    public Object getDateWaitingForHelpFromSender()
    {
        return mDateWaitingForHelpFromSender;
    }

    public void setDateWaitingForHelpFromSender(Object dateWaitingForHelpFromSender)
    {
        mDateWaitingForHelpFromSender = dateWaitingForHelpFromSender;
    }

    /**
     * Carried through the parcel as a String, so it survives a round trip, unlike the Object-typed
     * van delegate id.
     */
    public String getDelegateId()
    {
        return mDelegateId;
    }


    /**
     * May return null when the JSON or the presence byte left it unset.
     */
    public Long getDelegateReceivingId()
    {
        return mDelegateReceivingId;
    }

    public void setDelegateReceivingId(Long delegateReceivingId)
    {
        mDelegateReceivingId = delegateReceivingId;
    }

    public Object getDeliveryDate()
    {
        return mDeliveryDate;
    }

    public void setDeliveryDate(Object deliveryDate)
    {
        mDeliveryDate = deliveryDate;
    }

    public Object getFinacialstatusDate()
    {
        return mFinacialstatusDate;
    }

    public void setFinacialstatusDate(Object finacialstatusDate)
    {
        mFinacialstatusDate = finacialstatusDate;
    }

    public String getFinacialstausId()
    {
        return mFinacialstausId;
    }

    public void setFinacialstausId(String finacialstausId)
    {
        mFinacialstausId = finacialstausId;
    }

    /**
     * 0 when the JSON had no id, since the field is a primitive.
     */
    public int getId()
    {
        return mId;
    }

    public void setId(int id)
    {
        mId = id;
    }

    public int getInsurance()
    {
        return mInsurance;
    }

    public void setInsurance(int insurance)
    {
        mInsurance = insurance;
    }

    public Object getInvoicestatusDate()
    {
        return mInvoicestatusDate;
    }

    public void setInvoicestatusDate(Object invoicestatusDate)
    {
        mInvoicestatusDate = invoicestatusDate;
    }

    /**
     * Returns the String field typed as Object, so callers need a cast or toString to use it as
     * text.
     */
    public Object getLatitudes()
    {
        return mLatitudes;
    }

    public void setLatitudes(String latitudes)
    {
        mLatitudes = latitudes;
    }

    public Object getLongitude()
    {
        return mLongitude;
    }

    public void setLongitude(String longitude)
    {
        mLongitude = longitude;
    }

    public String getNotes()
    {
        return mNotes;
    }

    public void setNotes(String notes)
    {
        mNotes = notes;
    }

    public int getNumberPackages()
    {
        return mNumberPackages;
    }

    public void setNumberPackages(int numberPackages)
    {
        mNumberPackages = numberPackages;
    }

    /**
     * May return null; check before unboxing.
     */
    public Long getPackageId()
    {
        return mPackageId;
    }

    public void setPackageId(Long packageId)
    {
        mPackageId = packageId;
    }

    public int getPrice()
    {
        return mPrice;
    }

    public void setPrice(int price)
    {
        mPrice = price;
    }

    public String getPrivateNumber()
    {
        return mPrivateNumber;
    }

    public void setPrivateNumber(String privateNumber)
    {
        mPrivateNumber = privateNumber;
    }

    public int getProblemId()
    {
        return mProblemId;
    }

    public void setProblemId(int problemId)
    {
        mProblemId = problemId;
    }

    public String getMproblemName()
    {
        return mproblemName;
    }

    public void setMproblemName(String problemName)
    {
        mproblemName = problemName;
    }

    public String getProblemstatusDate()
    {
        return mProblemstatusDate;
    }

    public void setProblemstatusDate(String problemstatusDate)
    {
        mProblemstatusDate = problemstatusDate;
    }

    public String getReceiverAddress()
    {
        return mReceiverAddress;
    }

    public void setReceiverAddress(String receiverAddress)
    {
        mReceiverAddress = receiverAddress;
    }

    public String getReceiverMobile1()
    {
        return mReceiverMobile1;
    }

    public void setReceiverMobile1(String receiverMobile1)
    {
        mReceiverMobile1 = receiverMobile1;
    }

    public String getReceiverMobile2()
    {
        return mReceiverMobile2;
    }

    public void setReceiverMobile2(String receiverMobile2)
    {
        mReceiverMobile2 = receiverMobile2;
    }

    public String getReceiverName()
    {
        return mReceiverName;
    }

    public void setReceiverName(String receiverName)
    {
        mReceiverName = receiverName;
    }

    public String getShipmentType()
    {
        return mShipmentType;
    }

    public void setShipmentType(String shipmentType)
    {
        mShipmentType = shipmentType;
    }

    public int getShippingPrice()
    {
        return mShippingPrice;
    }

    public void setShippingPrice(int shippingPrice)
    {
        mShippingPrice = shippingPrice;
    }

    public String getShippingstatusId()
    {
        return mShippingstatusId;
    }

    public void setShippingstatusId(String shippingstatusId)
    {
        mShippingstatusId = shippingstatusId;
    }

    public String getStatusDate()
    {
        return mStatusDate;
    }

    public void setStatusDate(String statusDate)
    {
        mStatusDate = statusDate;
    }

    public String getStatusId()
    {
        return mStatusId;
    }

    public void setStatusId(String statusId)
    {
        mStatusId = statusId;
    }

    public Object getStatusNotes()
    {
        return mStatusNotes;
    }

    public void setStatusNotes(Object statusNotes)
    {
        mStatusNotes = statusNotes;
    }

    /**
     * May return null; check before unboxing.
     */
    public Long getStatusReceived()
    {
        return mStatusReceived;
    }

    public void setStatusReceived(Long statusReceived)
    {
        mStatusReceived = statusReceived;
    }

    public int getTotalPrice()
    {
        return mTotalPrice;
    }

    public void setTotalPrice(int totalPrice)
    {
        mTotalPrice = totalPrice;
    }

    public Object getTransferStatus()
    {
        return mTransferStatus;
    }

    public void setTransferStatus(Object transferStatus)
    {
        mTransferStatus = transferStatus;
    }

    public String getUpdatedAt()
    {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt)
    {
        mUpdatedAt = updatedAt;
    }

    public Object getVanDelegateId()
    {
        return mVanDelegateId;
    }

    public void setVanDelegateId(Object vanDelegateId)
    {
        mVanDelegateId = vanDelegateId;
    }

    public int getWeightPackage()
    {
        return mWeightPackage;
    }

    public void setWeightPackage(int weightPackage)
    {
        mWeightPackage = weightPackage;
    }

    /**
     * Returns 0 because the flattened form holds only ints, longs, bytes and Strings, with no file
     * descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the parcelable fields in the fixed order that the Parcel constructor reads back one
     * for one; flags is not consulted. The Object-typed fields are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(mAccountbooksId);
        dest.writeString(mAreaId);
        dest.writeString(mBarcode);
        dest.writeString(mBranchIdReceiver);
        dest.writeString(mBranchIdSender);
        // Worked example: a mClientId of 42 writes byte 1 then long 42. A null writes only byte 0,
        // and the reader then skips its readLong.
        if (mClientId == null)
        {
            dest.writeByte((byte) (0));
        }
        else
        {
            dest.writeByte((byte) (1));
            dest.writeLong(mClientId);
        }
        dest.writeString(mCreated);
        dest.writeString(mCreatedAt);
        // Same presence-byte pattern; the byte must be written even when null so the reader stays
        // aligned.
        if (mCreatedBy == null)
        {
            dest.writeByte((byte) (0));
        }
        else
        {
            dest.writeByte((byte) (1));
            dest.writeLong(mCreatedBy);
        }
        dest.writeString(mDateExitDelegate);
        dest.writeString(mDateUnderDelivery);
        dest.writeString(mDelegateId);
        // Presence byte, then the long when non-null, placed after mDelegateId to match the
        // constructor.
        if (mDelegateReceivingId == null)
        {
            dest.writeByte((byte) (0));
        }
        else
        {
            dest.writeByte((byte) (1));
            dest.writeLong(mDelegateReceivingId);
        }
        // mFinacialstausId and then mId: this pair's order is part of the format the constructor
        // expects.
        dest.writeString(mFinacialstausId);
        dest.writeInt(mId);
        dest.writeInt(mInsurance);
        dest.writeString(mLatitudes);
        dest.writeString(mLongitude);
        dest.writeString(mNotes);
        dest.writeInt(mNumberPackages);

        // Presence byte for mPackageId, written between mNumberPackages and mPrice just as the
        // constructor reads it.
        if (mPackageId == null)
        {
            dest.writeByte((byte) (0));
        }
        else
        {
            dest.writeByte((byte) (1));
            dest.writeLong(mPackageId);
        }

        dest.writeInt(mPrice);
        dest.writeString(mPrivateNumber);
        dest.writeInt(mProblemId);
        dest.writeString(mproblemName);
        dest.writeString(mProblemstatusDate);
        dest.writeString(mReceiverAddress);
        dest.writeString(mReceiverMobile1);
        dest.writeString(mReceiverMobile2);
        dest.writeString(mReceiverName);
        dest.writeString(mShipmentType);
        dest.writeInt(mShippingPrice);
        dest.writeString(mShippingstatusId);
        dest.writeString(mStatusDate);
        dest.writeString(mStatusId);
        // Last presence-byte field. Its byte and optional long precede mTotalPrice in the stream.
        if (mStatusReceived == null)
        {
            dest.writeByte((byte) (0));
        }
        else
        {
            dest.writeByte((byte) (1));
            dest.writeLong(mStatusReceived);
        }
        dest.writeInt(mTotalPrice);
        dest.writeString(mUpdatedAt);
        // Final value written; the constructor's last readInt consumes it.
        dest.writeInt(mWeightPackage);
    }
}
