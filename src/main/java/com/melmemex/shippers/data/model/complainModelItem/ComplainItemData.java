/*
 * Gson target for the "data" object of a single complaint response, holding only its nested
 * "chats" object.
 */
package com.melmemex.shippers.data.model.complainModelItem;

import com.google.gson.annotations.SerializedName;

public class ComplainItemData {

    @SerializedName("chats")
    private ComplainItemChats mChats;

    public ComplainItemChats getChats() {
        return mChats;
    }

    public void setChats(ComplainItemChats chats) {
        mChats = chats;
    }

}
