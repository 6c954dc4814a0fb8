/*
 * Shows a searchable list of work bills. onCreateView wires a RecyclerView to a single
 * BillsAdapter and at once requests bills with an empty search term; the search button sends the
 * typed text through the same getworkbills call. Both paths show a non-cancelable progress dialog
 * that workBillsCallback dismisses, and each response refreshes the same adapter's list.
 * replaceFragment swaps a given fragment into a container id and records the swap on the back
 * stack.
 */
package com.melmemex.shippers.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.adapter.BillsAdapter;
import com.melmemex.shippers.data.model.bills.BillsResponse;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;

public class BillsFragment extends Fragment {
    RecyclerView recyclerView_bills_list;
    AuthNetworkOperation authNetworkOperation;
    BillsResponse billsResponse;
    /**
     * One adapter is created here and reused, and each response swaps its rows through
     * refreshList.
     */
    BillsAdapter billsAdapter;
    EditText editText_bills_search;
    Button button_bills_search;
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_work_bill, container, false);
        HomeActivity.toolbarTitle.setText("الفواتير");
        recyclerView_bills_list=view.findViewById(R.id.recyclerView_bills_list);
        editText_bills_search=view.findViewById(R.id.editText_bills_search);
        button_bills_search=view.findViewById(R.id.button_bills_search);
        billsAdapter=new BillsAdapter(getContext());
        recyclerView_bills_list.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView_bills_list.setAdapter(billsAdapter);
        authNetworkOperation=new AuthNetworkOperation(getContext());
        button_bills_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built for each search and stored in the field, so
                // workBillsCallback dismisses the one most recently shown.
                progressDialog=new ProgressDialog(getContext());
                progressDialog.setCancelable(false);
                progressDialog.setMessage("يرجي الانتظار...");
                progressDialog.show();
                authNetworkOperation.getworkbills(workBillsCallback, editText_bills_search.getText().toString());
            }
        });

        progressDialog=new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");
        progressDialog.show();
        // The first load sends an empty search term, and the response fills the list that is
        // already attached above.
        authNetworkOperation.getworkbills(workBillsCallback, "");
        return view;
    }
    /**
     * The bundle is attached to the fragment before the transaction, then the fragment replaces
     * whatever is in the container whose id is passed as integer; the back-stack entry lets Back
     * restore the previous fragment.
     */
    public void replaceFragment(Fragment fragment, int integer, Bundle bundle){

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        transaction.replace(integer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
    AuthOnRequestFinishedListener workBillsCallback = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            billsResponse= (BillsResponse) response;
            // The rows come from the nested data object of the response.
            billsAdapter.refreshList(billsResponse.getData().getData());
            progressDialog.dismiss();
        }

        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            Log.e("AuthOnRequest", "error"+ error);
            // On failure the list keeps whatever rows it showed before.
            progressDialog.dismiss();
        }
    };
}
