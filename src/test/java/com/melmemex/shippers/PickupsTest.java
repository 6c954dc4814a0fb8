/*
 * Drives the client's pickup list, edit, delete and the standalone PickupUpdateActivity, and
 * checks the screens and host.server's pickups table after each action. Every call to list()
 * navigates to the all-pickups screen again, so each call reloads the list. Rows are compared as
 * text in the form "id | status | edit | delete". pickup(index) here takes a 0-based table index,
 * so pickup(3) is the pickup with id 4.
 */
package com.melmemex.shippers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmemex.shippers.data.model.pickupIndex.Pickup;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.activity.PickupUpdateActivity;
import com.melmemex.shippers.ui.fragment.HomeFragment;
import com.melmemex.shippers.ui.fragment.PickupUpdateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The client's pickups: the list, editing, deleting, and the standalone editor. */
@RunWith(RobolectricTestRunner.class)
public class PickupsTest extends ClientScreens {

    /**
     * Navigating on every call means a second call shows a fresh list; the returned view is the
     * one now on screen.
     */
    private RecyclerView list() {
        AppHost.nav(home, R.id.nav_all_pickups);
        return home.findViewById(R.id.index_pickup);
    }

    private JsonObject pickup(int index) {
        // 0-based: index 3 is pickup 4.
        return host.server.table("pickups").get(index).getAsJsonObject();
    }

    @Test
    public void listShowsTheClientPickupsOrTheEmptyMessage() {
        assertEquals("[1 | جديد | تعديل | حذف, 2 | جارى الاستلام | تعديل | حذف, 3 | تم الاستلام | تعديل | حذف, 4 | جديد | تعديل | حذف]", AppHost.rows(list()).toString());
        // Every pickup is marked deleted, then the screen goes home and back so the list reloads
        // empty and shows the message.
        host.server.table("pickups").forEach(p -> p.getAsJsonObject().addProperty("deleted", 1));
        AppHost.nav(home, R.id.nav_Home);
        list();
        assertEquals(View.VISIBLE, home.findViewById(R.id.textMessage).getVisibility());
    }

    @Test
    public void editSendsTheChangedPickupAndGoesHome() {
        // Row 3 is pickup 4, and its form opens filled with its stored receiver name.
        AppHost.row(list(), 3).findViewById(R.id.item_index_update).performClick();
        AppHost.waitIdle();
        assertTrue(AppHost.topFragment(home) instanceof PickupUpdateFragment);
        EditText name = home.findViewById(R.id.ed_recieve_name);
        assertEquals(pickup(3).get("name_receiver").getAsString(), name.getText().toString());
        // Sending with an empty name sets an error on the field.
        name.setText("");
        home.findViewById(R.id.tv_send).performClick();
        assertNotNull(name.getError());

        // The tag view's second child is its input; the trailing comma turns "100013" into a tag,
        // adding a second invoice to the pickup.
        name.setText("رامي");
        ((EditText) ((android.view.ViewGroup) home.findViewById(R.id.tagView_search_bill)).getChildAt(1)).setText("100013,");
        ((EditText) home.findViewById(R.id.numbershipments)).setText("3");
        // The car option is stored as delegate_type.
        home.findViewById(R.id.radio_car).performClick();
        home.findViewById(R.id.tv_send).performClick();
        AppHost.waitIdle();
        assertEquals("رامي", pickup(3).get("name_receiver").getAsString());
        assertEquals("3", pickup(3).get("numbershipments").getAsString());
        assertEquals("سياره", pickup(3).get("delegate_type").getAsString());
        assertEquals(2, pickup(3).getAsJsonArray("pickupinvoices").size());
        assertTrue(((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.succes_state)).getText().length() > 0);
        // The success dialog shows first, and the move to HomeFragment happens only after three
        // seconds of main-looper time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(AppHost.topFragment(home) instanceof HomeFragment);
    }

    @Test
    public void editOpenedAgainFromTheDrawerShowsAndSendsTheNewPickup() {
        // The form is opened for row 1 and then for row 2. The second open must show and send
        // pickup 3's data while pickup 2 keeps its name.
        AppHost.row(list(), 1).findViewById(R.id.item_index_update).performClick();
        AppHost.waitIdle();
        String second = pickup(1).get("name_receiver").getAsString();
        AppHost.row(list(), 2).findViewById(R.id.item_index_update).performClick();
        AppHost.waitIdle();
        EditText name = home.findViewById(R.id.ed_recieve_name);
        assertEquals(pickup(2).get("name_receiver").getAsString(), name.getText().toString());
        name.setText("سلمى");
        home.findViewById(R.id.tv_send).performClick();
        AppHost.waitIdle();
        assertEquals("سلمى", pickup(2).get("name_receiver").getAsString());
        // Pickup 3's single invoice is sent back unchanged.
        assertEquals(1, pickup(2).getAsJsonArray("pickupinvoices").size());
        assertEquals(second, pickup(1).get("name_receiver").getAsString());
    }

