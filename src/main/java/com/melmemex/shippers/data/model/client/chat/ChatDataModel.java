/*
 * Holds the page of chat messages found under the "chats" key.
 */
package com.melmemex.shippers.data.model.client.chat;

import com.google.gson.annotations.SerializedName;

public class ChatDataModel {

    @SerializedName("chats")
    private ChatsModel mChats;

    public ChatsModel getChats() {
        return mChats;
    }

}
