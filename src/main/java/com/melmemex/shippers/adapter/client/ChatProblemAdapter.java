/*
 * Shows chat messages as bubbles, each row inflated from item_chat_send, which holds both a sent
 * section and a received section. onBindViewHolder compares the message's creator with the
 * logged-in user ID from LoginSession and shows only the matching section; for sent messages it
 * also loads the user's own picture with Picasso. addMessage appends a local message for the
 * current user, and addMessagePagenation appends a fetched page and then refreshes every row.
 */
package com.melmemex.shippers.adapter.client;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.model.client.chat.ChatModel;
import com.melmemex.shippers.ui.util.LoginSession;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChatProblemAdapter extends RecyclerView.Adapter<ChatProblemAdapter.ChatProblemViewHolder> {
    LayoutInflater inflater;
    /**
     * Held by reference, so both add methods also change the list the caller passed in.
     */
    private ArrayList<ChatModel> messagesList;
    public Context context;

    public ChatProblemAdapter(Context context, ArrayList<ChatModel> messagesList) {
        this.context = context;
        this.messagesList = messagesList;
        inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public ChatProblemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_send, viewGroup, false);
        return new ChatProblemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatProblemViewHolder holder, int position) {
        try {
            // The session holds the user ID as text, and it is parsed on every bind; a non-numeric
            // value throws here and ends up in the catch below.
            int userID = Integer.parseInt(LoginSession.getUserID(context));
            if (messagesList.get(position).getCreatedBy()==userID) {
                // Both sections are set on every bind because holders are recycled; a holder last
                // used for a received message would otherwise keep that section visible.
                holder.sendLayout.setVisibility(View.VISIBLE);
                holder.receiveLayout.setVisibility(View.GONE);
                holder.messageSend.setText(messagesList.get(position).getMessage());
                holder.dateSend.setText(messagesList.get(position).getCreatedAt());
                // Only sent messages load a picture; the receiver image view is looked up in the
                // holder but is given no image here.
                Picasso.get().load(LoginSession.getUserImage(context)).into(holder.profile_image_sender);
            } else {
                holder.receiveLayout.setVisibility(View.VISIBLE);
                holder.sendLayout.setVisibility(View.GONE);
                holder.dateReceive.setText(messagesList.get(position).getCreatedAt());
                holder.messageReceive.setText(messagesList.get(position).getMessage());
            }
        }catch (Exception ex){
        }

    }

    @Override
    public int getItemCount() {
        return messagesList.size();
    }

    public void addMessage(String msg) {

        Date currentTime = Calendar.getInstance().getTime();
        // The new message is stamped with the literal "Now" rather than a real time, and carries
        // the current user's ID so it binds on the sent side. This method sends no notify call, so
        // the caller must notify the adapter before the new row appears.
        ChatModel item = new ChatModel(msg, "Now", Integer.parseInt(LoginSession.getUserID(context)));
        messagesList.add(item);

    }

    public void addMessagePagenation(List<ChatModel> msgList) {
        // Items are appended after the existing ones; for example, 20 held messages plus a page of
        // 10 puts the new page at positions 20 to 29.
        for (ChatModel item : msgList) {
            messagesList.add(item);
        }
        // Rebinds every row, not only the appended range.
        notifyDataSetChanged();
    }

    public class ChatProblemViewHolder extends RecyclerView.ViewHolder {
        TextView messageSend;
        TextView messageReceive;
        CircleImageView profile_image_sender;
        CircleImageView profile_image_receiver;
        TextView dateSend;
        TextView dateReceive;
        RelativeLayout sendLayout;
        RelativeLayout receiveLayout;

        public ChatProblemViewHolder(@NonNull View itemView) {
            super(itemView);
            messageSend = itemView.findViewById(R.id.messageTextSend);
            messageReceive = itemView.findViewById(R.id.messageTextReceive);
            profile_image_sender = itemView.findViewById(R.id.profile_image_sender);
            profile_image_receiver = itemView.findViewById(R.id.profile_image_receiver);
            dateSend = itemView.findViewById(R.id.messageTime);
            dateReceive = itemView.findViewById(R.id.messageTimeReceive);
            sendLayout = itemView.findViewById(R.id.layout_send);
            receiveLayout = itemView.findViewById(R.id.layout_receive);
        }
    }

}
