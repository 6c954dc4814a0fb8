/*
 * Shows invoice search results passed in the "deleInvoices" argument as a Parcelable DeleInvoices,
 * without making any network request. onCreateView only binds the views, hides the search button
 * and sets a linear layout manager. onResume reads the argument and fills the list each time the
 * fragment resumes.
 */
package com.melmemex.shippers.ui.delegator.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melmemex.shippers.R;
import com.melmemex.shippers.adapter.deleAdapter.InvoiceDeleAdapter;
import com.melmemex.shippers.data.model.dele.invoice.DeleInvoices;
import com.melmemex.shippers.ui.activity.HomeActivity;

public class HomeDelegatorSearchResultFragment extends Fragment {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager manager;
    InvoiceDeleAdapter invoiceDeleAdapter;
    TextView textMessage;
    Button button_search;
    DeleInvoices mDeleInvoices;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_delegator, container, false);

        // Sets the title on HomeActivity's static toolbar TextView.
        HomeActivity.toolbarTitle.setText("نتايج البحث");

        recyclerView = view.findViewById(R.id.rv_dele_invoices);
        textMessage = view.findViewById(R.id.textMessage);

        button_search = (Button)view.findViewById(R.id.button_search);
        // INVISIBLE keeps the button's space in the shared layout while making it unusable here.
        button_search.setVisibility(View.INVISIBLE);

        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
          Gson gson = new Gson();

            //get search result invoices from bundle
            mDeleInvoices  = getArguments().getParcelable("deleInvoices");

            // A zero count shows the message but keeps any adapter that was set on an earlier
            // resume.
            if (mDeleInvoices.getData().getCount() == 0) {
                textMessage.setVisibility(View.VISIBLE);
            } else {
                textMessage.setVisibility(View.GONE);
                invoiceDeleAdapter = new InvoiceDeleAdapter(getContext(), mDeleInvoices, 0);
                recyclerView.setAdapter(invoiceDeleAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
