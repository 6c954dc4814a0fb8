/*
 * Shows pickups as rows of item_dele_invoice with sender details and shipment counts, filled from
 * the list inside the DelePickup given at construction. Map and call buttons hand the sender's
 * coordinates or phone number to other apps. Accept and details both post status "3" and reject
 * posts "2" through one AuthNetworkOperation; replies pass through answering, which sets the
 * shared item_id to the answered row's current index. The accept reply then opens the pickup
 * details screen for that row, while the reject reply removes it from the list. The type given at
 * construction decides, as each holder is made, whether rows show accept and reject or the details
 * button row.
 */
package com.melmemex.shippers.adapter.deleAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.model.dele.pickups.DelePickup;
import com.melmemex.shippers.data.model.pickupIndex.Pickup;
import com.melmemex.shippers.data.model.mainresponse.MainResponse;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.delegator.activity.HomeDelegatorActivity;
import com.melmemex.shippers.ui.util.Constants;

import java.util.List;

public class PickupDeleAdapter extends RecyclerView.Adapter<PickupDeleAdapter.PickupDeleViewHolder> {
    int type;
    Context context;
    /**
     * The whole reply the rows come from; the accept reply parcels all of it along with the row's
     * position and id.
     */
    DelePickup deleInvoices;
    /**
     * Position of the row that a reply answers, set by answering when the reply arrives. Both
     * reply callbacks index the list with it.
     */
    int item_id;
    AuthNetworkOperation authNetworkOperation;
    /**
     * Reply handler for both accept and details, shared by every row.
     */
    AuthOnRequestFinishedListener accept;
    /**
     * Reply handler for reject, shared by every row.
     */
    AuthOnRequestFinishedListener reject;

    /**
     * Each adapter shows and counts its own rows.
     */
    private List<Pickup> modelList;

    /**
     * deleInvoices and its getData() must be non-null, or the list lookup throws before the
     * adapter exists.
     */
    public PickupDeleAdapter(Context context, DelePickup deleInvoices, int type) {
        this.context = context;
        this.deleInvoices = deleInvoices;
        modelList = deleInvoices.getData().getPickups();
        this.type = type;
        authNetworkOperation = new AuthNetworkOperation(context);
        // Accept reply: the response itself is not read, and it only opens the details screen for
        // the answered row; a failure shows the error as a toast.
        this.accept = new AuthOnRequestFinishedListener() {
            @Override
            public void onResponse(Object response) {
                super.onResponse(response);



                // -1 means the answered row left the list before its reply, e.g. a reject for it
                // was answered first; then nothing opens.
                if (item_id != -1) {
                    Bundle bundle = new Bundle();

                    // This is the constructor's DelePickup, the whole reply; the row is named by
                    // position and by showPickupId.
                    bundle.putParcelable("YourKey", deleInvoices);
                    bundle.putInt("position", item_id);
                    bundle.putLong("showPickupId", modelList.get(item_id).getId());

                    HomeDelegatorActivity.pushDeleFragment(Constants.PICKUP_DELE_DETAILS_FRAGMENT, bundle);
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();

            }
        };
        // Reject reply: expects a MainResponse and shows its message. It then removes the row at
        // item_id and rebinds all rows.
        this.reject = new AuthOnRequestFinishedListener() {
            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                MainResponse main = (MainResponse) response;
                Toast.makeText(context, main.getMessage(), Toast.LENGTH_LONG).show();
                // item_id is -1 when the row already left the list; get then throws and nothing is
                // removed.
                Pickup lastAdded = modelList.get(item_id);
                // Removal is by object and drops the first element equal to the answered pickup;
                // every row is then rebound.
                modelList.remove(lastAdded);
                notifyDataSetChanged();

            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();

            }
        };

    }

    /**
     * Hands a reply to the given callback once item_id points at the row that was answered, so
     * rows answered one after another each get their own reply.
     */
    AuthOnRequestFinishedListener answering(final AuthOnRequestFinishedListener callback, final Pickup row) {
        return new AuthOnRequestFinishedListener() {
            @Override
            public void onResponse(Object response) {
                item_id = modelList.indexOf(row);
                callback.onResponse(response);
            }

            @Override
            public void onFailure(String error) {
                callback.onFailure(error);
            }
        };
    }

