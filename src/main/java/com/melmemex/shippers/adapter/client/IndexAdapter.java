/*
 * Lists pickups as rows with their ID and status, each row carrying an update icon and a delete
 * icon. Tapping update passes the pickup as a Parcelable under "YourKey" to
 * HomeActivity.pushFragment with the pickup-update constant. Tapping delete stores the pickup's ID
 * and row index, asks for confirmation, shows a blocking progress dialog and calls
 * AuthNetworkOperation.pickupDelete. deletePickupCallbackListener then closes the dialog and
 * removes the row if the server reports success. The click handlers and the callback share the
 * static position and the itemId field, so the values from the latest tap decide which pickup is
 * sent and which row is removed.
 */
package com.melmemex.shippers.adapter.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melmemex.shippers.R;
import com.melmemex.shippers.data.contact.ContactModel;
import com.melmemex.shippers.data.model.pickupIndex.Pickup;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.util.Constants;

import java.util.List;

public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.IndexViewHolder> {
    /**
     * Like position, this is static. All instances share the list from the latest constructor
     * call.
     */
    private static List<Pickup> modelList;
    /**
     * Used as the context for the confirmation dialog, the progress dialog and the network helper.
     */
    Activity activity;
    Context context;
    AuthNetworkOperation authNetworkOperation;
    ProgressDialog progressDialog;
    /**
     * Written by the delete click and read later by the confirm button, so it holds the ID of the
     * last pickup whose delete icon was tapped.
     */
    int itemId;
    /**
     * Static, so every instance and holder shares one last-clicked index; both the update and the
     * delete clicks write it, and the delete callback reads it.
     */
    static int position;

    public IndexAdapter(Activity activity, List<Pickup> modelList1) {
        this.activity = activity;
        modelList = modelList1;
        // One network helper and one progress dialog are made per adapter and reused for every
        // delete.
        authNetworkOperation = new AuthNetworkOperation(activity);
        progressDialog = new ProgressDialog(activity);

    }

    @NonNull
    @Override
    public IndexAdapter.IndexViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_index, viewGroup, false);
        return new IndexAdapter.IndexViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull IndexAdapter.IndexViewHolder indexViewHolder, int i) {
        // Even rows get light grey and odd rows white; for example, i = 0 is grey and i = 1 is
        // white.
        if (i % 2 == 0) {
            indexViewHolder.linearLayout.setBackgroundColor(Color.parseColor("#e0e0e0"));
        } else {
            indexViewHolder.linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        }
        indexViewHolder.indexId.setText(String.valueOf(modelList.get(i).getId()));
        indexViewHolder.indexName.setText(modelList.get(i).getStatus_id());

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    protected void buildAlertMessageDelete() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("هل تريد حذف ال Pickup")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }

    public class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexId, indexName;
        ImageView indexUpdate, indexDelete;
        LinearLayout linearLayout;

        public IndexViewHolder(@NonNull View itemView
        ) {
            super(itemView);
            indexId = itemView.findViewById(R.id.item_index_id);
            indexName = itemView.findViewById(R.id.item_index_name);
            indexUpdate = itemView.findViewById(R.id.item_index_update);
            indexDelete = itemView.findViewById(R.id.item_index_delete);
            linearLayout = itemView.findViewById(R.id.layout_item_index);
            indexUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Writing the shared static index here also changes which row a pending delete
                    // response would remove.
                    position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) { // Check if an item was deleted, but the user clicked it before the UI removed it
                        Pickup pickup = modelList.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("YourKey", pickup);
                        // Logs the tapped pickup as JSON before navigating.
                        Log.e("ttttttttttttt", new Gson().toJson(pickup));
                        HomeActivity.pushFragment(Constants.PICKUP_UPDATE_FRAGMENT,bundle);

                    }
                }
            });

            indexDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) { // Check if an item was deleted, but the user clicked it before the UI removed it
                        Pickup pickup = modelList.get(position);
                        // Cast to int and kept in a field so the confirm handler, which runs
                        // later, can send it.
                        itemId = (int) pickup.getId();

                        //Build a new dialog window and show
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
                        // Not cancelable, so the user has to choose yes or no to close it.
                        builder.setCancelable(false);
                        builder.setTitle("مسح الPickup");
                        builder.setMessage("هل انت متاكد من مسح ال Pickup ؟");
                        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The progress dialog cannot be dismissed by the user; only
                                // onResponse or onFailure in the callback closes it.
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("يرجي الانتظار...");
                                progressDialog.show();
                                // The request runs asynchronously, and its result arrives in
                                // deletePickupCallbackListener.
                                authNetworkOperation.pickupDelete(deletePickupCallbackListener, itemId);

                            }
                        }).setNegativeButton("لا", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                        AlertDialog dialog = builder.create();
                        dialog.show();

                    }
                }
            });

        }
    }

    /**
     * Handles the delete result. Both paths close the progress dialog, and only a successful
     * response changes the list.
     */
    AuthOnRequestFinishedListener deletePickupCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object object) {
            super.onResponse(object);
            progressDialog.dismiss();
            // The response is cast directly, so pickupDelete has to deliver a ContactModel here.
            ContactModel contactModel = (ContactModel) object;
            // Kept as a Boolean; the check below uses Boolean.TRUE.equals, so a null value counts
            // as failure and leaves the list unchanged.
            Boolean success = contactModel.getmSucces();
            Log.e("delete bill", "delete bill" + contactModel.getmMessage() + success);
            // The row is removed only when the server reports success. position is the shared
            // last-clicked index, so tapping another row before the response arrives changes
            // which row is removed.
            if (Boolean.TRUE.equals(success)) {
                modelList.remove(position);
                // Every row is rebound, and the removal at the same index is then reported as
                // well.
                notifyDataSetChanged();
                notifyItemRemoved(position);
            }

        }

        @Override
        public void onFailure(String unluckyString) {
            super.onFailure(unluckyString);
            // On failure the list is left as it is; only the dialog is closed and the message
            // logged.
            progressDialog.dismiss();
            Log.e("delete bill", "delete bill" + unluckyString);
        }
    };

}
