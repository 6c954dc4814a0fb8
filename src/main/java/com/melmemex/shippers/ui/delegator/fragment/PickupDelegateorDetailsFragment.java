/*
 * Shows one pickup assigned to the delegate and lets the delegate act on it. Creating the view
 * reads the pickup id from the arguments and requests that pickup; the load callback fills the
 * labels, keeps the first returned pickup in a field and sets the update button's text from the
 * status list. The call, map, update and confirm-count handlers all read that stored pickup, so
 * none of them sends or opens anything until a load response with a pickup has arrived. Updating
 * sends status 3, shows the server's answer in a dialog and then pushes the fragment named by
 * PICKUP_DELE_FRAGMENT. Confirming a count sends the typed number and shows the reply as a toast.
 */
package com.melmemex.shippers.ui.delegator.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.adapter.deleAdapter.PickupInvoicesAdapter;
import com.melmemex.shippers.data.contact.ContactModel;
import com.melmemex.shippers.data.model.dele.pickups.DelePickup;
import com.melmemex.shippers.data.model.pickupIndex.Pickup;
import com.melmemex.shippers.data.model.mainresponse.MainResponse;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.data.network.DelegatePickupUpdate;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.delegator.activity.HomeDelegatorActivity;
import com.melmemex.shippers.ui.fragment.HomeFragment;
import com.melmemex.shippers.ui.util.Constants;

import java.util.ArrayList;

public class PickupDelegateorDetailsFragment extends Fragment {

    AuthNetworkOperation authNetworkOperation;
    long showPickupId;
    /**
     * Holds the whole last load response; the pickup field holds its first pickup.
     */
    DelePickup delePickup;
    ProgressDialog progressDialog;
    /**
     * These three listeners are built by initNetworkResponse and stay null until it runs, so it
     * must run before any request that passes one of them.
     */
    AuthOnRequestFinishedListener getDelePickupInvoicesCallback;
    AuthOnRequestFinishedListener updateDelegatePickupCallback;
    AuthOnRequestFinishedListener sendnumbershipmentsDelegateCallback;


    TextView nameRecieve;
    TextView addressRecieve;
    TextView phoneRecieve;
    TextView shippingType;
    LinearLayout deleInvoicMap;
    TextView pickId;
    TextView delePickupStatus;
    LinearLayout call;
    /**
     * Set only by a load response with at least one pickup and null until then, which is what the
     * click handlers test for.
     */
    Pickup pickup;
    /**
     * Name of the last status in the list whose id is 3; if no status has that id it stays null
     * and the button reads "null".
     */
    String doneText;

    TextView item_dele_invoice_client_numbershipments;
    TextView item_dele_invoice_client_numbershipments_delegate;
    EditText editText_dele_invoice_client_numbershipments_delegate;
    Button button_confirm_number;
    /**
     * Request code sent with the CALL_PHONE request and matched in onRequestPermissionsResult.
     */
    final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;


    RecyclerView recyclerView_pickup_invoices;
    Spinner invoicesSpinner;
    Button updateBtn;
    ArrayList<String> invoiceList;

