/*
 * Lists pickups from getDelegatePickups with the status argument "1", optionally narrowed to a
 * single pickup id read from the fragment arguments. onCreateView binds the views and creates the
 * network helper and a non-cancelable ProgressDialog. It then reads "pickup_id" and calls
 * loadNews(false). The callback closes the dialog and then shows either textMessage or a
 * PickupDeleAdapter in mode 0. The callback uses fields that are only set in onCreateView, so it
 * depends on that method having run first.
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
import com.melmemex.shippers.adapter.deleAdapter.PickupDeleAdapter;
import com.melmemex.shippers.data.model.dele.pickups.DelePickup;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.delegator.activity.HomeDelegatorActivity;

public class HomeDelegateorPickupFragment extends Fragment {

    ProgressDialog progressDialog;
    AuthNetworkOperation authNetworkOperation;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager manager;
    PickupDeleAdapter pickupDeleAdapter;
    TextView textMessage;

    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * This holds the "pickup_id" argument; it is null when there are no arguments or no such key,
     * and then the first load is unfiltered.
     */
    String pickup_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_delegateor_pickup, container, false);
        // Sets the title on HomeActivity's static toolbar TextView, which is shared with the other
        // screens.
        HomeActivity.toolbarTitle.setText("Pick Ups");

        recyclerView = view.findViewById(R.id.rv_dele_pickup);
        textMessage = view.findViewById(R.id.textMessage);


        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshPick);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNews(true);
            }
        });

        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        authNetworkOperation = new AuthNetworkOperation(getContext());

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");

        try {
            // When getArguments() returns null this line throws, the catch prints the stack trace,
            // and pickup_id stays null.
            pickup_id = getArguments().getString("pickup_id");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This call must follow the argument read so that the first request can include pickup_id.
        loadNews(false);


        return view;
    }


    /**
     * The callback reads progressDialog and the views, so it relies on onCreateView having set
     * them before any request is made.
     */
    AuthOnRequestFinishedListener getDeleInvoiceCallback = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
            DelePickup delePickup = (DelePickup) response;
            // A count of zero shows textMessage and clears any earlier list.
            if (delePickup.getData().getCount() == 0) {

                textMessage.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(null);

            } else {
                textMessage.setVisibility(View.GONE);
                pickupDeleAdapter = new PickupDeleAdapter(getContext(), delePickup, 0);
                recyclerView.setAdapter(pickupDeleAdapter);

            }
        }


        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            Log.e("AuthOnRequest", "error" + error);
            // On failure the dialog closes and the screen keeps its previous content.
            progressDialog.dismiss();

        }
    };


    private void loadNews(boolean isRefresh) {

        if (!isRefresh) {
            if (HomeDelegatorActivity.isNetworkConnected(getContext())) {
                progressDialog.show();


                // Example: the arguments {"pickup_id": "42"} send ("1", "42", ""), while a missing
                // or empty id sends ("1", "", "").
                if (pickup_id == null || pickup_id.isEmpty()) {
                    authNetworkOperation.getDelegatePickups(getDeleInvoiceCallback, "1", "", "");

                } else {
                    authNetworkOperation.getDelegatePickups(getDeleInvoiceCallback, "1", pickup_id, "");

                }
            } else {
                // Offline, no request is made and the message appears over whatever adapter is
                // already set.
                textMessage.setVisibility(View.VISIBLE);
            }
        } else {
            progressDialog.show();
            // A refresh always passes an empty id and skips the connectivity check, so pulling to
            // refresh lists every pickup with this status even on a screen opened for one
            // pickup_id.
            authNetworkOperation.getDelegatePickups(getDeleInvoiceCallback, "1", "", "");
            // The spinner stops right after sending, and the ProgressDialog covers the wait
            // instead.
            swipeRefreshLayout.setRefreshing(false);


        }

    }
}
