/*
 * Collects an invoice id, a receiver mobile and a receiver name, sends them as one search request,
 * and, when results come back, replaces the delegator content area with a result fragment that
 * holds them. A tap on the search button shows a blocking progress dialog, which the response or
 * failure callback dismisses. On a response, the parsed results reach the result fragment in its
 * arguments under the key deleInvoices.
 */
package com.melmemex.shippers.ui.delegator.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.model.dele.invoice.DeleInvoices;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;

public class SearchDelegateInvoices extends Fragment {

    EditText editText_fragment_search_invoice_id;
    EditText editText_fragment_search_receiver_mobile;
    EditText editText_fragment_search_receiver_name;
    Button button_fragment_search;
    AuthNetworkOperation authNetworkOperation;
    /**
     * Created anew on each search tap; the callbacks dismiss whichever dialog was made last.
     */
    ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_delegate_invoices, container, false);

        HomeActivity.toolbarTitle.setText("Search");
        editText_fragment_search_invoice_id = view.findViewById(R.id.editText_fragment_search_invoice_id);
        editText_fragment_search_receiver_mobile = view.findViewById(R.id.editText_fragment_search_receiver_mobile);
        editText_fragment_search_receiver_name = view.findViewById(R.id.editText_fragment_search_receiver_name);
        button_fragment_search = view.findViewById(R.id.button_fragment_search);

        authNetworkOperation = new AuthNetworkOperation(getContext());

        button_fragment_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is modal and cannot be cancelled, so no second search can be started
                // while a request is pending.
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setCancelable(false);
                progressDialog.setMessage("يرجي الانتظار...");
                progressDialog.show();
                // The arguments go in the interface's order: invoice id, receiver mobile, receiver
                // name. Empty fields are sent as empty strings.
                authNetworkOperation.getDelegateInvoicesSearch(getInvoiceSearchCallback, "1", editText_fragment_search_invoice_id.getText().toString(), editText_fragment_search_receiver_mobile.getText().toString(), editText_fragment_search_receiver_name.getText().toString());
            }
        });

        return view;
    }

    /**
     * This is a field initializer, so the listener exists before onCreateView and is ready when
     * the button handler passes it.
     */
    AuthOnRequestFinishedListener getInvoiceSearchCallback = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            // The dialog is dismissed before the isAdded check, so it closes even when the results
            // are dropped.
            progressDialog.dismiss();
            // A search form no longer on screen (its activity was recreated) shows nothing.
            if (!isAdded()) {
                return;
            }
            DeleInvoices deleInvoices = (DeleInvoices) response;
            HomeDelegatorSearchResultFragment someFragment = new HomeDelegatorSearchResultFragment();
            Bundle bundle = new Bundle();
            // putParcelable requires DeleInvoices to be Parcelable, and the result fragment must
            // read it under this same key.
            bundle.putParcelable("deleInvoices", deleInvoices);
            replaceFragment(someFragment, R.id.content_delegator, bundle);
        }


        @Override
        public void onFailure(String message) {
            super.onFailure(message);
            // A failure only logs and dismisses the dialog; the form keeps its values so the user
            // can try again.
            Log.e("AuthOnRequest", "error" + message);
            progressDialog.dismiss();

        }
    };

    /**
     * Arguments are attached before the transaction is committed, and the transaction is added to
     * the back stack so Back returns to the search form. It may be committed while the app is in
     * the background, after the state was saved.
     */
    public void replaceFragment(@NonNull Fragment fragment, @IdRes int containerViewId, Bundle bundle) {
        // getActivity returns null once the fragment is detached; the isAdded check in onResponse
        // ensures the fragment is attached before this runs.
        FragmentTransaction fragmentTransaction = this.getActivity().getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        fragmentTransaction.replace(containerViewId, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();

    }

}
