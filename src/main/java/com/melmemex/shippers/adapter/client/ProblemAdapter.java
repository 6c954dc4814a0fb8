/*
 * Lists InquiryProblemDatum records, each row showing private number, shipment type, receiver
 * address and receiver name, and opens a problem-details screen on tap. Here the list is an
 * instance field, not a static one. addMessagePagenation appends later pages to it in place and
 * then redraws the whole list. Holders are inner classes that read the same list through their
 * adapter, so a click resolves against the list as it stands after any appends.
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
import com.melmemex.shippers.data.model.inquiryProblem.InquiryProblemDatum;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.util.Constants;

import java.util.List;

public class ProblemAdapter extends RecyclerView.Adapter<ProblemAdapter.ProblemViewHolder> {
    Context context;
    /**
     * Held by reference: the caller's list is the one read and appended to. It must be mutable,
     * because addAll on an unmodifiable list throws UnsupportedOperationException.
     */
    private List<InquiryProblemDatum> modelList;

    public ProblemAdapter(Context context, List<InquiryProblemDatum> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    /**
     * New entries go after the existing rows in the order given, and duplicates are kept. A null
     * argument makes addAll throw, and an empty one still triggers a full redraw.
     */
    public void addMessagePagenation(List<InquiryProblemDatum> msgList) {
        modelList.addAll(msgList);
        // Without a notify call the RecyclerView would not show the appended rows.
        // notifyDataSetChanged rebinds every row, not only the new range.
        notifyDataSetChanged();
    }

    @Override
    public ProblemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.fragment_problem_item, parent, false);
        return new ProblemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProblemViewHolder holder, int position) {
        holder.fragment_problem_item_textview_invoice_id.setText(modelList.get(position).getPrivateNumber());
        holder.fragment_problem_item_textview_shiping_type.setText(modelList.get(position).getShipmentType());
        // Views are filled by their ids, not their names: the "sender_address" view gets the
        // receiver address, and the "sender_name" field, bound to
        // TextView_complain_item_complain_content, gets the receiver name.
        holder.fragment_problem_item_textview_sender_address.setText(modelList.get(position).getReceiverAddress());
        holder.fragment_problem_item_textview_sender_name.setText(modelList.get(position).getReceiverName());


    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Non-static, so it reaches the adapter's instance list directly.
     */
    public class ProblemViewHolder extends RecyclerView.ViewHolder {
        TextView fragment_problem_item_textview_invoice_id, fragment_problem_item_textview_sender_name, fragment_problem_item_textview_shiping_type, fragment_problem_item_textview_sender_address;
        LinearLayout linearLayout;

        public ProblemViewHolder(View itemView) {
            super(itemView);
            fragment_problem_item_textview_invoice_id = itemView.findViewById(R.id.TextView_complain_item_complain_id);
            fragment_problem_item_textview_sender_name = itemView.findViewById(R.id.TextView_complain_item_complain_content);
            fragment_problem_item_textview_shiping_type = itemView.findViewById(R.id.fragment_problem_item_textview_shiping_type);
            fragment_problem_item_textview_sender_address = itemView.findViewById(R.id.fragment_problem_item_textview_sender_address);

            // Unlike the other holders here, the listener is on the whole itemView, so a tap
            // anywhere on the row counts.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        InquiryProblemDatum modelForPosition = modelList.get(position);
                        Bundle args = new Bundle();
                        // The tapped datum goes under "YourKey" to the problem-details fragment.
                        args.putParcelable("YourKey", modelForPosition);
                        HomeActivity.pushFragment(Constants.PROBLEM_DETAILS_FRAGMENT, args);
                    }
                }
            });
        }
    }
}
