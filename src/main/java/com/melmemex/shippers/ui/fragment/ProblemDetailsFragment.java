/*
 * Shows the chat messages of one inquiry and lets the user add new ones, fetching the conversation
 * from AuthNetworkOperation one page at a time. onCreateView reads the inquiry from the arguments
 * and requests page 1 through showInvoicesHasChatsCallbackListener, which stores LAST_PAGE and
 * builds a fresh adapter in setData. Scrolling up asks for further pages through
 * performPagaination, and pagainationHasChatsCallbackListener appends them to that adapter.
 * Sending posts the text, and sendMessageCallbackListener then reloads page 1. The paging and send
 * listeners use chatAdapter, so they rely on the first page having arrived.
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
import com.melmemex.shippers.adapter.client.ChatProblemAdapter;
import com.melmemex.shippers.data.model.client.chat.ChatModel;
import com.melmemex.shippers.data.model.client.chat.ChatModelResponse;
import com.melmemex.shippers.data.model.inquiryProblem.InquiryProblemDatum;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;

import java.util.ArrayList;

public class ProblemDetailsFragment extends Fragment {
    AuthNetworkOperation authNetworkOperation;
    ChatModelResponse chatProblemResponse;
    ChatProblemAdapter chatAdapter;
    ProgressDialog progressDialog;
    EditText editText_fragment_problem_details_message;
    ImageView imageView_fragment_problem_details_send;
    /**
     * The id of the inquiry passed in the arguments; every fetch and send in this fragment uses
     * it.
     */
    int invoice_id;
    RecyclerView rv_fragment_problem_details;
    InquiryProblemDatum chatInvoiceModel;

    private LinearLayoutManager manager;
    /**
     * This is the 1-based number of the most recently requested page. It goes up by one per
     * upward scroll event while it differs from LAST_PAGE, and back to 1 after a send.
     */
    private int pageNumber = 1;
    /**
     * Last page number reported with the first page; it is 0 until then. For example, with
     * LAST_PAGE 3 and pageNumber 1, two upward scroll events request pages 2 and 3, and later ones
     * request nothing.
     */
    private int LAST_PAGE;
    /**
     * Runs after sendMessageChat. It appends whatever the edit text holds now, then reloads the
     * first page through the first-load listener, which builds a new adapter.
     */
    public AuthOnRequestFinishedListener sendMessageCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            chatAdapter.addMessage(editText_fragment_problem_details_message.getText().toString());
            chatAdapter.notifyDataSetChanged();

            // Resetting to 1 restarts scroll paging at page 2. The reload goes through the
            // first-load listener, whose setData replaces the adapter and any pages appended so
            // far.
            pageNumber = 1;
            authNetworkOperation.getAllMessageOfInvoice(showInvoicesHasChatsCallbackListener, invoice_id, pageNumber);

        }

        @Override
        public void onFailure(String message) {
            super.onFailure(message);
            Toast.makeText(getContext(), message + " ", Toast.LENGTH_LONG).show();

        }
    };
    public AuthOnRequestFinishedListener showInvoicesHasChatsCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            // Dismissed before the cast and setData, so the blocking dialog closes even if they
            // throw.
            progressDialog.dismiss();

            chatProblemResponse = (ChatModelResponse) response;
            LAST_PAGE = chatProblemResponse.getData().getChats().getLastPage();
            setData(chatProblemResponse);

        }

        @Override
        public void onFailure(String message) {
            super.onFailure(message);
            Toast.makeText(getContext(), message + " ", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();

        }
    };
    public AuthOnRequestFinishedListener pagainationHasChatsCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
            Log.e("pagaination", "pagainationHasChatsCallbackListener");

            chatProblemResponse = (ChatModelResponse) response;
            ArrayList<ChatModel> data = chatProblemResponse.getData().getChats().getData();

            // Adds to the adapter that setData created, so the first page must have loaded before
            // this runs.
            chatAdapter.addMessagePagenation(data);

        }

        @Override
        public void onFailure(String message) {
            super.onFailure(message);
            Toast.makeText(getContext(), message + " ", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_problem_details, container, false);

        rv_fragment_problem_details = view.findViewById(R.id.rv_fragment_complain_details);
        imageView_fragment_problem_details_send = view.findViewById(R.id.imageView_fragment_complain_details_send);
        editText_fragment_problem_details_message = view.findViewById(R.id.editText_fragment_complain_details_message);

        // Writes to a static toolbar field on HomeActivity, so the activity must already have set
        // it.
        HomeActivity.toolbarTitle.setText("تفاصيل الاستعلام");

        authNetworkOperation = new AuthNetworkOperation(getContext());

        progressDialog = new ProgressDialog(getContext());
        // Not cancelable, so the screen stays blocked until a listener dismisses the dialog.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");
        progressDialog.show();
        // Any exception in this block, such as a missing arguments bundle, is caught and ignored.
        // The scroll and send listeners below are then never attached.
        try {

            // Callers must put an InquiryProblemDatum under this exact key.
            chatInvoiceModel = getArguments().getParcelable("YourKey");

            invoice_id = chatInvoiceModel.getId();

            authNetworkOperation.getAllMessageOfInvoice(showInvoicesHasChatsCallbackListener, invoice_id, pageNumber);

            rv_fragment_problem_details.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A negative dy means an upward scroll. Each such event can start one page
                    // request, and nothing stops a second request while one is still running.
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

            imageView_fragment_problem_details_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String data = editText_fragment_problem_details_message.getText().toString();
                    // Only the exact empty string is skipped; text made only of spaces is still
                    // sent.
                    if (!data.equals("")) {
                        editText_fragment_problem_details_message.setText("");
                        authNetworkOperation.sendMessageChat(sendMessageCallbackListener, invoice_id, data);
                    }

                }
            });

        } catch (Exception e) {

        }

        return view;
    }

    private void performPagaination() {
        // Shows the same blocking dialog again; the pagination listener dismisses it.
        progressDialog.show();
        authNetworkOperation.getAllMessageOfInvoice(pagainationHasChatsCallbackListener, invoice_id, pageNumber);
    }

    private void setData(ChatModelResponse chatProblemResponse) {
        // A new adapter is built on every first-page load, replacing any earlier rows.
        chatAdapter = new ChatProblemAdapter(getContext(), chatProblemResponse.getData().getChats().getData());
        manager = new LinearLayoutManager(getContext());
        // A reversed layout puts adapter position 0 at the bottom, so the scroll to position 0
        // below moves to the bottom of the list.
        manager.setReverseLayout(true);
        rv_fragment_problem_details.setLayoutManager(manager);
        rv_fragment_problem_details.setHasFixedSize(true);
        rv_fragment_problem_details.setAdapter(chatAdapter);
        rv_fragment_problem_details.smoothScrollToPosition(0);
    }
}
