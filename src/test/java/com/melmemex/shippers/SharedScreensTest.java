/*
 * Robolectric tests that drive the screens both homes share, one user flow per test, through the
 * inherited host and the AppHost helpers. Each test logs in through host.login and opens a drawer
 * item with AppHost.nav. It then works the views and drains the main looper with AppHost.waitIdle
 * before it checks anything. Results are read from the test server's tables under host.server,
 * from the latest toast or dialog, or from the intents the activity started. The waits are needed
 * because the server calls and fragment changes finish on later looper turns.
 */
package com.melmemex.shippers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.delegator.activity.HomeDelegatorActivity;
import com.melmemex.shippers.ui.fragment.ChangePasswordFragment;
import com.melmemex.shippers.ui.fragment.SettingsFragment;
import com.melmemex.shippers.ui.util.NotificationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** The screens both homes open: settings, password, contact, about, bills, notifications. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest extends HostedScreens {

    /**
     * The cast to HomeActivity makes a test fail at once if this login lands on any other screen.
     */
    private HomeActivity client() {
        return (HomeActivity) host.login("client@courier.example", "123456");
    }

    /**
     * Sets the text directly, with no key events, so validation only runs when a button is clicked
     * afterwards.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start shows it: the picked file is decoded natively
    public void pickedProfilePictureIsUploadedAndShown() throws Exception {
        HomeActivity home = client();
        AppHost.nav(home, R.id.nav_settings);
        // The picture tap opens a dialog first; confirming it with the positive button is what
        // starts the content pick checked below.
        home.findViewById(R.id.userImg).performClick();
        AppHost.waitIdle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Writes a real 8×8 PNG, so the app decodes an actual image; the width of 8 checked at the
        // end proves the shown drawable came from this file.
        File png = File.createTempFile("face", ".png");
        Bitmap face = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        face.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(png)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pending pick as the chooser would, with RESULT_OK and the file's Uri as
        // data.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppHost.waitIdle();
        // Row 1 of users is the logged-in client; the stored image URL must be the server base
        // with /api/ swapped for /uploads/.
        String image = host.server.table("users").get(1).getAsJsonObject().get("image").getAsString();
        assertTrue(image.startsWith(host.server.baseUrl().replace("/api/", "/uploads/")));
        assertEquals("تم تغيير الصورةSuccessfully", ShadowToast.getTextOfLatestToast());
        assertEquals(8, ((BitmapDrawable) ((ImageView) home.findViewById(R.id.userImg)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void clientChangesThePasswordAfterTheChecks() {
        HomeActivity home = client();
        List<String> clientLog = new ArrayList<>();
        // Captures every message from OkHttp's java.util.logging logger, so the checks at the end
        // can tell that the change_password request went out and that no logged line contained the
        // new password.
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(new Handler() {
            @Override public void publish(LogRecord record) { clientLog.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        });
        AppHost.nav(home, R.id.nav_settings);
        home.findViewById(R.id.passwordLayout).performClick();
        AppHost.waitIdle();
        assertTrue(AppHost.topFragment(home) instanceof ChangePasswordFragment);
        // Submitting the empty form only marks the old-password field, before any request.
        home.findViewById(R.id.doneBTN).performClick();
        assertNotNull(((EditText) home.findViewById(R.id.oldpasswordEditText)).getError());
        type(home, R.id.oldpasswordEditText, "123456");
        type(home, R.id.newPasswordEditText, "654321");
        // The retype differs in its last digit (654320 against 654321), so the mismatch is caught
        // locally with a toast.
        type(home, R.id.retypeEditText, "654320");
        home.findViewById(R.id.doneBTN).performClick();
        assertEquals("كلمه السر غير مطابقه", ShadowToast.getTextOfLatestToast());
        // Now the two new fields match but the old password is wrong, so the server's refusal
        // shows as a toast, and the latest dialog must be closed afterwards.
        type(home, R.id.oldpasswordEditText, "000000");
        type(home, R.id.retypeEditText, "654321");
        home.findViewById(R.id.doneBTN).performClick();
        AppHost.waitIdle();
        assertEquals("كلمة المرور الحالية غير صحيحة", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The new and retype fields still hold 654321 from the earlier steps, so only the old
        // password needs retyping.
        type(home, R.id.oldpasswordEditText, "123456");
        home.findViewById(R.id.doneBTN).performClick();
        AppHost.waitIdle();
        assertEquals("654321", host.server.table("users").get(1).getAsJsonObject().get("password").getAsString());
        assertTrue(clientLog.stream().anyMatch(line -> line.contains("change_password")));
        assertTrue(clientLog.stream().noneMatch(line -> line.contains("654321")));
        // A successful change pops back to the settings screen.
        assertTrue(AppHost.topFragment(home) instanceof SettingsFragment);
    }

    @Test
    public void delegateChangesThePasswordThroughItsOwnHome() {
        // The delegate's login lands on HomeDelegatorActivity, and its account is row 3 of users.
        HomeDelegatorActivity home = (HomeDelegatorActivity) host.login("delegate@courier.example", "123456");
        AppHost.nav(home, R.id.nav_settings);
        home.findViewById(R.id.passwordLayout).performClick();
        AppHost.waitIdle();
        assertTrue(AppHost.topFragment(home) instanceof ChangePasswordFragment);
        type(home, R.id.oldpasswordEditText, "123456");
        type(home, R.id.newPasswordEditText, "abcdef");
        type(home, R.id.retypeEditText, "abcdef");
        home.findViewById(R.id.doneBTN).performClick();
        AppHost.waitIdle();
        assertEquals("abcdef", host.server.table("users").get(3).getAsJsonObject().get("password").getAsString());
        assertTrue(AppHost.topFragment(home) instanceof SettingsFragment);
    }

    @Test
    public void contactMessageIsStoredAndTheIconsDialAndOpenTheWeb() {
        HomeActivity home = client();
        AppHost.nav(home, R.id.nav_contact_us);
        // An empty send sets an error on the subject and stores nothing on the server.
        home.findViewById(R.id.contact_send).performClick();
        assertNotNull(((EditText) home.findViewById(R.id.contact_subject)).getError());
        assertTrue(host.server.contacts.isEmpty());
        type(home, R.id.contact_subject, "استفسار");
        type(home, R.id.contact_reason, "الأسعار");
        type(home, R.id.contact_message, "ما سعر الشحن للإسكندرية؟");
        home.findViewById(R.id.contact_send).performClick();
        AppHost.waitIdle();
        JsonObject contact = host.server.contacts.get(0);
        assertEquals("استفسار", contact.get("subject").getAsString());
        assertEquals("الأسعار", contact.get("reason").getAsString());
        // Success is shown in an alert dialog whose succes_state text is the app's successful
        // string.
        assertEquals(home.getString(R.string.successful),
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.succes_state)).getText().toString());

        // Each getNextStartedActivity call takes the oldest started intent, so the three checks
        // match the three clicks in order.
        home.findViewById(R.id.ImageView_ic_callFirst).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(home).getNextStartedActivity().getAction());
        home.findViewById(R.id.ImageView_ic_global).performClick();
        assertEquals("http://www.site.example/", shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.ImageView_ic_facebook).performClick();
        assertEquals("https://www.facebook.com/ExamplePage/", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutLinksThePhoneAndTheMail() {
        HomeDelegatorActivity home = (HomeDelegatorActivity) host.login("delegate@courier.example", "123456");
        AppHost.nav(home, R.id.nav_about);
        TextView phone = home.findViewById(R.id.AutoLinkTextView_about_us_phone);
        TextView mail = home.findViewById(R.id.AutoLinkTextView_about_us_mail);
        // The about texts are auto-linked, so the first URLSpan carries the tel: or mailto: prefix
        // in front of the shown number or address.
        assertEquals("tel:01000000000", ((Spanned) phone.getText()).getSpans(0, phone.length(), URLSpan.class)[0].getURL());
        assertEquals("mailto:info@courier.example", ((Spanned) mail.getText()).getSpans(0, mail.length(), URLSpan.class)[0].getURL());
    }

    @Test
    public void billsListSearchAndConfirm() {
        HomeActivity home = client();
        AppHost.nav(home, R.id.nav_bills);
        RecyclerView bills = home.findViewById(R.id.recyclerView_bills_list);
        // The client starts with two bills; searching B-0002 leaves one row, the one titled as
        // bill 2.
        assertEquals(2, bills.getAdapter().getItemCount());
        type(home, R.id.editText_bills_search, "B-0002");
        home.findViewById(R.id.button_bills_search).performClick();
        AppHost.waitIdle();
        assertEquals(1, bills.getAdapter().getItemCount());
        assertTrue(AppHost.rows(bills).get(0).startsWith("فاتورة رقم 2"));
        // An empty search brings back the full list, so row 0 below is the bill in row 0 of the
        // bills table, whose status_id becomes 2 on confirm.
        type(home, R.id.editText_bills_search, "");
        home.findViewById(R.id.button_bills_search).performClick();
        AppHost.waitIdle();
        AppHost.row(bills, 0).findViewById(R.id.item_bill_confirm).performClick();
        AppHost.waitIdle();
        assertEquals(2, host.server.table("bills").get(0).getAsJsonObject().get("status_id").getAsInt());
    }

    @Test
    public void notificationsPageOnScrollAndRefresh() throws Exception {
        // Adds ten notifications for user 2, ids 100 to 109. The day in created_at runs 1 to 9 and
        // then wraps back to 1 for i = 9.
        for (int i = 0; i < 10; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("id", 100 + i);
            n.addProperty("user_id", 2);
            n.addProperty("title", "اشعار");
            n.addProperty("message", "رسالة " + i);
            n.addProperty("created_at", "2020-01-0" + (i % 9 + 1) + " 10:00:00");
            host.server.table("notifications").add(n);
        }
        HomeActivity home = client();
        AppHost.nav(home, R.id.nav_notification);
        RecyclerView list = home.findViewById(R.id.recyclerView_notification);
        // The first page is loaded asynchronously, so the test waits until at least the ten added
        // rows are shown.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() >= 10);
        // Scrolling to the last loaded row makes the list ask for the next page; the total of 13
        // is three more rows than the ten added here.
        list.scrollToPosition(9);
        AppHost.waitIdle();
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("تم تسليم البوليصة 100005", ((TextView) AppHost.row(list, 2).findViewById(R.id.item_notification_message)).getText().toString());

        JsonObject fresh = new JsonObject();
        fresh.addProperty("id", 200);
        fresh.addProperty("user_id", 2);
        fresh.addProperty("message", "اشعار جديد");
        // The new notification has no title and a created_at far beyond every other row; after the
        // refresh the test expects it at row 0.
        fresh.addProperty("created_at", "2999-01-01 00:00:00");
        host.server.table("notifications").add(fresh);
        AppHost.refresh(home.findViewById(R.id.swipeRefreshPick));
        assertEquals("اشعار جديد", ((TextView) AppHost.row(list, 0).findViewById(R.id.item_notification_message)).getText().toString());
    }

    @Test
    public void startWithNotificationOpensThemOnTopOfTheHome() {
        // The login before leaves the user signed in, so launching the app again with the extra
        // notification=1 shows the home with NotificationFragment on top.
        client().finish();
        Activity home = host.launch(new Intent().putExtra("notification", 1));
        assertTrue(AppHost.topFragment((FragmentActivity) home) instanceof NotificationFragment);
    }
}
