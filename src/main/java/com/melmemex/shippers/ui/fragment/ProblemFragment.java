/*
 * Lists the user's inquiries and fetches them from AuthNetworkOperation one page at a time.
 * onCreateView shows a blocking dialog and requests page 1 through problemCallbackListener. That
 * listener shows an empty-state text when the count is 0, and otherwise stores LAST_PAGE and
 * builds the adapter. Scrolling up calls performPagaination, guarded by LAST_PAGE and the loading
 * flag, and pagainationHasChatsCallbackListener appends each page to the adapter from page 1. Both
 * listeners dismiss the dialog and swallow exceptions thrown while reading the response.
 */
package com.melmemex.shippers.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmemex.shippers.R;
import com.melmemex.shippers.adapter.client.ProblemAdapter;
import com.melmemex.shippers.data.model.inquiryProblem.InquiryProblemResponse;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;

public class ProblemFragment extends Fragment {
    ProblemAdapter problemAdapter;
    RecyclerView rv_Problem_fragment;
    AuthNetworkOperation authNetworkOperation;
    ProgressDialog progressDialog;
    TextView textMessage;

    private LinearLayoutManager manager;
    /**
     * The 1-based number of the last page requested. It goes up before each further request and is
     * never reset.
     */
    private int pageNumber = 1;
    /**
     * Set from the first page and each later one; it stays 0 until the first page arrives.
     */
    private int LAST_PAGE;
    /**
     * True while a further page is on its way, so a fling asks for each page once.
     */
    private boolean loading;
    AuthOnRequestFinishedListener problemCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);

            progressDialog.dismiss();
            // A bad cast or a null field in the response is caught and ignored; the dialog is
            // already dismissed by then.
            try {
                InquiryProblemResponse inquiryProblemResponse = (InquiryProblemResponse) response;

                // With a count of 0, no adapter is built and LAST_PAGE stays 0, so the scroll
                // check pageNumber < LAST_PAGE (1 < 0) never requests more pages.
                if (inquiryProblemResponse.getData().getCount() == 0) {

                    textMessage.setVisibility(View.VISIBLE);

                } else {
                    textMessage.setVisibility(View.GONE);
                    LAST_PAGE = inquiryProblemResponse.getData().getInvoices().getLastPage();
                    problemAdapter = new ProblemAdapter(getActivity(), inquiryProblemResponse.getData().getInvoices().getData());
                    manager = new LinearLayoutManager(getContext());
                    // A reversed layout puts position 0 at the bottom, and the scroll below moves
                    // the list there.
                    manager.setReverseLayout(true);
                    rv_Problem_fragment.setLayoutManager(manager);
                    rv_Problem_fragment.setAdapter(problemAdapter);
                    rv_Problem_fragment.smoothScrollToPosition(0);
                }

            } catch (Exception e) {

            }

        }

        @Override
        public void onFailure(String message) {
            super.onFailure(message);

            progressDialog.dismiss();
            // The server's message is shown with a fixed line appended below it.
            Toast.makeText(getContext(), message + "\n" + "لا يوجد انترنت ", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Handles later pages. It updates LAST_PAGE and adds this page's invoices to the list.
     */
    AuthOnRequestFinishedListener pagainationHasChatsCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
            // Cleared before the response is read, so a parse failure below does not block later
            // scroll requests.
            loading = false;
            try {
                InquiryProblemResponse inquiryProblemResponse = (InquiryProblemResponse) response;
                // A later page with a count of 0 shows the empty-state text, but rows already in
                // the adapter stay.
                if (inquiryProblemResponse.getData().getCount() == 0) {

                    textMessage.setVisibility(View.VISIBLE);

                } else {
                    LAST_PAGE = inquiryProblemResponse.getData().getInvoices().getLastPage();
                    textMessage.setVisibility(View.GONE);
                    // Appends to the adapter built by problemCallbackListener from the first page.
                    problemAdapter.addMessagePagenation(inquiryProblemResponse.getData().getInvoices().getData());
                }
            } catch (Exception e) {

            }

        }

        @Override
        public void onFailure(String message) {
            super.onFailure(message);
            progressDialog.dismiss();
            loading = false;
            Toast.makeText(getContext(), message + "\n" + "لا يوجد انترنت ", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_problem, container, false);
        //set title toolbar
        HomeActivity.toolbarTitle.setText("الاستعلامات");

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");
        progressDialog.show();

        rv_Problem_fragment = view.findViewById(R.id.rv_problem);
        textMessage = view.findViewById(R.id.textMessage);

        authNetworkOperation = new AuthNetworkOperation(getContext());
        // The first page goes to problemCallbackListener; later pages use the pagination listener.
        authNetworkOperation.showInvoicesHasChats(problemCallbackListener, pageNumber);
        rv_Problem_fragment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling up (dy < 0) requests the next page as long as pageNumber is below
                // LAST_PAGE and no page is on its way.
                if (dy < 0) {
                    Log.i("RecyclerView scrolled: ", "scroll up!");
                    if (pageNumber < LAST_PAGE && !loading) {
                        // The number is raised before the request, so the request asks for the new
                        // page. With LAST_PAGE 3, scrolls request pages 2 and 3, and then 3 < 3
                        // stops further requests.
                        pageNumber++;
                        Log.i("RecyclerView scrolled: ", "performPagaination!");
                        performPagaination();
                    }

                } else if (dy > 0) {
                    Log.i("RecyclerView scrolled: ", "scroll down!");
                }
            }
        });
        return view;
    }

    private void performPagaination() {
        // Set before the request is sent, so scroll events that arrive while it is running start
        // no second request.
        loading = true;
        progressDialog.show();
        authNetworkOperation.showInvoicesHasChats(pagainationHasChatsCallbackListener, pageNumber);
    }


}