    /**
     * Index in the status list of the entry with id 3, or -1 until a response containing one
     * arrives.
     */
    int invoiceSelectedFirst = -1;
    /**
     * Id of that status, so 3 once found and 0 before; read only in the update handler's log line.
     */
    int idPickup = 0;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pickup_delegateor_details, container, false);

        // Sets the title through a static field of HomeActivity.
        HomeActivity.toolbarTitle.setText("تفاصيل Pickup");
        nameRecieve = view.findViewById(R.id.dele_invoice_name_reciever);
        phoneRecieve = view.findViewById(R.id.dele_invoice_phone_reciever);
        shippingType = view.findViewById(R.id.dele_invoice_type);
        addressRecieve = view.findViewById(R.id.dele_invoice_addreess);
        pickId = view.findViewById(R.id.dele_invoice_number);
        delePickupStatus = view.findViewById(R.id.dele_invoice_status);
        call = view.findViewById(R.id.dele_invoice_call);
        deleInvoicMap = view.findViewById(R.id.dele_invoice_map);
        recyclerView_pickup_invoices = view.findViewById(R.id.recyclerView_pickup_invoices);

        item_dele_invoice_client_numbershipments = view.findViewById(R.id.item_dele_invoice_client_numbershipments);
        item_dele_invoice_client_numbershipments_delegate = view.findViewById(R.id.item_dele_invoice_client_numbershipments_delegate);
        editText_dele_invoice_client_numbershipments_delegate = view.findViewById(R.id.editText_dele_invoice_client_numbershipments_delegate);
        button_confirm_number = view.findViewById(R.id.button_confirm_number);

        invoicesSpinner = view.findViewById(R.id.invoice_status_spinner);
        updateBtn = view.findViewById(R.id.update_btn);
        invoiceList = new ArrayList<>();
        invoiceList.add("حاله البوليصه");
        authNetworkOperation = new AuthNetworkOperation(getContext());
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");
        Bundle bundle = getArguments();
        // getArguments returns null for a fragment created without arguments, so callers must
        // always supply a bundle; if the key is missing, getLong gives 0.
        showPickupId = bundle.getLong("showPickupId");

        // Must come before the request below, because the callback it creates is passed there by
        // reference and would otherwise still be null.
        initNetworkResponse();
        authNetworkOperation.getDelegatePickups(getDelePickupInvoicesCallback, "3", String.valueOf(showPickupId), "");

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes from the first pickup of the last successful response; before
                // one arrives the tap does nothing.
                if (pickup == null) {
                    return;
                }
                // For example, a sender mobile of 0123 gives the URI tel:0123.
                String phone = "tel:" + pickup.getSenderMobile();
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(phone));

                // ACTION_CALL dials without asking the user, so CALL_PHONE must be granted at run
                // time; without it this tap only asks for the permission.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {

                    // Permission is not granted; request it
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CALL_PHONE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE);

                } else {
                    try {
                        // A SecurityException here is only logged and no call is placed.
                        startActivity(intent);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }

                    // Permission has already been granted
                }
            }
        });



                updateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            progressDialog.show();
                            // Reading the id throws while pickup is null, which the catch below
                            // handles. The cast to int keeps only the low 32 bits, so an id above
                            // Integer.MAX_VALUE would change value.
                            int id = (int) pickup.getId();
                            // The status sent is 3, the same id the load callback looks up to
                            // label this button.
                            DelegatePickupUpdate update = new DelegatePickupUpdate(3);
                            Log.e("spinnerSelection",id + "     "+idPickup + "      ");
                            // The dialog stays up until updateDelegatePickupCallback dismisses it
                            // in onResponse or onFailure.
                            authNetworkOperation.updateDelegatePickup(updateDelegatePickupCallback, id,update);
                        }
                        catch (Exception e ){
                            e.printStackTrace();
                            // No pickup loaded yet: nothing is sent, so nothing is awaited.
                            progressDialog.dismiss();
                        }


                    }
                });
        deleInvoicMap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This builds a query of the form "loc:lat,long (address)"; the text in
                        // parentheses is the sender address shown as the label. Before the pickup
                        // loads the tap does nothing.
                        if (pickup == null) {
                            return;
                        }
                        // With latitude 30.1, longitude 31.2 and address Main St, the URI ends in
                        // q=loc:30.1,31.2 (Main St).
                        String uri = "http://maps.google.com/maps?q=loc:" + pickup.getLitSender() + "," + pickup.getLongSender() + " (" + pickup.getAddressSender() +")";
                        Intent intentt = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                                // The URL is opened by whatever app resolves it, such as a maps
                                // app or a browser.
                                getContext().startActivity(intentt);
                    }
                });

        button_confirm_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pickup == null) {
                    return;
                }
                long id_recieve = pickup.getId();
                // The typed count is sent as raw text and is not checked here; an empty field
                // sends an empty string.
                authNetworkOperation.sendnumbershipmentsDelegate(sendnumbershipmentsDelegateCallback, String.valueOf(id_recieve), editText_dele_invoice_client_numbershipments_delegate.getText().toString());

            }
        });


        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // Nothing to do here; the call is placed on the next tap once granted.
                return;
            }
        }
    }


    /**
     * Builds the three listeners that are kept in fields; onCreateView calls it before it issues
     * the load request.
     */
    private void initNetworkResponse() {
        getDelePickupInvoicesCallback = new AuthOnRequestFinishedListener() {
            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                // The cast assumes the load call delivers a DelePickup; any other type throws
                // ClassCastException.
                delePickup = (DelePickup) response;
                // If the pickup list is empty, the labels, the stored pickup and the button text
                // all stay unchanged.
                if (!delePickup.getData().getPickups().isEmpty()) {
                    // Only the first pickup is shown, even if the response holds several.
                    pickup = delePickup.getData().getPickups().get(0);
                    nameRecieve.setText(pickup.getSenderName());
                    phoneRecieve.setText(pickup.getSenderMobile());
                    shippingType.setText(pickup.getShippingType());
                    addressRecieve.setText(pickup.getAddressSender());
                    delePickupStatus.setText(pickup.getStatusId());
                    pickId.setText(String.valueOf(pickup.getId()));
                    item_dele_invoice_client_numbershipments.setText(String.valueOf(pickup.getNumbershipments()));
                    item_dele_invoice_client_numbershipments_delegate.setText(String.valueOf(pickup.getNumbershipments_delegate()));


                    // Remember the status with id 3, the one the update button applies
                    for (int i = 0; i < delePickup.getData().getPickupstatus().size(); i++) {
                        if (delePickup.getData().getPickupstatus().get(i).getId() == 3) {
                            invoiceSelectedFirst = i;
                            idPickup = (int) delePickup.getData().getPickupstatus().get(i).getId();
                            doneText = delePickup.getData().getPickupstatus().get(i).getName();
                            Log.e("spinner", invoiceSelectedFirst + doneText);
                        }
                    }
                    // The button takes the name of the status it applies, now that it is known.
                    updateBtn.setText(""+doneText);

                    // A new adapter is made on each successful load and replaces any earlier one.
                    PickupInvoicesAdapter pickupInvoicesAdapter = new PickupInvoicesAdapter(getContext());
                    recyclerView_pickup_invoices.setAdapter(pickupInvoicesAdapter);
                    pickupInvoicesAdapter.refreshList(pickup.getPickupinvoices());


                }
            }


            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // A load failure is only logged. The labels stay empty and the handlers behave as
                // if no pickup were loaded.
                Log.e("AuthOnRequest", "error" + message);

            }
        };


        updateDelegatePickupCallback = new AuthOnRequestFinishedListener() {
            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                // The dialog is dismissed before the cast, so it closes even if the cast throws.
                progressDialog.dismiss();
                ContactModel contactModel = (ContactModel) response;
                Boolean success = contactModel.getmSucces();
                String message = contactModel.getmMessage();
                // The dialog shows the server's own message and success flag.
                HomeFragment.getDailog(getActivity(),message,success);

                // Navigation happens whether success is true or false; only onFailure keeps the
                // user on this screen.
                HomeDelegatorActivity.pushDeleFragment(Constants.PICKUP_DELE_FRAGMENT, null);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // On failure the dialog is dismissed and the message is logged; the user is not
                // told and stays on this screen.
                progressDialog.dismiss();
                Log.e("AuthOnRequest", "error" + message);

            }
        };
        sendnumbershipmentsDelegateCallback = new AuthOnRequestFinishedListener() {
            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                MainResponse mainResponse = (MainResponse) response;
                String message = mainResponse.getMessage();
                // The count labels are not refreshed after sending, so the delegate count shown
                // stays as it was loaded.
                Toast.makeText(getContext(),  message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Log.e("AuthOnRequest", "error" + message);
                Toast.makeText(getContext(),  message, Toast.LENGTH_SHORT).show();
            }
        };

    }
}
