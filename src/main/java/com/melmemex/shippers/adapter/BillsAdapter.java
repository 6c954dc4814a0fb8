/*
 * Binds bills to rows: refreshList copies a new list in, onBindViewHolder fills each row from its
 * Datum, and BillViewHolder finds the row's views once per created row. The confirm button appears
 * only for status 1. A tap sends the bill id with status "2", and a non-null reply shows its
 * message, sets the bill to 2 and redraws the rows.
 */
package com.melmemex.shippers.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.model.bills.Datum;
import com.melmemex.shippers.data.model.mainresponse.MainResponse;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the user's work bills. A pending bill (status 1) can be confirmed, which sets it to 2.
 */
public class BillsAdapter extends RecyclerView.Adapter<BillsAdapter.BillViewHolder> {

    /**
     * The adapter's own copy of the rows; callers change it only through refreshList.
     */
    private final List<Datum> modelList = new ArrayList<>();
    private final Context context;

    public BillsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items, so later changes to the caller's list don't show until it is passed in
     * again.
     */
    public void refreshList(List<Datum> list) {
        modelList.clear();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BillViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bill, viewGroup, false);
        return new BillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BillViewHolder holder, int i) {
        final Datum bill = modelList.get(i);
        // Alternates row colours by position: even rows are white and odd rows light grey, so
        // position 3 gets #e0e0e0.
        holder.itemView.setBackgroundColor(Color.parseColor(i % 2 == 0 ? "#ffffff" : "#e0e0e0"));
        holder.id.setText("فاتورة رقم " + bill.getId());
        holder.client.setText(bill.getClientName());
        holder.barcode.setText(String.valueOf(bill.getBarcode()));
        holder.amounts.setText("المدفوع: " + bill.getPayment() + "  الشحن: " + bill.getShpping()
                + "  الاجمالى: " + bill.getPirceatt() + "  مجموع الشحن: " + bill.getPricesumShipping());
        holder.date.setText(bill.getCreatedAt());
        // Every bind sets the visibility both ways, since a recycled row may still carry a
        // previous bill's state.
        holder.confirm.setVisibility(bill.getStatusId() == 1 ? View.VISIBLE : View.GONE);
        holder.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new AuthNetworkOperation is made for each tap; the bill id goes as text, and
                // "2" is the status it asks for.
                new AuthNetworkOperation(context).ChangeStuates(new AuthOnRequestFinishedListener() {
                    @Override
                    public void onResponse(Object response) {
                        super.onResponse(response);
                        MainResponse mainResponse = (MainResponse) response;
                        if (mainResponse != null) {
                            Toast.makeText(context, mainResponse.getMessage(), Toast.LENGTH_LONG).show();
                            // The row's own Datum is changed in place, so the new status survives
                            // later binds without a reload; notifyDataSetChanged then re-binds,
                            // and status 2 hides the button.
                            bill.setStatusId(2);
                            notifyDataSetChanged();
                        }
                    }
                }, String.valueOf(bill.getId()), "2");
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public static class BillViewHolder extends RecyclerView.ViewHolder {
        TextView id, client, barcode, amounts, date;
        Button confirm;

        public BillViewHolder(@NonNull View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.item_bill_id);
            client = itemView.findViewById(R.id.item_bill_client);
            barcode = itemView.findViewById(R.id.item_bill_barcode);
            amounts = itemView.findViewById(R.id.item_bill_amounts);
            date = itemView.findViewById(R.id.item_bill_date);
            confirm = itemView.findViewById(R.id.item_bill_confirm);
        }
    }
}
