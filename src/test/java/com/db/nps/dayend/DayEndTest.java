/*
 * Drives depot 101's end-of-day screens as a signed-in cashier and checks both what they show and
 * what the stub server stores. Most tests seed payments and supplies straight into the server with
 * order(). Its split of each order into cash and credit by mode fixes the totals the screens are
 * expected to show. Each test then opens a screen from the drawer and waits with idleUntil until
 * the server's reply has been drawn. Amounts are compared as the strings the screens and tables
 * hold, so seeded amounts go through money() to get the same two-decimal form.
 */
package com.db.nps.dayend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.AppTest;
import com.db.nps.R;
import com.db.nps.activity.AbsentHawkerAddActivity;
import com.db.nps.activity.AbsentHawkerListActivity;
import com.db.nps.activity.AbsentHawkerWithReasonActivity;
import com.db.nps.activity.DepotCloseSummaryActivity;
import com.db.nps.activity.DeptOutstandingActivity;
import com.db.nps.activity.HawkerOutstandingDetailsActivity;
import com.db.nps.activity.HomeActivity;
import com.db.nps.activity.PaymentActivity;
import com.db.nps.activity.PaymentTallyActivity;
import com.db.nps.activity.ReportsActivity;
import com.db.nps.activity.ReportsCreditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;

import stubserver.StubServer;

/** The depot's money and day end at depot 101: tally, close summary, absences, reports, outstanding. */
public class DayEndTest extends AppTest {

    /**
     * Fixed once when the class loads, in ISO form (yyyy-MM-dd), which is the same string order()
     * stores and the day-end tables are expected to hold in their date field.
     */
    private static final String TODAY = LocalDate.now().toString();

    /**
     * Takes a real order through the payment screen with 20 from the wallet and 25 in coupons. The
     * cash part is then read back from the stored payment rather than computed, so the tally must
     * match whatever the app charged. longValueExact fails the test if that cash has a fractional
     * part.
     */
    @Test
    public void theCashOfAnOrderIsTalliedAndStored() throws Exception {
        HomeActivity home = orderFor(loginAsCashier(), "suresh");
        home.findViewById(R.id.submit).performClick();
        PaymentActivity payment = paymentAfterOtp("9111100001");
        ((EditText) payment.findViewById(R.id.wallet)).setText("20");
        ((EditText) payment.findViewById(R.id.payment)).setText("25");
        payment.findViewById(R.id.submit).performClick();
        HomeActivity after = next(HomeActivity.class);
        long cash = new BigDecimal(StubServer.text(server.find("payments", "hawker_id", "501"), "cash")).longValueExact();

        tapDrawerItem(after, 16);
        PaymentTallyActivity tally = next(PaymentTallyActivity.class);
        idleUntil(() -> String.valueOf(cash).equals(text(tally, R.id.cash_amount_lbl)));
        assertEquals("25", text(tally, R.id.coupon_amount_lbl));
        assertEquals("20", text(tally, R.id.wallet_amount_lbl));
        // Splits the cash into hundred notes and ones, e.g. 130 becomes 1 × 100 and 30 × 1, so the
        // counted notes add up to exactly the day's cash.
        type(tally, R.id.one_hundred_count, cash / 100);
        type(tally, R.id.one_count, cash % 100);
        type(tally, R.id.coupon_twentyfive, 1);
        type(tally, R.id.wallet_val, 20);
        // The total adds the counted cash to the 25 coupon and the 20 wallet entries, giving cash
        // + 45.
        assertEquals(String.valueOf(cash + 45), text(tally, R.id.total));
        tally.findViewById(R.id.submit).performClick();

        // The toast marks the server's acceptance, and the stored tally is looked up only after it
        // appears.
        idleUntil(() -> "Cash tally of the day".equals(lastToast()));
        JsonObject stored = server.find("cashTallies", "depot_id", "101");
        assertEquals(String.valueOf(cash / 100), StubServer.text(stored, "one_hundred"));
        assertEquals("1", StubServer.text(stored, "cpn25"));
        assertEquals("20", StubServer.text(stored, "wallet_amount"));
        assertEquals(TODAY, StubServer.text(stored, "date"));
        // After saving, the form keeps the counts that were entered rather than clearing them.
        assertEquals(String.valueOf(cash / 100), text(tally, R.id.one_hundred_count));
    }

