/*
 * Shows delegate invoices as rows of item_dele_invoice with receiver details, a price and optional
 * problem sections, filled from the list inside the DeleInvoices given at construction. Map and
 * call buttons hand the coordinates or phone number to other apps. Accept and reject post a status
 * for the invoice through one AuthNetworkOperation, and the sent button posts an update whose
 * reply shows a dialog and reloads the accepted list. Accept and reject replies pass through
 * answering, which sets the shared item_id to the answered row's current index before the shared
 * callback removes that row. The type given at construction decides, as each holder is made, which
 * action buttons rows show, and tapping a row opens the details screen with its position.
 */
package com.melmemex.shippers.adapter.deleAdapter;

import android.app.Activity;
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

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.contact.ContactModel;
import com.melmemex.shippers.data.model.dele.invoice.DeleInvoice;
import com.melmemex.shippers.data.model.dele.invoice.DeleInvoices;
import com.melmemex.shippers.data.model.mainresponse.MainResponse;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.data.network.DelegateInvoiceUpdate;
import com.melmemex.shippers.ui.delegator.activity.HomeDelegatorActivity;
import com.melmemex.shippers.ui.fragment.HomeFragment;
import com.melmemex.shippers.ui.util.Constants;

import java.util.List;

public class InvoiceDeleAdapter extends RecyclerView.Adapter<InvoiceDeleAdapter.InvoiceDeleViewHolder> {

    /**
     * Position of the row that a reply answers: answering sets it when the reply arrives, and the
     * reply callback removes the row at this index.
     */
    int item_id;
    /**
     * 1 swaps accept and reject for the sent and Reactionary buttons when a holder is made; other
     * values keep the layout's buttons.
     */
    int type;
    /**
     * One network helper per adapter, built from the constructor's context and shared by every
     * row's requests.
     */
    AuthNetworkOperation authNetworkOperation;
    AuthOnRequestFinishedListener acceptOrReject;
    /**
     * Used for toasts and to start the map and dial screens; the sent reply casts it to Activity
     * to show its dialog.
     */
    Context context;
    /**
     * The whole reply the rows come from; a row tap parcels all of it, not the single invoice.
     */
    DeleInvoices deleInvoices;
    /**
     * Each adapter shows and counts its own rows.
     */
    private List<DeleInvoice> modelList;

    /**
     * deleInvoices and its getData() must be non-null, or the list lookup throws before the
     * adapter exists.
     */
    public InvoiceDeleAdapter(Context context, DeleInvoices deleInvoices, int type) {
        this.context = context;
        this.deleInvoices = deleInvoices;
        modelList = deleInvoices.getData().getInvoices();
        this.type = type;
        authNetworkOperation = new AuthNetworkOperation(context);
        // One callback serves both accept and reject. The reply must be a MainResponse. The row at
        // item_id is dropped and every row is rebound.
        this.acceptOrReject = new AuthOnRequestFinishedListener() {
            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                MainResponse main = (MainResponse) response;
                Toast.makeText(context, main.getMessage(), Toast.LENGTH_LONG).show();
                // item_id is -1 when the answered row left the list before its reply; get then
                // throws and nothing is removed.
                DeleInvoice lastAdded = modelList.get(item_id);
                // Removal is by object and drops the first element equal to the answered invoice.
                modelList.remove(lastAdded);
                // Every row is rebound, so rows after the removed one move up by one position on
                // screen.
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
     * Hands a reply to the shared callback once item_id points at the row that was answered, so
     * rows answered one after another each get their own reply.
     */
    AuthOnRequestFinishedListener answering(final DeleInvoice row) {
        return new AuthOnRequestFinishedListener() {
            @Override
            public void onResponse(Object response) {
                // indexOf runs at reply time, so earlier removals don't misdirect it: with rows A,
                // B, C, answering B and C, B's reply removes index 1, and C is then found at 1
                // rather than its old 2.
                item_id = modelList.indexOf(row);
                acceptOrReject.onResponse(response);
            }

            @Override
            public void onFailure(String error) {
                acceptOrReject.onFailure(error);
            }
        };
    }

    /**
     * Reply handler for the sent button, shared by every row; as a field initializer it runs
     * before the constructor body, but it reads context only when a reply comes.
     */
    AuthOnRequestFinishedListener updateDelegateInvoiceCallback = new AuthOnRequestFinishedListener() {

        @Override

        public void onFailure(String error) {
            super.onFailure(error);
            Log.e("AuthOnRequest", "error" + error);
        }

        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            // The reply must be a ContactModel; any other type throws ClassCastException here.
            ContactModel data = (ContactModel) response;
            Boolean success = data.getmSucces();
            String message = data.getmMessage();
            // context must be an Activity for this cast to hold.
            HomeFragment.getDailog((Activity) context, message, success);
            // The accepted list may be the one showing: drop it so that it is built, and loaded,
            // anew rather than replaced by itself.
            HomeDelegatorActivity.fragmentManagerDele.popBackStackImmediate(String.valueOf(Constants.Accepted_Invoices), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // Pushes a fresh accepted-invoices screen with no arguments after the pop above.
            HomeDelegatorActivity.pushDeleFragment(Constants.Accepted_Invoices, null);
        }
    };

    @Override
    public InvoiceDeleAdapter.InvoiceDeleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View invoiceListView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dele_invoice, parent, false);
        return new InvoiceDeleViewHolder(invoiceListView);
    }

