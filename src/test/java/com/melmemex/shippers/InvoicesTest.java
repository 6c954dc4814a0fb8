/*
 * Drives the client home screen through invoice search, barcode scan, invoice details and the
 * account statement, checking both the screen and host.server's tables. Search results are
 * compared as sorted invoice numbers, so adapter order never matters. Scan results are routed by
 * the KEY string given to the scan fragment. Details are fetched again when opened, and the
 * statement shows totals from the server.
 */
package com.melmemex.shippers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.melmemex.shippers.data.mainData.HomeDatum;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.activity.ScanFragment;
import com.melmemex.shippers.ui.fragment.AccountStatementFragment;
import com.melmemex.shippers.ui.fragment.HomeFragment;
import com.melmemex.shippers.ui.fragment.SearchFragment;
import com.melmemex.shippers.ui.fragment.SearchInvoiceDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The client's invoices: search, scan, details and the account statement. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest extends ClientScreens {

    /**
     * Looks the id up in the current home, so callers must reassign home after a recreate.
     */
    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    /**
     * Collects the search_item_id text of every adapter row, sorts it and formats it with
     * Arrays.toString. For example, rows 100011 then 100005 give "[100005, 100011]", and an empty
     * list gives "[]".
     */
    private String numbers(RecyclerView list) {
        String[] out = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = ((TextView) AppHost.row(list, i).findViewById(R.id.search_item_id)).getText().toString();
        }
        Arrays.sort(out);
        return Arrays.toString(out);
    }

    @Test
    public void summaryRowOpensThatStatusInvoices() {
        // Row 1 of the home summary opens SearchFragment limited to that row's status, which holds
        // invoices 100005 and 100011.
        AppHost.row(list(R.id.rv_main_data), 1).findViewById(R.id.bill_layout).performClick();
        AppHost.waitIdle();
        assertTrue(AppHost.topFragment(home) instanceof SearchFragment);
        assertEquals("[100005, 100011]", numbers(list(R.id.rv_search)));
        // The saved state carries the HomeDatum parcelable under "homeDatum" with both invoices,
        // which is what the list is rebuilt from after recreate.
        HomeDatum restored = AppHost.restored(AppHost.topFragment(home)).getParcelable("homeDatum");
        assertEquals(2, restored.getData().getInvoices().size());
        // recreate yields a new activity instance, so home is replaced before any further lookup.
        home = (HomeActivity) AppHost.recreate(home);
        assertTrue(AppHost.topFragment(home) instanceof SearchFragment);
        assertEquals("[100005, 100011]", numbers(list(R.id.rv_search)));
        // The search screen's own panel shows the last invoice with its status.
        View panel = home.findViewById(R.id.bottom_main);
        // The panel shows 100007, which is not in the filtered list, so it does not follow the
        // filter.
        assertEquals("100007", ((TextView) panel.findViewById(R.id.private_number)).getText().toString());
        assertEquals("فى المكتب", ((TextView) panel.findViewById(R.id.status_name)).getText().toString());
    }

    @Test
    public void quickSearchSearchesTheNumberAndAnEmptyBoxOpensNothing() {
        // An empty box sets an error on the field and keeps HomeFragment on top.
        home.findViewById(R.id.btn_search).performClick();
        AppHost.waitIdle();
        assertNotNull(((EditText) home.findViewById(R.id.ed_search)).getError());
        assertTrue(AppHost.topFragment(home) instanceof HomeFragment);
        ((EditText) home.findViewById(R.id.ed_search)).setText("100003");
        home.findViewById(R.id.btn_search).performClick();
        AppHost.waitIdle();
        // The typed number yields exactly that invoice.
        assertEquals("[100003]", numbers(list(R.id.rv_search)));
    }

    @Test
    public void searchFiltersByStatusFinancialStatusAndDatesAndResets() {
        // Row 1 is invoice 100002. The unknown status_id 9 is checked at the end for a missing
        // status icon.
        host.server.table("invoices").get(1).getAsJsonObject().addProperty("status_id", 9); // a status the app does not know
        AppHost.nav(home, R.id.nav_search);
        SearchFragment search = (SearchFragment) AppHost.topFragment(home);
        ((Spinner) home.findViewById(R.id.Spinner_fragment_shipping_calculator_from)).setSelection(2); // تم التسليم
        ((Spinner) home.findViewById(R.id.financial_status_spinner)).setSelection(3); // تم التوريد للعميل
        // Spinner selections are reported through posted callbacks, so the idle wait lets the
        // screen take them before the search.
        AppHost.waitIdle();
        home.findViewById(R.id.btn_search).performClick();
        AppHost.waitIdle();
        // Only 100011 matches both the delivery status and the financial status.
        assertEquals("[100011]", numbers(list(R.id.rv_search)));

        // Reset puts the financial-status spinner back to position 0.
        home.findViewById(R.id.btn_rest).performClick();
        assertEquals(0, ((Spinner) home.findViewById(R.id.financial_status_spinner)).getSelectedItemPosition());
        // The date tap shows a platform DialogFragment tagged "DateFragment", found through the
        // framework fragment manager, not the support one.
        home.findViewById(R.id.date_editText).performClick();
        AppHost.waitIdle();
        assertNotNull(home.getFragmentManager().findFragmentByTag("DateFragment"));
        java.time.LocalDate from = java.time.LocalDate.now().minusDays(3);
        // onDateSet is called directly with a 0-based month, as DatePickerDialog reports it, hence
        // getMonthValue() - 1. The field then shows yyyy-MM-dd, the same as LocalDate.toString.
        search.onDateSet(null, from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        assertEquals(from.toString(), ((EditText) home.findViewById(R.id.date_editText)).getText().toString());
        home.findViewById(R.id.btn_search).performClick();
        AppHost.waitIdle();
        // From three days back, three invoices match, including 100002 with its unknown status.
        assertEquals("[100001, 100002, 100007]", numbers(list(R.id.rv_search)));
        RecyclerView rows = list(R.id.rv_search);
        // Finds the adapter position of invoice 100002.
        int unknown = 0;
        while (!"100002".equals(((TextView) AppHost.row(rows, unknown).findViewById(R.id.search_item_id)).getText().toString())) {
            unknown++;
        }
        // (unknown + 1) % 3 picks another of the three visible holders; for example, unknown 2
        // picks holder 0. Rebinding that holder to 100002's position checks that binding clears
        // the icon left from the invoice it showed before.
        RecyclerView.ViewHolder recycled = rows.findViewHolderForAdapterPosition((unknown + 1) % 3);
        ((RecyclerView.Adapter) rows.getAdapter()).onBindViewHolder(recycled, unknown);
        assertNull(((ImageView) recycled.itemView.findViewById(R.id.search_item_logo_status)).getDrawable());
    }

    @Test
    public void scanFromSearchSearchesAndFromTheStatementTheStatementDoes() {
        // Fragment 22 is the scan screen, and KEY names where its result goes.
        Bundle key = new Bundle();
        key.putString("KEY", "SearchFragment");
        HomeActivity.pushFragment(22, key);
        AppHost.waitIdle();
        ((ScanFragment) AppHost.topFragment(home)).handleResult(new Result("100008", null, null, BarcodeFormat.CODE_128));
        AppHost.waitIdle();
        assertTrue(AppHost.topFragment(home) instanceof SearchFragment);
        // With KEY "SearchFragment", the scanned number becomes a search that lists only 100008.
        assertEquals("[100008]", numbers(list(R.id.rv_search)));

        // The same Bundle is reused, with KEY switched to the statement.
        key.putString("KEY", "STATEMENT_FRAGMENT");
        HomeActivity.pushFragment(22, key);
        AppHost.waitIdle();
        ((ScanFragment) AppHost.topFragment(home)).handleResult(new Result("100006", null, null, BarcodeFormat.CODE_128));
        AppHost.waitIdle();
        assertTrue(AppHost.topFragment(home) instanceof AccountStatementFragment);
        // With the statement key, the scanned invoice becomes a statement of one invoice.
        assertEquals("1", ((TextView) home.findViewById(R.id.invoice_count)).getText().toString());
    }

    @Test
    public void detailsShowTheTappedInvoiceAndSendAnInquiry() {
        ((EditText) home.findViewById(R.id.ed_search)).setText("100003");
        home.findViewById(R.id.btn_search).performClick();
        AppHost.waitIdle();
        // Tapping the single result opens its details with number 100003.
        AppHost.tap(AppHost.row(list(R.id.rv_search), 0));
        assertTrue(AppHost.topFragment(home) instanceof SearchInvoiceDetailsFragment);
        assertEquals("100003", ((TextView) home.findViewById(R.id.private_number)).getText().toString());

        home.findViewById(R.id.btn_inquiry).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting an empty message sets an error on the field.
        dialog.findViewById(R.id.submitInquiry).performClick();
        assertNotNull(((EditText) dialog.findViewById(R.id.inquire_message)).getError());
        ((EditText) dialog.findViewById(R.id.inquire_message)).setText("متى يصل؟");
        dialog.findViewById(R.id.submitInquiry).performClick();
        AppHost.waitIdle();
        // Index 5 is where the new chat row is expected. Invoice 100003 has id 3.
        JsonObject chat = host.server.table("chats").get(5).getAsJsonObject();
        assertEquals(3, chat.get("invoice_id").getAsInt());
        assertEquals("متى يصل؟", chat.get("message").getAsString());
    }

    @Test
    public void detailsAreRefreshedFromTheServerAndAProblemInvoiceTakesANewPhoneAndAddress() {
        ((EditText) home.findViewById(R.id.ed_search)).setText("100009");
        home.findViewById(R.id.btn_search).performClick();
        AppHost.waitIdle();
        // The name changes after the search but before the tap, so the updated name proves the
        // details are fetched again rather than taken from the search row.
        host.server.table("invoices").get(8).getAsJsonObject().addProperty("receiver_name", "اسم محدث");
        AppHost.row(list(R.id.rv_search), 0).performClick();
        AppHost.waitIdle();
        assertEquals("اسم محدث", ((TextView) home.findViewById(R.id.name_reciever)).getText().toString());
        // Invoice 100009 shows the problem panel that takes a new phone and address.
        assertEquals(View.VISIBLE, home.findViewById(R.id.linearLayout_search_invoice_problem).getVisibility());
        ((EditText) home.findViewById(R.id.search_invoice_new_phone_number)).setText("01277777777");
        ((EditText) home.findViewById(R.id.search_invoice_new_address)).setText("عنوان جديد");
        // The new values are stored in receiver_mobile_new and receiver_address_new of row 8.
        home.findViewById(R.id.search_invoice_new_submit).performClick();
        AppHost.waitIdle();
        JsonObject invoice = host.server.table("invoices").get(8).getAsJsonObject();
        assertEquals("01277777777", invoice.get("receiver_mobile_new").getAsString());
        assertEquals("عنوان جديد", invoice.get("receiver_address_new").getAsString());
    }

    @Test
    public void statementFiltersByStatusAndShowsTheServerTotals() {
        AppHost.nav(home, R.id.nav_bill_statement);
        ((Spinner) home.findViewById(R.id.Spinner_fragment_shipping_calculator_from)).setSelection(1); // جارى التسليم
        // Lets the posted spinner selection reach the screen before searching.
        AppHost.waitIdle();
        home.findViewById(R.id.btn_search).performClick();
        AppHost.waitIdle();
        // Invoices 1, 2, 3, 4 and 10: prices 250+400+150+600+90, shipping 35+50+30+45+30.
        assertEquals("5", ((TextView) home.findViewById(R.id.invoice_count)).getText().toString());
        assertEquals("1490", ((TextView) home.findViewById(R.id.invoice_price)).getText().toString());
        assertEquals("190", ((TextView) home.findViewById(R.id.invoice_shipping_price)).getText().toString());
        // The total 1680.0 is 1490 + 190, shown as a decimal number.
        assertEquals("1680.0", ((TextView) home.findViewById(R.id.invoice_total_price)).getText().toString());
        // Statement rows open the same details fragment as search rows.
        AppHost.tap(AppHost.row(list(R.id.rv_search_statement), 0));
        assertTrue(AppHost.topFragment(home) instanceof SearchInvoiceDetailsFragment);
    }
}
