/*
 * Lists invoices from AuthNetworkOperation.getDelegateInvoices with the status argument "3" in a
 * RecyclerView that supports pull-to-refresh. onCreateView binds the views and creates the network
 * helper and a non-cancelable ProgressDialog, then calls loadNews(false). The shared callback
 * dismisses the dialog and then either shows textMessage or installs an InvoiceDeleAdapter in mode
 * 1. The callback and loadNews use fields that only onCreateView assigns, so they depend on it
 * having run first.
 */
package com.melmemex.shippers.ui.delegator.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmemex.shippers.R;
import com.melmemex.shippers.adapter.deleAdapter.InvoiceDeleAdapter;
import com.melmemex.shippers.data.model.dele.invoice.DeleInvoices;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.delegator.activity.HomeDelegatorActivity;

public class HomeDelegatorAcceptedFragment extends Fragment {

    ProgressDialog progressDialog;
    AuthNetworkOperation authNetworkOperation;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager manager;
    InvoiceDeleAdapter invoiceDeleAdapter;
    TextView textMessage;


    SwipeRefreshLayout swipeRefreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_delegator, container, false);
        // Updates the static toolbar title held by HomeActivity.
        HomeActivity.toolbarTitle.setText("كل البواليص");

        recyclerView = view.findViewById(R.id.rv_dele_invoices);
        textMessage = view.findViewById(R.id.textMessage);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);

        swipeRefreshLayout.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes through loadNews(true), which sends the request without checking
                // connectivity.
                loadNews(true);
            }
        });

        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        authNetworkOperation = new AuthNetworkOperation(getContext());

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");

            // This runs after progressDialog and authNetworkOperation are created, because
            // loadNews dereferences both.
            loadNews(false);

        return view;
    }


    /**
     * This field is created with the fragment and touches the dialog and views, so it must not
     * fire before onCreateView.
     */
    AuthOnRequestFinishedListener getDeleInvoiceCallback = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
           DeleInvoices deleInvoices = (DeleInvoices) response;
            // An empty result shows textMessage and clears any earlier list.
            if (deleInvoices.getData().getCount() == 0) {

                textMessage.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(null);

            } else {
                textMessage.setVisibility(View.GONE);
                invoiceDeleAdapter = new InvoiceDeleAdapter(getContext(), deleInvoices,1);
                recyclerView.setAdapter(invoiceDeleAdapter);

            }
        }

        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            // Errors are only logged, the dialog is dismissed, and the list and message stay
            // unchanged.
            Log.e("AuthOnRequest", "error" + error);
            progressDialog.dismiss();

        }
    };


    private void loadNews(boolean isRefresh) {

        if (!isRefresh) {
            if (HomeDelegatorActivity.isNetworkConnected(getContext())) {
                progressDialog.show();
                authNetworkOperation.getDelegateInvoices(getDeleInvoiceCallback, "3");

            } else {
                // Offline, the message is shown but any list already set is kept.
                textMessage.setVisibility(View.VISIBLE);
            }
        } else {
                progressDialog.show();
                authNetworkOperation.getDelegateInvoices(getDeleInvoiceCallback, "3");
                // The spinner is cleared immediately rather than in the callback, so the blocking
                // dialog is what shows that the load is in progress.
                swipeRefreshLayout.setRefreshing(false);


        }

    }
}