    @Override
    public void onBindViewHolder(final InvoiceDeleViewHolder holder, final int position) {
        Log.d("onBindViewHolder", "InvoiceDeleAdapter");
        // Any exception while binding is printed and stops the rest of this row's binding, leaving
        // views already set as they are.
        try {
            // This local shadows the adapter's deleInvoices field within this method; the row's
            // listeners capture this one invoice.
            final DeleInvoice deleInvoices = modelList.get(position);


            // Fixed Arabic label for the receiver name line.
            holder.nameSender.setText("اسم المستلم : ");
            // A null receiver name, like each null-checked field below, is skipped, so a recycled
            // view keeps the text of the row bound to it before.
            if (deleInvoices.getReceiverName() != null) {
                holder.name.setText(deleInvoices.getReceiverName());
            }

            if (deleInvoices.getReceiverMobile1() != null) {
                holder.phone.setText(deleInvoices.getReceiverMobile1());
            }
            if (deleInvoices.getShipmentType() != null) {
                holder.shippingType.setText(deleInvoices.getShipmentType());
            }
            if (deleInvoices.getCurrentStatus() != null) {
                holder.status.setText(deleInvoices.getCurrentStatus());
            }

            // String.valueOf turns the number into text; an int passed straight to setText would
            // be taken as a string resource id.
            holder.invoiceId.setText(String.valueOf(deleInvoices.getPrivate_number()));
            if (deleInvoices.getReceiverAddress() != null) {
                holder.address.setText(deleInvoices.getReceiverAddress());
            }

            // The price shows only when both amounts exist; e.g. price 50 and total 65 show 65 for
            // shippingstatus_id 2 and 50 for status 3.
            if (deleInvoices.getPrice() != null && deleInvoices.getTotal_price() != null) {
                if (deleInvoices.getShippingstatus_id() == 2) {
                    holder.item_dele_invoice_price.setText(deleInvoices.getTotal_price());
                } else {
                    holder.item_dele_invoice_price.setText(deleInvoices.getPrice());

                }

            }
            holder.pickUp.setText(deleInvoices.getId() + "");
            holder.item_dele_invoice_client_name.setText(deleInvoices.getName_client());
            holder.map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The query holds the coordinates, then the address in parentheses as a label,
                    // e.g. latitude 30.1, longitude 31.2 and address A give q=loc:30.1,31.2 (A);
                    // ACTION_VIEW lets whatever app handles the link open it.
                    String map = "http://maps.google.com/maps?q=loc:" + deleInvoices.getLatitudes() + "," + deleInvoices.getLongitude() + " (" + deleInvoices.getReceiverAddress() + ")";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                    context.startActivity(intent);
                }
            });
            holder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in and places no
                        // call, so no call permission is needed; a failure to start it is logged.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", deleInvoices.getReceiverMobile1(), null));
                        context.startActivity(callIntent);
                    } catch (Exception e) {
                        Log.e("Exception", e.getMessage());
                    }
                }
            });

            holder.button_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // Accept sends status "3" and reject sends "2". The reply goes through answering,
                  // which finds this row when the reply comes.
                  authNetworkOperation.acceptOrRejectInvoices(answering(deleInvoices),String.valueOf(deleInvoices.getId()),"3");
                }
            });
            holder.button_reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    authNetworkOperation.acceptOrRejectInvoices(answering(deleInvoices),String.valueOf(deleInvoices.getId()),"2");

                }
            });

            holder.sent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Log.e("in", String.valueOf(deleInvoices.getId()));
                    // Built from the fixed values 2 and 0 for every invoice; only the invoice id
                    // varies, and the reply goes to the shared updateDelegateInvoiceCallback.
                    DelegateInvoiceUpdate update = new DelegateInvoiceUpdate(2,0);
                    authNetworkOperation.updateDelegateInvoice( updateDelegateInvoiceCallback,deleInvoices.getId(), update);
                }
            });


            // A problem_id above 1 makes the problem, new phone and new address sections visible
            // and fills them; any other hides them.
            if (deleInvoices.getProblem_id() > 1) {

                holder.client_problem_layout.setVisibility(View.VISIBLE);
                holder.client_new_phone_layout.setVisibility(View.VISIBLE);
                holder.client_new_address_layout.setVisibility(View.VISIBLE);

                // For example problem_id 2 shows and fills all three sections, while 0 or 1 hides
                // them.
                holder.item_dele_invoice_client_problem.setText( deleInvoices.getCurrentProblemstatues());
                holder.item_dele_invoice_client_new_phone.setText( deleInvoices.getReceiver_mobile_new());
                holder.item_dele_invoice_client_new_address.setText(deleInvoices.getReceiver_address_new());
            } else {
                // Views are recycled, so hiding here stops sections shown for an earlier problem
                // row from staying visible.
                holder.client_problem_layout.setVisibility(View.GONE);
                holder.client_new_phone_layout.setVisibility(View.GONE);
                holder.client_new_address_layout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class InvoiceDeleViewHolder extends RecyclerView.ViewHolder {
        TextView name, shippingType, status, phone, invoiceId, address, pickUp, nameSender;
        LinearLayout map, call, pickLayout, linearButtonDetails, linearLayout, number_layout, price_layout;
        TextView item_dele_invoice_price;
        Button button_reject, sent, Reactionary, button_accept;

        TextView item_dele_invoice_client_name;

        LinearLayout client_problem_layout;
        TextView item_dele_invoice_client_problem;

        LinearLayout client_new_phone_layout;
        TextView item_dele_invoice_client_new_phone;

        LinearLayout client_new_address_layout;
        TextView item_dele_invoice_client_new_address;


        public InvoiceDeleViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_dele_invoice_name_reciever);
            address = view.findViewById(R.id.item_dele_invoice_addreess);
            phone = view.findViewById(R.id.item_dele_invoice_phone_reciever);
            invoiceId = view.findViewById(R.id.item_dele_invoice_number);
            shippingType = view.findViewById(R.id.item_dele_invoice_type);
            status = view.findViewById(R.id.item_dele_invoice_status);
            map = view.findViewById(R.id.item_dele_invoice_map);
            call = view.findViewById(R.id.item_dele_invoice_call);
            pickLayout = view.findViewById(R.id.pickip_id_layout);
            linearButtonDetails = view.findViewById(R.id.linearButton);
            pickUp = view.findViewById(R.id.item_dele_pickup_id);
            nameSender = view.findViewById(R.id.name);
            linearLayout = view.findViewById(R.id.layout_dele);
            number_layout = view.findViewById(R.id.number_layout);

            price_layout = view.findViewById(R.id.price_layout);
            item_dele_invoice_price = view.findViewById(R.id.item_dele_invoice_price);
            button_reject = view.findViewById(R.id.button_reject);
            sent = view.findViewById(R.id.sent);
            Reactionary = view.findViewById(R.id.Reactionary);
            button_accept = view.findViewById(R.id.button_accept);
            item_dele_invoice_client_name = view.findViewById(R.id.item_dele_invoice_client_name);

            // Fixed per holder: the invoice number and price sections show and the pickup id
            // section is hidden, whatever the layout declares.
            number_layout.setVisibility(View.VISIBLE);
            price_layout.setVisibility(View.VISIBLE);
            pickLayout.setVisibility(View.GONE);

            client_problem_layout = view.findViewById(R.id.client_problem_layout);
            item_dele_invoice_client_problem = view.findViewById(R.id.item_dele_invoice_client_problem);

            client_new_phone_layout = view.findViewById(R.id.client_new_phone_layout);
            item_dele_invoice_client_new_phone = view.findViewById(R.id.item_dele_invoice_client_new_phone);

            client_new_address_layout = view.findViewById(R.id.client_new_address_layout);
            item_dele_invoice_client_new_address = view.findViewById(R.id.item_dele_invoice_client_new_address);


            // The details button row is hidden in every invoice holder.
            linearButtonDetails.setVisibility(View.GONE);


            // Reads the adapter's type when the holder is created; with no else branch, other
            // types leave these buttons as the layout declares them.
            if (type == 1) {
                button_accept.setVisibility(View.GONE);
                button_reject.setVisibility(View.GONE);
                sent.setVisibility(View.VISIBLE);
                Reactionary.setVisibility(View.VISIBLE);
            }

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION comes while the row is being removed or the data changed before
                    // the next layout; such taps are ignored.
                    int itemPosition = getAdapterPosition();
                    if (itemPosition != RecyclerView.NO_POSITION) {

                        Bundle bundle = new Bundle();

                        // deleInvoices here is the adapter's whole DeleInvoices, not one invoice;
                        // the chosen row is carried only by position.
                        bundle.putParcelable("YourKey", deleInvoices);
                        bundle.putInt("position", itemPosition);
                        bundle.putInt("type", type);
                        // The bundle reaches the invoice details fragment through the activity's
                        // static push.
                        HomeDelegatorActivity.pushDeleFragment(Constants.INVOICE_DELE_DETAILS_FRAGMENT, bundle);

                    }

                }
            });


        }


    }

}