    @Test
    public void aTallyShortOfTheDaysCashIsRefused() throws Exception {
        // One cash order of 50 DBBPL copies makes the day's cash 150. Counting a single hundred
        // note leaves it 50 short, so submit must show the mismatch toast and store no tally.
        order("501", "1", "DBBPL", 50, TODAY);
        tapDrawerItem(loginAsCashier(), 16);
        PaymentTallyActivity tally = next(PaymentTallyActivity.class);
        idleUntil(() -> "150".equals(text(tally, R.id.cash_amount_lbl)));
        type(tally, R.id.one_hundred_count, 1);
        tally.findViewById(R.id.submit).performClick();
        assertEquals("Cash amount not same", lastToast());
        assertTrue(server.table("cashTallies").isEmpty());
    }

    @Test
    public void theCloseSummaryStoresTheCountsAndClosesTheDay() throws Exception {
        // The two orders give the summary 150.00 in cash (the cash order) and 56.00 in credit (the
        // 20 DBBPLD copies on credit).
        order("501", "1", "DBBPL", 50, TODAY);
        order("502", "2", "DBBPLD", 20, TODAY);
        DepotCloseSummaryActivity summary = closeSummary();
        assertEquals("150.00", text(summary, R.id.cash_cash));
        assertEquals("56.00", text(summary, R.id.cash_credit));
        View city = edition(summary, "DBBPL");
        assertEquals("50", text(city, R.id.nps));
        // The city edition's balance is what the depot received (po) less the 50 copies supplied.
        int balance = Integer.parseInt(text(city, R.id.bal));
        assertEquals(Integer.parseInt(text(city, R.id.po)) - 50, balance);
        ViewGroup rows = summary.findViewById(R.id.parent_copy_report);
        // Every row is first set to account for its whole balance as unsold, so each edition
        // passes the check. DBBPL is then split into 2 bnr, 1 torn and balance − 3 unsold, which
        // still add up to its balance.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            ((EditText) row.findViewById(R.id.db_unsold)).setText(text(row, R.id.bal));
        }
        ((EditText) city.findViewById(R.id.db_bnr)).setText("2");
        ((EditText) city.findViewById(R.id.db_torn)).setText("1");
        ((EditText) city.findViewById(R.id.db_unsold)).setText(String.valueOf(balance - 3));
        summary.findViewById(R.id.submit).performClick();

        // A successful close moves on to the absent-hawker list, and one summary row is stored per
        // edition, three in all.
        next(AbsentHawkerWithReasonActivity.class);
        assertTrue(ShadowToast.showedToast("Depot closed for the day"));
        assertEquals(TODAY, StubServer.text(server.find("depotClosings", "depot_id", "101"), "date"));
        assertEquals(3, server.where("depotSummaries", "depot_id", "101").size());
        JsonObject stored = server.find("depotSummaries", "edtn_code", "DBBPL");
        assertEquals("2", StubServer.text(stored, "bnr"));
        assertEquals("1", StubServer.text(stored, "torn"));
        assertEquals(String.valueOf(balance - 3), StubServer.text(stored, "unsold"));

