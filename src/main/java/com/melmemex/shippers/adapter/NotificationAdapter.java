/*
 * Shows notifications in a RecyclerView, one row each with title, message and creation time, bound
 * from the list the caller passed in.
 */
package com.melmemex.shippers.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.model.notification.Datum;

import java.util.ArrayList;

/**
 * Rows of the user's notifications. It shows the caller's own list, which the caller pages into.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * The caller's list itself, not a copy: after adding a page to it the caller must notify the
     * adapter, and getItemCount reads its size live.
     */
    private final ArrayList<Datum> modelList;

    public NotificationAdapter(Context context, ArrayList<Datum> modelList) {
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification, viewGroup, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int i) {
        // Even positions are white and odd ones light grey, so a recycled row takes the colour of
        // its new position.
        holder.itemView.setBackgroundColor(Color.parseColor(i % 2 == 0 ? "#ffffff" : "#e0e0e0"));
        holder.title.setText(modelList.get(i).getTitle());
        holder.message.setText(modelList.get(i).getMessage());
        holder.date.setText(modelList.get(i).getCreatedAt());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView title, message, date;

        /**
         * Views are looked up once per created row and reused when the row is recycled.
         */
        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_notification_title);
            message = itemView.findViewById(R.id.item_notification_message);
            date = itemView.findViewById(R.id.item_notification_date);
        }
    }
}
