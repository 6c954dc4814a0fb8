/*
 * Launches the app through host and checks which activity opens for no session, a client, a
 * delegate, bad input and a stored session. Launching with no session shows LoginActivity. A valid
 * login lands on the home activity of the account's role and stores the user's id and name in
 * LoginSession. A wrong password and an empty email both keep the login screen without starting
 * anything. A stored session skips login and passes launch extras on to the home activity.
 */
package com.melmemex.shippers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.activity.LoginActivity;
import com.melmemex.shippers.ui.delegator.activity.HomeDelegatorActivity;
import com.melmemex.shippers.ui.util.LoginSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Splash and login: who sees which screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends HostedScreens {

    @Test
    public void nobodyLoggedInSeesTheLoginScreen() {
        assertTrue(host.launch(null) instanceof LoginActivity);
    }

    @Test
    public void clientLogsInToTheClientHome() {
        Activity home = host.login("client@courier.example", "123456");
        assertTrue(home instanceof HomeActivity);
        assertTrue(LoginSession.isLoggedIn(home));
        // The session stores the id as a string: "2" for this client.
        assertEquals("2", LoginSession.getUserID(home));
        assertEquals("شركة النور", LoginSession.getUserName(home));
    }

    @Test
    public void delegateLogsInToTheDelegateHome() {
        assertTrue(host.login("delegate@courier.example", "123456") instanceof HomeDelegatorActivity);
    }

    @Test
    public void wrongPasswordIsRefusedAndTheLoginScreenStays() {
        Activity login = host.launch(null);
        ((EditText) login.findViewById(R.id.ed_email)).setText("client@courier.example");
        ((EditText) login.findViewById(R.id.ed_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The refusal toast comes after the server reply, so the test polls for it; waitFor's
        // result is asserted so a timeout fails the test.
        assertTrue(AppHost.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals("البريد الالكترونى او كلمة المرور غير صحيحة", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyEmailIsMarkedAndNothingIsSent() {
        Activity login = host.launch(null);
        ((EditText) login.findViewById(R.id.ed_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // An empty email fails before any request, and the field gets the error text.
        AppHost.waitIdle();
        assertEquals("ادخل البريد الالكترونى", ((EditText) login.findViewById(R.id.ed_email)).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedSessionOpensTheHomeOfItsRoleAndForwardsTheNotification() {
        Activity home = host.login("delegate@courier.example", "123456");
        // Finishing the home leaves the stored session in place, so the next launch skips login.
        home.finish();
        Intent extras = new Intent().putExtra("notification", 1);
        Activity again = host.launch(extras);
        assertTrue(again instanceof HomeDelegatorActivity);
        // The notification extra given at launch is carried onto the delegate home's intent.
        assertEquals(1, again.getIntent().getIntExtra("notification", 0));
    }
}
