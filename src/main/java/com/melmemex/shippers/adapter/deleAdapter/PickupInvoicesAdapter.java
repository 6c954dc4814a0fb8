/*
 * Lists pickup invoices, one row per invoice, each showing the invoice id and two radio buttons.
 * Tapping a button sends the row's pickup id and invoice id through a shared AuthNetworkOperation,
 * with status "2" for the exist button and "1" for the not-exist button. Each request gets a
 * wrapper from answering that records the row's current index in the shared position field when
 * the reply arrives. The accept or reject callback then uses that index to find the row's holder
 * through the attached RecyclerView and disable both buttons.
 */
package com.melmemex.shippers.adapter.deleAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.model.pickupIndex.Pickupinvoice;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;

import java.util.ArrayList;
import java.util.List;

public class PickupInvoicesAdapter extends RecyclerView.Adapter<PickupInvoicesAdapter.ViewHolder> {

    private static final String TAG = "PickupInvoicesAdapter";
    Context context;
    List<Pickupinvoice> dataList;
    /**
     * Stays null until the adapter is attached to a RecyclerView; both reply callbacks look rows
     * up through it.
     */
    RecyclerView mRecyclerView;

    /**
     * One network helper, built from the constructor's context, serves every row.
     */
    AuthNetworkOperation authNetworkOperation;
    /**
     * Each of the two callbacks is shared by all rows and is never passed to the network call
     * directly; it is always wrapped by answering so that position is set first.
     */
    AuthOnRequestFinishedListener accept;
    AuthOnRequestFinishedListener reject;
    /**
     * Adapter position of the row that a reply answers, set by answering when the reply arrives;
     * both callbacks read it to find the row to lock.
     */
    int position;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    public PickupInvoicesAdapter(Context context) {
        this.context = context;
        this.dataList = new ArrayList<>();
        this.authNetworkOperation = new AuthNetworkOperation(context);

        accept = new AuthOnRequestFinishedListener() {
            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                ViewHolder holder = (ViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
                // Disabling both buttons after success keeps the row from being answered again. A
                // row scrolled off screen has no holder to lock.
                if (holder != null) {
                    holder.radioButton_exist.setEnabled(false);
                    holder.radioButton_not_exist.setEnabled(false);
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                // On failure the error text is shown as a long toast and the buttons stay enabled,
                // so the row can be answered again.
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        };
        // Behaves exactly like accept: it locks both buttons on success and shows a toast on
        // failure.
        reject = new AuthOnRequestFinishedListener() {
            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                ViewHolder holder = (ViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    holder.radioButton_exist.setEnabled(false);
                    holder.radioButton_not_exist.setEnabled(false);
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        };
    }

    /**
     * Hands a reply to the given callback once position points at the row that was answered, so
     * rows answered one after another each get their own reply.
     */
    AuthOnRequestFinishedListener answering(final AuthOnRequestFinishedListener callback, final Pickupinvoice row) {
        return new AuthOnRequestFinishedListener() {
            @Override
            public void onResponse(Object response) {
                // The index is looked up when the reply arrives, not when the button is clicked,
                // so a row that has moved since then is found at its new place. indexOf matches by
                // equals and returns the first match; if the row has been cleared from the list,
                // it returns -1.
                position = dataList.indexOf(row);
                callback.onResponse(response);
            }

            @Override
            public void onFailure(String error) {
                // A failure only shows a toast, so position is not needed here.
                callback.onFailure(error);
            }
        };
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Passing false inflates the row with the parent's layout params but without adding it,
        // because RecyclerView attaches rows itself.
        View view = layoutInflater.inflate(R.layout.item_pickup_invoices, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Pickupinvoice pickupinvoice = dataList.get(position);
        holder.textView_item_pickup_invoices_number.setText(pickupinvoice.getInvoiceId());
        // Listeners are set again on every bind, so a recycled holder sends requests for the
        // invoice it now shows rather than for an earlier one.
        holder.radioButton_exist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authNetworkOperation.acceptOrRejectPickupInvoices(answering(accept, pickupinvoice), String.valueOf(pickupinvoice.getPickupId()),String.valueOf(pickupinvoice.getId()), "2");
            }
        });
        holder.radioButton_not_exist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authNetworkOperation.acceptOrRejectPickupInvoices(answering(reject, pickupinvoice), String.valueOf(pickupinvoice.getPickupId()),String.valueOf(pickupinvoice.getId()), "1");
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Appends rather than replaces. For example, 3 rows plus a page of 2 gives 5 rows. Call
     * clearList first to replace the contents.
     */
    public void refreshList(List<Pickupinvoice> data) {
        this.dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void clearList() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Finds the row's three views once, when the row is inflated, so binding does not search the
     * layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView textView_item_pickup_invoices_number;
        RadioButton radioButton_exist;
        RadioButton radioButton_not_exist;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            textView_item_pickup_invoices_number = view.findViewById(R.id.textView_item_pickup_invoices_number);
            radioButton_exist = view.findViewById(R.id.radioButton_exist);
            radioButton_not_exist = view.findViewById(R.id.radioButton_not_exist);
        }
    }
}
