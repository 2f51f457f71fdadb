/*
 * Drives the magazine screens of depot 101 end to end under Robolectric. Each test seeds rows in
 * the test server's tables, signs in as the cashier, opens a screen from the drawer, works its
 * drop-downs, date pickers and hawker picker the way a user would, and then checks both what the
 * server stored and what the screen shows. The helpers at the bottom carry the shared steps:
 * waiting for a screen's magazine names, driving the widgets, returning the hawker picker's result
 * to the calling screen, and laying out a RecyclerView so its rows exist. All seeded and picked
 * dates derive from DAY.
 */
package com.db.nps.magazines;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.AppTest;
import com.db.nps.R;
import com.db.nps.activity.SearchHawkerActivity;
import com.db.nps.activity.magazine.advanceBooking.ConfirmMagazineOrderActivity;
import com.db.nps.activity.magazine.advanceBooking.MagazineAdvanceBookingListActivity;
import com.db.nps.activity.magazine.advancebookinghawkerReport.AdvanceBookingHawkerReportActivity;
import com.db.nps.activity.magazine.magazineIssueHawkerReport.MagazineIssueHawkerReportActivity;
import com.db.nps.activity.magazine.magazineSold.MagazineHawkerIssueActivity;
import com.db.nps.activity.magazine.magazineSold.MagazineSoldListActivity;
import com.db.nps.custom.BetterSpinner;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

/** Magazines of depot 101 (drawer ids 51 to 54): bookings, issues and their reports. */
public class MagazineTest extends AppTest {

    /**
     * Computed once from today's date, two days ahead, so seeded rows and picked dates agree
     * within a run.
     */
    private static final LocalDate DAY = LocalDate.now().plusDays(2);

    @Test
    public void unitBooksAMagazineForADate() throws Exception {
        MagazineAdvanceBookingListActivity list = magazineScreen(51, MagazineAdvanceBookingListActivity.class);
        list.findViewById(R.id.addnew).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.findViewById(R.id.spnMagazine), "Aha Zindagi");
        pickDate(dialog.findViewById(R.id.tvPublicationDate), DAY);
        dialog.findViewById(R.id.btnSubmit).performClick();
        idleUntil(() -> !dialog.isShowing());

