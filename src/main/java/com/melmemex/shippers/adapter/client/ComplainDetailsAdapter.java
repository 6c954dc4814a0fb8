/*
 * Shows a complaint's message thread as chat bubbles, using the item_chat_send layout with its
 * sent and received sections. Each bind compares the entry's creator with the logged-in user's ID
 * and shows either the sent section, with the user's picture loaded by Picasso, or the received
 * section. addMessage appends a local entry for the current user, and addMessagePagenation appends
 * a fetched page and then rebinds all rows. The adapter works on the caller's list by reference,
 * so these appends also change that list.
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
import com.melmemex.shippers.data.model.complainModelItem.ComplainItemDatum;
import com.melmemex.shippers.ui.util.LoginSession;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ComplainDetailsAdapter extends RecyclerView.Adapter<ComplainDetailsAdapter.ComplainDetailsViewHolder> {
    LayoutInflater inflater;
    private ArrayList<ComplainItemDatum> complainDataList;
    public Context context;

    public ComplainDetailsAdapter(Context context, ArrayList<ComplainItemDatum> messagesList) {
        this.context = context;
        this.complainDataList = messagesList;
        inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public ComplainDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_send, viewGroup, false);
        return new ComplainDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ComplainDetailsViewHolder holder, int position) {


        // Parsed outside the try, so a non-numeric stored ID throws out of onBindViewHolder
        // instead of being caught by the catch below.
        int userIDCurrent=Integer.parseInt(LoginSession.getUserID(context));
        try {

            if (complainDataList.get(position).getCreatedBy()==userIDCurrent) {
                // Both visibilities are set on every bind because a recycled holder may still show
                // the other section from its last entry.
                holder.sendLayout.setVisibility(View.VISIBLE);
                holder.receiveLayout.setVisibility(View.GONE);

                holder.messageSend.setText(complainDataList.get(position).getMessage());
                holder.dateSend.setText(complainDataList.get(position).getCreatedAt());
                // Only the sent side loads a picture; the receiver image view is looked up but
                // gets no image in this method.
                Picasso.get().load(LoginSession.getUserImage(context)).into(holder.profile_image_sender);
            } else {

                // For an entry from anyone other than the current user, only the received section
                // is shown.
                holder.receiveLayout.setVisibility(View.VISIBLE);
                holder.sendLayout.setVisibility(View.GONE);
                holder.dateReceive.setText(complainDataList.get(position).getCreatedAt());
                holder.messageReceive.setText(complainDataList.get(position).getMessage());

            }
        } catch (Exception e) {
        }

    }

    @Override
    public int getItemCount() {
        return complainDataList.size();
    }

    public void addMessage(String msg) {

        Date currentTime = Calendar.getInstance().getTime();
        // Stamped with the literal "Now" and the current user's ID, so the entry binds on the sent
        // side. No notify call happens here, so the caller must notify the adapter for the row to
        // appear.
        ComplainItemDatum item = new ComplainItemDatum(msg, "Now", Integer.parseInt(LoginSession.getUserID(context)));
        complainDataList.add(item);

    }

    /**
     * For example, 15 held entries plus a page of 5 places the new page at positions 15 to 19,
     * after which every row is rebound.
     */
    public void addMessagePagenation(List<ComplainItemDatum> msgList) {
        for (ComplainItemDatum item : msgList) {
            complainDataList.add(item);
        }
        notifyDataSetChanged();
    }


    /**
     * An inner class, so each holder belongs to the adapter that created it.
     */
    public class ComplainDetailsViewHolder extends RecyclerView.ViewHolder {
        TextView messageSend;
        TextView messageReceive;
        CircleImageView profile_image_sender;
        CircleImageView profile_image_receiver;
        TextView dateSend;
        TextView dateReceive;
        RelativeLayout sendLayout;
        RelativeLayout receiveLayout;

        public ComplainDetailsViewHolder(@NonNull View itemView) {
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
