/*
 * Fills an invoice detail screen twice: first from the Invoice in the fragment arguments, then
 * again when the search by id answers. Both passes write the same text views and show the problem
 * form under the same rule. The three listener fields are where the network answers come back, and
 * each one closes the shared progress dialog that a click or the screen had opened. The inquiry
 * button builds a dialog kept in the dialog field, which the inquiry callback closes after a
 * reply. Click handlers read the invoice field only when clicked, so they use whichever invoice
 * was stored last.
 */
package com.melmemex.shippers.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.contact.ContactModel;
import com.melmemex.shippers.data.model.client.search.InvoicSearchModel;
import com.melmemex.shippers.data.model.client.search.Invoice;
import com.melmemex.shippers.data.model.mainresponse.MainResponse;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.util.LoginSession;

/**
 * Shows one invoice taken from the "YourKey" argument, then asks the server for it again by its
 * id. It offers an inquiry dialog and, for invoices with a problem, a form to
 * change the phone number and address.
 */
public class SearchInvoiceDetailsFragment extends Fragment {
    Button btnInquiry;
    TextView privateNumber, nameReciever, addressSender, addressReciever, status_name, textView_search_invoice_problem;
    Button search_invoice_new_submit;
    LinearLayout linearLayout_search_invoice_problem;
    ProgressDialog progressDialog;
    EditText search_invoice_new_phone_number;
    AuthNetworkOperation authNetworkOperation;
    AlertDialog dialog;
    TextView name_sender, shippingType;
    /**
     * Set from the arguments in onCreateView, then replaced by the first invoice the search
     * returns.
     */
    Invoice invoice;
    EditText search_invoice_new_address;
    long invoiceID;

