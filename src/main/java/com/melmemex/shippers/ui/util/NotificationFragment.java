/*
 * Shows a paged list of notifications from the network inside a swipe-to-refresh list. Creating
 * the view requests page 1, and one shared callback fills the list that backs the adapter, then
 * moves the page counter forward. A scroll listener asks for the next page when the last row comes
 * into view. Pull-to-refresh sets the page back to 1, so the callback clears the list first. The
 * listener and the callback work together through the page and mLoading fields.
 */
package com.melmemex.shippers.ui.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmemex.shippers.R;
import com.melmemex.shippers.adapter.NotificationAdapter;
import com.melmemex.shippers.data.model.notification.Datum;
import com.melmemex.shippers.data.model.notification.Notification;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;

import java.util.ArrayList;

public class NotificationFragment extends Fragment {

    /**
     * Next page number to request. It only moves forward after a non-empty response, so a value
     * above 1 also means at least one page has arrived.
     */
    int page = 1;
    RecyclerView recyclerView_notification;
    NotificationAdapter notificationAdapter;
    LinearLayoutManager layoutManage1;
    AuthNetworkOperation authNetworkOperation;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Blocks a second scroll-triggered request while one is pending. The scroll listener sets it
     * and the callback clears it.
     */
    private boolean mLoading = false;
    /**
     * The adapter is given this same list object, so changes to it show after
     * notifyDataSetChanged.
     */
    ArrayList<Datum> notefications = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notification, container, false);

        HomeActivity.toolbarTitle.setText("الإشعارات");
        authNetworkOperation = new AuthNetworkOperation(getContext());

        recyclerView_notification = v.findViewById(R.id.recyclerView_notification);

        recyclerView_notification.setLayoutManager(new LinearLayoutManager(getContext()));

        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshPick);

        layoutManage1 = new LinearLayoutManager(getActivity());
        recyclerView_notification.setLayoutManager(layoutManage1);

        notificationAdapter = new NotificationAdapter(getContext(), notefications);

        recyclerView_notification.setAdapter(notificationAdapter);

        // The first request does not set mLoading. The scroll listener waits for page > 1 instead,
        // so it does not page before this one returns.
        authNetworkOperation.gethNotifications(notificationCallback, page);

        makescrooll();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                page = 1;
                authNetworkOperation.gethNotifications(notificationCallback, page);
                // The spinner is hidden as soon as the request is sent, not when the response
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        return v;
    }

    private void makescrooll() {
        recyclerView_notification.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int tmpTotalItems = layoutManage1.getItemCount();
                int tmpLastVisiblePosition = layoutManage1.findLastVisibleItemPosition();
                // Example: page 1 returned 10 rows, so page is 2. When position 9 is visible, 9 >=
                // 10 - 1 holds and page 2 is requested.
                if (!mLoading && tmpLastVisiblePosition >= (tmpTotalItems - 1) && page > 1) {
                    mLoading = true;
                    authNetworkOperation.gethNotifications(notificationCallback, page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    AuthOnRequestFinishedListener notificationCallback = new AuthOnRequestFinishedListener() {

        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            // The cast assumes the operation hands back a Notification. The rows sit under
            // getData().getData().
            Notification notificationResponse = (Notification) response;
            // For page 1 (first load or refresh), earlier rows are dropped before the new ones are
            // added.
            if (page == 1) {
                notefications.clear();
                notificationAdapter.notifyDataSetChanged();
            }
            // An empty page leaves page and mLoading unchanged. After a scroll request returns
            // nothing, mLoading stays true and no further scroll requests go out until a refresh
            // brings back rows.
            if (notificationResponse.getData().getData().size() > 0) {
                page++;
                mLoading = false;
            }
            notefications.addAll(notificationResponse.getData().getData());
            notificationAdapter.notifyDataSetChanged();

        }

        @Override
        public void onFailure(String message) {
            super.onFailure(message);
            // The page was not added, so the next scroll asks for it again.
            mLoading = false;
        }
    };
}
