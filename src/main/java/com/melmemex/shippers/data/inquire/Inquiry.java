/*
 * Models an inquiry that Gson reads from JSON, holding its ids, notes, reply details and
 * timestamps. It is also Parcelable, so Android can flatten it into a Parcel and rebuild it.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. Each Long is
 * written as a flag byte, 0 for null or 1 followed by the value. Strings are written directly.
 */
package com.melmemex.shippers.data.inquire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Inquiry implements Parcelable {

    @SerializedName("client_id")
    private Long mClientId;
    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("id")
    private Long mId;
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
     * Reads fields in the order writeToParcel writes them: clientId, createdAt, id, invoiceId,
     * notes, reply, replyBy, replyDate, seen, updatedAt. Any change on one side must be mirrored
     * on the other, or every later field is read from the wrong bytes.
     */
    protected Inquiry(Parcel in) {
        // A 0 byte means null was written and no long follows, so nothing more is read for this
        // field.
        if (in.readByte() == 0) {
            mClientId = null;
        } else {
            mClientId = in.readLong();
        }
        // readString gives back null for a string that was written as null, so strings need no
        // flag byte.
        mCreatedAt = in.readString();
        if (in.readByte() == 0) {
            mId = null;
        } else {
            mId = in.readLong();
        }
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
     * Android finds this static field by the name CREATOR when it rebuilds an Inquiry from a
     * Parcel.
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
        this.mClientId = clientId;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.mCreatedAt = createdAt;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        this.mId = id;
    }

    public Long getInvoiceId() {
        return mInvoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.mInvoiceId = invoiceId;
    }

    public String getNotes() {
        return mNotes;
    }

    public void setNotes(String notes) {
        this.mNotes = notes;
    }

    public String getReply() {
        return mReply;
    }

    public void setReply(String reply) {
        this.mReply = reply;
    }

    public Long getReplyBy() {
        return mReplyBy;
    }

    public void setReplyBy(Long replyBy) {
        this.mReplyBy = replyBy;
    }

    public String getReplyDate() {
        return mReplyDate;
    }

    public void setReplyDate(String replyDate) {
        this.mReplyDate = replyDate;
    }

    public Long getSeen() {
        return mSeen;
    }

    public void setSeen(Long seen) {
        this.mSeen = seen;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.mUpdatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a null mClientId writes only the byte 0, while 42 writes the byte 1 and
        // then the long 42; the constructor reads the same bytes back in this order.
        if (mClientId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mClientId);
        }
        // Written without a flag, because writeString accepts null and readString restores it.
        dest.writeString(mCreatedAt);
        if (mId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mId);
        }
        if (mInvoiceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mInvoiceId);
        }
        dest.writeString(mNotes);
        dest.writeString(mReply);
        if (mReplyBy == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mReplyBy);
        }
        dest.writeString(mReplyDate);
        if (mSeen == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mSeen);
        }
        dest.writeString(mUpdatedAt);
    }
}
