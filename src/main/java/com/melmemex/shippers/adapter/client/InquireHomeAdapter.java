/*
 * Lists inquiry invoices as rows showing each invoice's private number and shipment type. Tapping
 * a row's inner layout sends that invoice as a Parcelable under "YourKey" to
 * HomeActivity.pushFragment with the inquiry-details constant. The list is a static field set by
 * the constructor, so every instance and every holder reads the list from the latest constructor
 * call.
 */
package com.melmemex.shippers.adapter.client;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.inquire.Invoice;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.util.Constants;

import java.util.List;

public class InquireHomeAdapter extends RecyclerView.Adapter<InquireHomeAdapter.InquireHomeViewHolder> {
    Context context;
    /**
     * Static, so the list from one constructor call replaces the list used by any other instance.
     */
    private static List<Invoice> modelList=null;

    public InquireHomeAdapter(Context context, List<Invoice> modelList1) {
        this.context = context;
        // The caller's list is kept by reference, so the caller's later changes appear once the
        // adapter is notified.
        modelList = modelList1;
    }

    @NonNull
    @Override
    public InquireHomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_inquire, viewGroup, false);
        return new InquireHomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InquireHomeViewHolder inquireHomeViewHolder, int i) {
        // Both values go straight to setText as text; the row shows the private number as the ID
        // and the shipment type as the message.
        inquireHomeViewHolder.inquiryId.setText(modelList.get(i).getPrivateNumber());
        inquireHomeViewHolder.inquiryMessage.setText(modelList.get(i).getShipmentType());

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class InquireHomeViewHolder extends RecyclerView.ViewHolder {
        TextView inquiryId, inquiryMessage;
        LinearLayout linearLayout;

        public InquireHomeViewHolder(@NonNull View itemView) {
            super(itemView);
            inquiryId = itemView.findViewById(R.id.item_inquiry_id);
            inquiryMessage = itemView.findViewById(R.id.item_inquiry_message);
            linearLayout = itemView.findViewById(R.id.layout_item_inquiry);

            // The listener sits on the inner linear layout rather than on itemView, so only taps
            // that land on that layout open the details.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) { // Check if an item was deleted, but the user clicked it before the UI removed it
                        // Looked up at click time, so it is the invoice now at that index in the
                        // shared static list.
                        Invoice invoice = modelList.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("YourKey", invoice);
                        HomeActivity.pushFragment(Constants.INQURY_DETAILS_FRAGMENT_FOR_ALL_INVOICES, bundle);


                    }

                }
            });
        }
    }
}
