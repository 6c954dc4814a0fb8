/*
 * Holds one inquiry record that Gson decodes from the JSON keys named in each @SerializedName, and
 * lets it travel between Android components as a Parcelable. writeToParcel flattens the fields in
 * a fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must always be changed together. Each nullable Long travels behind a one-byte
 * presence flag, while strings and the primitive id are written directly.
 */
package com.melmemex.shippers.data.model.client.inquire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Inquiry implements Parcelable {

    @SerializedName("client_id")
    private Long mClientId;
    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("id")
    private int mId;
    @SerializedName("invoice_id")
    private Long mInvoiceId;
    @SerializedName("notes")
    private String mNotes;
    @SerializedName("reply")
    private String mReply;
    @SerializedName("reply_by")
    private Long mReplyBy;
    @SerializedName("reply_date")
    private String mReplyDate;
    @SerializedName("seen")
    private Long mSeen;
    @SerializedName("updated_at")
    private String mUpdatedAt;

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Reads must follow the write
     * order exactly, or every later field shifts and picks up the wrong bytes.
     */
    protected Inquiry(Parcel in) {
        // A flag byte of 0 means the Long was null when written and no long follows; any other
        // value means a long value comes next.
        if (in.readByte() == 0) {
            mClientId = null;
        } else {
            mClientId = in.readLong();
        }
        mCreatedAt = in.readString();
        // mId is a primitive int, so it is read with no presence flag and can never come back as
        // null.
        mId = in.readInt();
        if (in.readByte() == 0) {
            mInvoiceId = null;
        } else {
            mInvoiceId = in.readLong();
        }
        mNotes = in.readString();
        mReply = in.readString();
        if (in.readByte() == 0) {
            mReplyBy = null;
        } else {
            mReplyBy = in.readLong();
        }
        mReplyDate = in.readString();
        if (in.readByte() == 0) {
            mSeen = null;
        } else {
            mSeen = in.readLong();
        }
        mUpdatedAt = in.readString();
    }

    /**
     * Factory Android uses to recreate Inquiry objects and arrays from a Parcel; single objects go
     * through the Parcel constructor.
     */
    public static final Creator<Inquiry> CREATOR = new Creator<Inquiry>() {
        @Override
        public Inquiry createFromParcel(Parcel in) {
            return new Inquiry(in);
        }

        @Override
        public Inquiry[] newArray(int size) {
            return new Inquiry[size];
        }
    };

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

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public Long getInvoiceId() {
        return mInvoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        mInvoiceId = invoiceId;
    }

    public String getNotes() {
        return mNotes;
    }

    public void setNotes(String notes) {
        mNotes = notes;
    }

    public String getReply() {
        return mReply;
    }

    public void setReply(String reply) {
        mReply = reply;
    }

    public Long getReplyBy() {
        return mReplyBy;
    }

    public void setReplyBy(Long replyBy) {
        mReplyBy = replyBy;
    }

    public String getReplyDate() {
        return mReplyDate;
    }

    public void setReplyDate(String replyDate) {
        mReplyDate = replyDate;
    }

    public Long getSeen() {
        return mSeen;
    }

    public void setSeen(Long seen) {
        mSeen = seen;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only primitives and strings are written, and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // For example, a null mClientId writes just byte 0, while a value of 42 writes byte 1 and
        // then the long 42; the constructor mirrors this check.
        if (mClientId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(mClientId);
        }
        // Strings need no flag, since Parcel.writeString accepts null and readString returns it as
        // null.
        parcel.writeString(mCreatedAt);
        parcel.writeInt(mId);
        if (mInvoiceId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(mInvoiceId);
        }
        parcel.writeString(mNotes);
        parcel.writeString(mReply);
        if (mReplyBy == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(mReplyBy);
        }
        parcel.writeString(mReplyDate);
        if (mSeen == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(mSeen);
        }
        parcel.writeString(mUpdatedAt);
    }
}
