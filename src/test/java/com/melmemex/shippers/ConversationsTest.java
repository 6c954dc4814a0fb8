/*
 * Covers the client's conversation screens: invoice chats reached from the problem list,
 * complaints with their message threads, and the inquiry list. Each screen is opened from the
 * drawer through AppHost.nav. Several tests seed extra rows into host.server tables before
 * navigating, because a list loads its first page, ten rows, when it opens; later pages come only
 * on scrolling. After every click or scroll, AppHost.waitIdle lets replies reach the views before
 * rows are read. Sent messages are checked in the server table and at row 0, where the newest item
 * is shown.
 */
package com.melmemex.shippers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melmemex.shippers.data.inquire.Inquiry;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.ui.fragment.ComplainDetailsFragment;
import com.melmemex.shippers.ui.fragment.InquiryDetailsFragment;
import com.melmemex.shippers.ui.fragment.ProblemDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

/** The client's conversations: chats about invoices, complaints and the inquiry list. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest extends ClientScreens {

    /**
     * Several screens reuse the same list ids, so the list is looked up again after each
     * navigation rather than kept.
     */
    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    @Test
    public void chatShowsOwnAndStaffMessagesAndSendsOne() {
        AppHost.nav(home, R.id.nav_all_problem);
        RecyclerView invoices = list(R.id.rv_problem);
        // Two invoices have chats for this client, and each row begins with the invoice's private
        // number.
        assertEquals(2, invoices.getAdapter().getItemCount());
        assertTrue(AppHost.rows(invoices).get(0).startsWith("100003"));
        AppHost.row(invoices, 0).performClick();
        AppHost.waitIdle();
        assertTrue(AppHost.topFragment(home) instanceof ProblemDetailsFragment);
        RecyclerView thread = list(R.id.rv_fragment_complain_details);
        // Newest first: the client's "شكراً", then the staff reply.
        View own = AppHost.row(thread, 0), staff = AppHost.row(thread, 1);
        // Every chat row holds both a send and a receive layout; which one is visible tells own
        // messages from staff ones.
        assertEquals(View.VISIBLE, own.findViewById(R.id.layout_send).getVisibility());
        assertEquals("شكراً", ((TextView) own.findViewById(R.id.messageTextSend)).getText().toString());
        assertEquals(View.VISIBLE, staff.findViewById(R.id.layout_receive).getVisibility());
        assertEquals("نعم، بعد الساعة 6 مساءً", ((TextView) staff.findViewById(R.id.messageTextReceive)).getText().toString());

        // Clicking send with an empty box stores nothing. The table keeps its five seeded chats,
        // so the typed message later lands at index 5.
        home.findViewById(R.id.imageView_fragment_complain_details_send).performClick();
        AppHost.waitIdle();
        assertEquals(5, host.server.table("chats").size());
        ((EditText) home.findViewById(R.id.editText_fragment_complain_details_message)).setText("أين الشحنة؟");
        home.findViewById(R.id.imageView_fragment_complain_details_send).performClick();
        AppHost.waitIdle();
        assertEquals("أين الشحنة؟", host.server.table("chats").get(5).getAsJsonObject().get("message").getAsString());
        // Once the thread reloads, the sent message shows at row 0.
        assertEquals("أين الشحنة؟", ((TextView) AppHost.row(list(R.id.rv_fragment_complain_details), 0)
                .findViewById(R.id.messageTextSend)).getText().toString());
    }

    @Test
    public void problemListScrolledUpAddsTheNextPageOnce() {
        // Chats on invoices 1 to 11, created by user 2, give eleven distinct invoices in the
        // problem list, one more than a page of ten.
        for (int invoice = 1; invoice <= 11; invoice++) {
            JsonObject chat = new JsonObject();
            chat.addProperty("invoice_id", invoice);
            chat.addProperty("created_by", 2);
            chat.addProperty("message", "سؤال");
            chat.addProperty("created_at", "2026-01-01 10:00:00");
            host.server.table("chats").add(chat);
        }
        AppHost.nav(home, R.id.nav_all_problem);
        RecyclerView invoices = list(R.id.rv_problem);
        assertEquals(10, invoices.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // This list asks for the next page when scrolled up (negative dy). Three scrolls must
            // add that page once, so the count ends at eleven with no duplicate rows.
            invoices.scrollBy(0, -100);
        }
        AppHost.waitIdle();
        assertEquals(11, invoices.getAdapter().getItemCount());
    }

    @Test
    public void complaintListFlungDownAddsTheNextPageOnce() {
        // Twenty-five complaints plus this client's two seeded ones give twenty-seven, which is
        // more than two pages of ten.
        for (int i = 0; i < 25; i++) {
            JsonObject complaint = new JsonObject();
            complaint.addProperty("id", 100 + i);
            complaint.addProperty("client_id", 2);
            complaint.addProperty("message", "شكوى " + i);
            complaint.addProperty("created_at", "2026-01-01 10:00:00");
            host.server.table("complaints").add(complaint);
        }
        AppHost.nav(home, R.id.nav_complain);
        RecyclerView complaints = list(R.id.RecyclerView_fragment_complain);
        assertEquals(10, complaints.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // The complaint list loads more when scrolled down. Three scrolls still add a single
            // page, so the count is twenty and not thirty.
            complaints.scrollBy(0, 100);
        }
        AppHost.waitIdle();
        assertEquals(20, complaints.getAdapter().getItemCount());
    }

    @Test
    public void complaintIsFiledAndTheListShowsIt() {
        AppHost.nav(home, R.id.nav_complain);
        // Two complaints are seeded for this client.
        assertEquals(2, list(R.id.RecyclerView_fragment_complain).getAdapter().getItemCount());
        home.findViewById(R.id.FloatingActionButton_fragment_complain_new_complain).performClick();
        // The floating button opens a dialog, and its input and submit button are found in that
        // dialog, not in the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inquire_message)).setText("تأخير في التسليم");
        dialog.findViewById(R.id.submitInquiry).performClick();
        AppHost.waitIdle();
        // Three complaints are seeded in all, so the new complaint is at index 3.
        JsonObject complaint = host.server.table("complaints").get(3).getAsJsonObject();
        assertEquals(2, complaint.get("client_id").getAsInt());
        assertEquals("تأخير في التسليم", complaint.get("message").getAsString());
        // Going home and back makes the complaint list load again, so its first row is the new
        // complaint.
        AppHost.nav(home, R.id.nav_Home);
        AppHost.nav(home, R.id.nav_complain);
        assertTrue(AppHost.rows(list(R.id.RecyclerView_fragment_complain)).get(0).contains("تأخير في التسليم"));
    }

    @Test
    public void complaintRefusedForAnEndedSessionShowsTheFailure() throws Exception {
        AppHost.nav(home, R.id.nav_complain);
        // Logging the app's own token out directly on the server makes the app's next authorized
        // request fail, while the app still holds the token.
        HttpURLConnection logout = (HttpURLConnection) new URL(host.server.baseUrl() + "logout").openConnection();
        logout.setRequestMethod("POST");
        logout.setRequestProperty("Authorization", AuthNetworkOperation.FullToken);
        assertEquals(200, logout.getResponseCode());
        home.findViewById(R.id.FloatingActionButton_fragment_complain_new_complain).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inquire_message)).setText("تأخير في التسليم");
        dialog.findViewById(R.id.submitInquiry).performClick();
        AppHost.waitIdle();
        // The refused request stores nothing, and the result dialog shows the fail string instead
        // of success.
        assertEquals(3, host.server.table("complaints").size());
        assertEquals(home.getString(R.string.fail), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.succes_state)).getText().toString());
    }

    @Test
    public void complaintThreadPagesAndTakesAReply() {
        AppHost.nav(home, R.id.nav_complain);
        // Newest first: complaint 2, then complaint 1 with twelve messages.
        AppHost.row(list(R.id.RecyclerView_fragment_complain), 1).performClick();
        AppHost.waitIdle();
        assertTrue(AppHost.topFragment(home) instanceof ComplainDetailsFragment);
        RecyclerView thread = list(R.id.rv_fragment_complain_details);
        // The thread opens on its newest ten messages. Scrolling up loads the remaining two, and
        // index 11 then holds the oldest, a message sent by the client.
        assertEquals(10, thread.getAdapter().getItemCount());
        thread.scrollBy(0, -300);
        AppHost.waitIdle();
        assertEquals(12, thread.getAdapter().getItemCount());
        assertEquals("تأخر المندوب في الاستلام", ((TextView) AppHost.row(thread, 11).findViewById(R.id.messageTextSend)).getText().toString());

        ((EditText) home.findViewById(R.id.editText_fragment_complain_details_message)).setText("شكراً لكم");
        home.findViewById(R.id.imageView_fragment_complain_details_send).performClick();
        AppHost.waitIdle();
        // The last row of complaint_messages is the reply just sent; it belongs to complaint 1.
        JsonObject reply = host.server.table("complaint_messages").get(host.server.table("complaint_messages").size() - 1).getAsJsonObject();
        assertEquals(1, reply.get("complaint_id").getAsInt());
        assertEquals("شكراً لكم", reply.get("message").getAsString());
        // The thread reloads from its newest page, so the reply stays in sight.
        assertEquals("شكراً لكم", ((TextView) AppHost.row(thread, 0).findViewById(R.id.messageTextSend)).getText().toString());
    }

    @Test
    public void inquiryListOpensAnInvoiceInquiriesAndTheStaffReply() {
        // The inquiry list first shows invoices. Tapping one replaces the list, under the same id,
        // with that invoice's inquiries.
        AppHost.nav(home, R.id.nav_inquire);
        RecyclerView invoices = list(R.id.rv_inquire);
        assertEquals(2, invoices.getAdapter().getItemCount());
        AppHost.row(invoices, 0).findViewById(R.id.layout_item_inquiry).performClick();
        AppHost.waitIdle();
        RecyclerView inquiries = list(R.id.rv_inquire);
        // Each inquiry row reads as its number and its question.
        assertEquals("[1 | ما سبب التأخير؟]", AppHost.rows(inquiries).toString());
        AppHost.row(inquiries, 0).findViewById(R.id.layout_item_inquiry).performClick();
        AppHost.waitIdle();
        assertTrue(AppHost.topFragment(home) instanceof InquiryDetailsFragment);
        // A staff reply makes the admin section visible, with its message and a non-empty date.
        assertEquals(View.VISIBLE, home.findViewById(R.id.linearLayoutAdmin).getVisibility());
        assertEquals("تم التواصل مع العميل", ((TextView) home.findViewById(R.id.message_admin)).getText().toString());
        String replyDate = ((TextView) home.findViewById(R.id.date_and_time_admin)).getText().toString();
        assertFalse(replyDate.isEmpty());
        // AppHost.restored returns the fragment's saved state. The Inquiry under YourKey must keep
        // the same reply date, so a recreated fragment shows what was on screen.
        Inquiry restored = AppHost.restored(AppHost.topFragment(home)).getParcelable("YourKey");
        assertEquals(replyDate, restored.getReplyDate());
    }
}
