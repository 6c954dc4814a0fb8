package com.melmemex.shippers.data.model.client.chat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of an invoice's chat messages, newest first.
 */
public class ChatsModel {

    @SerializedName("data")
    private ArrayList<ChatModel> mData;
    @SerializedName("last_page")
    private int mLastPage;

    public ArrayList<ChatModel> getData() {
        return mData;
    }

    public int getLastPage() {
        return mLastPage;
    }

}