        // Reopening the screen after the close shows the close view, and the submit button is
        // gone.
        DepotCloseSummaryActivity closed = open(DepotCloseSummaryActivity.class, null);
        idleUntil(() -> closed.findViewById(R.id.close).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, closed.findViewById(R.id.submit).getVisibility());
    }

    /** Also the back button the layout wires to DepotCloseSummaryActivity.onBackClick. */
    @Test
    public void aCloseWhoseCountsMissTheBalanceIsRefused() throws Exception {
        // With no counts entered, submit is refused with the balance toast and no depot closing is
        // stored.
        DepotCloseSummaryActivity summary = closeSummary();
        summary.findViewById(R.id.submit).performClick();
        assertEquals("can not have value greater than balance have", lastToast());
        assertTrue(server.table("depotClosings").isEmpty());

        // The toolbar's back button is found by its content description "Back", and tapping it
        // finishes the summary.
        ArrayList<View> back = new ArrayList<>();
        summary.findViewById(R.id.toolbar).findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        assertTrue(summary.isFinishing());
    }

    @Test
    public void aHawkerWithoutAnOrderIsMarkedAbsentWithAReason() throws Exception {
        // Only hawker 501 has an order today. The reason screen opens empty, as its toast says.
        order("501", "1", "DBBPL", 50, TODAY);
        closeSummary().findViewById(R.id.btnShowAbsentHawker).performClick();
        AbsentHawkerWithReasonActivity absent = next(AbsentHawkerWithReasonActivity.class);
        idleUntil(() -> "No hawker is marked absent today".equals(lastToast()));
        absent.findViewById(R.id.btnAddAbsentHawker).performClick();

        AbsentHawkerListActivity without = next(AbsentHawkerListActivity.class);
        RecyclerView hawkers = without.findViewById(R.id.recyclerView);
        // Two hawkers are listed without an order today, and typing "imran" into the filter
        // narrows the list to one, H503.
        idleUntil(() -> hawkers.getChildCount() == 2);
        ((EditText) without.findViewById(R.id.name)).setText("imran");
        idleUntil(() -> hawkers.getChildCount() == 1);
        hawkers.getChildAt(0).performClick();

        AbsentHawkerAddActivity add = next(AbsentHawkerAddActivity.class);
        assertEquals("H503", text(add, R.id.code));
        Spinner reason = add.findViewById(R.id.reason);
        idleUntil(() -> reason.getAdapter() != null);
        // Position 1 of the reason list is stored as reason_id 10 and shown as "Hawker out of
        // station".
        reason.setSelection(1);
        add.findViewById(R.id.submit).performClick();

        AbsentHawkerWithReasonActivity listed = next(AbsentHawkerWithReasonActivity.class);
        RecyclerView rows = listed.findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("Imran Khan", text(row, R.id.tvHawkerName));
        assertEquals("H503", text(row, R.id.tvHawkerCode));
        assertEquals("Hawker out of station", text(row, R.id.tvReason));
        JsonObject stored = server.find("absences", "hawker_id", "503");
        assertEquals("10", StubServer.text(stored, "reason_id"));
        assertEquals(TODAY, StubServer.text(stored, "date"));
    }

    @Test
    public void theCashReportListsTheDaysCashOrdersPerHawkerAndPublication() throws Exception {
        // Only the mode 1 (cash) orders are listed: 50 + 10 + 20 = 80 copies and 150 + 21 + 56 =
        // 227 in cash. Hawker 503's MUR order is left out. There is one row per hawker and
        // edition, and the second row holds the 10 DB Post copies at 21.00.
        order("501", "1", "DBBPL", 50, TODAY);
        order("501", "1", "DBPBPL", 10, TODAY);
        order("502", "1", "DBBPLD", 20, TODAY);
        order("503", "3", "DBBPL", 40, TODAY);
        tapDrawerItem(loginAsCashier(), 13);
        ReportsActivity report = next(ReportsActivity.class);
        RecyclerView rows = report.findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getChildCount() == 3);
        assertEquals("Copies : 80", text(report, R.id.noc));
        assertEquals("Cash : ₹ 227.00", text(report, R.id.cash));
        View post = rows.getChildAt(1);
        assertEquals("DB Post", text(post, R.id.publication));
        assertEquals("10", text(post, R.id.supply));
        assertEquals("₹ 21.00", text(post, R.id.amount));

        ((EditText) report.findViewById(R.id.name)).setText("ramesh");
        // Typing "ramesh" into the name filter leaves only hawker 502's row.
        idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("H502", text(rows.getChildAt(0), R.id.id));
    }

    @Test
    public void theCreditReportListsTheDaysCreditAndMurOrders() throws Exception {
        // The credit (mode 2) and MUR (mode 3) orders are listed and the cash order is not, giving
        // two rows and 20 + 40 = 60 copies. Hawker 502's row carries the 56.00 net of its 20
        // DBBPLD copies, and the MUR row its 40 copies.
        order("501", "1", "DBBPL", 50, TODAY);
        order("502", "2", "DBBPLD", 20, TODAY);
        order("503", "3", "DBBPL", 40, TODAY);
        tapDrawerItem(loginAsCashier(), 14);
        ReportsCreditActivity report = next(ReportsCreditActivity.class);
        RecyclerView rows = report.findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getChildCount() == 2);
        assertEquals("60", text(report, R.id.noc));
        assertEquals("60.00", text(report, R.id.cash));
        assertEquals("H502", text(rows.getChildAt(0), R.id.id));
        assertEquals("₹ 56.00", text(rows.getChildAt(0), R.id.amount));
        assertEquals("40", text(rows.getChildAt(1), R.id.supply));
    }

    @Test
    public void theOutstandingListLeadsToAHawkersCreditOrders() throws Exception {
        // Hawker 502 has credit orders yesterday (56.00) and today (90.00), and hawker 503's MUR
        // order nets 120.00, half of it cash. The totals leave out the fully paid cash order:
        // total 56 + 90 + 120 = 266, cash 60, credit 56 + 90 + 60 = 206. Hawker 502's row shows 56
        // + 90 = 146.0 in credit.
        order("501", "1", "DBBPL", 50, TODAY);
        order("502", "2", "DBBPLD", 20, LocalDate.now().minusDays(1).toString());
        order("502", "2", "DBBPL", 30, TODAY);
        order("503", "3", "DBBPL", 40, TODAY);
        tapDrawerItem(loginAsCashier(), 41);
        DeptOutstandingActivity outstanding = next(DeptOutstandingActivity.class);
        RecyclerView rows = outstanding.findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getChildCount() == 2);
        assertEquals("266.00", text(outstanding, R.id.TOTALAMOUNT));
        assertEquals("60.00", text(outstanding, R.id.CASHAMOUNT));
        assertEquals("206.00", text(outstanding, R.id.CREDITAMOUNT));
        View ramesh = rows.getChildAt(0);
        assertEquals("₹ 146.0", text(ramesh, R.id.creditAmount));
        ramesh.findViewById(R.id.opencard).performClick();

        // The details screen lists hawker 502's two credit orders with yesterday's first; the
        // second is today's 30 DBBPL copies at 90.
        HawkerOutstandingDetailsActivity details = next(HawkerOutstandingDetailsActivity.class);
        assertEquals("H502", text(details, R.id.HAWKERCODE));
        RecyclerView payments = details.findViewById(R.id.recyclerView);
        idleUntil(() -> payments.getChildCount() == 2);
        assertEquals(LocalDate.now().minusDays(1).toString(), text(payments.getChildAt(0), R.id.PAYMENTDATE));
        assertEquals("₹ 90.00", text(payments.getChildAt(1), R.id.TOTALAMOUNT));
        assertEquals("₹ 90.0", text(payments.getChildAt(1), R.id.CREDIT));
    }

    /**
     * An order of one edition at depot 101 stored as user/addsupplyCopy stores it: the payment
     * (mode "1" cash in full, "2" credit, "3" MUR with half received in cash) and its supply.
     */
    private void order(String hawkerId, String mode, String edtnCode, int copies, String date) {
        // Rates come from the seeded edition row, so the expected amounts follow whatever prices
        // that row holds.
        JsonObject edition = server.find("editions", "code", edtnCode);
        BigDecimal n = BigDecimal.valueOf(copies);
        BigDecimal gross = rate(edition, "cover_price").multiply(n);
        // Net is gross less the commission and the insertion rate for each copy; for DBBPL these
        // rates give a net of 150 for 50 copies.
        BigDecimal net = gross.subtract(rate(edition, "commission_rate").multiply(n)).subtract(rate(edition, "insertion_rate").multiply(n));
        // Mode 1 puts the whole net in cash and mode 3 half of it (40 DBBPL copies: 120 net, 60
        // cash); any other mode puts none in cash. Credit is whatever is left of the net after the
        // cash.
        BigDecimal cash = "1".equals(mode) ? net : "3".equals(mode) ? net.divide(BigDecimal.valueOf(2)) : BigDecimal.ZERO;
        JsonObject payment = new JsonObject();
        payment.addProperty("date", date);
        payment.addProperty("depot_id", "101");
        payment.addProperty("hawker_id", hawkerId);
        payment.addProperty("user_id", "11");
        payment.addProperty("order_type", "1");
        payment.addProperty("mode", mode);
        payment.addProperty("total", money(net));
        payment.addProperty("cash", money(cash));
        payment.addProperty("coupon", "0.00");
        payment.addProperty("wallet", "0.00");
        payment.addProperty("credit", money(net.subtract(cash)));
        server.insert("payments", payment);
        JsonObject supply = new JsonObject();
        supply.addProperty("date", date);
        supply.addProperty("depot_id", "101");
        supply.addProperty("hawker_id", hawkerId);
        supply.addProperty("edtn_code", edtnCode);
        supply.addProperty("copies", copies);
        supply.addProperty("exchange", 0);
        supply.addProperty("cover_price", StubServer.text(edition, "cover_price"));
        supply.addProperty("commission_rate", StubServer.text(edition, "commission_rate"));
        supply.addProperty("insertion_rate", StubServer.text(edition, "insertion_rate"));
        supply.addProperty("gross_amount", money(gross));
        supply.addProperty("net_amount", money(net));
        supply.addProperty("copy_type", mode);
        supply.addProperty("order_type", "1");
        supply.addProperty("otp_status", "1");
        supply.addProperty("otp_type", "SMS");
        // The payment_id is read back from the payment after server.insert, so this line must stay
        // below that call.
        supply.addProperty("payment_id", StubServer.text(payment, "id"));
        supply.addProperty("user_id", "11");
        server.insert("supplies", supply);
    }

    /** Signs in as the cashier of depot 101 and opens the close summary from the drawer (id 17). */
    private DepotCloseSummaryActivity closeSummary() throws Exception {
        tapDrawerItem(loginAsCashier(), 17);
        DepotCloseSummaryActivity summary = next(DepotCloseSummaryActivity.class);
        // Waits for all three edition rows and a visible submit button before the caller types
        // counts or taps submit.
        idleUntil(() -> ((ViewGroup) summary.findViewById(R.id.parent_copy_report)).getChildCount() == 3
                && summary.findViewById(R.id.submit).getVisibility() == View.VISIBLE);
        return summary;
    }

    /**
     * Finds the close-summary row whose edncode label matches the code, and fails the test, naming
     * the code, when no row does.
     */
    private static View edition(DepotCloseSummaryActivity summary, String code) {
        ViewGroup rows = summary.findViewById(R.id.parent_copy_report);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (code.equals(text(rows.getChildAt(i), R.id.edncode))) return rows.getChildAt(i);
        }
        throw new AssertionError("no edition " + code);
    }

    /**
     * Writes a whole number into an input field as text; used for the note counts, which come from
     * long cash arithmetic.
     */
    private static void type(Activity activity, int field, long value) {
        ((EditText) activity.findViewById(field)).setText(String.valueOf(value));
    }

    /**
     * Reads a label or input inside a row view; EditText extends TextView, so entered values are
     * read the same way.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Parses an edition rate as an exact decimal, so products and differences carry no binary
     * rounding.
     */
    private static BigDecimal rate(JsonObject edition, String field) {
        return new BigDecimal(StubServer.text(edition, field));
    }

    /**
     * Two decimals, rounded half up, with no exponent notation: 56 becomes "56.00" and 60 becomes
     * "60.00", matching how the tables hold amounts.
     */
    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
