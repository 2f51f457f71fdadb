/*
 * Each test signs in through AppTest, drives one depot-101 task by taps, typing and picks, and
 * then checks both what the screens show and the rows the stub server stored, read through
 * server.find, where and table. The server is reset before every test, so seeded counts such as
 * the 50 DBBPL copies of hawker 501 hold at the start of each. The private helpers wait on the
 * main looper for lists and spinners to fill before they act, because the screens load their data
 * from server replies delivered there.
 */
package com.db.nps.copies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.AppTest;
import com.db.nps.R;
import com.db.nps.activity.AllSearcHingHawkers;
import com.db.nps.activity.CopyShiftingActivity;
import com.db.nps.activity.EditCopyRateActivity;
import com.db.nps.activity.EditCopyRateUpdateActivity;
import com.db.nps.activity.HawkerBaseActivity;
import com.db.nps.activity.HawkerShiftingActivity;
import com.db.nps.activity.HomeActivity;
import com.db.nps.activity.PaymentActivity;
import com.db.nps.activity.SamplingCopy;
import com.db.nps.activity.SearchHawkerActivity;
import com.db.nps.custom.BetterSpinner;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import stubserver.StubServer;

/** A hawker's copies at depot 101: base copies, copy and hawker shifting, copy rates, samples. */
public class HawkerCopiesTest extends AppTest {

