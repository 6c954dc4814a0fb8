/*
 * Lists the inquiries of one Invoice that another screen hands over in the arguments under
 * "YourKey". The list shows them in reverse order. All work is done at once in onCreateView, with
 * no network call.
 */
package com.melmemex.shippers.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.adapter.client.InquiryAdapter;
import com.melmemex.shippers.data.inquire.Invoice;

public class InquiryDetailsForAllFragment extends Fragment {

    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    InquiryAdapter inquiryAdapter;
    RecyclerView.LayoutManager manager;
    Invoice invoice;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquiry_details_for_all, container, false);

        recyclerView=view.findViewById(R.id.rv_inquire);
        // Temporary plain manager. The reversed one below replaces it before the view is returned.
        manager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        try {
            // The Invoice is read from the arguments bundle as a Parcelable. The opening screen
            // must put it there under exactly this key.
            invoice = getArguments().getParcelable("YourKey");
        }catch (Exception e){}
        // The adapter is given the invoice's own inquiry list.
        inquiryAdapter =new InquiryAdapter(getContext(),invoice.getInquirys());
        manager=new LinearLayoutManager(getContext());
        ((LinearLayoutManager) manager).setReverseLayout(true);
        ((LinearLayoutManager) manager).setStackFromEnd(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(inquiryAdapter);
        return view;

    }

}