    @Test
    public void editWithoutABillNumberShowsTheToastAndSendsNothing() {
        // With no invoices, sending shows the "select bill numbers" toast and stores nothing.
        pickup(3).add("pickupinvoices", new JsonArray());
        AppHost.row(list(), 3).findViewById(R.id.item_index_update).performClick();
        AppHost.waitIdle();
        ((EditText) home.findViewById(R.id.ed_recieve_name)).setText("رامي");
        home.findViewById(R.id.tv_send).performClick();
        AppHost.waitIdle();
        assertEquals("من فضلك حدد ارقام البوالص", ShadowToast.getTextOfLatestToast());
        assertTrue(!"رامي".equals(pickup(3).get("name_receiver").getAsString()));
    }

    @Test
    public void deleteRemovesThePickupAfterYesAndNoKeepsIt() {
        RecyclerView rows = list();
        AppHost.row(rows, 0).findViewById(R.id.item_index_delete).performClick();
        // Answering no sends nothing: all four rows remain and deleted stays 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.waitIdle();
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals(0, pickup(0).get("deleted").getAsInt());

        AppHost.row(rows, 0).findViewById(R.id.item_index_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Answering yes sets deleted to 1 and drops pickup 1 from the rows.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitIdle();
        assertEquals(1, pickup(0).get("deleted").getAsInt());
        assertEquals("[2 | جارى الاستلام | تعديل | حذف, 3 | تم الاستلام | تعديل | حذف, 4 | جديد | تعديل | حذف]", AppHost.rows(rows).toString());

        pickup(1).addProperty("client_id", 3); // the office moved it to another client: the server refuses
        AppHost.row(rows, 0).findViewById(R.id.item_index_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitIdle();
        // When the server refuses, deleted stays 0 and the list keeps its three rows.
        assertEquals(0, pickup(1).get("deleted").getAsInt());
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void listLeftBeforeItsRequestFailsShowsNothing() {
        // With the server stopped, fragment 6 is replaced by fragment 1 before its request fails,
        // so the failure arrives after the screen is gone and HomeFragment stays on top.
        host.server.stop();
        HomeActivity.pushFragment(6, null);
        HomeActivity.fragmentManager.executePendingTransactions();
        HomeActivity.pushFragment(1, null);
        HomeActivity.fragmentManager.executePendingTransactions();
        AppHost.waitIdle();
        assertTrue(AppHost.topFragment(home) instanceof HomeFragment);
    }

    @Test
    public void standaloneEditorSendsTheUpdate() {
        // Row 0 is turned into a Pickup by Gson and passed as EXTRA_TEXT, as the editor's starting
        // data.
        Pickup seeded = new Gson().fromJson(pickup(0), Pickup.class);
        Activity editor = Robolectric.buildActivity(PickupUpdateActivity.class,
                new Intent(home, PickupUpdateActivity.class).putExtra(Intent.EXTRA_TEXT, seeded)).setup().get();
        // An empty map address sets an error on the address field.
        editor.findViewById(R.id.tv_send).performClick();
        assertNotNull(((EditText) editor.findViewById(R.id.ed_recieve_adress_from_maps)).getError());

        // The address tap starts an activity for result, and the test answers it with RESULT_OK
        // and address, latitude and longitude extras.
        editor.findViewById(R.id.ed_recieve_adress_from_maps).performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("address", "9 شارع البحر").putExtra("latitude", 31.2).putExtra("longitude", 29.9));
        ((EditText) editor.findViewById(R.id.ed_recieve_name)).setText("نور");
        editor.findViewById(R.id.tv_send).performClick();
        AppHost.waitIdle();
        assertEquals("نور", pickup(0).get("name_receiver").getAsString());
        // The latitude returned by the map pick is stored as lit_receiver.
        assertEquals("31.2", pickup(0).get("lit_receiver").getAsString());
        // The sender address passes through unchanged from the seeded pickup.
        assertEquals(seeded.getAddress_sender(), pickup(0).get("address_sender").getAsString());
        // The pickup's two invoices are sent back as they were.
        assertEquals(2, pickup(0).getAsJsonArray("pickupinvoices").size());
    }
}
