/*
 * Binds a list of Invoice records to account-statement rows. Each row shows the receiver name,
 * private number, price, shipping price and total, plus a status icon chosen from the status text.
 * onCreateViewHolder inflates one row layout, the holder looks up its views once, and
 * onBindViewHolder fills them for index i over an alternating background. Tapping a row wraps that
 * invoice in a Bundle under "YourKey" and hands it to HomeActivity.pushFragment with the
 * search-details constant. The list and the context are static fields, so every instance and every
 * holder reads what the latest constructor call stored.
 */
package com.melmemex.shippers.adapter.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.model.client.search.Invoice;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.util.Constants;

import java.util.List;

public class AccountStatmentAdapter extends RecyclerView.Adapter<AccountStatmentAdapter.StatementViewHolder> {
    /**
     * Static and overwritten by each constructor call; the static nested holder's click handler
     * has no adapter reference and reads the invoices through this field.
     */
    private static List<Invoice> modelList = null;
    private static Context context;

    public AccountStatmentAdapter(Context context, List<Invoice> modelList1) {
        // The caller's list is kept by reference, so later changes the caller makes to it show up
        // once the adapter is notified.
        modelList = modelList1;
        this.context = context;
    }

    @NonNull
    @Override
    public StatementViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_account_statment, viewGroup, false);
        return new StatementViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(StatementViewHolder statementViewHolder, int i) {
        // Even rows get white and odd rows light grey; for example i = 3 gives 3 % 2 = 1, so that
        // row is grey.
        if (i % 2 == 0) {
            statementViewHolder.linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            statementViewHolder.linearLayout.setBackgroundColor(Color.parseColor("#e0e0e0"));

        }

        statementViewHolder.name.setText(modelList.get(i).getReceiverName());
        statementViewHolder.privateNum.setText(modelList.get(i).getPrivateNumber());
        statementViewHolder.price.setText(String.valueOf(modelList.get(i).getPrice()));
        statementViewHolder.cost.setText(String.valueOf(modelList.get(i).getShippingPrice()));
        statementViewHolder.total.setText(String.valueOf(modelList.get(i).getTotalPrice()));
        // Statuses match by substring, and the first matching branch wins. Two different statuses
        // share the same icon. When no branch matches, the row shows no icon.
        if (modelList.get(i).getStatusId().contains("جارى التسليم")) {
            statementViewHolder.imageView.setImageResource(R.drawable.ic_yellow1);
        }

        else if (modelList.get(i).getStatusId().contains("تم التسليم")) {
            statementViewHolder.imageView.setImageResource(R.drawable.ic_correct);

        }
        else  if (modelList.get(i).getStatusId().contains("يرتد للراسل")) {
            statementViewHolder.imageView.setImageResource(R.drawable.ic_yellow1);

        } else if (modelList.get(i).getStatusId().contains("العميل طلب تجزيه الاوردر")) {
            statementViewHolder.imageView.setImageResource(R.drawable.ic_red);

        }
        else if (modelList.get(i).getStatusId().contains("مكتب")){
            statementViewHolder.imageView.setImageResource(R.drawable.ic_hold);

        } else {
            // Clearing the image is needed because holders are recycled; without it, a row whose
            // status matches no branch would keep the icon of the invoice the holder showed
            // before.
            statementViewHolder.imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Declared static, so it reaches the data only through the static modelList field, not through
     * an adapter instance.
     */
    public static class StatementViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout linearLayout;
        TextView total, cost, price, name, privateNum;

        public StatementViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.statement_item_image);
            total = itemView.findViewById(R.id.statement_item_total);
            cost = itemView.findViewById(R.id.statement_item_cost);
            price = itemView.findViewById(R.id.statement_item_price);
            name = itemView.findViewById(R.id.statement_item_name_recieve);
            privateNum = itemView.findViewById(R.id.statement_item_private_num);
            linearLayout = itemView.findViewById(R.id.layout_item);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getAdapterPosition gives the row's current index in the adapter, which can
                    // differ from the index it was bound with after items move.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) { // Check if an item was deleted, but the user clicked it before the UI removed it
                        Invoice invoice = modelList.get(position);
                        Bundle bundle = new Bundle();
                        // The invoice travels as a Parcelable, and anything that reads it back has
                        // to use the same "YourKey" key.
                        bundle.putParcelable("YourKey", invoice);
                        HomeActivity.pushFragment(Constants.SEARCH_DETAILS_FRAGMENT, bundle);

                    }
                }
            });


        }
    }
}
