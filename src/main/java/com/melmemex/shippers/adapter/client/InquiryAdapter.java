/*
 * Shows a list of Inquiry records, one row each with the record's id and notes, and opens a
 * details screen for the tapped row. onCreateViewHolder inflates item_inquire, onBindViewHolder
 * fills the two text views from the list entry at the bound position, and each holder's click
 * listener reads the same list to hand the tapped entry on. The list is a static field, so every
 * instance and every holder reads whichever list the most recent constructor stored.
 */
package com.melmemex.shippers.adapter.client;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.inquire.Inquiry;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.util.Constants;

import java.util.List;

public class InquiryAdapter extends RecyclerView.Adapter<InquiryAdapter.inquiryViewHolder> {
    Context context;
    /**
     * Static: the constructor writes it, and binding, counting and the inner holder's click
     * listener all read it.
     */
    private static List<Inquiry> modelList;

    public InquiryAdapter(Context context, List<Inquiry> modelLists) {
        this.context = context;
        modelList = modelLists;
    }

    @Override
    public inquiryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquire, parent, false);
        return new inquiryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(inquiryViewHolder holder, int position) {

        // getId is turned into text with String.valueOf before it is shown.
        holder.inquiryId.setText(String.valueOf(modelList.get(position).getId()));
        holder.inquiryMessage.setText(modelList.get(position).getNotes());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class inquiryViewHolder extends RecyclerView.ViewHolder {
        TextView inquiryId, inquiryMessage;
        LinearLayout linearLayout;

        public inquiryViewHolder(View itemView) {
            super(itemView);
            inquiryId = itemView.findViewById(R.id.item_inquiry_id);
            inquiryMessage = itemView.findViewById(R.id.item_inquiry_message);
            linearLayout = itemView.findViewById(R.id.layout_item_inquiry);

            // The listener sits on the row's LinearLayout, so only taps landing on that layout
            // open details.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind time, so a
                    // recycled holder hands over the entry it shows now. NO_POSITION, such as
                    // while the row is being removed, does nothing.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Inquiry modelForPosition = modelList.get(position);
                        Bundle args = new Bundle();
                        // The tapped Inquiry travels as a Parcelable under "YourKey" to the
                        // fragment pushed below.
                        args.putParcelable("YourKey", modelForPosition);
                        HomeActivity.pushFragment(Constants.INQURY_DETAILS_FRAGMENT, args);
                    }
                }
            });

        }
    }
}
