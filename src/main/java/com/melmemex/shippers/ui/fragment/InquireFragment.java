/*
 * Loads the user's inquiry invoices and lists them. onCreateView inflates the layout, attaches a
 * plain list layout, starts the showAllInquiries request and then blocks the screen with a dialog
 * that cannot be cancelled. The listener field handles the reply. A reply with success false shows
 * only the message view. Any other reply builds an adapter over the invoices and puts it in the
 * list in reverse order. Both callbacks close the dialog, and both use the views that onCreateView
 * assigned.
 */
package com.melmemex.shippers.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.adapter.client.InquireHomeAdapter;
import com.melmemex.shippers.data.inquire.InquryModel;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;

public class InquireFragment extends Fragment {

    TextView textMessage;
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    InquireHomeAdapter inquireHomeAdapter;
    RecyclerView.LayoutManager manager;
    AuthNetworkOperation authNetworkOperation;
    /**
     * Built with the fragment, so it already exists when onCreateView passes it to the request.
     */
    AuthOnRequestFinishedListener showAllInquiryCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            // Closed before the reply is checked, so the screen unblocks on both branches and when
            // the cast or a getter throws.
            progressDialog.dismiss();
            try {
                InquryModel inquryModel = (InquryModel) response;
                // Here the list keeps the plain manager from onCreateView and gets no adapter.
                if (inquryModel.getSuccess() == false) {
                    textMessage.setVisibility(View.VISIBLE);
                } else {
                    textMessage.setVisibility(View.GONE);
                    inquireHomeAdapter = new InquireHomeAdapter(getContext(), inquryModel.getData().getInvoices());
                    // The reversed layout shows the invoices in reverse order, last element first.
                    // It replaces the manager set in onCreateView.
                    manager = new LinearLayoutManager(getContext());
                    ((LinearLayoutManager) manager).setReverseLayout(true);
                    ((LinearLayoutManager) manager).setStackFromEnd(true);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(inquireHomeAdapter);
                }
            } catch (Exception e) {
            }

        }

        @Override
        public void onFailure(String errorMsg) {
            super.onFailure(errorMsg);
            // A failure only closes the dialog and shows nothing about errorMsg.
            progressDialog.dismiss();

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquire, container, false);
        // toolbarTitle is a static field on HomeActivity, so the activity's toolbar shows this
        // screen's title.
        HomeActivity.toolbarTitle.setText("الاستعلامات");
        recyclerView = view.findViewById(R.id.rv_inquire);
        textMessage = view.findViewById(R.id.textMessage);
        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        authNetworkOperation = new AuthNetworkOperation(getContext());
        authNetworkOperation.showAllInquiries(showAllInquiryCallbackListener);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");
        progressDialog.show();

        return view;
    }

}
