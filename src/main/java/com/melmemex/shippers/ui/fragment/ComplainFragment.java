/*
 * Lists the user's complaints page by page and opens a dialog to file a new one. onCreateView
 * shows the progress dialog and asks page 1 through getAllComplain, whose listener either shows
 * the empty-state text or builds the adapter and records LAST_PAGE. Scrolling down asks for the
 * next page through performPagaination, where the loading flag keeps one page request in flight,
 * and pagainationGetAllComplain appends the result. addNewComplain opens an input dialog whose
 * submit calls createComplaine; createComplaineListener shows the server's answer through
 * HomeFragment.getDailog and closes the input dialog.
 */
package com.melmemex.shippers.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmemex.shippers.R;
import com.melmemex.shippers.adapter.client.ComplainAdapter;
import com.melmemex.shippers.data.contact.ContactModel;
import com.melmemex.shippers.data.model.complainModel.ComplainDatum;
import com.melmemex.shippers.data.model.complainModel.ComplainModelResponse;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;

import java.util.ArrayList;

public class ComplainFragment extends Fragment {
    RecyclerView RecyclerView_fragment_complain;
    TextView TextView_fragment_complain_new_complain;
    FloatingActionButton FloatingActionButton_fragment_complain_new_complain;

    AuthNetworkOperation authNetworkOperation;

    ComplainAdapter complainAdapter;
    ProgressDialog progressDialog;
    RecyclerView.LayoutManager manager;
    ComplainModelResponse complainModelResponse;
    /**
     * Holds the dialog from the latest addNewComplain call; createComplaineListener closes it
     * after a server response.
     */
    AlertDialog dialog;
    private int pageNumber = 1;
    /**
     * Set only by the first-page listener. Paging stops once pageNumber reaches it.
     */
    private int LAST_PAGE;
    /**
     * True while a further page is on its way, so a fling asks for each page once.
     */
    private boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complain, container, false);
        RecyclerView_fragment_complain = (RecyclerView) view.findViewById(R.id.RecyclerView_fragment_complain);
        TextView_fragment_complain_new_complain = (TextView) view.findViewById(R.id.TextView_fragment_complain_new_complain);
        FloatingActionButton_fragment_complain_new_complain = (FloatingActionButton) view.findViewById(R.id.FloatingActionButton_fragment_complain_new_complain);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");
        // Dismissed by both callbacks of the first request, whatever its outcome.
        progressDialog.show();
        authNetworkOperation = new AuthNetworkOperation(getContext());
        authNetworkOperation.getAllComplain(getAllComplain, pageNumber);
        RecyclerView_fragment_complain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This list is not reversed, so scrolling down (dy > 0) loads the next page. A
                // scroll event while below LAST_PAGE, and with no page on its way, advances one
                // page.
                if (dy > 0) {
                    Log.i("RecyclerView scrolled: ", "scroll up!");
                    // With LAST_PAGE 4 and page 2 in flight, further scroll events do nothing
                    // until its response or failure clears loading; the next scroll event then
                    // asks for page 3.
                    if (pageNumber != LAST_PAGE && !loading) {
                        pageNumber++;
                        Log.i("RecyclerView scrolled: ", "performPagaination!");

                        performPagaination();
                    }
                } else if (dy < 0) {
                    Log.i("RecyclerView scrolled: ", "scroll down!");
                }
            }
        });
        FloatingActionButton_fragment_complain_new_complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewComplain(getActivity());

            }
        });

        return view;
    }

    private void performPagaination() {
        // Set before the request goes out, so scroll events that arrive before the callback are
        // ignored.
        loading = true;
        progressDialog.show();
        authNetworkOperation.getAllComplain(pagainationGetAllComplain, pageNumber);

    }

    public AuthOnRequestFinishedListener pagainationGetAllComplain = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
            loading = false;
            Log.e("pagaination", "pagainationHasChatsCallbackListener");
            complainModelResponse = (ComplainModelResponse) response;
            ArrayList<ComplainDatum> complainData = complainModelResponse.getData().getInquiries().getData();

            // Appends to the adapter that the first-page listener built.
            complainAdapter.addMessagePagenation(complainData);

        }

        @Override
        public void onFailure(String errorMessage) {
            super.onFailure(errorMessage);
            Toast.makeText(getContext(), errorMessage + " ", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
            // pageNumber keeps the failed page's number, so the next scroll asks for the page
            // after it.
            loading = false;

        }
    };

    /*
    getAllComplain Callback
     */
    AuthOnRequestFinishedListener getAllComplain = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object o) {
            super.onResponse(o);
            progressDialog.dismiss();
            // A cast or null error in the response is swallowed, leaving the list and the
            // empty-state text as they were.
            try {
                ComplainModelResponse response = (ComplainModelResponse) o;
                // A response whose success flag is false is treated as having no complaints: the
                // empty-state text shows and no adapter is set.
                if (!response.getSuccess()) {
                    TextView_fragment_complain_new_complain.setVisibility(View.VISIBLE);
                } else {
                    TextView_fragment_complain_new_complain.setVisibility(View.GONE);


                    LAST_PAGE = response.getData().getInquiries().getLastPage();
                    complainAdapter = new ComplainAdapter(getContext(), response.getData().getInquiries().getData());
                    manager = new LinearLayoutManager(getContext());
                    RecyclerView_fragment_complain.setLayoutManager(manager);
                    RecyclerView_fragment_complain.setAdapter(complainAdapter);
                }
            } catch (Exception ex) {

            }

        }

        // On failure only the progress dialog closes; no message is shown and the list stays
        // empty.
        @Override
        public void onFailure(String s) {
            super.onFailure(s);
            progressDialog.dismiss();
        }
    };

    /**
     * Builds a fresh dialog on each call and stores it in dialog, so the create listener closes
     * the latest one.
     */
    public void addNewComplain(Activity activity) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        View v = activity.getLayoutInflater().inflate(R.layout.dialog_create_inquiry, null);
        alertDialog.setView(v);
        dialog = alertDialog.create();
        EditText meesageInquiry = v.findViewById(R.id.inquire_message);
        TextView submitButton = v.findViewById(R.id.submitInquiry);
        // A transparent window background lets the inflated layout draw its own shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String typeYourInquiry = meesageInquiry.getText().toString().trim();
                // The text is trimmed first, so blank input gets the field error instead of a
                // request.
                if (!typeYourInquiry.isEmpty() && !typeYourInquiry.equals("")) {
                    progressDialog.show();
                    authNetworkOperation.createComplaine(createComplaineListener, typeYourInquiry);
                } else {
                    meesageInquiry.setError("يرجي اخال رسالتك");

                }

            }
        });
        dialog.show();
    }

    public AuthOnRequestFinishedListener createComplaineListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object o) {
            super.onResponse(o);
            progressDialog.dismiss();
            // The response is a ContactModel carrying the success flag and server message that the
            // result dialog shows.
            ContactModel user = (ContactModel) o;
            Boolean boolSuccess = user.getmSucces();
            String Message = user.getmMessage();
            HomeFragment.getDailog(getActivity(), Message, boolSuccess);
             // The input dialog closes after any server response, whatever its flag; on onFailure
             // it stays open so the text can be sent again.
             dialog.dismiss();
        }

        @Override
        public void onFailure(String s) {
            super.onFailure(s);
            progressDialog.dismiss();
            HomeFragment.getDailog(getActivity(), s, false);

        }
    };
}
