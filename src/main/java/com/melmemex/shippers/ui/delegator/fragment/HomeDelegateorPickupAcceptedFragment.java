/*
 * Lists pickups returned by AuthNetworkOperation.getDelegatePickups with the status argument "3"
 * in a RecyclerView that supports pull-to-refresh. onCreateView binds the views and creates the
 * network helper and a non-cancelable ProgressDialog, then calls loadNews(false). The shared
 * callback dismisses the dialog and then either shows textMessage or installs a PickupDeleAdapter
 * in mode 1. The dialog, the helper and the views are fields set in onCreateView, so loadNews and
 * the callback depend on onCreateView having run first.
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

//تم قبولها
public class HomeDelegateorPickupAcceptedFragment extends Fragment {

    ProgressDialog progressDialog;
    AuthNetworkOperation authNetworkOperation;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager manager;
    PickupDeleAdapter pickupDeleAdapter;
    TextView textMessage;

    SwipeRefreshLayout swipeRefreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_delegateor_pickup, container, false);
        // Writes to a static TextView owned by HomeActivity, so the shared toolbar shows this
        // screen's title.
        HomeActivity.toolbarTitle.setText("Pick Ups");

        recyclerView = view.findViewById(R.id.rv_dele_pickup);
        textMessage = view.findViewById(R.id.textMessage);


        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshPick);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads without the connectivity check that the first load
                // makes.
                loadNews(true);
            }
        });

        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        authNetworkOperation = new AuthNetworkOperation(getContext());

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");

        // This call comes last because loadNews uses progressDialog and authNetworkOperation,
        // which are still null before this point.
        loadNews(false);


        return view;
    }


    /**
     * This field is built when the fragment is constructed, but it reads progressDialog and the
     * views, so it must not fire before onCreateView has set them.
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
                pickupDeleAdapter = new PickupDeleAdapter(getContext(), delePickup, 1);
                recyclerView.setAdapter(pickupDeleAdapter);

            }
        }


        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            // A failure only logs and closes the dialog, so whatever list or message was already
            // on screen stays as it was.
            Log.e("AuthOnRequest", "error" + error);
            progressDialog.dismiss();

        }
    };


    private void loadNews(boolean isRefresh) {

        if (!isRefresh) {
            if (HomeDelegatorActivity.isNetworkConnected(getContext())) {
                progressDialog.show();
                authNetworkOperation.getDelegatePickups(getDeleInvoiceCallback, "3", "", "");

            } else {
                // With no connection nothing is requested: the empty-state message is shown and
                // any current adapter is left in place.
                textMessage.setVisibility(View.VISIBLE);
            }
        } else {
            progressDialog.show();
            authNetworkOperation.getDelegatePickups(getDeleInvoiceCallback, "3", "", "");
            // The swipe spinner stops as soon as the request is sent, so only the blocking
            // ProgressDialog marks the load until the callback dismisses it.
            swipeRefreshLayout.setRefreshing(false);


        }

    }
}
