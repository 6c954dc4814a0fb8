/*
 * Logs in as the seeded delegate and drives HomeDelegatorActivity through several flows: the
 * new-invoice list with accept and reject, and the accepted list with its delivery button. It also
 * covers the details screen with call, map and problem update, the search, the options menu and
 * the drawer. Checks read either list rows or the host.server invoices table, where invoice n sits
 * at index n-1. The first list after login holds the new invoices 100001 and 100002. After each
 * click, AppHost.waitIdle lets the reply land before status_delegate_id, status_id or problem_id
 * are read.
 */
package com.melmemex.shippers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.melmemex.shippers.data.model.dele.invoice.DeleInvoices;
import com.melmemex.shippers.ui.activity.SplashActivity;
import com.melmemex.shippers.ui.delegator.activity.HomeDelegatorActivity;
import com.melmemex.shippers.ui.delegator.fragment.HomeDelegateorPickupFragment;
import com.melmemex.shippers.ui.delegator.fragment.InvoiceDeleDetailsFragment;
import com.melmemex.shippers.ui.util.LoginSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The delegate's invoices: new, accepted, details, search, and its home's menu and drawer. */
@RunWith(RobolectricTestRunner.class)
public class DelegateInvoicesTest extends HostedScreens {

    /**
     * Set anew by logIn before each test.
     */
    HomeDelegatorActivity home;

    @Before
    public void logIn() {
        home = (HomeDelegatorActivity) host.login("delegate@courier.example", "123456");
    }

    /**
     * The new, accepted and search-result lists share this id, so one helper serves all three.
     */
    private RecyclerView invoices() {
        return home.findViewById(R.id.rv_dele_invoices);
    }

    /**
     * Seeded invoice ids start at 1 and follow table order, so id 3 is read at index 2.
     */
    private JsonObject invoice(int id) {
        return host.server.table("invoices").get(id - 1).getAsJsonObject();
    }

    /**
     * Reads the invoice number shown in a row of whichever list is current.
     */
    private String number(int row) {
        return ((TextView) AppHost.row(invoices(), row).findViewById(R.id.item_dele_invoice_number)).getText().toString();
    }

    @Test
    public void newInvoicesAreAcceptedOrRejectedAndLeaveTheList() {
        assertEquals(2, invoices().getAdapter().getItemCount());
        assertEquals("100001", number(0));
        // Accepting sets status_delegate_id to 3 and shows a toast, and the row leaves the list.
        AppHost.row(invoices(), 0).findViewById(R.id.button_accept).performClick();
        AppHost.waitIdle();
        assertEquals(3, invoice(1).get("status_delegate_id").getAsInt());
        assertEquals("تم قبول البوليصة", ShadowToast.getTextOfLatestToast());
        assertEquals(1, invoices().getAdapter().getItemCount());
        // After the first row has left, invoice 2 is at row 0. Rejecting it sets
        // status_delegate_id to 2 and empties the list.
        AppHost.row(invoices(), 0).findViewById(R.id.button_reject).performClick();
        AppHost.waitIdle();
        assertEquals(2, invoice(2).get("status_delegate_id").getAsInt());
        assertEquals(0, invoices().getAdapter().getItemCount());
    }

    @Test
    public void twoRowsAnsweredBeforeTheirRepliesBothLeaveTheList() {
        // Both clicks happen before any reply arrives, so the second uses row 1 as it stood then.
        // Both invoices must be updated, and no row may be left behind by index shifts.
        AppHost.row(invoices(), 0).findViewById(R.id.button_accept).performClick();
        AppHost.row(invoices(), 1).findViewById(R.id.button_reject).performClick();
        AppHost.waitIdle();
        assertEquals(3, invoice(1).get("status_delegate_id").getAsInt());
        assertEquals(2, invoice(2).get("status_delegate_id").getAsInt());
        assertEquals(0, invoices().getAdapter().getItemCount());
    }

