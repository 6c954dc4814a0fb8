/*
 * Shows one complaint's message thread in a reversed list and lets the user reply to it.
 * onCreateView reads complainId from the arguments and asks page 1 through showComplain;
 * showComplainCallbackListener stores LAST_PAGE and hands the data to setData, which builds the
 * adapter and list. Scrolling up raises pageNumber and calls performPagaination, whose listener
 * appends the returned page to that adapter. A send goes through createComplaineByID, and on
 * success the text is added locally and page 1 is fetched again through the same first-load
 * listener. pageNumber, LAST_PAGE, complainId and complainDetailsAdapter are shared by all these
 * callbacks.
 */
package com.melmemex.shippers.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.adapter.client.ComplainDetailsAdapter;
import com.melmemex.shippers.data.model.complainModelItem.ComplainItemDatum;
import com.melmemex.shippers.data.model.complainModelItem.ComplainItemModelResponse;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;

import java.util.ArrayList;

public class ComplainDetailsFragment extends Fragment {
    RecyclerView rv_fragment_complain_details;
    EditText editText_fragment_complain_details_message;
    ImageView imageView_fragment_complain_details_send;

    ProgressDialog progressDialog;


    AuthNetworkOperation authNetworkOperation;

    ComplainDetailsAdapter complainDetailsAdapter;
    ComplainItemModelResponse complainItemModelResponse;

    /**
     * Number of the page last asked from the server. It starts at 1, rises by one for each
     * scroll-up load, falls back by one when such a load fails, and returns to 1 after a
     * successful send.
     */
    private int pageNumber = 1;
    /**
     * Taken only from the first-page response; the scroll listener stops asking for pages once
     * pageNumber equals it.
     */
    private int LAST_PAGE;
    private LinearLayoutManager manager;
    /**
     * Thread id read from the fragment arguments and passed to every showComplain and
     * createComplaineByID call.
     */
    int complainId;
    // text of the last message sent, the input field is cleared before the request finishes
    String sentMessage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complain_details, container, false);
        rv_fragment_complain_details = (RecyclerView) view.findViewById(R.id.rv_fragment_complain_details);
        imageView_fragment_complain_details_send = (ImageView) view.findViewById(R.id.imageView_fragment_complain_details_send);
        editText_fragment_complain_details_message = (EditText) view.findViewById(R.id.editText_fragment_complain_details_message);

        HomeActivity.toolbarTitle.setText("تفاصيل الشكوي");

        authNetworkOperation = new AuthNetworkOperation(getContext());
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");
        // Shown before the first request; both branches of showComplainCallbackListener dismiss
        // it.
        progressDialog.show();

        // If reading the arguments or starting the request throws, the empty catch swallows it,
        // and neither the scroll listener nor the send listener is attached.
        try {
            complainId = getArguments().getInt("complainId");
            authNetworkOperation.showComplain(showComplainCallbackListener, complainId, pageNumber);


            // the list is reversed, so scrolling up loads the next page of older messages
            rv_fragment_complain_details.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Each upward scroll event advances one page while pageNumber differs from
                    // LAST_PAGE. With LAST_PAGE 3, pages 2 and then 3 are asked, after which the
                    // check blocks further requests.
                    if (dy < 0) {
                        Log.i("RecyclerView scrolled: ", "scroll up!");
                        if (pageNumber != LAST_PAGE) {
                            pageNumber++;
                            Log.i("RecyclerView scrolled: ", "performPagaination!");

                            performPagaination();
                        }
                    } else if (dy > 0) {
                        Log.i("RecyclerView scrolled: ", "scroll down!");
                    }
                }
            });
            imageView_fragment_complain_details_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String editTextMessages = editText_fragment_complain_details_message.getText().toString();
                    // Only a completely empty field is skipped; the text is not trimmed, so spaces
                    // alone are still sent. The text is kept in sentMessage so the success
                    // callback can show it.
                    if (!editTextMessages.equals("")) {
                        sentMessage = editTextMessages;
                        editText_fragment_complain_details_message.setText("");
                        authNetworkOperation.createComplaineByID(CreateComplainByIDCallbackListener, complainId, editTextMessages);
                    }

                }
            });


        } catch (Exception ex) {

        }


        return view;
    }

    private void performPagaination() {
        progressDialog.show();
        // Paging asks the next page of the same thread as the first load. Its result is appended
        // to the list, not rebuilt.
        authNetworkOperation.showComplain(pagainationComplainCallbackListener, complainId, pageNumber);


    }

    /**
     * Adds a later page to the adapter that setData built, so that adapter must already exist when
     * this response arrives.
     */
    public AuthOnRequestFinishedListener pagainationComplainCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
            Log.e("pagaination", "pagainationHasChatsCallbackListener");
            complainItemModelResponse = (ComplainItemModelResponse) response;
            ArrayList<ComplainItemDatum> complainItemData = complainItemModelResponse.getData().getChats().getData();

            complainDetailsAdapter.addMessagePagenation(complainItemData);

        }

        @Override
        public void onFailure(String errorMessage) {
            super.onFailure(errorMessage);
            Toast.makeText(getContext(), errorMessage + " ", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
            // The page that failed is asked for again by the next scroll.
            pageNumber--;

        }
    };

    /**
     * Handles page 1, both when the screen opens and after each successful send. LAST_PAGE is read
     * before the list is rebuilt.
     */
    public AuthOnRequestFinishedListener showComplainCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
            complainItemModelResponse = (ComplainItemModelResponse) response;
            LAST_PAGE = complainItemModelResponse.getData().getChats().getLastPage();

            setData(complainItemModelResponse);

        }

        @Override
        public void onFailure(String errorMessage) {
            super.onFailure(errorMessage);
            Toast.makeText(getContext(), errorMessage + " ", Toast.LENGTH_LONG).show();
            // On failure the list stays as it was and LAST_PAGE keeps its earlier value.
            progressDialog.dismiss();

        }
    };

    private void setData(ComplainItemModelResponse complainItemModelResponse) {
        // A new adapter and layout manager are built on every call. So the reload after sending
        // replaces all appended pages with the first page, and paging starts again from there.
        complainDetailsAdapter = new ComplainDetailsAdapter(getContext(), complainItemModelResponse.getData().getChats().getData());

        manager = new LinearLayoutManager(getContext());

        ((LinearLayoutManager) manager).setReverseLayout(true);
        rv_fragment_complain_details.setLayoutManager(manager);
        rv_fragment_complain_details.setHasFixedSize(true);
        rv_fragment_complain_details.setAdapter(complainDetailsAdapter);

        // With the reversed layout, adapter position 0 sits at the bottom, so this scrolls to that
        // bottom end.
        rv_fragment_complain_details.smoothScrollToPosition(0);
    }


    public AuthOnRequestFinishedListener CreateComplainByIDCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);


            // The sent text appears at once. The thread is then fetched again from the server,
            // from the first page, the newest messages and the reply.
            complainDetailsAdapter.addMessage(sentMessage);
            complainDetailsAdapter.notifyDataSetChanged();
            pageNumber = 1;
            authNetworkOperation.showComplain(showComplainCallbackListener, complainId, pageNumber);


        }

        // On failure the text is not added back and the input field stays cleared; only
        // sentMessage still holds the text.
        @Override
        public void onFailure(String errorMessage) {
            super.onFailure(errorMessage);
            Toast.makeText(getContext(), errorMessage + " ", Toast.LENGTH_LONG).show();

        }
    };

}
