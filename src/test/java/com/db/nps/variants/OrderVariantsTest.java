/*
 * Runs order variants at depot 101 against the stub server: an order for a reopened date, extra
 * copies with their reasons, cancelling and editing orders, and a CI order whose copies carry CI
 * reasons through OTP to payment. Tests that need earlier orders seed them with storeOrder, which
 * writes a payment and its supplies with net amounts computed from each edition's prices. pick
 * advances the clock past the hawker lists' tap guard, taps a row and returns the screen the tap
 * starts. dialogButton waits for an alert by its title before pressing a button. The checks cover
 * on-screen totals and counts as well as the stored payments and supplies.
 */
package com.db.nps.variants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.AppTest;
import com.db.nps.R;
import com.db.nps.activity.AddExtraCopyActivity;
import com.db.nps.activity.AllHawkerForOrderCancelActivity;
import com.db.nps.activity.AllHawkersForEditOrderActivity;
import com.db.nps.activity.BaseCopyReasonAddExtraActivity;
import com.db.nps.activity.BaseCopyReasonCIOrderActivity;
import com.db.nps.activity.CIOrderActivity;
import com.db.nps.activity.HomeActivity;
import com.db.nps.activity.OTPVerificationActivity;
import com.db.nps.activity.OrderCancelActivity;
import com.db.nps.activity.PaymentActivity;
import com.db.nps.activity.SearchHawkerActivity;
import com.db.nps.activity.reopenorder.SearchDateActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import stubserver.StubServer;

/** Order variants at depot 101: a reopened date, extra copies, cancelling, CI orders. */
public class OrderVariantsTest extends AppTest {

    @Test
    public void anOrderForAReopenedDateIsStoredForThatDateEvenAfterTheDayIsClosed() throws Exception {
        HomeActivity home = loginAsCashier();
        // Waits for the home report to load before the closing is added, so that load happens
        // while the day is still open.
        idleUntil(() -> ((ViewGroup) home.findViewById(R.id.report_parent)).getChildCount() > 0);
        JsonObject closing = new JsonObject();
        closing.addProperty("depot_id", "101");
        closing.addProperty("date", LocalDate.now().toString());
        // A closing row for today at depot 101 closes the day before the order is placed.
        server.insert("depotClosings", closing);
        tapDrawerItem(home, 18);

        SearchDateActivity search = next(SearchDateActivity.class);
        RecyclerView dates = search.findViewById(R.id.recyclerView);
        // Two reopened dates are listed before filtering.
        idleUntil(() -> dates.getChildCount() == 2);
        ((EditText) search.findViewById(R.id.date)).setText("06-09");
        // Typing "06-09" filters the list down to the one date "2024-06-09".
        idleUntil(() -> dates.getAdapter().getItemCount() == 1 && dates.getChildCount() == 1);
        View sunday = dates.getChildAt(0);
        assertEquals("2024-06-09", ((TextView) sunday.findViewById(R.id.date)).getText().toString());
        sunday.performClick();

        HomeActivity date = next(HomeActivity.class);
        idleUntil(() -> ((ViewGroup) date.findViewById(R.id.report_parent)).getChildCount() > 0);
        assertEquals("2024-06-09", text(date, R.id.order_title));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(200));
        // The name field opens the hawker search for the reopened date.
        date.findViewById(R.id.name).performClick();
        HomeActivity order = pick(next(SearchHawkerActivity.class), "Suresh", HomeActivity.class);
        idleUntil(() -> ((ViewGroup) order.findViewById(R.id.listParent)).getChildCount() > 0);
        View city = edition(order, "DBBPL");
        // Suresh's base on that date is 70.
        assertEquals("70", ((TextView) city.findViewById(R.id.base)).getText().toString());
        type(city, R.id.today, 72);
        type(edition(order, "DBPBPL"), R.id.today, 10);
        order.findViewById(R.id.submit).performClick();

