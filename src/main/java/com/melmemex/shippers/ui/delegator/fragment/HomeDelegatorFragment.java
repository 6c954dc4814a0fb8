/*
 * Lists invoices from getDelegateInvoices with the status argument "1" and provides a button that
 * opens SearchDelegateInvoices. onCreateView binds the views and creates the network helper and a
 * non-cancelable ProgressDialog. It then calls loadNews(false) and wires the search button. The
 * shared callback dismisses the dialog and then either shows textMessage or installs an
 * InvoiceDeleAdapter in mode 0. replaceFragment swaps the search screen into the activity's
 * content_delegator container and adds it to the back stack.
 */
package com.melmemex.shippers.ui.delegator.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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

public class HomeDelegatorFragment extends Fragment {

    ProgressDialog progressDialog;
    AuthNetworkOperation authNetworkOperation;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager manager;
    InvoiceDeleAdapter invoiceDeleAdapter;
    TextView textMessage;
    Button button_search;

    SwipeRefreshLayout swipeRefreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_delegator, container, false);
        // Sets the title through the static toolbar TextView on HomeActivity.
        HomeActivity.toolbarTitle.setText("كل البواليص");

        recyclerView = view.findViewById(R.id.rv_dele_invoices);
        textMessage = view.findViewById(R.id.textMessage);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        button_search = (Button)view.findViewById(R.id.button_search);

        swipeRefreshLayout.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads through loadNews(true), which skips the connectivity
                // check.
                loadNews(true);
            }
        });

        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        authNetworkOperation = new AuthNetworkOperation(getContext());

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");


        // This is placed after the dialog and helper are built, since loadNews uses both.
        loadNews(false);

        button_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchDelegateInvoices search = new SearchDelegateInvoices();
                // Passing null as the bundle means the search fragment starts with no arguments.
                replaceFragment(search, R.id.content_delegator, null);
            }
        });

        return view;
    }


    /**
     * The callback reads progressDialog and the views, which are only assigned in onCreateView.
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
                invoiceDeleAdapter = new InvoiceDeleAdapter(getContext(), deleInvoices,0);
                recyclerView.setAdapter(invoiceDeleAdapter);

            }
        }

        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            // On failure only a log line is written and the dialog closes, so the earlier list
            // stays visible.
            Log.e("AuthOnRequest", "error" + error);
            progressDialog.dismiss();

        }
    };


    private void loadNews(boolean isRefresh) {

        if (!isRefresh) {
            if (HomeDelegatorActivity.isNetworkConnected(getContext())) {
                progressDialog.show();
                authNetworkOperation.getDelegateInvoices(getDeleInvoiceCallback, "1");

            } else {
                // With no connection no request is sent, and the message is shown over any
                // existing adapter.
                textMessage.setVisibility(View.VISIBLE);
            }
        } else {
                progressDialog.show();
                authNetworkOperation.getDelegateInvoices(getDeleInvoiceCallback, "1");
                // The spinner stops as soon as the request is queued, and the ProgressDialog stays
                // up until the callback runs.
                swipeRefreshLayout.setRefreshing(false);


        }

    }
    /**
     * Replaces whatever occupies idView in the hosting activity with someFragment and adds the
     * transaction to the back stack, so Back returns to this list. The bundle is set with
     * setArguments before the commit, and null leaves the new fragment without arguments.
     * getActivity() must be non-null, so this only works while the fragment is attached.
     */
    public void replaceFragment(Fragment someFragment, int idView, Bundle bundle){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        someFragment.setArguments(bundle);
        transaction.replace(idView, someFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

}
