/*
 * Robolectric tests of the client's shipment screens, starting from the logged-in home that
 * ClientScreens provides. One test fills the new-waybill form from a price list and checks the
 * invoice row the server stores, including its prices. It then finds that invoice again through
 * the search screen. The other test walks the shipping calculator through each of its input errors
 * before the server total is shown.
 */
package com.melmemex.shippers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The client's shipments: a new waybill and the shipping calculator. */
@RunWith(RobolectricTestRunner.class)
public class ShipmentsTest extends ClientScreens {

    private void type(int id, String text) {
        ((EditText) home.findViewById(id)).setText(text);
    }

    /**
     * With the host's spinner shadow, the selection listener runs only on a real change, at the
     * next layout. Waiting idle lets it run, together with any loads it starts, before the next
     * step.
     */
    private void select(int id, int position) {
        ((Spinner) home.findViewById(id)).setSelection(position);
        AppHost.waitIdle();
    }

    @Test
    public void shipmentIsCreatedFromItsPriceListAndFoundInTheSearch() {
        AppHost.nav(home, R.id.nav_create_police);
        select(R.id.spinner_fragment_create_police_price_list, 1); // القاهرة - الجيزة
        Spinner areas = home.findViewById(R.id.spinner_fragment_create_police_region);
        assertEquals("المهندسين", areas.getAdapter().getItem(1));
        // Choosing the price list fills in the delivery price of 35 and the list of its areas.
        assertEquals("35", ((EditText) home.findViewById(R.id.editText_fragment_create_police_delivery_pprice)).getText().toString());
        select(R.id.spinner_fragment_create_police_region, 1);
        select(R.id.spinner_fragment_create_police_delivery_price, 1);
        type(R.id.editText_fragment_create_police_receiver, "حسن علي");
        type(R.id.editText_fragment_create_police_receiver_address, "4 شارع السودان");
        type(R.id.editText_fragment_create_police_number_of_packages, "2");
        type(R.id.editText_fragment_create_police_weight, "3");
        type(R.id.editText_fragment_create_police_pprice, "100");
        home.findViewById(R.id.button_fragment_create_police_create).performClick();
        AppHost.waitIdle();
        // Without a phone number the app only shows a toast; the invoices table still has its 13
        // rows.
        assertEquals("ادخل رقم الهاتف", ShadowToast.getTextOfLatestToast());
        assertEquals(13, host.server.table("invoices").size());

        type(R.id.editText_fragment_create_police_phone_number1, "01234567890");
        home.findViewById(R.id.button_fragment_create_police_create).performClick();
        AppHost.waitIdle();
        // The new invoice is the 14th row (index 13), and its private number follows on as 100014.
        JsonObject invoice = host.server.table("invoices").get(13).getAsJsonObject();
        assertEquals("100014", invoice.get("private_number").getAsString());
        assertEquals(2, invoice.get("client_id").getAsInt());
        assertEquals(4, invoice.get("status_id").getAsInt());
        assertEquals(5, invoice.get("area_id").getAsInt());
        assertEquals(2, invoice.get("shippingstatus_id").getAsInt());
        // First kilo 35, then 5 for each of the two more.
        assertEquals(45, invoice.get("shipping_price").getAsInt());
        // Total = shipping 45 + the price of 100 typed into the form = 145.
        assertEquals(145, invoice.get("total_price").getAsInt());

        AppHost.nav(home, R.id.nav_search);
        type(R.id.invoice_id, "100014");
        home.findViewById(R.id.btn_search).performClick();
        AppHost.waitIdle();
        RecyclerView found = home.findViewById(R.id.rv_search);
        // Each search row shows the private number, the receiver and the city.
        assertEquals("[100014 | حسن علي | الجيزة]", AppHost.rows(found).toString());
    }

    @Test
    public void calculatorShowsTheServerTotalOrTheMissingField() {
        AppHost.nav(home, R.id.nav_calc_shpping);
        home.findViewById(R.id.button_fragment_shipping_calculator_calc).performClick();
        // With no places chosen, the first check fails and shows a toast.
        assertEquals("ادخل مكان الشحنه", ShadowToast.getTextOfLatestToast());
        select(R.id.Spinner_fragment_shipping_calculator_from, 1); // القاهرة
        select(R.id.Spinner_fragment_shipping_calculator_to, 3); // الإسكندرية
        home.findViewById(R.id.button_fragment_shipping_calculator_calc).performClick();
        assertNotNull(((EditText) home.findViewById(R.id.edittext_fragment_shipping_calculator_weight)).getError());
        type(R.id.edittext_fragment_shipping_calculator_weight, "2.5");
        home.findViewById(R.id.button_fragment_shipping_calculator_calc).performClick();
        // Weight and price must both be whole numbers; 2.5 and then 99.5 are each rejected on
        // their own field.
        assertEquals("ادخل عددا صحيحا", ((EditText) home.findViewById(R.id.edittext_fragment_shipping_calculator_weight)).getError().toString());
        type(R.id.edittext_fragment_shipping_calculator_weight, "2");
        type(R.id.edittext_fragment_shipping_calculator_price, "99.5");
        home.findViewById(R.id.button_fragment_shipping_calculator_calc).performClick();
        assertEquals("ادخل عددا صحيحا", ((EditText) home.findViewById(R.id.edittext_fragment_shipping_calculator_price)).getError().toString());
        type(R.id.edittext_fragment_shipping_calculator_price, "100");
        home.findViewById(R.id.button_fragment_shipping_calculator_calc).performClick();
        AppHost.waitIdle();
        // 50 for the first kilo, 7 for the second, and the price.
        assertEquals("الاجمالي  157", ((TextView) home.findViewById(R.id.textView_fragment_shipping_calculator_result)).getText().toString());
    }
}