        PaymentActivity payment = next(PaymentActivity.class);
        // 72 DBBPL copies at a net 3.00 and 10 DBPBPL copies at 2.10 give 216.00 + 21.00 = 237.00.
        // These are the same per-copy nets that make 171.00 for 50 and 10 copies in the cancel
        // test.
        assertEquals("₹ 237.00", text(payment, R.id.total));
        payment.findViewById(R.id.submit).performClick();
        idleUntil(() -> server.find("payments", "hawker_id", "501") != null);
        JsonObject paid = server.find("payments", "hawker_id", "501");
        // The payment and its supplies carry the reopened date, not today's.
        assertEquals("2024-06-09", StubServer.text(paid, "date"));
        assertEquals("237.00", StubServer.text(paid, "cash"));
        List<JsonObject> supplies = server.where("supplies", "payment_id", StubServer.text(paid, "id"));
        assertEquals(2, supplies.size());
        assertEquals("2024-06-09", StubServer.text(supplies.get(0), "date"));
        assertEquals(72, supplies.get(0).get("copies").getAsInt());

        HomeActivity after = next(HomeActivity.class);
        // After payment the home screen stays on the reopened date, and its report shows the 72
        // DBBPL copies.
        assertEquals("2024-06-09", text(after, R.id.order_title));
        ViewGroup report = after.findViewById(R.id.report_parent);
        idleUntil(() -> report.getChildCount() > 0);
        assertEquals("72", ((TextView) report.getChildAt(0).findViewById(R.id.nps)).getText().toString());
    }

    @Test
    public void aDepotWithNoReopenedDateListsNone() throws Exception {
        // This cashier's depot has no reopened date, so the search shows a toast and leaves the
        // list without an adapter.
        HomeActivity home = login("1", "9876500003", "cash@456", HomeActivity.class);
        tapDrawerItem(home, 18);
        SearchDateActivity search = next(SearchDateActivity.class);
        idleUntil(() -> "no records available".equals(lastToast()));
        assertNull(((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void extraCopiesWithAReasonAddToTheDaysSupply() throws Exception {
        baseCopyToday("501", "DBBPL", 50);
        // Seeds a base of 50 and today's order of 50 DBBPL and 10 DBPBPL, so 50 DBBPL copies are
        // already taken.
        storeOrder("501", "DBBPL", 50, "DBPBPL", 10);
        HomeActivity home = loginAsCashier();
        idleUntil(() -> ((ViewGroup) home.findViewById(R.id.report_parent)).getChildCount() > 0);
        tapDrawerItem(home, 4);
        HomeActivity extra = pick(next(AllHawkersForEditOrderActivity.class), "Suresh", HomeActivity.class);
        idleUntil(() -> ((ViewGroup) extra.findViewById(R.id.listParent)).getChildCount() > 0);
        View city = edition(extra, "DBBPL");
        // the hard limit (twice the base of 50) less the 50 taken today
        assertEquals("50", ((TextView) city.findViewById(R.id.upperlcopyimit)).getText().toString());
        type(city, R.id.today, 5);
        // DBPBPL gets no extra copies, so only the DBBPL row needs a reason.
        type(edition(extra, "DBPBPL"), R.id.today, 0);
        extra.findViewById(R.id.submit).performClick();

        BaseCopyReasonAddExtraActivity reasons = next(BaseCopyReasonAddExtraActivity.class);
        View row = ((ViewGroup) reasons.findViewById(R.id.parentView)).getChildAt(0);
        // The reason row shows the increase as "5+".
        assertEquals("5+", ((Button) row.findViewById(R.id.diff)).getText().toString());
        // The reason at position 2, "Festival demand", is stored as reason id 4.
        chooseReason(reasons, row, 2, "Festival demand");
        reasons.findViewById(R.id.submit).performClick();

        PaymentActivity payment = paymentAfterOtp("9111100001");
        // 5 extra DBBPL copies at a net 3.00 make 15.00.
        assertEquals("₹ 15.00", text(payment, R.id.total));
        payment.findViewById(R.id.submit).performClick();

        HomeActivity after = next(HomeActivity.class);
        // The two seeded supplies come first, so the third supply for hawker 501 is the one just
        // added.
        JsonObject added = server.where("supplies", "hawker_id", "501").get(2);
        assertEquals("DBBPL", StubServer.text(added, "edtn_code"));
        assertEquals(5, added.get("copies").getAsInt());
        assertEquals("4", StubServer.text(added, "reason_id"));
        assertEquals(LocalDate.now().toString(), StubServer.text(added, "date"));
        ViewGroup report = after.findViewById(R.id.report_parent);
        idleUntil(() -> report.getChildCount() > 0);
        // The report now counts 50 + 5 = 55.
        assertEquals("55", ((TextView) report.getChildAt(0).findViewById(R.id.nps)).getText().toString());
    }

    @Test
    public void extraCopiesFromTheCiOrderScreenPickTheHawkerOnAddExtraCopy() throws Exception {
        HomeActivity home = loginAsCashier();
        tapDrawerItem(home, 23);
        CIOrderActivity ci = next(CIOrderActivity.class);
        idleUntil(() -> ((ViewGroup) ci.findViewById(R.id.report_parent)).getChildCount() > 0);
        // From the CI order screen, drawer item 4 opens AddExtraCopyActivity, whose name field
        // leads to the hawker list. From home, the same item opens the hawker list directly.
        tapDrawerItem(ci, 4);
        AddExtraCopyActivity addExtra = next(AddExtraCopyActivity.class);
        addExtra.findViewById(R.id.name).performClick();
        HomeActivity extra = pick(next(AllHawkersForEditOrderActivity.class), "Imran", HomeActivity.class);
        // The hawker screen opened for extra copies carries the isAddExtra extra and shows code
        // and name as "H503/Imran Khan".
        assertTrue(extra.getIntent().hasExtra("isAddExtra"));
        assertEquals("H503/Imran Khan", text(extra, R.id.name));
        idleUntil(() -> ((ViewGroup) extra.findViewById(R.id.listParent)).getChildCount() == 1);
    }

    @Test
    public void cancellingAHawkersOrderTakesItOutOfTheDayThenANewOrderStarts() throws Exception {
        // Seeds two orders for hawker 501 and one for 502; only the first is cancelled.
        String first = storeOrder("501", "DBBPL", 50, "DBPBPL", 10);
        String second = storeOrder("501", "DBBPL", 5);
        String other = storeOrder("502", "DBBPL", 30);
        HomeActivity home = loginAsCashier();
        tapDrawerItem(home, 3);
        AllHawkerForOrderCancelActivity hawkers = next(AllHawkerForOrderCancelActivity.class);
        RecyclerView list = hawkers.findViewById(R.id.recyclerView);
        // The cancel picker lists the two hawkers with orders today.
        idleUntil(() -> list.getChildCount() == 2);
        OrderCancelActivity orders = pick(hawkers, "Suresh", OrderCancelActivity.class);

        RecyclerView groups = orders.findViewById(R.id.recyclerView);
        idleUntil(() -> groups.getChildCount() == 2);
        View both = groups.getChildAt(0);
        // The two-edition order is labelled "ORDERS 2", and the one-edition order "ORDER " with a
        // trailing space.
        assertEquals("ORDERS 2", ((TextView) both.findViewById(R.id.orderid)).getText().toString());
        View footer = ((ViewGroup) both.findViewById(R.id.order_footer_parent)).getChildAt(0);
        // 50 + 10 = 60 copies, and 50 x 3.00 + 10 x 2.10 = 171.00.
        assertEquals("60", ((TextView) footer.findViewById(R.id.suplcopies)).getText().toString());
        assertEquals("₹ 171.00", ((TextView) footer.findViewById(R.id.totalamount)).getText().toString());
        assertEquals("ORDER ", ((TextView) groups.getChildAt(1).findViewById(R.id.orderid)).getText().toString());
        both.findViewById(R.id.cancel).performClick();
        // The negative button of "Edit/Cancel Order" cancels; the positive one edits, as the next
        // test shows.
        dialogButton("Edit/Cancel Order", DialogInterface.BUTTON_NEGATIVE);
        dialogButton("Order Cancelled", DialogInterface.BUTTON_POSITIVE);

        HomeActivity fresh = next(HomeActivity.class);
        // After the cancel, a fresh home screen opens with orderType "1".
        assertEquals("1", fresh.getIntent().getStringExtra("orderType"));
        for (JsonObject supply : server.where("supplies", "payment_id", first)) {
            // Each supply of the cancelled payment, and the payment itself, is marked "11", the
            // same value as the user_id the seed stores.
            assertEquals("11", StubServer.text(supply, "cancelled"));
        }
        assertEquals("11", StubServer.text(server.find("payments", "id", first), "cancelled"));
        // The second order of the same hawker and the other hawker's order are left unmarked.
        assertFalse(server.find("supplies", "payment_id", second).has("cancelled"));
        assertFalse(server.find("payments", "id", other).has("cancelled"));
        ViewGroup report = fresh.findViewById(R.id.report_parent);
        idleUntil(() -> report.getChildCount() > 0);
        // The report keeps 5 copies from the second order and 30 from the other hawker: 35.
        assertEquals("35", ((TextView) report.getChildAt(0).findViewById(R.id.nps)).getText().toString());
    }

    @Test
    public void editingAnOrderCancelsItAndReopensTheHawkerForExtraCopies() throws Exception {
        baseCopyToday("501", "DBBPL", 50);
        storeOrder("501", "DBBPL", 50);
        HomeActivity home = loginAsCashier();
        tapDrawerItem(home, 3);
        OrderCancelActivity orders = pick(next(AllHawkerForOrderCancelActivity.class), "Suresh", OrderCancelActivity.class);
        RecyclerView groups = orders.findViewById(R.id.recyclerView);
        idleUntil(() -> groups.getChildCount() == 1);
        groups.getChildAt(0).findViewById(R.id.cancel).performClick();
        // The positive button edits: the order is cancelled and a home screen opens in
        // extra-copies mode.
        dialogButton("Edit/Cancel Order", DialogInterface.BUTTON_POSITIVE);

        HomeActivity extra = next(HomeActivity.class);
        assertTrue(extra.getIntent().hasExtra("isAddExtra"));
        assertTrue(server.find("supplies", "hawker_id", "501").has("cancelled"));
        // The extra-copies screen shows both edition rows.
        idleUntil(() -> ((ViewGroup) extra.findViewById(R.id.listParent)).getChildCount() == 2);
        // nothing is left of today's order, so the whole hard limit is open again
        assertEquals("100", ((TextView) edition(extra, "DBBPL").findViewById(R.id.upperlcopyimit)).getText().toString());
    }

    @Test
    public void aHawkerWithNoOrderLeftHasNothingToCancel() throws Exception {
        storeOrder("502", "DBBPL", 30);
        HomeActivity home = loginAsCashier();
        tapDrawerItem(home, 3);
        AllHawkerForOrderCancelActivity hawkers = next(AllHawkerForOrderCancelActivity.class);
        OrderCancelActivity orders = pick(hawkers, "Ramesh", OrderCancelActivity.class);
        RecyclerView groups = orders.findViewById(R.id.recyclerView);
        idleUntil(() -> groups.getChildCount() == 1);
        groups.getChildAt(0).findViewById(R.id.cancel).performClick();
        dialogButton("Edit/Cancel Order", DialogInterface.BUTTON_NEGATIVE);
        // Dismissing "Order Cancelled" with its negative button closes the order screen.
        dialogButton("Order Cancelled", DialogInterface.BUTTON_NEGATIVE);
        idleUntil(orders::isFinishing);

        // The picker still lists him; his orders are gone.
        OrderCancelActivity again = pick(hawkers, "Ramesh", OrderCancelActivity.class);
        idleUntil(() -> "No order found".equals(lastToast()));
        assertNull(((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void aCiOrdersCopiesCarryCiReasonsThroughOtpToPayment() throws Exception {
        baseCopyToday("502", "DBBPL", 30);
        CIOrderActivity ci = ciOrderFor("Ramesh");
        View city = edition(ci, "DBBPL");
        // The yesterday field shows the seeded base of 30.
        assertEquals("30", ((TextView) city.findViewById(R.id.yesterday)).getText().toString());
        type(city, R.id.today, 33);
        type(edition(ci, "DBBPLD"), R.id.today, 18);
        ci.findViewById(R.id.submit).performClick();

        BaseCopyReasonCIOrderActivity reasons = next(BaseCopyReasonCIOrderActivity.class);
        ViewGroup rows = reasons.findViewById(R.id.parentView);
        // 33 against the base of 30 shows "3+", while the 18 DBBPLD copies show as two below,
        // "2-".
        assertEquals("3+", ((Button) rows.getChildAt(0).findViewById(R.id.diff)).getText().toString());
        assertEquals("2-", ((Button) rows.getChildAt(1).findViewById(R.id.diff)).getText().toString());
        // Positions 1 and 2 of the increase list are stored as reason ids 7 and 8.
        chooseReason(reasons, rows.getChildAt(0), 1, "Extra copies approved by CI");
        chooseReason(reasons, rows.getChildAt(1), 2, "Promotion drive");
        reasons.findViewById(R.id.submit).performClick();

        OTPVerificationActivity otp = next(OTPVerificationActivity.class);
        // The OTP screen is told it came from a CI order, and sentCode gives the code sent to the
        // hawker's mobile.
        assertTrue(otp.getIntent().hasExtra("isCIOrder"));
        enterOtp(otp, sentCode("9111100002"));
        otp.findViewById(R.id.verifyBtn).performClick();
        PaymentActivity payment = next(PaymentActivity.class);
        // 33 x (5 - 1.5 - 0.5) + 18 x (4 - 1.2)
        assertEquals("₹ 149.40", text(payment, R.id.total));
        payment.findViewById(R.id.submit).performClick();

        idleUntil(() -> server.find("payments", "hawker_id", "502") != null);
        JsonObject paid = server.find("payments", "hawker_id", "502");
        // 33 x 3.00 = 99.00 plus 18 x 2.80 = 50.40 makes 149.40.
        assertEquals("149.40", StubServer.text(paid, "total"));
        List<JsonObject> supplies = server.where("supplies", "payment_id", StubServer.text(paid, "id"));
        assertEquals(33, supplies.get(0).get("copies").getAsInt());
        assertEquals("7", StubServer.text(supplies.get(0), "reason_id"));
        assertEquals(18, supplies.get(1).get("copies").getAsInt());
        assertEquals("8", StubServer.text(supplies.get(1), "reason_id"));
        // The DBBPLD supply is stored with exchange 0.
        assertEquals(0, supplies.get(1).get("exchange").getAsInt());
    }

    /** CIOrderActivity's check starts afresh on each submit: a nonzero order first must not let zeros through. */
    @Test
    public void aCiOrderOfOnlyZerosIsNotSent() throws Exception {
        CIOrderActivity ci = ciOrderFor("Suresh");
        View city = edition(ci, "DBBPL");
        ((EditText) city.findViewById(R.id.today)).setText(((TextView) city.findViewById(R.id.yesterday)).getText());
        // A today figure copied from yesterday's is a nonzero order that must pass.
        ci.findViewById(R.id.submit).performClick();
        // Waiting on getNextStartedActivity takes the started screen off Robolectric's queue, so
        // the final null check sees only what the second submit starts.
        idleUntil(() -> shadowOf(app).getNextStartedActivity() != null);
        type(edition(ci, "DBBPL"), R.id.today, 0);
        type(edition(ci, "DBPBPL"), R.id.today, 0);
        ci.findViewById(R.id.submit).performClick();
        // The all-zero order is refused with a toast during the click.
        assertEquals("Please Fill Number of Copies", lastToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Signs in as the CI, picks depot 101, opens the CI order (drawer 23) and picks the hawker
     * through AllHawkersForEditOrderActivity: the CI order screen with his editions.
     */
    private CIOrderActivity ciOrderFor(String hawker) throws Exception {
        // loginAsCi(0) picks the CI's first depot.
        tapDrawerItem(loginAsCi(0), 23);
        CIOrderActivity ci = next(CIOrderActivity.class);
        // Waits for the report before tapping the name field, which opens the hawker list.
        idleUntil(() -> ((ViewGroup) ci.findViewById(R.id.report_parent)).getChildCount() > 0);
        ci.findViewById(R.id.name).performClick();
        CIOrderActivity order = pick(next(AllHawkersForEditOrderActivity.class), hawker, CIOrderActivity.class);
        idleUntil(() -> ((ViewGroup) order.findViewById(R.id.listParent)).getChildCount() > 0);
        return order;
    }

    /** Taps the row of a hawker list screen that shows the name, and returns the screen it opens. */
    private <T extends Activity> T pick(Activity hawkers, String name, Class<T> then) throws Exception {
        RecyclerView list = hawkers.findViewById(R.id.recyclerView);
        // the hawker lists ignore taps within 2 s of the phone's start or of the last tap
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // A one-element array lets the lambda hand out the found row, since captured locals must
        // be effectively final.
        View[] row = new View[1];
        idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Matches on the start of the shown name, so a first name such as "Suresh" picks
                // "Suresh Kumar".
                if (((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString().startsWith(name)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        row[0].performClick();
        return next(then);
    }

    /** Stores a paid order of today for the hawker at depot 101: editions and copies in pairs. */
    private String storeOrder(String hawkerId, Object... editionsAndCopies) {
        // The payment is inserted first, and its id is read back for each supply.
        JsonObject payment = new JsonObject();
        payment.addProperty("date", LocalDate.now().toString());
        payment.addProperty("depot_id", "101");
        payment.addProperty("hawker_id", hawkerId);
        payment.addProperty("user_id", "11");
        server.insert("payments", payment);
        BigDecimal total = BigDecimal.ZERO;
        // Arguments come in pairs of edition code and copies; an odd count or other types throw.
        for (int i = 0; i < editionsAndCopies.length; i += 2) {
            JsonObject edition = server.find("editions", "code", (String) editionsAndCopies[i]);
            BigDecimal copies = BigDecimal.valueOf((Integer) editionsAndCopies[i + 1]);
            BigDecimal gross = new BigDecimal(StubServer.text(edition, "cover_price")).multiply(copies);
            // Net is copies x (cover price - commission - insertion); for DBBPL, 50 x (5 - 1.5 -
            // 0.5) = 150.00.
            BigDecimal net = gross.subtract(new BigDecimal(StubServer.text(edition, "commission_rate")).multiply(copies))
                    .subtract(new BigDecimal(StubServer.text(edition, "insertion_rate")).multiply(copies));
            total = total.add(net);
            JsonObject supply = new JsonObject();
            supply.addProperty("date", LocalDate.now().toString());
            supply.addProperty("depot_id", "101");
            supply.addProperty("hawker_id", hawkerId);
            supply.addProperty("edtn_code", StubServer.text(edition, "code"));
            supply.addProperty("copies", copies.intValue());
            supply.addProperty("exchange", 0);
            // setScale(2) with no rounding mode throws ArithmeticException if an amount needs more
            // than two decimals.
            supply.addProperty("gross_amount", gross.setScale(2).toPlainString());
            supply.addProperty("net_amount", net.setScale(2).toPlainString());
            supply.addProperty("payment_id", StubServer.text(payment, "id"));
            server.insert("supplies", supply);
        }
        // The total is the sum of the nets, e.g. 150.00 + 21.00 = 171.00 for 50 DBBPL and 10
        // DBPBPL.
        payment.addProperty("total", total.setScale(2).toPlainString());
        return StubServer.text(payment, "id");
    }

    /** Taps a reason row and picks the reason at that position of the increase list. */
    private static void chooseReason(Activity screen, View row, int position, String reason) throws Exception {
        Spinner increase = screen.findViewById(R.id.spinner_increase);
        idleUntil(() -> increase.getAdapter() != null);
        // The row's reason button is tapped before the selection, and the wait below checks that
        // this row's button then shows the chosen reason.
        row.findViewById(R.id.reason).performClick();
        // The one-argument setSelection is enough here, since only the row's button text is
        // checked.
        increase.setSelection(position);
        idleUntil(() -> reason.equals(((Button) row.findViewById(R.id.reason)).getText().toString()));
    }

    /** Waits for the dialog with that title and taps one of its buttons. */
    private static void dialogButton(String title, int button) throws Exception {
        // Waits until the latest dialog is an AlertDialog whose appcompat title matches, so an
        // earlier dialog is never the one tapped.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && title.equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }
    /**
     * Writes a copies count into one field of an edition row.
     */
    private static void type(View row, int field, int copies) {
        ((EditText) row.findViewById(field)).setText(String.valueOf(copies));
    }

}