    /**
     * Monday first, so DayOfWeek.getValue() - 1 indexes it: MONDAY (1) gives day_mon at 0, and
     * SUNDAY (7) gives day_sun at 6.
     */
    private static final int[] DAY_FIELDS = {R.id.day_mon, R.id.day_tue, R.id.day_wed, R.id.day_thu,
            R.id.day_fri, R.id.day_sat, R.id.day_sun};
    /**
     * In the test machine's default zone; the shifting screens accept a date from tomorrow on.
     */
    private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);
    /** The app's week day of an order is India's (Utils.getDay). */
    private static final LocalDate INDIA_TODAY = LocalDate.now(java.time.ZoneOffset.ofHoursMinutes(5, 30));

    @Before
    public void phoneOnForAWhile() {
        // The hawker lists ignore taps until SystemClock.elapsedRealtime() passes 2 s, Home's
        // name until 200 s; under Robolectric the clock starts near boot.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(200));
    }

    @Test
    public void raisedBaseCopiesAreStoredAndTheNextOrderUsesThem() throws Exception {
        HawkerBaseActivity base = baseCopiesOf("suresh");
        View city = row(base, "DBBPL");
        // For example, on a Wednesday getValue() is 3, which gives index 2 and the day_wed field.
        int today = INDIA_TODAY.getDayOfWeek().getValue() - 1;
        EditText field = city.findViewById(DAY_FIELDS[today]);
        // Adds to whatever the field shows, so the test does not depend on the seeded count of the
        // current weekday.
        int raised = Integer.parseInt(field.getText().toString()) + 5;
        field.setText(String.valueOf(raised));
        base.findViewById(R.id.submit).performClick();

        // A successful submit takes the app back to Home, which this wait also confirms.
        HomeActivity home = next(HomeActivity.class);
        JsonObject stored = baseCopy("501", "DBBPL");
        // The server row keeps one property per weekday, named as day() builds it (for example
        // "wed").
        assertEquals(raised, stored.get(day(INDIA_TODAY)).getAsInt());

        // A fresh order for the same hawker has to show the raised count as its base.
        HomeActivity order = orderFor(home, "suresh");
        View edition = edition(order, "DBBPL");
        assertEquals(String.valueOf(raised), ((TextView) edition.findViewById(R.id.base)).getText().toString());
    }

    /**
     * An empty field must be refused on the phone, before anything is sent.
     */
    @Test
    public void anEmptyBaseCopyFieldIsRefused() throws Exception {
        HawkerBaseActivity base = baseCopiesOf("suresh");
        EditText monday = row(base, "DBBPL").findViewById(R.id.day_mon);
        monday.setText("");
        base.findViewById(R.id.submit).performClick();

        // The expected texts are the app's exact wording; the same message appears as a toast and
        // as the field's error.
        assertEquals("value can not be below value", lastToast());
        assertEquals("value can not be below value", monday.getError().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Monday's stored count is still 50, so nothing was written.
        assertEquals(50, baseCopy("501", "DBBPL").get("mon").getAsInt());
    }

    @Test
    public void copiesShiftFromOneHawkerToAnotherFromTheChosenDate() throws Exception {
        // H501 and H502 are the hawker codes shown on screen; the server rows use the ids 501 and
        // 502.
        CopyShiftingActivity shifting = copyShifting("H501", "DBBPL", "H502", "DBBPL");
        // The available copies of each hawker's chosen edition: 50 on the sending side and 30 on
        // the receiving side.
        assertEquals("50", text(shifting, R.id.tvAvailabelCopyFrom));
        assertEquals("30", text(shifting, R.id.tvAvailabelCopyTo));
        ((EditText) shifting.findViewById(R.id.edNumberOfCopyTransfer)).setText("5");
        pickDate(shifting, R.id.tvSelectDate, TOMORROW);
        // The field shows year/month/day with the month counted from 1 and no leading zeros.
        assertEquals(TOMORROW.getYear() + "/" + TOMORROW.getMonthValue() + "/" + TOMORROW.getDayOfMonth(),
                text(shifting, R.id.tvSelectDate));
        shifting.findViewById(R.id.btnTransfer).performClick();

        HomeActivity home = next(HomeActivity.class);
        // The shift is stored as a row of its own under the numeric hawker ids.
        JsonObject shift = server.find("copyShifts", "hawker_from_id", "501");
        assertEquals("502", StubServer.text(shift, "hawker_to_id"));
        assertEquals(5, shift.get("copies").getAsInt());
        assertEquals(TOMORROW.toString(), StubServer.text(shift, "date"));
        // "Area handed to another hawker", the reason copyShifting picks, is stored as 5.
        assertEquals("5", StubServer.text(shift, "reason_id"));
        // Today's orders still go by the base copies as they were; the list shows both hawkers'
        // base copies with the shift booked.
        assertEquals(50, baseCopy("501", "DBBPL").get("mon").getAsInt());
        // Drawer 20 reopens copy shifting, and the same hawkers and editions are chosen again.
        tapDrawerItem(home, 20);
        CopyShiftingActivity again = copyShiftingScreen(next(CopyShiftingActivity.class), "H501", "DBBPL", "H502", "DBBPL");
        // 50 - 5 = 45 and 30 + 5 = 35: the listing already counts the booked shift even though its
        // date is tomorrow.
        assertEquals("45", text(again, R.id.tvAvailabelCopyFrom));
        assertEquals("35", text(again, R.id.tvAvailabelCopyTo));
    }

    @Test
    public void moreCopiesThanTheHawkerHasAreNotShifted() throws Exception {
        // 51 is one more than the 50 copies H501 has.
        CopyShiftingActivity shifting = copyShifting("H501", "DBBPL", "H502", "DBBPL");
        ((EditText) shifting.findViewById(R.id.edNumberOfCopyTransfer)).setText("51");
        pickDate(shifting, R.id.tvSelectDate, TOMORROW);
        shifting.findViewById(R.id.btnTransfer).performClick();

        // The check runs on the phone: the toast is there at once, with no wait on a reply.
        assertEquals("You can not transfer More copies than Base Copy!!", lastToast());
        // No shift row was written and no screen was opened.
        assertTrue(server.table("copyShifts").isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aDateBeforeTomorrowIsRefusedForCopyShifting() throws Exception {
        // This test reaches the server with a date it refuses, then corrects the form and submits
        // again.
        CopyShiftingActivity shifting = copyShifting("H501", "DBBPL", "H502", "DBBPL");
        ((EditText) shifting.findViewById(R.id.edNumberOfCopyTransfer)).setText("5");
        // The picker starts at tomorrow; set to today anyway, the server refuses it.
        pickDate(shifting, R.id.tvSelectDate, LocalDate.now());
        shifting.findViewById(R.id.btnTransfer).performClick();

        // The refusal comes back in the server's reply, so the test waits on the looper for the
        // toast.
        idleUntil(() -> "Something Went wrong, Please Try again!!".equals(lastToast()));
        assertTrue(server.table("copyShifts").isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The user corrects the reason and the date, and the shift goes through.
        select(shifting.findViewById(R.id.spnReason), "Hawker's request");
        // The same screen is used again, with the earlier entries still in place except those
        // changed here.
        pickDate(shifting, R.id.tvSelectDate, TOMORROW);
        shifting.findViewById(R.id.btnTransfer).performClick();
        // The second submit goes through and the app returns to Home.
        next(HomeActivity.class);
        // "Hawker's request" is stored as reason 6, so the stored reason follows the spinner's
        // last selection.
        assertEquals("6", StubServer.text(server.find("copyShifts", "hawker_from_id", "501"), "reason_id"));
    }

    @Test
    public void aHawkerMovesWithHisCopiesToAnotherDepotFromTheChosenDate() throws Exception {
        HomeActivity home = loginAsCashier();
        // Drawer 27 opens hawker shifting.
        tapDrawerItem(home, 27);
        HawkerShiftingActivity shifting = next(HawkerShiftingActivity.class);
        // Each BetterSpinner is filled by pick, and the hawker codes listed depend on the source
        // depot picked first.
        pick(shifting.findViewById(R.id.tvDepoNameFrom), "MP Nagar Depot");
        pick(shifting.findViewById(R.id.tvHawkerCode), "H501");
        // Picking the code fills in the hawker's name.
        assertEquals("Suresh Kumar", text(shifting, R.id.tvHawkerName));
        RecyclerView copies = shifting.findViewById(R.id.rvTotalCopies);
        // The hawker has two editions; the first row is DBBPL with his 50 copies.
        idleUntil(() -> copies.getChildCount() == 2);
        assertEquals("DBBPL", ((TextView) copies.getChildAt(0).findViewById(R.id.tvEditionCode)).getText().toString());
        assertEquals("50", ((TextView) copies.getChildAt(0).findViewById(R.id.tvEditionCopy)).getText().toString());
        pick(shifting.findViewById(R.id.tvDepoTo), "Kolar Road Depot");
        pick(shifting.findViewById(R.id.tvReason), "Hawker's request");
        pickDate(shifting, R.id.tvDate, TOMORROW);
        ((EditText) shifting.findViewById(R.id.tvRemark)).setText("Lives near Kolar now");
        shifting.findViewById(R.id.btnTransfer).performClick();

        HomeActivity after = next(HomeActivity.class);
        JsonObject shift = server.find("hawkerShifts", "hawker_id", "501");
        // Kolar Road Depot is stored as depot id 102.
        assertEquals("102", StubServer.text(shift, "depot_to_id"));
        assertEquals(TOMORROW.toString(), StubServer.text(shift, "date"));
        assertEquals("Lives near Kolar now", StubServer.text(shift, "remark"));
        // Until the date comes, the hawker stays at depot 101.
        assertEquals("101", StubServer.text(server.find("hawkers", "id", "501"), "depot_id"));

        // When the date has come, he is among the hawkers of Kolar Road.
        shift.addProperty("date", StubServer.today());
        // Moving the shift's date to today on the server, then reopening the screen, shows the
        // move in effect.
        tapDrawerItem(after, 27);
        HawkerShiftingActivity again = next(HawkerShiftingActivity.class);
        pick(again.findViewById(R.id.tvDepoNameFrom), "Kolar Road Depot");
        pick(again.findViewById(R.id.tvHawkerCode), "H501");
        assertEquals("Suresh Kumar", text(again, R.id.tvHawkerName));
        // After the move the hawker row also holds a new depot hawker code, which the test expects
        // as BPL02-2.
        assertEquals("BPL02-2", StubServer.text(server.find("hawkers", "id", "501"), "depot_hawker_code"));
    }

    @Test
    public void aChangedCopyRateIsListedAndPricesTheNextOrder() throws Exception {
        // Fixes the hawker's count for today's weekday at 50, so the order total below is the same
        // on any day.
        baseCopyToday("501", "DBBPL", 50);
        HomeActivity home = loginAsCashier();
        tapDrawerItem(home, 29);
        EditCopyRateActivity rates = next(EditCopyRateActivity.class);
        RecyclerView list = rates.findViewById(R.id.recyclerView);
        // Three rate rows are listed before the filter is typed.
        idleUntil(() -> list.getChildCount() == 3);
        ((EditText) rates.findViewById(R.id.name)).setText("bpld");
        // The filter "bpld" leaves one row, and "DBBPL" below leaves two.
        idleUntil(() -> list.getChildCount() == 1);
        ((EditText) rates.findViewById(R.id.name)).setText("DBBPL");
        idleUntil(() -> list.getChildCount() == 2);
        View city = list.getChildAt(0);
        assertEquals("DBBPL", ((TextView) city.findViewById(R.id.editionCode)).getText().toString());
        // Rates are listed with two decimals, while the update screen below shows 2.5.
        assertEquals("3.00", ((TextView) city.findViewById(R.id.finalRate)).getText().toString());
        // The edit button on the row opens the update screen for that edition.
        city.findViewById(R.id.editCopyRate).performClick();

        EditCopyRateUpdateActivity update = next(EditCopyRateUpdateActivity.class);
        Spinner insertions = update.findViewById(R.id.selectInser);
        // Choosing 4 insertions recomputes the final rate on the screen.
        select(insertions, "4");
        // (5 - 1.5) - 0.5 x (4 - 2)
        assertEquals("2.5", text(update, R.id.finalRate));
        update.findViewById(R.id.saveBtn).performClick();

        EditCopyRateActivity after = next(EditCopyRateActivity.class);
        // The depotInsertions row with id 1 now holds 4 insertions.
        assertEquals("4", StubServer.text(server.find("depotInsertions", "id", "1"), "insertions"));
        RecyclerView listed = after.findViewById(R.id.recyclerView);
        idleUntil(() -> listed.getChildCount() == 3);
        assertEquals("4", ((TextView) listed.getChildAt(0).findViewById(R.id.noIns)).getText().toString());
        // The list after saving shows the new insertions and the new rate.
        assertEquals("2.50", ((TextView) listed.getChildAt(0).findViewById(R.id.finalRate)).getText().toString());

        // Suresh's base copies as they stand: 50 DBBPL at 2.50, 10 DBPBPL at 3 - 0.9
        after.onBackPressed();
        // Back returns to Home, where a new order for the hawker is priced with the changed rate.
        HomeActivity order = orderFor(next(HomeActivity.class), "suresh");
        order.findViewById(R.id.submit).performClick();
        // The OTP is sent to this mobile; AppTest reads it from the server's messages.
        PaymentActivity payment = paymentAfterOtp("9111100001");
        // 50 x 2.50 = 125.00, plus 10 x 2.10 = 21.00, gives 146.00.
        assertEquals("₹ 146.00", text(payment, R.id.total));
    }

    @Test
    public void aCiChangesACopyRateOfThePickedDepot() throws Exception {
        // Row 1 is Kolar Road Depot, and drawer 29 is the copy rate list.
        tapDrawerItem(loginAsCi(1), 29);
        RecyclerView list = next(EditCopyRateActivity.class).findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 3);
        list.getChildAt(0).findViewById(R.id.editCopyRate).performClick();
        EditCopyRateUpdateActivity update = next(EditCopyRateUpdateActivity.class);
        select(update.findViewById(R.id.selectInser), "5");
        update.findViewById(R.id.saveBtn).performClick();
        next(EditCopyRateActivity.class);
        // Row id 4 is the first rate row of the picked depot.
        JsonObject rate = server.find("depotInsertions", "id", "4");
        assertEquals("5", StubServer.text(rate, "insertions"));
        // the CI works the depot as its cashier: the user id of the picked depot's row
        assertEquals("13", StubServer.text(rate, "updated_by"));
    }

    @Test
    public void sampleCopiesAreGivenAgainstACompetitorAndStoredPriced() throws Exception {
        HomeActivity home = loginAsCashier();
        // Drawer 44 opens sample copies; tapping the name opens the list of hawkers to choose
        // from.
        tapDrawerItem(home, 44);
        SamplingCopy fromHome = next(SamplingCopy.class);
        fromHome.findViewById(R.id.name).performClick();
        AllSearcHingHawkers search = next(AllSearcHingHawkers.class);
        RecyclerView hawkers = search.findViewById(R.id.recyclerView);
        // Three hawkers are listed, and the filter "ramesh" leaves one.
        idleUntil(() -> hawkers.getChildCount() == 3);
        ((EditText) search.findViewById(R.id.name)).setText("ramesh");
        idleUntil(() -> hawkers.getChildCount() == 1);
        hawkers.getChildAt(0).performClick();

        SamplingCopy sampling = next(SamplingCopy.class);
        RecyclerView editions = sampling.findViewById(R.id.listView);
        // The hawker's two editions; both are set to 0 so that the first submit is refused.
        idleUntil(() -> editions.getChildCount() == 2);
        EditText city = editions.getChildAt(0).findViewById(R.id.today);
        city.setText("0");
        ((EditText) editions.getChildAt(1).findViewById(R.id.today)).setText("0");
        // Opens a dialog listing competitors; recyclerIn finds its list in the dialog's view tree.
        sampling.findViewById(R.id.selectOption).performClick();
        RecyclerView competitors = recyclerIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        idleUntil(() -> competitors.getChildCount() == 3);
        // The first competitor, Patrika, is stored below as competitor id 1.
        competitors.getChildAt(0).performClick();
        assertEquals("Patrika", text(sampling, R.id.selectOption));
        sampling.findViewById(R.id.submit).performClick();
        // refused, the wait dialog closes and the copies can be corrected
        idleUntil(() -> "Please fill number of copies".equals(lastToast()));
        // After the refusal the wait dialog is closed, so the fields can be edited again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        city.setText("4");
        sampling.findViewById(R.id.submit).performClick();

        next(SamplingCopy.class);
        // Copy type 4 marks sample copies among the supplies; exactly one row was written, for
        // DBBPL, and none for the edition left at 0.
        List<JsonObject> samples = server.where("supplies", "copy_type", "4");
        assertEquals(1, samples.size());
        JsonObject sample = samples.get(0);
        assertEquals("502", StubServer.text(sample, "hawker_id"));
        assertEquals("DBBPL", StubServer.text(sample, "edtn_code"));
        assertEquals(4, sample.get("copies").getAsInt());
        // 4 copies at DBBPL's listed rate of 3.00 gives 12.00.
        assertEquals("12.00", StubServer.text(sample, "net_amount"));
        assertEquals("1", StubServer.text(sample, "competitor_id"));
        assertEquals("Sample copies saved", lastToast());
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** Base copies (drawer 8) of the one hawker the filter leaves, his rows loaded. */
    private HawkerBaseActivity baseCopiesOf(String filter) throws Exception {
        // Drawer 8 opens base copies through the hawker search.
        HomeActivity home = loginAsCashier();
        tapDrawerItem(home, 8);
        SearchHawkerActivity search = next(SearchHawkerActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 3);
        ((EditText) search.findViewById(R.id.name)).setText(filter);
        // Waits for both counts, because the adapter's item count changes before the list is laid
        // out again with one child.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        HawkerBaseActivity base = next(HawkerBaseActivity.class);
        // The rows are built after the hawker's data arrives, so the test waits until at least one
        // exists.
        idleUntil(() -> ((ViewGroup) base.findViewById(R.id.row_content)).getChildCount() > 0);
        return base;
    }

    /**
     * Finds the row whose label equals the edition code, and fails naming the code if none
     * matches.
     */
    private static View row(HawkerBaseActivity base, String code) {
        ViewGroup rows = base.findViewById(R.id.row_content);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (code.equals(((TextView) rows.getChildAt(i).findViewById(R.id.label)).getText().toString())) return rows.getChildAt(i);
        }
        throw new AssertionError("no edition " + code);
    }
    /** Copy shifting (drawer 20) with both hawkers and editions and the first shifting reason chosen. */
    private CopyShiftingActivity copyShifting(String from, String fromEdition, String to, String toEdition) throws Exception {
        HomeActivity home = loginAsCashier();
        tapDrawerItem(home, 20);
        CopyShiftingActivity shifting = copyShiftingScreen(next(CopyShiftingActivity.class), from, fromEdition, to, toEdition);
        Spinner reason = shifting.findViewById(R.id.spnReason);
        // Waits for all three shifting reasons to load before picking one.
        idleUntil(() -> reason.getAdapter() != null && reason.getAdapter().getCount() == 3);
        select(reason, "Area handed to another hawker");
        return shifting;
    }

    /**
     * The order is kept: a hawker before his edition and the source before the target, because
     * each select waits until its entry appears, which covers an edition list that loads only
     * after its hawker is chosen.
     */
    private static CopyShiftingActivity copyShiftingScreen(CopyShiftingActivity shifting, String from, String fromEdition,
                                                           String to, String toEdition) throws Exception {
        select(shifting.findViewById(R.id.spnFrom), from);
        select(shifting.findViewById(R.id.spnrEditionFrom), fromEdition);
        select(shifting.findViewById(R.id.spnTo), to);
        select(shifting.findViewById(R.id.spnrEditionTo), toEdition);
        return shifting;
    }

    /** Picks the entry once the spinner's list holds it; the selection reaches its listener. */
    private static void select(Spinner spinner, String label) throws Exception {
        // An array, so the lambda can write the position it found.
        int[] at = {-1};
        idleUntil(() -> (at[0] = position(spinner.getAdapter(), label)) >= 0);
        // With animate false, the selection reaches the listener once (as on a phone), not also
        // straight from Robolectric's shadow.
        spinner.setSelection(at[0], false);
        // Waits for the spinner's layout and then runs the posted work, so the listener and any
        // load it starts have run when the method returns.
        idleUntil(() -> !spinner.isLayoutRequested());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** What a tap on the entry of a BetterSpinner's drop-down does, once the list holds it. */
    private static void pick(BetterSpinner spinner, String label) throws Exception {
        // Sets the text as the drop-down would and calls the item listener with the position,
        // passing null for the parent and view and 0 for the id.
        int[] at = {-1};
        idleUntil(() -> (at[0] = position(spinner.getAdapter(), label)) >= 0);
        spinner.setText(label);
        spinner.getOnItemClickListener().onItemClick(null, null, at[0], 0);
    }

    /**
     * Returns -1 while the adapter is unset or the label is absent; items are compared by
     * String.valueOf, so an item's toString must equal the label.
     */
    private static int position(Adapter adapter, String label) {
        if (adapter == null) return -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (label.equals(String.valueOf(adapter.getItem(i)))) return i;
        }
        return -1;
    }

    /** Taps the date field, sets the picker to the date and confirms it. */
    private static void pickDate(android.app.Activity screen, int field, LocalDate date) {
        // Tapping the field opens a DatePickerDialog, taken as the latest dialog shown.
        screen.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so March, whose getMonthValue() is 3, is set as 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the OK button, so the field shows the date before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Looks up the row on each call, so it always gives the server's current values; it fails when
     * the hawker has no row for that edition.
     */
    private JsonObject baseCopy(String hawkerId, String edition) {
        for (JsonObject row : server.where("baseCopies", "hawker_id", hawkerId)) {
            if (edition.equals(StubServer.text(row, "edtn_code"))) return row;
        }
        throw new AssertionError("no base copies of " + edition);
    }

    /**
     * Searches depth first and returns the first RecyclerView found, or null when the tree has
     * none.
     */
    private static RecyclerView recyclerIn(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recyclerIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * For example, WEDNESDAY gives "wed", which is the key a base copies row uses for that day.
     */
    private static String day(LocalDate date) {
        return date.getDayOfWeek().name().substring(0, 3).toLowerCase();
    }
}
