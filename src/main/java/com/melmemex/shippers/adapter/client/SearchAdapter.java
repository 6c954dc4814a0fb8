/*
 * Shows invoice search results, each row with receiver name, private number, receiver branch id
 * and a status icon picked by matching phrases in the status text, and opens invoice details when
 * a row is tapped. Row backgrounds alternate by position: even rows grey and odd rows white. The
 * list and context are static fields written by the constructor, so every instance and the static
 * holder share the list from the most recent construction.
 */
package com.melmemex.shippers.adapter.client;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.model.client.search.Invoice;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.util.Constants;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    private static List<Invoice> modelList;
    private static Context context;
    static int position;

    public SearchAdapter(Context context, List<Invoice> modelList) {
        // this.modelList writes the static field through the instance, the same as a plain
        // assignment, so it replaces the list for all instances.
        this.modelList = modelList;
        this.context = context;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_search_invoice, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {

        // Even rows grey, odd rows white: position 0 grey, position 1 white.
        if (position % 2 == 0) {
            holder.linearLayout.setBackgroundColor(Color.parseColor("#e0e0e0"));
        } else {
            holder.linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.name.setText((modelList.get(position).getReceiverName()));
        // getStatusId is read up to five times per bind below, and a null status makes the first
        // contains call throw.
        holder.id.setText(modelList.get(position).getPrivateNumber());
        // The address view shows getBranchIdReceiver, not an address.
        holder.address.setText(modelList.get(position).getBranchIdReceiver());

        // Status is matched by substring, top to bottom, and the first phrase found picks the
        // icon. Two phrases share ic_yellow1. A status containing none of them shows no icon.
        if (modelList.get(position).getStatusId().contains("جارى التسليم")) {
            holder.logoStatus.setImageResource(R.drawable.ic_yellow1);
        } else if (modelList.get(position).getStatusId().contains("تم التسليم")) {
            holder.logoStatus.setImageResource(R.drawable.ic_correct);
        } else if (modelList.get(position).getStatusId().contains("يرتد للراسل")) {
            holder.logoStatus.setImageResource(R.drawable.ic_yellow1);
        } else if (modelList.get(position).getStatusId().contains("العميل طلب تجزيه الاوردر")) {
            holder.logoStatus.setImageResource(R.drawable.ic_red);
        } else if (modelList.get(position).getStatusId().contains("مكتب")) {
            holder.logoStatus.setImageResource(R.drawable.ic_hold);
        } else {
            // Clearing the image is needed because holders are recycled: otherwise a row with an
            // unmatched status would keep the icon of the row the holder showed before.
            holder.logoStatus.setImageDrawable(null);
        }

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, logoStatus;
        TextView name, id, address;
        LinearLayout linearLayout;

        public SearchViewHolder(final View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.search_item_logo_image);
            logoStatus = itemView.findViewById(R.id.search_item_logo_status);
            id = itemView.findViewById(R.id.search_item_id);
            address = itemView.findViewById(R.id.search_item_addrees);
            name = itemView.findViewById(R.id.search_item_name);
            linearLayout = itemView.findViewById(R.id.layout_item_search);
            position = getAdapterPosition();

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time. NO_POSITION, such as during removal, is ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Invoice modelForPosition = modelList.get(position);

                        Bundle args = new Bundle();
                        // The tapped Invoice is passed as a Parcelable under "YourKey" to the
                        // search-details fragment.
                        args.putParcelable("YourKey", modelForPosition);
                        HomeActivity.pushFragment(Constants.SEARCH_DETAILS_FRAGMENT, args);

                    }

                }
            });
        }
    }
}
