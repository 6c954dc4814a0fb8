/*
 * Loads the pickup list and shows it. onCreateView opens a blocking dialog, finds the list and
 * message views, and starts the pickupIndex request with the listener field. A reply with a count
 * of zero shows the message view. Any other count puts an adapter over the pickups in a reversed
 * list. A failure closes the dialog and shows a toast.
 */
package com.melmemex.shippers.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.adapter.client.IndexAdapter;
import com.melmemex.shippers.data.model.pickupIndex.PickupIndex;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;

public class PickupIndexFragment extends Fragment {

    RecyclerView rvIndex;
    IndexAdapter indexAdapter;
    RecyclerView.LayoutManager manager;
    ProgressDialog progressDialog;
    TextView textMessage;
    AuthNetworkOperation authNetworkOperation;
    /**
     * Its callbacks use progressDialog, rvIndex and textMessage, which onCreateView assigns before
     * it starts the request.
     */
    AuthOnRequestFinishedListener pickupIndexCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            // Closed first, so the screen unblocks even if the cast or a getter below throws.
            progressDialog.dismiss();
            try {
                PickupIndex pickupIndex = (PickupIndex) response;
                // The decision rests on the count the server reports, not on the size of the
                // pickups list.
                if (pickupIndex.getData().getCount() == 0) {
                    textMessage.setVisibility(View.VISIBLE);
                } else {
                    textMessage.setVisibility(View.GONE);
                    // The adapter is given the activity, not the context.
                    indexAdapter = new IndexAdapter( getActivity(), pickupIndex.getData().getPickups());
                    manager = new LinearLayoutManager(getContext());
                    ((LinearLayoutManager) manager).setReverseLayout(true);
                    // rvIndex has no layout manager until this point, because onCreateView never
                    // sets one.
                    rvIndex.setLayoutManager(manager);
                    rvIndex.setAdapter(indexAdapter);
                }
            } catch (Exception e) {
            }

        }

        @Override
        public void onFailure(String errorMsg) {
            super.onFailure(errorMsg);
            progressDialog.dismiss();
            // Every failure shows the same no-connection toast, and errorMsg is not displayed. A
            // screen already left shows nothing.
            if (getContext() != null) {
                Toast.makeText(getContext(), "لا يوجد انترنت ", Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pickup_index, container, false);
        // toolbarTitle is a static field on HomeActivity, so this sets the activity's toolbar
        // title.
        HomeActivity.toolbarTitle.setText("Pickup");
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");
        // Shown before the request starts, so the dialog already exists when either callback calls
        // dismiss.
        progressDialog.show();
        rvIndex = view.findViewById(R.id.index_pickup);
        textMessage = view.findViewById(R.id.textMessage);
        authNetworkOperation = new AuthNetworkOperation(getContext());
        // The reply comes back through pickupIndexCallbackListener.
        authNetworkOperation.pickupIndex(pickupIndexCallbackListener);
        return view;
    }

}