    @Test
    public void refreshWithNoNewInvoicesLeftEmptiesTheList() throws Exception {
        // Marking both invoices accepted on the server leaves no new invoice for the refresh to
        // find.
        invoice(1).addProperty("status_delegate_id", 3);
        invoice(2).addProperty("status_delegate_id", 3);
        AppHost.refresh(home.findViewById(R.id.swipeRefresh));
        // With nothing to show, the message view is made visible and the list keeps no adapter.
        assertEquals(View.VISIBLE, home.findViewById(R.id.textMessage).getVisibility());
        assertNull(invoices().getAdapter());
    }

    @Test
    public void acceptedInvoiceIsMarkedDelivered() {
        AppHost.nav(home, R.id.nav_del_invoices_accepted);
        // The accepted list holds invoices 3, 4 and 5, in that order.
        assertEquals("[100003, 100004, 100005]", "[" + number(0) + ", " + number(1) + ", " + number(2) + "]");
        // Invoice 4 has a problem; its row, reused for invoice 3, hides the problem sections.
        RecyclerView.ViewHolder problemRow = invoices().findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, problemRow.itemView.findViewById(R.id.client_problem_layout).getVisibility());
        ((RecyclerView.Adapter) invoices().getAdapter()).onBindViewHolder(problemRow, 0);
        assertEquals(View.GONE, problemRow.itemView.findViewById(R.id.client_problem_layout).getVisibility());
        // The sent button on invoice 3 sets status_id to 2 and fills date_done.
        AppHost.row(invoices(), 0).findViewById(R.id.sent).performClick();
        AppHost.waitIdle();
        assertEquals(2, invoice(3).get("status_id").getAsInt());
        assertFalse(invoice(3).get("date_done").isJsonNull());
        // The list is loaded again and shows the new status.
        assertEquals("تم التسليم", ((TextView) AppHost.row(invoices(), 0).findViewById(R.id.item_dele_invoice_status)).getText().toString());
    }

    @Test
    public void detailsShowTheInvoiceCallMapAndStoreAProblem() {
        AppHost.nav(home, R.id.nav_del_invoices_accepted);
        // Row 2 is invoice 100005.
        AppHost.row(invoices(), 2).findViewById(R.id.layout_dele).performClick();
        AppHost.waitIdle();
        assertTrue(AppHost.topFragment(home) instanceof InvoiceDeleDetailsFragment);
        assertEquals("100005", ((TextView) home.findViewById(R.id.dele_invoice_number)).getText().toString());
        assertEquals("ياسر فؤاد", ((TextView) home.findViewById(R.id.dele_invoice_name_reciever)).getText().toString());
        // Invoice 5 is delivered: its status is preselected.
        assertEquals("تم التسليم", ((Spinner) home.findViewById(R.id.invoice_status_spinner)).getSelectedItem());

        // CALL_PHONE is granted first, so the call button starts ACTION_CALL with the receiver's
        // mobile in a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.findViewById(R.id.dele_invoice_call).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01200000005", call.getDataString());
        // The map button opens a maps URL built from the invoice's latitude and longitude.
        home.findViewById(R.id.dele_invoice_map).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("http://maps.google.com/maps?q=loc:30.0485,31.0405"));

        ((Spinner) home.findViewById(R.id.problems_tatues_spinner)).setSelection(3); // الهاتف لا يرد
        AppHost.waitIdle();
        // The spinner position picked is stored as problem_id on the shown invoice.
        home.findViewById(R.id.update_btn).performClick();
        AppHost.waitIdle();
        assertEquals(3, invoice(5).get("problem_id").getAsInt());

        // The next invoice opened starts with no problem picked.
        AppHost.row(invoices(), 0).findViewById(R.id.layout_dele).performClick();
        AppHost.waitIdle();
        home.findViewById(R.id.update_btn).performClick();
        AppHost.waitIdle();
        // Updating straight away stores problem_id 1, not the 3 picked on invoice 5.
        assertEquals(1, invoice(3).get("problem_id").getAsInt());
    }

    @Test
    public void detailsOpenedByIdShowAndUpdateThatInvoice() {
        // The arguments carry the invoice id as a String plus a type of 1, so the pushed fragment
        // loads invoice 4 without a list row.
        Bundle args = new Bundle();
        args.putString("invoice_id", "4");
        args.putInt("type", 1);
        HomeDelegatorActivity.pushDeleFragment(14, args);
        AppHost.waitIdle();
        assertEquals("100004", ((TextView) home.findViewById(R.id.dele_invoice_number)).getText().toString());
        ((Spinner) home.findViewById(R.id.problems_tatues_spinner)).setSelection(4); // الهاتف مغلق
        AppHost.waitIdle();
        home.findViewById(R.id.update_btn).performClick();
        AppHost.waitIdle();
        assertEquals(4, invoice(4).get("problem_id").getAsInt());
    }

    @Test
    public void searchFindsByNumberMobileOrName() {
        home.findViewById(R.id.button_search).performClick();
        AppHost.waitIdle();
        ((EditText) home.findViewById(R.id.editText_fragment_search_receiver_name)).setText("سارة");
        home.findViewById(R.id.button_fragment_search).performClick();
        AppHost.waitIdle();
        // Searching by the name سارة matches only invoice 100002.
        assertEquals(1, invoices().getAdapter().getItemCount());
        assertEquals("100002", number(0));
        // The fragment saves the search result as a DeleInvoices parcelable under deleInvoices.
        DeleInvoices restored = AppHost.restored(AppHost.topFragment(home)).getParcelable("deleInvoices");
        assertEquals("100002", restored.getData().getInvoices().get(0).getPrivate_number());
        // Going back returns to the search form with its fields kept, so the name is cleared
        // before searching by mobile.
        home.onBackPressed();
        AppHost.waitIdle();
        ((EditText) home.findViewById(R.id.editText_fragment_search_receiver_name)).setText("");
        ((EditText) home.findViewById(R.id.editText_fragment_search_receiver_mobile)).setText("01200000001");
        home.findViewById(R.id.button_fragment_search).performClick();
        AppHost.waitIdle();
        assertEquals("100001", number(0));
        // Opening the row found by mobile shows that invoice's receiver on the details screen.
        AppHost.row(invoices(), 0).findViewById(R.id.layout_dele).performClick();
        AppHost.waitIdle();
        assertEquals("محمد سعيد", ((TextView) home.findViewById(R.id.dele_invoice_name_reciever)).getText().toString());
    }

    @Test
    public void searchAnsweredWhileInTheBackgroundShowsOnReturn() {
        home.findViewById(R.id.button_search).performClick();
        AppHost.waitIdle();
        ((EditText) home.findViewById(R.id.editText_fragment_search_receiver_name)).setText("سارة");
        home.findViewById(R.id.button_fragment_search).performClick();
        // The activity is paused, saved and stopped before the reply is delivered. After start and
        // resume, the delivered result must still fill the list.
        ActivityController<?> controller = AppHost.controllers.get(home);
        controller.pause().saveInstanceState(new Bundle()).stop();
        AppHost.waitIdle();
        controller.start().resume();
        AppHost.waitIdle();
        assertEquals("100002", number(0));
    }

    @Test
    public void optionsMenuOpensThePickups() {
        // clickMenuItem runs the options menu item as a tap would.
        shadowOf(home).clickMenuItem(R.id.nav_delegator_pickups);
        AppHost.waitIdle();
        assertTrue(AppHost.topFragment(home) instanceof HomeDelegateorPickupFragment);
    }

    @Test
    public void pushTokenIsRegisteredAndLogoutClearsTheSession() {
        // The delegate's push token is stored under user id 4.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), host.server.pushTokens.get(4));
        AppHost.nav(home, R.id.nav_logout);
        // Logout through the drawer clears the session and starts SplashActivity.
        assertFalse(LoginSession.isLoggedIn(home));
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