    @Override
    public PickupDeleAdapter.PickupDeleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Pickups reuse the invoice row layout; the holder hides the sections that pickup rows
        // leave unfilled.
        View accountListView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dele_invoice, parent, false);
        return new PickupDeleViewHolder(accountListView);
    }

    @Override
    public void onBindViewHolder(final PickupDeleViewHolder holder, final int position) {
        Log.d("onBindViewHolder", "PickupDeleAdapter");
        // Any exception while binding is printed and leaves the rest of this row unbound.
        try {
            final Pickup pickup = modelList.get(position);
            // Fixed Arabic label for the sender name line.
            holder.namesender.setText("اسم الراسل  : ");
            // A null sender name, like each null-checked field below, is skipped, so a recycled
            // view keeps the text of the row bound to it before.
            if (pickup.getSenderName() != null) {
                holder.name.setText(pickup.getSenderName());
            }
            if (pickup.getAddressSender() != null) {
                holder.address.setText(pickup.getAddressSender());
            }
            if (pickup.getSenderMobile() != null) {
                holder.phone.setText(pickup.getSenderMobile());
            }
            if (pickup.getShippingType() != null) {
                holder.shippingType.setText(pickup.getShippingType());
            }
            if (pickup.getStatusId() != null) {
                holder.status.setText(pickup.getStatusId());
            }

            holder.pickUp.setText(pickup.getId() + "");

            holder.map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same query shape as for invoices, built from the sender's coordinates and
                    // address, e.g. 30.1, 31.2 and A give q=loc:30.1,31.2 (A).
                    String map = "http://maps.google.com/maps?q=loc:" + pickup.getLitSender() + "," + pickup.getLongSender() + " (" + pickup.getAddressSender() + ")";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                    context.startActivity(intent);
                }
            });
            holder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Opens the dialer with the sender's number and places no call; a failure
                        // to start it is logged.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", pickup.getSenderMobile(), null));
                        context.startActivity(callIntent);
                    } catch (Exception e) {
                        Log.e("Exception", e.getMessage());
                    }
                }
            });

            holder.button_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Accept sends status "3" and reject sends "2". The reply goes through
                    // answering, which finds this row when the reply arrives.
                    authNetworkOperation.acceptOrRejectPickup(answering(accept, pickup), String.valueOf(pickup.getId()), "3");

                }
            });
            // Sends the same accept request as button_accept, so opening details also accepts the
            // pickup, and the screen opens only after the reply.
            holder.buttonDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    authNetworkOperation.acceptOrRejectPickup(answering(accept, pickup), String.valueOf(pickup.getId()), "3");

                }
            });
            holder.button_reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    authNetworkOperation.acceptOrRejectPickup(answering(reject, pickup), String.valueOf(pickup.getId()), "2");

                }
            });


            // String.valueOf yields the count as text; an int given to setText directly would be
            // read as a string resource id.
            holder.item_dele_invoice_client_numbershipments.setText(String.valueOf(pickup.getNumbershipments()));
            holder.item_dele_invoice_client_numbershipments_delegate.setText(String.valueOf(pickup.getNumbershipments_delegate()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class PickupDeleViewHolder extends RecyclerView.ViewHolder {
        TextView name, shippingType, status, phone, pickupId, address, namesender, pickUp;
        LinearLayout map, call, linearLayout, linearButtonDetails, number_layout, price_layout;
        Button button_reject, button_accept, buttonDetails;

        LinearLayout client_name_layout;
        TextView item_dele_invoice_client_numbershipments;
        TextView item_dele_invoice_client_numbershipments_delegate;
        LinearLayout client_numbershipments_layout;
        LinearLayout client_numbershipments_delegate_layout;


        public PickupDeleViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_dele_invoice_name_reciever);
            address = view.findViewById(R.id.item_dele_invoice_addreess);
            phone = view.findViewById(R.id.item_dele_invoice_phone_reciever);
            pickupId = view.findViewById(R.id.item_dele_invoice_number);
            shippingType = view.findViewById(R.id.item_dele_invoice_type);
            status = view.findViewById(R.id.item_dele_invoice_status);
            namesender = view.findViewById(R.id.name);
            map = view.findViewById(R.id.item_dele_invoice_map);
            call = view.findViewById(R.id.item_dele_invoice_call);
            pickUp = view.findViewById(R.id.item_dele_pickup_id);
            linearLayout = view.findViewById(R.id.layout_dele);
            linearButtonDetails = view.findViewById(R.id.linearButton);
            number_layout = view.findViewById(R.id.number_layout);

            price_layout = view.findViewById(R.id.price_layout);
            button_reject = view.findViewById(R.id.button_reject);
            button_accept = view.findViewById(R.id.button_accept);
            buttonDetails = view.findViewById(R.id.button_details);


            client_name_layout = view.findViewById(R.id.client_name_layout);
            item_dele_invoice_client_numbershipments = view.findViewById(R.id.item_dele_invoice_client_numbershipments);
            item_dele_invoice_client_numbershipments_delegate = view.findViewById(R.id.item_dele_invoice_client_numbershipments_delegate);

            client_numbershipments_layout = view.findViewById(R.id.client_numbershipments_layout);
            // Both shipment count sections are made visible in every pickup holder.
            client_numbershipments_layout.setVisibility(View.VISIBLE);

            client_numbershipments_delegate_layout = view.findViewById(R.id.client_numbershipments_delegate_layout);
            client_numbershipments_delegate_layout.setVisibility(View.VISIBLE);


            // Client name, invoice number and price sections are hidden in every pickup holder.
            client_name_layout.setVisibility(View.GONE);
            number_layout.setVisibility(View.GONE);
            price_layout.setVisibility(View.GONE);

            // Reads the adapter's type at holder creation: 1 hides accept and reject and shows the
            // details button row; other types keep the layout's own visibility.
            if (type == 1) {
                button_reject.setVisibility(View.GONE);
                button_accept.setVisibility(View.GONE);
                linearButtonDetails.setVisibility(View.VISIBLE);
            }
        }


    }

}
