/*
 * Lists complaints as rows showing the complaint ID and its message text, read from a list that
 * the caller owns. addMessagePagenation extends that list in place and then refreshes all rows.
 * Tapping a row passes only that complaint's integer ID, under "complainId", to
 * HomeActivity.pushFragment with the complaint-details constant, so the whole record is not handed
 * on.
 */
package com.melmemex.shippers.adapter.client;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.model.complainModel.ComplainDatum;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class ComplainAdapter extends RecyclerView.Adapter<ComplainAdapter.ComplainViewHolder> {
    LayoutInflater inflater;
    private ArrayList<ComplainDatum> complainDataList;
    public Context context;

    public ComplainAdapter(Context context, ArrayList<ComplainDatum> messagesList) {
        this.context = context;
        this.complainDataList = messagesList;
        inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public ComplainViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.complain_item, viewGroup, false);
        return new ComplainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ComplainViewHolder holder, int position) {
            // The ID is an int, so String.valueOf is needed: setText given a bare int would treat
            // it as a string resource ID.
            holder.TextView_complain_item_complain_id.setText(String.valueOf(complainDataList.get(position).getId()));
            holder.TextView_complain_item_complain_content.setText(complainDataList.get(position).getMessage());
    }

    @Override
    public int getItemCount() {
        return complainDataList.size();
    }


    public void addMessagePagenation(List<ComplainDatum> msgList) {
        // A fetched page is appended after the rows already held, and because the list is shared,
        // the caller's list grows too.
        for (ComplainDatum item : msgList) {
            complainDataList.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * An inner class, so each holder reads complainDataList from the adapter that created it.
     */
    public class ComplainViewHolder extends RecyclerView.ViewHolder {
        TextView TextView_complain_item_complain_id;
        TextView TextView_complain_item_complain_content;
        public ComplainViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView_complain_item_complain_id = itemView.findViewById(R.id.TextView_complain_item_complain_id);
            TextView_complain_item_complain_content = itemView.findViewById(R.id.TextView_complain_item_complain_content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) { // Check if an item was deleted, but the user clicked it before the UI removed it
                        // The position is rechecked at click time, so the ID belongs to whatever
                        // complaint sits at that index now.
                        int model = complainDataList.get(position).getId();
                        Bundle bundle = new Bundle();
                        bundle.putInt("complainId", model);
                        HomeActivity.pushFragment(Constants.COMPLAIN_Details_FRAGMENT, bundle);

                    }
                }
            });
        }
    }

    }