    /**
     * Handles the answer to an inquiry sent from the dialog built in showInquiryDialog, which
     * opened the progress dialog before sending.
     */
    public AuthOnRequestFinishedListener createInquiryCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
            // The reply is cast to ContactModel; its success flag and message go straight into the
            // result dialog from HomeFragment.
            ContactModel model = (ContactModel) response;
            Boolean success = model.getmSucces();
            String msg = model.getmMessage();
            HomeFragment.getDailog(getActivity(),msg,success);
            // The inquiry dialog is closed only when a reply arrives; on failure it stays open, so
            // the typed message is kept for another try.
            dialog.dismiss();
        }

        @Override
        public void onFailure(String errorMessage) {
            super.onFailure(errorMessage);
            progressDialog.dismiss();
            HomeFragment.getDailog(getActivity(),errorMessage,false);
        }
    };
    /**
     * Reports the result of the phone and address change as a short toast, with no other change to
     * the screen.
     */
    public AuthOnRequestFinishedListener ChangeInvoicesAdreesAndPhoneCallback = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
           MainResponse mainResponse = (MainResponse) response;
            progressDialog.dismiss();
            Toast.makeText(getContext(), mainResponse.getMessage(), Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onFailure(String errorMessage) {
            super.onFailure(errorMessage);
            progressDialog.dismiss();

            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Redraws the screen from the invoice that the search by id returns.
     */
    public AuthOnRequestFinishedListener searchCallback = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);

            InvoicSearchModel mInvoicSearchModel = (InvoicSearchModel) response;
            // Only the first invoice of a non-empty list is used; with a null or empty list the
            // field keeps the invoice from the arguments, and the screen is redrawn from that.
            if (mInvoicSearchModel.getData().getInvoices() != null && !mInvoicSearchModel.getData().getInvoices().isEmpty()) {
                invoice = mInvoicSearchModel.getData().getInvoices().get(0);
            }

            // Problem ids of 0 or 1 leave the form hidden, while 2 or more show it, e.g. problem
            // id 3 shows the problem name with the phone, address and submit controls.
            if (invoice.getProblemId() > 1) {
                linearLayout_search_invoice_problem.setVisibility(View.VISIBLE);
                textView_search_invoice_problem.setText(invoice.getMproblemName());
                search_invoice_new_phone_number.setVisibility(View.VISIBLE);
                search_invoice_new_address.setVisibility(View.VISIBLE);
                search_invoice_new_submit.setVisibility(View.VISIBLE);
            // Setting the listener here replaces the one set in onCreateView, so each click sends
            // a single request.
            search_invoice_new_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressDialog.show();
                    // Sends the invoice's private number with the raw text of both fields; nothing
                    // checks them, so empty fields go as empty strings.
                    authNetworkOperation.ChangeInvoicesAdreesAndPhone(ChangeInvoicesAdreesAndPhoneCallback,
                            invoice.getPrivateNumber(),
                            search_invoice_new_phone_number.getText().toString(),
                            search_invoice_new_address.getText().toString());

                }
            });
            }
            privateNumber.setText(invoice.getPrivateNumber());
            nameReciever.setText(invoice.getReceiverName());
            addressReciever.setText(invoice.getReceiverAddress());
            // Joins the sender and receiver branch ids with " - ", e.g. 3 and 7 give "3 - 7".
            addressSender.setText(invoice.getBranchIdSender() + " - " + invoice.getBranchIdReceiver());
            status_name.setText(invoice.getStatusId());
            progressDialog.dismiss();


        }

        @Override
        public void onFailure(String errorMessage) {
            super.onFailure(errorMessage);
            progressDialog.dismiss();
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_invoice_details, container, false);


        HomeActivity.toolbarTitle.setText("تفاصيل البوليصه");
        // Shared by all three callbacks and every click handler; it cannot be cancelled, so the
        // user waits until a callback dismisses it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("برجاء الانتظار...");

        btnInquiry = view.findViewById(R.id.btn_inquiry);
        privateNumber = view.findViewById(R.id.private_number);
        nameReciever = view.findViewById(R.id.name_reciever);
        addressSender = view.findViewById(R.id.address_sender);
        addressReciever = view.findViewById(R.id.address_reciever);
        status_name = view.findViewById(R.id.status_name);
        linearLayout_search_invoice_problem = view.findViewById(R.id.linearLayout_search_invoice_problem);
        textView_search_invoice_problem = view.findViewById(R.id.textView_search_invoice_problem);
        search_invoice_new_phone_number = view.findViewById(R.id.search_invoice_new_phone_number);
        search_invoice_new_address = view.findViewById(R.id.search_invoice_new_address);
        search_invoice_new_submit = view.findViewById(R.id.search_invoice_new_submit);

        // Any exception while reading the argument or setting up the problem form is printed, and
        // setup goes on.
        try {
            invoice = getArguments().getParcelable("YourKey");
            if (invoice.getProblemId() > 1) {
                linearLayout_search_invoice_problem.setVisibility(View.VISIBLE);
                textView_search_invoice_problem.setText(invoice.getMproblemName());
                search_invoice_new_phone_number.setVisibility(View.VISIBLE);
                search_invoice_new_address.setVisibility(View.VISIBLE);
                search_invoice_new_submit.setVisibility(View.VISIBLE);
            // This click can only happen after onCreateView has returned, and by then
            // authNetworkOperation below has been created.
            search_invoice_new_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressDialog.show();
                    authNetworkOperation.ChangeInvoicesAdreesAndPhone(ChangeInvoicesAdreesAndPhoneCallback,
                            invoice.getPrivateNumber(),
                            search_invoice_new_phone_number.getText().toString(),
                            search_invoice_new_address.getText().toString());

                }
            });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        privateNumber.setText(invoice.getPrivateNumber());
        nameReciever.setText(invoice.getReceiverName());
        addressReciever.setText(invoice.getReceiverAddress());
        addressSender.setText(invoice.getBranchIdSender() + " - " + invoice.getBranchIdReceiver());
        status_name.setText(invoice.getStatusId());
        progressDialog.dismiss();

        // Must exist before the search call below and before any click handler sends a request.
        authNetworkOperation = new AuthNetworkOperation(getContext());
        try {
            // The shown invoice is refreshed from the server by its own id.
            invoiceID = invoice.getId();
            Log.e("InvoiceID", ">>>>>>>"+invoiceID);

            // The id is sent as its decimal string, e.g. 1542 becomes "1542".
            authNetworkOperation.InvoiceSearchByID(searchCallback,String.valueOf(invoiceID));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The id is read at click time, so after the search answers the inquiry goes to the
        // refreshed invoice.
        btnInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInquiryDialog(getActivity(), invoice.getId());
            }
        });
        return view;
    }

    /**
     * Fills the sender name and address from the values stored in the login session.
     */
    public void setData(Invoice invoice) {
        name_sender.setText(LoginSession.getUserName(getContext()));
        addressSender.setText(LoginSession.getUserAddrerss(getContext()));
    }

    /**
     * The id is final so the submit handler below can use it after this method returns.
     */
    public void showInquiryDialog(Activity activity, final int sharedInvoiceId) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_create_inquiry, null);
        alertDialog.setView(view);
        // Kept in the field so createInquiryCallbackListener can close this dialog when the reply
        // comes.
        dialog = alertDialog.create();


        final EditText meesageInquiry = (EditText) view.findViewById(R.id.inquire_message);
        TextView submitInquiry = (TextView) view.findViewById(R.id.submitInquiry);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        submitInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = meesageInquiry.getText().toString().trim();
                // The text is trimmed first, so a message of only spaces counts as empty and gets
                // the error hint.
                if (!message.isEmpty() && !message.equals("")) {
                    progressDialog.show();
                    authNetworkOperation.sendMessageChat(createInquiryCallbackListener, sharedInvoiceId, message);
                } else {
                    meesageInquiry.setError("يرجي اخال رسالتك");
                }
            }
        });
        dialog.show();
    }
}