        // The picked name "Aha Zindagi" must have been sent as edition AZBPL, so finding the row
        // by that code proves the mapping.
        JsonObject booking = server.find("magazineBookings", "edtn_code", "AZBPL");
        assertEquals(DAY.toString(), booking.get("publ_date").getAsString());
        assertEquals("AZ", booking.get("publ_code").getAsString());
        assertEquals("1", booking.get("unit_id").getAsString());
        View row = firstRow(list.findViewById(R.id.rvMagazineList));
        assertEquals("Aha Zindagi", text(row, R.id.tvMagazineName));
        assertEquals(DAY.toString(), text(row, R.id.tvDate));
    }

    @Test
    public void hawkersAdvanceBookingIsStoredAndCounted() throws Exception {
        // A depot booking for DAY, which becomes the first row of the booking list that the test
        // then taps.
        JsonObject booking = new JsonObject();
        booking.addProperty("unit_id", "1");
        booking.addProperty("edtn_id", "701");
        booking.addProperty("edtn_code", "AZBPL");
        booking.addProperty("publ_code", "AZ");
        booking.addProperty("publ_date", DAY.toString());
        String bookingId = server.insert("magazineBookings", booking).get("id").getAsString();
        // Dated a week before DAY with 4 copies, so this row feeds the last-week count rather than
        // DAY's total. Its 96.0 is 4 × 24.0, the same rate the typed 5 copies produce below: 5 ×
        // 24.0 = 120.0.
        hawkerRow("magazineHawkerBookings", "H502", "AZBPL", DAY.minusDays(7), 4, "96.0");

        MagazineAdvanceBookingListActivity list = magazineScreen(51, MagazineAdvanceBookingListActivity.class);
        firstRow(list.findViewById(R.id.rvMagazineList)).performClick();
        ConfirmMagazineOrderActivity confirm = next(ConfirmMagazineOrderActivity.class);
        // Starts at 0 because the only hawker row is dated DAY − 7, not DAY.
        idleUntil(() -> "0".equals(text(confirm, R.id.tvTotalBooking)));
        pickHawker(confirm, "Ramesh");
        idleUntil(() -> "4".equals(text(confirm, R.id.tvLWAC)));
        ((EditText) confirm.findViewById(R.id.edCopies)).setText("5");
        assertEquals("120.0", text(confirm, R.id.tvAmount));
        confirm.findViewById(R.id.submit).performClick();

        // Submitting starts the confirm screen again, so the checks move to the new instance,
        // where DAY's total is now the 5 copies just booked.
        ConfirmMagazineOrderActivity reloaded = next(ConfirmMagazineOrderActivity.class);
        idleUntil(() -> "5".equals(text(reloaded, R.id.tvTotalBooking)));
        JsonObject stored = server.find("magazineHawkerBookings", "booking_id", bookingId);
        assertEquals("H502", stored.get("hawker_id").getAsString());
        // The depot id comes from the signed-in cashier, not from anything the test typed.
        assertEquals("101", stored.get("depot_id").getAsString());
        assertEquals("120.0", stored.get("net_amount").getAsString());
    }

    @Test
    public void depotIssueIsStoredAndListed() throws Exception {
        MagazineSoldListActivity list = magazineScreen(52, MagazineSoldListActivity.class);
        list.findViewById(R.id.addnew).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.findViewById(R.id.spnMagazine), "Bal Bhaskar");
        pickDate(dialog.findViewById(R.id.tvPublicationDate), DAY);
        ((EditText) dialog.findViewById(R.id.edNumberOfCopy)).setText("40");
        dialog.findViewById(R.id.btnSubmit).performClick();
        idleUntil(() -> !dialog.isShowing());

        // Found by depot because the test seeds no other issue. "Bal Bhaskar" must map to edition
        // BBBPL.
        JsonObject issue = server.find("magazineIssues", "depot_id", "101");
        assertEquals("BBBPL", issue.get("edtn_code").getAsString());
        assertEquals(DAY.toString(), issue.get("publ_date").getAsString());
        assertEquals("40", issue.get("copy").getAsString());
        View row = firstRow(list.findViewById(R.id.rvMagazineList));
        assertEquals("Bal Bhaskar", text(row, R.id.tvMagazineName));
        assertEquals("40", text(row, R.id.tvNumberOfCopy));
    }

    @Test
    public void hawkerIssueIsStoredAndLowersTheBalance() throws Exception {
        // A week-old issue of 3 copies at 36.0 (12.0 each). It sets the last-week count and leaves
        // DAY's balance alone.
        hawkerRow("magazineHawkerIssues", "H501", "BBBPL", DAY.minusDays(7), 3, "36.0");
        MagazineHawkerIssueActivity issue = openHawkerIssue();
        pickHawker(issue, "Suresh");
        idleUntil(() -> "3".equals(text(issue, R.id.tvLWC)));
        ((EditText) issue.findViewById(R.id.edCopies)).setText("10");
        // 10 copies at 12.0 each give the net amount of 120.0.
        assertEquals("120.0", text(issue, R.id.tvAmount));
        issue.findViewById(R.id.submit).performClick();

        MagazineHawkerIssueActivity reloaded = next(MagazineHawkerIssueActivity.class);
        // Balance is the depot's 40 copies minus the 10 just issued, which is 30.
        idleUntil(() -> "30".equals(text(reloaded, R.id.tvBal)));
        assertEquals("10", text(reloaded, R.id.tvSold));
        assertEquals("10 copies issued", lastToast());
        // Selecting by DAY picks only the new row, since the seeded one is dated a week earlier.
        // The misspelt key is the one the rows are stored under.
        JsonObject stored = server.where("magazineHawkerIssues", "pulication_date", DAY.toString()).get(0);
        assertEquals("H501", stored.get("hawker_id").getAsString());
        assertEquals("10", stored.get("no_of_copies").getAsString());
        // The stored gross of 150.0 is 15.0 per copy, beside the net of 120.0.
        assertEquals("150.0", stored.get("gross_amount").getAsString());
    }

    @Test
    public void hawkerIssueWithoutCopiesIsNotSent() throws Exception {
        MagazineHawkerIssueActivity issue = openHawkerIssue();
        pickHawker(issue, "Suresh");
        issue.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Copy!!", lastToast());
        // Runs a second of looper time so any request the submit queued would have reached the
        // server before the table is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(server.table("magazineHawkerIssues").isEmpty());
    }

    @Test
    public void soldReportListsEachHawkersCopiesAndTheDepotBalance() throws Exception {
        // The returned id links the two hawker rows below to this issue.
        String issueId = depotIssue(40);
        hawkerRow("magazineHawkerIssues", "H501", "BBBPL", DAY, 10, "120.0").addProperty("issue_id", issueId);
        hawkerRow("magazineHawkerIssues", "H502", "BBBPL", DAY, 5, "60.0").addProperty("issue_id", issueId);
        MagazineIssueHawkerReportActivity report = magazineScreen(54, MagazineIssueHawkerReportActivity.class);
        generate(report, DAY);

        RecyclerView rows = report.findViewById(R.id.rvReport);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        View first = firstRow(rows);
        assertEquals("Suresh Kumar", text(first, R.id.tvHawkerName));
        assertEquals("10", text(first, R.id.tvNumberOfCopy));
        assertEquals("120.0", text(first, R.id.tvNetAmount));
        // Unsold is the 40 issued minus 10 + 5 sold, which is 25.
        idleUntil(() -> "25".equals(text(report, R.id.tvUnsold)));
        assertEquals("40", text(report, R.id.tvPO));
        assertEquals("15", text(report, R.id.tvSold));
    }

    @Test
    public void aSoldReportRowOpensItsDepotIssueToIssueCopiesThatAreThenListed() throws Exception {
        // One hawker row of 10 against 40 issued, so the opened issue screen starts with a balance
        // of 30.
        hawkerRow("magazineHawkerIssues", "H501", "BBBPL", DAY, 10, "120.0").addProperty("issue_id", depotIssue(40));
        MagazineIssueHawkerReportActivity report = magazineScreen(54, MagazineIssueHawkerReportActivity.class);
        generate(report, DAY);
        firstRow(report.findViewById(R.id.rvReport)).performClick();

        MagazineHawkerIssueActivity issue = next(MagazineHawkerIssueActivity.class);
        assertEquals("Publication Date : " + DAY, text(issue, R.id.tvPublicationDate));
        idleUntil(() -> "30".equals(text(issue, R.id.tvBal)));
        assertEquals("40", text(issue, R.id.tvPO));
        assertEquals("10", text(issue, R.id.tvSold));
        pickHawker(issue, "Ramesh");
        ((EditText) issue.findViewById(R.id.edCopies)).setText("5");
        // 5 copies at 12.0 each give 60.0.
        assertEquals("60.0", text(issue, R.id.tvAmount));
        issue.findViewById(R.id.submit).performClick();
        idleUntil(() -> "5 copies issued".equals(lastToast()));

        // Regenerates on the same report screen, which stays underneath the issue screen.
        report.findViewById(R.id.btnGenerateReport).performClick();
        RecyclerView rows = report.findViewById(R.id.rvReport);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Called only to wait for items and lay out the list, so that the second child exists.
        firstRow(rows);
        assertEquals("Ramesh Gupta", text(rows.getChildAt(1), R.id.tvHawkerName));
        assertEquals("5", text(rows.getChildAt(1), R.id.tvNumberOfCopy));
    }

    @Test
    public void advanceBookingReportListsEachHawkersBookingAndTheTotal() throws Exception {
        // Two bookings of 6 and 3 copies for DAY, so the report total is 9.
        hawkerRow("magazineHawkerBookings", "H502", "BBBPL", DAY, 6, "72.0");
        hawkerRow("magazineHawkerBookings", "H503", "BBBPL", DAY, 3, "36.0");
        AdvanceBookingHawkerReportActivity report = magazineScreen(53, AdvanceBookingHawkerReportActivity.class);
        generate(report, DAY);

        RecyclerView rows = report.findViewById(R.id.rvReport);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("Ramesh Gupta", text(firstRow(rows), R.id.tvHawkerName));
        assertEquals("72.0", text(firstRow(rows), R.id.tvNetAmount));
        idleUntil(() -> "9".equals(text(report, R.id.tvTotalAdvanceBooking)));
        assertEquals(View.VISIBLE, report.findViewById(R.id.cardAdvance).getVisibility());

        // a row opens the hawker issue screen for its magazine and date
        firstRow(rows).performClick();
        MagazineHawkerIssueActivity issue = next(MagazineHawkerIssueActivity.class);
        assertEquals("BBBPL", text(issue, R.id.tvEditionName));
        assertEquals("Publication Date : " + DAY, text(issue, R.id.tvPublicationDate));
    }

    @Test
    public void soldReportForADateWithNothingStoredSaysSo() throws Exception {
        depotIssue(40);
        MagazineIssueHawkerReportActivity report = magazineScreen(54, MagazineIssueHawkerReportActivity.class);
        // The day before DAY, for which neither an issue nor a hawker row was seeded.
        LocalDate empty = DAY.minusDays(1);
        generate(report, empty);

        // One toast covers the empty hawker list; the second, below, covers the missing depot
        // issue, after which the issue card is hidden.
        idleUntil(() -> ShadowToast.showedToast("No magazine issued to hawkers for " + empty));
        RecyclerView rows = report.findViewById(R.id.rvReport);
        assertEquals(0, rows.getAdapter().getItemCount());
        idleUntil(() -> ShadowToast.showedToast("No issue of this magazine for " + empty));
        assertEquals(View.GONE, report.findViewById(R.id.cardView).getVisibility());
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** Signs in as the cashier of depot 101 and opens a magazine screen from the drawer. */
    private <T extends Activity> T magazineScreen(long menuId, Class<T> type) throws Exception {
        // The drawer id picks the screen; the next helper returns the activity it started, cast to
        // the expected type.
        tapDrawerItem(loginAsCashier(), menuId);
        T screen = next(type);
        // The magazine names come with the screen's first replies; wait for them as a user would.
        idleUntil(() -> {
            // Reads the screen's private list of magazine names. The tests pick from its two
            // names, Aha Zindagi and Bal Bhaskar.
            List<?> names = ReflectionHelpers.getField(screen, "strMagazine");
            return names != null && names.size() == 2;
        });
        return screen;
    }

    /** Bal Bhaskar issued to depot 101 for DAY (40 copies), opened from the issued list's row. */
    private MagazineHawkerIssueActivity openHawkerIssue() throws Exception {
        // The issue must exist before the list opens, so that the list's first row is this issue.
        depotIssue(40);
        MagazineSoldListActivity list = magazineScreen(52, MagazineSoldListActivity.class);
        firstRow(list.findViewById(R.id.rvMagazineList)).performClick();
        MagazineHawkerIssueActivity issue = next(MagazineHawkerIssueActivity.class);
        // A full balance of 40 shows the screen has loaded, since no hawker copies are issued yet.
        idleUntil(() -> "40".equals(text(issue, R.id.tvBal)));
        return issue;
    }

    /**
     * Seeds a depot issue of BBBPL for DAY and returns the id the server assigned.
     */
    private String depotIssue(int copies) {
        JsonObject issue = new JsonObject();
        issue.addProperty("depot_id", "101");
        issue.addProperty("depot_code", "BPL01");
        issue.addProperty("unit_id", "1");
        issue.addProperty("edtn_id", "702");
        issue.addProperty("edtn_code", "BBBPL");
        issue.addProperty("publ_date", DAY.toString());
        issue.addProperty("copy", String.valueOf(copies));
        return server.insert("magazineIssues", issue).get("id").getAsString();
    }

    /** A hawker's stored booking or issue of depot 101, as the magazine routes store them. */
    private JsonObject hawkerRow(String table, String hawkerCode, String edtnCode, LocalDate date, int copies, String net) {
        // Carries the columns the screens read under the names they are stored with, including the
        // misspelt date key.
        JsonObject row = new JsonObject();
        row.addProperty("depot_id", "101");
        row.addProperty("hawker_id", hawkerCode);
        row.addProperty("mg_edtn_code", edtnCode);
        // The publication code is the edition's first two letters: BBBPL gives BB, and AZBPL gives
        // AZ.
        row.addProperty("mg_publ_code", edtnCode.substring(0, 2));
        row.addProperty("pulication_date", date.toString());
        row.addProperty("no_of_copies", String.valueOf(copies));
        row.addProperty("net_amount", net);
        // Returns the inserted object so callers can read its id or add an issue_id.
        return server.insert(table, row);
    }

    /** A report screen: Bal Bhaskar picked, the date set, Generate tapped. */
    private static void generate(Activity report, LocalDate date) {
        // Both report screens are driven through the same three controls, so one helper serves
        // both.
        pick(report.findViewById(R.id.spnPublication), "Bal Bhaskar");
        pickDate(report.findViewById(R.id.tvDate), date);
        report.findViewById(R.id.btnGenerateReport).performClick();
    }

    /** Opens the drop-down and taps the item with that text. */
    private static void pick(BetterSpinner spinner, String item) {
        // The click shows the popup; idling lets it build its list before the list is read.
        spinner.performClick();
        shadowOf(getMainLooper()).idle();
        // The spinner's popup is private, so its ListView is reached by reflection.
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(spinner, "mPopup")).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                // The item view is built fresh from the adapter, and position and id are both
                // passed as i.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(getMainLooper()).idle();
                // Fails here if the spinner did not take the chosen text.
                assertEquals(item, spinner.getText().toString());
                return;
            }
        }
        // Reached only when no adapter item equals the requested text.
        throw new AssertionError("no item " + item);
    }

    /** Taps the date field, sets the date on the picker the app shows and presses its OK. */
    private static void pickDate(View field, LocalDate date) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker counts months from 0 while LocalDate counts from 1, so May (5) is passed as
        // 4.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The field must show the date in LocalDate's yyyy-MM-dd form, for example 2024-05-07.
        assertEquals(date.toString(), ((TextView) field).getText().toString());
    }

    /**
     * Taps the hawker field, picks the hawker whose name starts with the text in the picker
     * (SearchHawkerActivity with the screen's flag) and hands its result back to the screen.
     */
    private void pickHawker(Activity screen, String name) throws Exception {
        // The picker ignores taps until 2 s after boot; a phone has been on longer than that.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(200));
        // Tapping the name field starts SearchHawkerActivity, which the next helper then returns.
        screen.findViewById(R.id.name).performClick();
        SearchHawkerActivity search = next(SearchHawkerActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Waits for the full, unfiltered list of three hawkers to be laid out.
        idleUntil(() -> list.getChildCount() == 3);
        ((EditText) search.findViewById(R.id.name)).setText(name);
        // Typing filters by name. Both the adapter count and the laid-out children must drop to
        // one, so that child 0 is the match.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // A tap on the row sets the result and finishes the picker.
        assertTrue(search.isFinishing());
        // Robolectric does not carry a finished activity's result back on its own, so the request
        // intent, result code and data are handed to the screen directly.
        shadowOf(screen).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // A non-empty name field shows the screen accepted the result.
        assertFalse(text(screen, R.id.name).isEmpty());
    }

    private static View firstRow(RecyclerView rows) throws InterruptedException {
        // Waits for data first; until the adapter has items, a layout would create no rows.
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Robolectric does not lay out views, so without this measure and layout pass
        // getChildAt(0) would return null. The 720 × 1280 box leaves room for the two rows the
        // tests read.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        return rows.getChildAt(0);
    }

    /**
     * Works on a row view; the Activity calls resolve elsewhere, and any id that is not a TextView
     * fails the cast.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
