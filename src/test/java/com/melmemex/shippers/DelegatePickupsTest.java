/*
 * Drives the delegate's home screen under Robolectric, seeding host.server's tables before login
 * and reading them afterwards to check what the app sent. Before each test, RxJava's computation
 * scheduler is replaced by the virtual clock, so work scheduled there runs only when a test
 * advances it. Io and main-thread work run inline on the trampoline. The tests cover rejecting and
 * accepting new pickups, working an accepted pickup through its invoices and collection, taps made
 * before details load, and the five-minute position upload with its permission and GPS branches.
 */
package com.melmemex.shippers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melmemex.shippers.ui.delegator.activity.HomeDelegatorActivity;
import com.melmemex.shippers.ui.delegator.fragment.HomeDelegateorPickupFragment;
import com.melmemex.shippers.ui.delegator.fragment.PickupDelegateorDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** The delegate's pickups and the position it sends every five minutes. */
@RunWith(RobolectricTestRunner.class)
public class DelegatePickupsTest extends HostedScreens {

    /**
     * Set by login() and reassigned in every test that logs in; all view lookups go through it.
     */
    HomeDelegatorActivity home;
    /**
     * Virtual time: once installed as the computation scheduler, it lets advanceTimeBy run a
     * five-minute period instantly.
     */
    TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // Every request for the computation scheduler gets the same clock, so delays and intervals
        // on it wait for advanceTimeBy instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // The trampoline runs io work on the calling thread, so requests start without a
        // background pool.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Reset so the replaced schedulers do not carry over into later test classes in the same
        // JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void login() {
        // The returned activity is cast because delegates land on HomeDelegatorActivity, as
        // LoginTest checks.
        home = (HomeDelegatorActivity) host.login("delegate@courier.example", "123456");
    }

    private JsonObject pickup(int id) {
        // Pickup ids are 1-based and table rows 0-based: pickup(4) reads row 3.
        return host.server.table("pickups").get(id - 1).getAsJsonObject();
    }

    private RecyclerView pickups() {
        // The same id serves the list of whichever tab nav opened.
        return home.findViewById(R.id.rv_dele_pickup);
    }

    @Test
    public void newPickupIsRejectedOrAcceptedAndOpened() {
        // Pickup 4 is assigned to delegate 4 with status_delegate_id 1, which adds it beside
        // pickup 1 and gives the new-pickup list two rows.
        pickup(4).addProperty("delegate_id", 4);
        pickup(4).addProperty("status_delegate_id", 1);
        login();
        AppHost.nav(home, R.id.nav_del_pickup);
        assertEquals(2, pickups().getAdapter().getItemCount());
        // Row 1 is pickup 4. Rejecting it sets its status_delegate_id to 2 and drops it, so pickup
        // 1 is left alone at row 0.
        AppHost.row(pickups(), 1).findViewById(R.id.button_reject).performClick();
        AppHost.waitIdle();
        assertEquals(2, pickup(4).get("status_delegate_id").getAsInt());
        assertEquals(1, pickups().getAdapter().getItemCount());
        // Accepting pickup 1 moves it to status_delegate_id 3 and opens its details, whose
        // invoice-number field shows the id "1".
        AppHost.row(pickups(), 0).findViewById(R.id.button_accept).performClick();
        AppHost.waitIdle();
        assertEquals(3, pickup(1).get("status_delegate_id").getAsInt());
        assertTrue(AppHost.topFragment(home) instanceof PickupDelegateorDetailsFragment);
        assertEquals("1", ((TextView) home.findViewById(R.id.dele_invoice_number)).getText().toString());
    }

    @Test
    public void acceptedPickupIsWorkedAndCollected() {
        login();
        AppHost.nav(home, R.id.nav_del_pickup_accepted);
        // The row names the sender and shows no empty client row.
        List<String> row = AppHost.texts(AppHost.row(pickups(), 0));
        assertTrue(row.contains("شركة النور"));
        assertFalse(row.contains("العميل: "));
        // Pickup 2 is the accepted row. Its details show the seeded sender name, phone and current
        // status, and the update button is labelled for the next step.
        AppHost.row(pickups(), 0).findViewById(R.id.button_details).performClick();
        AppHost.waitIdle();
        assertEquals("تم الاستلام", ((TextView) home.findViewById(R.id.update_btn)).getText().toString());
        assertEquals("شركة النور", ((TextView) home.findViewById(R.id.dele_invoice_name_reciever)).getText().toString());
        assertEquals("01011111111", ((TextView) home.findViewById(R.id.dele_invoice_phone_reciever)).getText().toString());
        assertEquals("جارى الاستلام", ((TextView) home.findViewById(R.id.dele_invoice_status)).getText().toString());
        // Only the prefix of the started intent's data is checked: a maps URL built from the
        // pickup's latitude and longitude.
        home.findViewById(R.id.dele_invoice_map).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("http://maps.google.com/maps?q=loc:30.0561,31.3301"));

        // Pickup 2's invoices, two rows, each answered with a present or not-present radio button.
        RecyclerView bills = home.findViewById(R.id.recyclerView_pickup_invoices);
        assertEquals(2, bills.getAdapter().getItemCount());
        // Both answers are given before waitIdle, so neither reply has arrived when the other row
        // is tapped.
        AppHost.row(bills, 0).findViewById(R.id.radioButton_exist).performClick();
        AppHost.row(bills, 1).findViewById(R.id.radioButton_not_exist).performClick();
        AppHost.waitIdle();
        // Both rows were answered before either reply: each is locked.
        assertFalse(AppHost.row(bills, 0).findViewById(R.id.radioButton_exist).isEnabled());
        assertFalse(AppHost.row(bills, 1).findViewById(R.id.radioButton_not_exist).isEnabled());
        // Per the assertions, present stores status_delegate 2 and not present stores 1.
        assertEquals(2, pickup(2).getAsJsonArray("pickupinvoices").get(0).getAsJsonObject().get("status_delegate").getAsInt());
        assertEquals(1, pickup(2).getAsJsonArray("pickupinvoices").get(1).getAsJsonObject().get("status_delegate").getAsInt());

        ((EditText) home.findViewById(R.id.editText_dele_invoice_client_numbershipments_delegate)).setText("2");
        // The typed count is sent and stored as the string "2".
        home.findViewById(R.id.button_confirm_number).performClick();
        AppHost.waitIdle();
        assertEquals("2", pickup(2).get("numbershipments_delegate").getAsString());

        // The update moves pickup 2 from status_id 2, the value the next test expects unchanged,
        // to 3, and returns to the pickups list.
        home.findViewById(R.id.update_btn).performClick();
        AppHost.waitIdle();
        assertEquals(3, pickup(2).get("status_id").getAsInt());
        assertTrue(AppHost.topFragment(home) instanceof HomeDelegateorPickupFragment);
    }

    @Test
    public void pickupDetailsTappedBeforeTheyLoadDoNothing() {
        login();
        Bundle args = new Bundle();
        args.putLong("showPickupId", 2);
        // Opens the details fragment (id 17) for pickup 2 directly. Running the transaction at
        // once makes the buttons exist before any reply arrives.
        HomeDelegatorActivity.pushDeleFragment(17, args);
        HomeDelegatorActivity.fragmentManagerDele.executePendingTransactions();
        // CALL_PHONE is granted so a missing permission cannot explain why the call button does
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // All four taps happen before waitIdle, while the details are still unloaded.
        for (int button : new int[]{R.id.dele_invoice_call, R.id.dele_invoice_map, R.id.button_confirm_number, R.id.update_btn}) {
            home.findViewById(button).performClick();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AppHost.waitIdle();
        // Neither a dialer nor a map intent was started.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        // The status stays 2 and the label is unchanged, so the early update tap sent nothing.
        assertEquals(2, pickup(2).get("status_id").getAsInt());
        assertEquals("تم الاستلام", ((TextView) home.findViewById(R.id.update_btn)).getText().toString());
    }

    @Test
    public void positionIsSentEveryFiveMinutes() {
        // Permission, GPS and a fix are all in place before login, so the first period has a
        // location to send.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.0444);
        fix.setLongitude(31.2357);
        shadowOf(locations).simulateLocation(fix);
        login();
        // Four minutes send nothing and the fifth sends, so the first upload comes one full period
        // after login, not at login.
        clock.advanceTimeBy(4, TimeUnit.MINUTES);
        AppHost.waitIdle();
        assertTrue(host.server.positions.isEmpty());
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        // The send may finish after the clock step, so the test polls until a position is
        // recorded.
        AppHost.waitFor(() -> !host.server.positions.isEmpty());
        // The fix's latitude and longitude must come back unchanged within 1e-9.
        assertArrayEquals(new double[]{30.0444, 31.2357}, host.server.positions.get(4), 1e-9);

        // After logout the home is finished and destroyed: the next five minutes send nothing.
        host.server.positions.clear();
        // Logout goes through the drawer, and the home is then destroyed explicitly before a full
        // period elapses.
        AppHost.nav(home, R.id.nav_logout);
        AppHost.destroy(home);
        clock.advanceTimeBy(5, TimeUnit.MINUTES);
        AppHost.waitIdle();
        assertTrue(host.server.positions.isEmpty());
    }

    @Test
    public void withoutPermissionItAsksAndWithGpsOffItShowsTheDialog() {
        login();
        // With no location permission, the first period asks for ACCESS_FINE_LOCATION instead of
        // sending.
        clock.advanceTimeBy(5, TimeUnit.MINUTES);
        AppHost.waitIdle();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // Now the permission is held but the GPS provider is off, so the next period must show the
        // GPS dialog.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        clock.advanceTimeBy(5, TimeUnit.MINUTES);
        // Runs main-looper tasks due within 100 ms so the dialog is shown before it is looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please Turn ON your GPS Connection", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        AppHost.waitIdle();
        // Neither the permission branch nor the GPS-off branch sent a position.
        assertTrue(host.server.positions.isEmpty());
    }
}
