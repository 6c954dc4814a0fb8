/*
 * Drives the logged-in client's home screen through Robolectric and checks both the views and the
 * tables of the in-process server that the base class logs into before each test. Each test starts
 * on the HomeActivity from that login, acts on its views, and reads or changes rows of host.server
 * tables directly. The assertions rest on seeded facts: the client is user 2 and five pickups
 * already exist. AppHost.waitIdle or waitFor follows each action, so replies reach the main looper
 * before anything is checked.
 */
package com.melmemex.shippers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.activity.SplashActivity;
import com.melmemex.shippers.ui.fragment.PickupIndexFragment;
import com.melmemex.shippers.ui.util.LoginSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

/** What a logged-in client sees first: the home screen and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class ClientHomeTest extends ClientScreens {

    @Test
    public void summaryCountsEachStatusAndThePanelShowsTheLastInvoice() {
        // Five rows, each pairing a status name with its count, as the text checks below show.
        RecyclerView rows = home.findViewById(R.id.rv_main_data);
        assertEquals(5, rows.getAdapter().getItemCount());
        // RecyclerView creates no child views until it is measured and laid out, so getChildAt
        // would return null without these two calls; the box only has to fit rows 0 to 3.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Client 2 has five invoices under delivery, two delivered, one in each other status.
        assertEquals("[جارى التسليم, 5]", AppHost.texts(rows.getChildAt(0)).toString());
        assertEquals("[تم التسليم, 2]", AppHost.texts(rows.getChildAt(1)).toString());
        assertEquals("[فى المكتب, 2]", AppHost.texts(rows.getChildAt(3)).toString());
        // The bottom panel describes the last invoice: private number 100007, the sender's city
        // pair and its status name.
        assertEquals(View.VISIBLE, home.findViewById(R.id.bottom_main).getVisibility());
        assertEquals("100007", text(R.id.private_number));
        assertEquals("القاهرة - القاهرة", text(R.id.address_sender));
        assertEquals("فى المكتب", ((TextView) home.findViewById(R.id.bottom_main).findViewById(R.id.status_name)).getText().toString());
        // After the home loads, LoginSession holds the same private number that the panel shows.
        assertEquals("100007", LoginSession.getPrivateNumber(home));
    }

    @Test
    public void panelIsHiddenWhenTheClientHasNoInvoice() {
        // Reassigning every invoice to client 3 leaves the logged-in client 2 with none.
        host.server.table("invoices").forEach(i -> i.getAsJsonObject().addProperty("client_id", 3));
        // The two fragment pushes force a fresh load after the table change, and waitIdle lets
        // that reply reach the views before the panel is checked.
        HomeActivity.pushFragment(6, null);
        HomeActivity.pushFragment(1, null);
        AppHost.waitIdle();
        assertEquals(View.GONE, home.findViewById(R.id.bottom_main).getVisibility());
    }

    @Test
    public void pickupRequestIsStoredWithItsBillsAndThePickupsOpen() {
        ((EditText) home.findViewById(R.id.ed_recieve_name)).setText("سامي");
        ((EditText) home.findViewById(R.id.ed_recieve_phone)).setText("01111111111");
        ((EditText) home.findViewById(R.id.ed_recieve_adress)).setText("شقة 3");
        // The sender address is captured before its picker runs, so a later check can prove that a
        // cancelled pick leaves it unchanged.
        String sender = text(R.id.ed_sender_adress_from_maps);
        home.findViewById(R.id.ed_sender_adress_from_maps).performClick();
        // The started picker gets RESULT_CANCELED with no data, which must leave the sender field
        // as it was.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        home.findViewById(R.id.ed_recieve_adress_from_maps).performClick();
        // The receiver picker's result carries address, latitude and longitude extras. The stored
        // address_receiver becomes this address, two spaces and the typed flat text.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putExtra("address", "7 شارع النيل، الجيزة").putExtra("latitude", 30.01).putExtra("longitude", 31.2));
        ((Spinner) home.findViewById(R.id.sp_shipping_type)).setSelection(3);
        // Text ending in a comma becomes a tag, so the two setText calls add the bills 100001 and
        // 100002.
        tagInput().setText("100001,");
        tagInput().setText("100002,");
        ((EditText) home.findViewById(R.id.numbershipments)).setText("2");
        // Spinner position 3 is stored as shipping_type طرد, and the car radio is stored as
        // delegate_type سياره.
        home.findViewById(R.id.radio_car).performClick();
        AppHost.waitIdle();
        home.findViewById(R.id.tv_send).performClick();
        // Five pickups are seeded, so a sixth row means the request arrived; waitFor polls because
        // the send runs off the main thread's timing.
        assertTrue(AppHost.waitFor(() -> host.server.table("pickups").size() == 6));
        AppHost.waitIdle();
        // Index 5 is the new, sixth pickup.
        JsonObject pickup = host.server.table("pickups").get(5).getAsJsonObject();
        assertEquals(2, pickup.get("client_id").getAsInt());
        assertEquals("سامي", pickup.get("name_receiver").getAsString());
        assertEquals("7 شارع النيل، الجيزة  شقة 3", pickup.get("address_receiver").getAsString());
        // The picked latitude 30.01 is stored in string form as lit_receiver.
        assertEquals("30.01", pickup.get("lit_receiver").getAsString());
        assertEquals(sender, text(R.id.ed_sender_adress_from_maps));
        assertEquals("طرد", pickup.get("shipping_type").getAsString());
        assertEquals("سياره", pickup.get("delegate_type").getAsString());
        // Each tag is stored as an object whose invoice_id is a JSON string. Spaces are removed so
        // the joined list compares without depending on toString spacing.
        assertEquals("[\"100001\",\"100002\"]", pickup.getAsJsonArray("pickupinvoices").asList().stream()
                .map(e -> e.getAsJsonObject().get("invoice_id")).collect(java.util.stream.Collectors.toList()).toString()
                .replace(" ", ""));
        // The result dialog shows the successful string in its succes_state view.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.successful), ((TextView) dialog.findViewById(R.id.succes_state)).getText().toString());
        // Idling the main looper for three seconds runs the delayed switch to the pickup index.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(AppHost.topFragment(home) instanceof PickupIndexFragment);
    }

    @Test
    public void emptySenderLocationIsMarkedAndNothingIsSent() {
        ((EditText) home.findViewById(R.id.ed_sender_adress_from_maps)).setText("");
        // A blank sender address sets an error on that field, and no request is made, so the table
        // keeps its five seeded rows.
        home.findViewById(R.id.tv_send).performClick();
        AppHost.waitIdle();
        assertNotNull(((EditText) home.findViewById(R.id.ed_sender_adress_from_maps)).getError());
        assertEquals(5, host.server.table("pickups").size());
    }

    @Test
    public void pushTokenIsRegisteredForTheUser() throws Exception {
        // getResult reads the instance id task synchronously. The server stores the token under
        // the user id, which is 2 for this client.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertEquals(token, host.server.pushTokens.get(2));
    }

    @Test
    public void logoutEndsTheTokenClearsTheSessionAndShowsTheSplash() throws Exception {
        // The bearer token is read before logout, because the session is cleared afterwards.
        String token = LoginSession.getUserToken(home);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        AppHost.waitIdle();
        assertFalse(LoginSession.isLoggedIn(home));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // A direct call with the old token must get 401. This shows logout ended the token on the
        // server as well as clearing the local session.
        HttpURLConnection call = (HttpURLConnection) new URL(host.server.baseUrl() + "get_user_data").openConnection();
        call.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(401, call.getResponseCode());
    }

    /**
     * Reads any TextView under the home activity as a String for the assertions above.
     */
    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private EditText tagInput() {
        // The tag view's text input is its second child, at index 1; tags are typed into it.
        return (EditText) ((android.view.ViewGroup) home.findViewById(R.id.tagView_search_bill)).getChildAt(1);
    }
}
