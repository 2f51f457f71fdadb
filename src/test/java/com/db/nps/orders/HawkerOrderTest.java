/*
 * Drives a cashier through a hawker's order at the depot. It covers the edition rows on
 * HomeActivity, the reason screen for copies past the reason limit, OTP verification and payment,
 * then checks the stored payment and supply rows. The helpers at the end read a row's base copies,
 * type into a row's field, read the custom snack toast's text, and compute expected amounts as
 * copies times a net rate rounded to two places. Other tests check refusals: the hard upper limit,
 * an all-zero order, an oversized wallet, a wrong OTP and a closed depot.
 */
package com.db.nps.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;


import com.db.nps.AppTest;
import com.db.nps.R;
import com.db.nps.activity.BaseCopyReasonActivity;
import com.db.nps.activity.HomeActivity;
import com.db.nps.activity.OTPVerificationActivity;
import com.db.nps.activity.PaymentActivity;
import com.db.nps.activity.SearchHawkerActivity;
import com.db.nps.custom.BetterSpinner;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import stubserver.StubServer;

/** A hawker's daily order at depot 101: editions, copy limits, OTP, payment. */
public class HawkerOrderTest extends AppTest {

    @Test
    public void cashierTakesAHawkersOrderAndCreditPayment() throws Exception {
        // The header shows the chosen hawker as code/name once orderFor has loaded the order.
        HomeActivity home = orderFor(loginAsCashier(), "ramesh");
        assertEquals("H502/Ramesh Gupta", text(home, R.id.name));
        View city = edition(home, "DBBPL");
        View dak = edition(home, "DBBPLD");
        // Copies are set relative to each row's base, two above it for the city edition and one
        // below it for the other, so the test works with whatever base the stored data gives.
        int cityCopies = base(city) + 2;
        int dakCopies = base(dak) - 1;
        type(city, R.id.today, cityCopies);
        // One exchange copy on the city edition; it is later stored on its supply row and shown in
        // the report.
        type(city, R.id.exchange, 1);
        type(dak, R.id.today, dakCopies);
        home.findViewById(R.id.submit).performClick();

        PaymentActivity payment = paymentAfterOtp("9111100002");
        // DBBPL nets 5 - 1.5 - 0.5 a copy, DBBPLD 4 - 1.2
        String total = money(net(cityCopies, "3").add(net(dakCopies, "2.8")));
        // Worked example: with 12 city copies and 7 of the other edition, 12 × 3 + 7 × 2.8 = 55.6,
        // which money prints as 55.60.
        assertEquals("₹ " + total, text(payment, R.id.total));
        ((ViewGroup) payment.findViewById(R.id.switchButton)).getChildAt(1).performClick();
        // Child 1 of the switch chooses credit, which hides the cash field. The stored mode is
        // then 2, with the whole total on credit and cash at 0.00.
        assertEquals(View.GONE, payment.findViewById(R.id.cash).getVisibility());
        payment.findViewById(R.id.submit).performClick();

        HomeActivity after = next(HomeActivity.class);
        JsonObject paid = server.find("payments", "hawker_id", "502");
        assertEquals("2", StubServer.text(paid, "mode"));
        assertEquals(total, StubServer.text(paid, "total"));
        assertEquals(total, StubServer.text(paid, "credit"));
        assertEquals("0.00", StubServer.text(paid, "cash"));
        // Supplies link to the payment through its id. There are two rows, one per edition, with
        // the city edition first.
        List<JsonObject> supplies = server.where("supplies", "payment_id", StubServer.text(paid, "id"));
        assertEquals(2, supplies.size());
        JsonObject citySupply = supplies.get(0);
        assertEquals("DBBPL", StubServer.text(citySupply, "edtn_code"));
        assertEquals(cityCopies, citySupply.get("copies").getAsInt());
        assertEquals(1, citySupply.get("exchange").getAsInt());
        // Each supply is dated today and carries otp_type SMS, whereas the reason test below ends
        // with DEFAULT.
        assertEquals(LocalDate.now().toString(), StubServer.text(citySupply, "date"));
        assertEquals("SMS", StubServer.text(citySupply, "otp_type"));
        assertEquals(dakCopies, supplies.get(1).get("copies").getAsInt());

        ViewGroup report = after.findViewById(R.id.report_parent);
        // The report fills in after the return home. Its first row totals the copies of both
        // editions and shows the single exchange copy.
        idleUntil(() -> report.getChildCount() > 0);
        View dainikBhaskar = report.getChildAt(0);
        assertEquals("Dainik Bhaskar", ((TextView) dainikBhaskar.findViewById(R.id.pub)).getText().toString());
        assertEquals(String.valueOf(cityCopies + dakCopies), ((TextView) dainikBhaskar.findViewById(R.id.nps)).getText().toString());
        assertEquals("1", ((TextView) dainikBhaskar.findViewById(R.id.exc)).getText().toString());
    }

    @Test
    public void copiesPastTheReasonLimitCarryAReasonThroughDefaultOtpToMurPayment() throws Exception {
        HomeActivity home = orderFor(loginAsCashier(), "imran");
        View city = edition(home, "DBBPL");
        // One copy past the reason limit sends the order to the reason screen before OTP. For
        // example, with base 10 and limit 12, copies would be 13 and the diff button would read
        // 3+.
        int copies = Integer.parseInt(((TextView) city.findViewById(R.id.reasonuppercopylimit)).getText().toString()) + 1;
        type(city, R.id.today, copies);
        home.findViewById(R.id.submit).performClick();

        BaseCopyReasonActivity reasons = next(BaseCopyReasonActivity.class);
        Spinner increase = reasons.findViewById(R.id.spinner_increase);
        idleUntil(() -> increase.getAdapter() != null);
        View row = ((ViewGroup) reasons.findViewById(R.id.parentView)).getChildAt(0);
        assertEquals((copies - base(city)) + "+", ((Button) row.findViewById(R.id.diff)).getText().toString());
        row.findViewById(R.id.reason).performClick();
        increase.setSelection(1);
        // Tapping the row's reason button and then choosing spinner entry 1 sets the button's
        // text, and the wait ends when that text appears.
        idleUntil(() -> "New customers in the area".equals(((Button) row.findViewById(R.id.reason)).getText().toString()));
        reasons.findViewById(R.id.submit).performClick();

        OTPVerificationActivity otp = next(OTPVerificationActivity.class);
        sentCode("9111100003");
        BetterSpinner otpReason = otp.findViewById(R.id.otpReason);
        idleUntil(() -> otpReason.getAdapter() != null);
        // Entering 0000 and verifying reveals the reason layout. This is the path that ends with
        // otp_type DEFAULT on the supply.
        enterOtp(otp, "0000");
        otp.findViewById(R.id.verifyBtn).performClick();
        assertEquals(View.VISIBLE, otp.findViewById(R.id.ReasonLayout).getVisibility());
        // What a tap on the first entry of the drop-down does: its text fills the field, the
        // listener gets its position.
        otpReason.setText(otpReason.getAdapter().getItem(0).toString());
        otpReason.getOnItemClickListener().onItemClick(null, null, 0, 0);
        otp.findViewById(R.id.verifyBtn2).performClick();

        PaymentActivity payment = next(PaymentActivity.class);
        // Worked example for 13 copies: the total is 13 × 3 = 39.00 and the receipt is prefilled
        // with 13 × 1.5 = 19.50. Paying that stores cash 19.50 and credit 39.00 − 19.50 = 19.50,
        // with mode 3.
        String total = money(net(copies, "3"));
        String least = money(net(copies, "1.5"));
        assertEquals(least, text(payment, R.id.receipt));
        EditText receipt = payment.findViewById(R.id.receipt);
        // A lone dot is not a valid amount, so the submit is refused with a toast.
        receipt.setText(".");
        payment.findViewById(R.id.submit).performClick();
        assertEquals("Please enter valid receive amount", lastToast());
        receipt.setText(least);
        payment.findViewById(R.id.submit).performClick();
        // The payment is stored after the submit returns, so the test waits until the row appears.
        idleUntil(() -> server.find("payments", "hawker_id", "503") != null);
        JsonObject paid = server.find("payments", "hawker_id", "503");
        assertEquals("3", StubServer.text(paid, "mode"));
        assertEquals(least, StubServer.text(paid, "cash"));
        assertEquals(money(new BigDecimal(total).subtract(new BigDecimal(least))), StubServer.text(paid, "credit"));
        JsonObject supply = server.find("supplies", "hawker_id", "503");
        assertEquals(copies, supply.get("copies").getAsInt());
        // Reason id 3 is stored for entry 1 of the increase spinner, the reason chosen above.
        assertEquals("3", StubServer.text(supply, "reason_id"));
        assertEquals("DEFAULT", StubServer.text(supply, "otp_type"));
    }

    @Test
    public void twoEditionsPastTheLimitTakeTheSameReason() throws Exception {
        HomeActivity home = orderFor(loginAsCashier(), "suresh");
        // Both editions go one copy past their own reason limit, so the reason screen lists two
        // rows.
        for (String code : new String[]{"DBBPL", "DBPBPL"}) {
            View edition = edition(home, code);
            type(edition, R.id.today, Integer.parseInt(((TextView) edition.findViewById(R.id.reasonuppercopylimit)).getText().toString()) + 1);
        }
        home.findViewById(R.id.submit).performClick();

        BaseCopyReasonActivity reasons = next(BaseCopyReasonActivity.class);
        Spinner increase = reasons.findViewById(R.id.spinner_increase);
        idleUntil(() -> increase.getAdapter() != null);
        // Each row's reason is set the same way. Before the next row reuses the same spinner, the
        // loop waits until the button shows the reason and the spinner has no layout pending.
        for (int i = 0; i < 2; i++) {
            Button reason = ((ViewGroup) reasons.findViewById(R.id.parentView)).getChildAt(i).findViewById(R.id.reason);
            reason.performClick();
            increase.setSelection(1);
            idleUntil(() -> "New customers in the area".equals(reason.getText().toString()) && !increase.isLayoutRequested());
        }
        reasons.findViewById(R.id.submit).performClick();
        // Reaching OTP shows that both rows were accepted with the shared reason.
        next(OTPVerificationActivity.class);
    }

    @Test
    public void editionsStartFromYesterdaysOrderAndShowLastWeeksDay() throws Exception {
        // A supply row for yesterday with 11 copies, and below it one for a week ago with 9, both
        // for hawker 501 and edition DBPBPL.
        JsonObject yesterday = new JsonObject();
        yesterday.addProperty("date", LocalDate.now().minusDays(1).toString());
        yesterday.addProperty("depot_id", "101");
        yesterday.addProperty("hawker_id", "501");
        yesterday.addProperty("edtn_code", "DBPBPL");
        yesterday.addProperty("copies", 11);
        yesterday.addProperty("exchange", 0);
        server.insert("supplies", yesterday);
        // deepCopy gives a separate object, so changing its date and copies leaves the yesterday
        // row as it was inserted.
        JsonObject lastWeek = yesterday.deepCopy();
        lastWeek.addProperty("date", LocalDate.now().minusWeeks(1).toString());
        lastWeek.addProperty("copies", 9);
        server.insert("supplies", lastWeek);

        View post = edition(orderFor(loginAsCashier(), "suresh"), "DBPBPL");
        // Yesterday's 11 fills both the yesterday column and today's starting value, the week-old
        // 9 shows as weekly, and base reads 10.
        assertEquals("11", ((TextView) post.findViewById(R.id.yesterday)).getText().toString());
        assertEquals("11", ((TextView) post.findViewById(R.id.today)).getText().toString());
        assertEquals("9", ((TextView) post.findViewById(R.id.weekly)).getText().toString());
        assertEquals("10", ((TextView) post.findViewById(R.id.base)).getText().toString());
    }

    @Test
    public void copiesBeyondTheHardUpperLimitAreRefused() throws Exception {
        HomeActivity home = orderFor(loginAsCashier(), "suresh");
        View city = edition(home, "DBBPL");
        // upperlcopyimit holds the hard upper limit; one copy over it stops the order at the snack
        // message.
        int upper = Integer.parseInt(((TextView) city.findViewById(R.id.upperlcopyimit)).getText().toString());
        type(city, R.id.today, upper + 1);
        home.findViewById(R.id.submit).performClick();
        assertEquals("upper limit,more then base(" + base(city) + "),please contact to ci", snackText());
        // No screen is started, so the order goes no further.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** HomeActivity's check starts afresh on each submit: a nonzero order first must not let zeros through. */
    @Test
    public void anOrderOfZerosAfterAnotherIsNotSent() throws Exception {
        // The first submit, with the prefilled copies, passes the check and starts a screen, while
        // the test stays on the same home to submit again.
        HomeActivity home = orderFor(loginAsCashier(), "suresh");
        home.findViewById(R.id.submit).performClick();
        idleUntil(() -> shadowOf(app).getNextStartedActivity() != null);
        type(edition(home, "DBBPL"), R.id.today, 0);
        type(edition(home, "DBPBPL"), R.id.today, 0);
        home.findViewById(R.id.submit).performClick();
        assertEquals("Please fill number of copies", snackText());
    }

    @Test
    public void aWalletLargerThanTheTotalIsRefused() throws Exception {
        HomeActivity home = orderFor(loginAsCashier(), "suresh");
        home.findViewById(R.id.submit).performClick();
        PaymentActivity payment = paymentAfterOtp("9111100001");
        ((EditText) payment.findViewById(R.id.wallet)).setText("5000");
        payment.findViewById(R.id.submit).performClick();
        assertEquals("Amount should be positive number", lastToast());
        // Running the queued main-thread work before the check ensures that no pending request
        // stores a payment afterwards.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(server.find("payments", "hawker_id", "501"));
    }

    @Test
    public void aWrongOtpIsRefused() throws Exception {
        HomeActivity home = orderFor(loginAsCashier(), "suresh");
        home.findViewById(R.id.submit).performClick();
        OTPVerificationActivity otp = next(OTPVerificationActivity.class);
        String code = sentCode("9111100001");
        // Any code but the one sent: 4321 if the sent code is 1234, otherwise 1234, so the two
        // never match.
        enterOtp(otp, code.equals("1234") ? "4321" : "1234");
        otp.findViewById(R.id.verifyBtn).performClick();
        idleUntil(() -> "Invalid OTP".equals(lastToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aClosedDepotShowsRetryInsteadOfOrdering() throws Exception {
        HomeActivity home = loginAsCashier();
        // Waits for the report so that the first load has finished before the clock is moved on.
        idleUntil(() -> ((ViewGroup) home.findViewById(R.id.report_parent)).getChildCount() > 0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(200));
        home.findViewById(R.id.name).performClick();
        SearchHawkerActivity search = next(SearchHawkerActivity.class);
        JsonObject closing = new JsonObject();
        closing.addProperty("depot_id", "101");
        closing.addProperty("date", LocalDate.now().toString());
        // Today's closing for depot 101 is inserted while the search screen is open, so the home
        // screen that back opens sees it.
        server.insert("depotClosings", closing);
        search.onBackPressed();

        HomeActivity closed = next(HomeActivity.class);
        // A closed depot hides the hawker name and shows retry, with the order title "Depot
        // close".
        idleUntil(() -> closed.findViewById(R.id.retry).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, closed.findViewById(R.id.name).getVisibility());
        assertEquals("Depot close", text(closed, R.id.order_title));

        // With the closing removed, tapping retry makes the same screen load again, showing the
        // name and hiding retry.
        server.table("depotClosings").remove(0);
        closed.findViewById(R.id.retry).performClick();
        idleUntil(() -> closed.findViewById(R.id.name).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, closed.findViewById(R.id.retry).getVisibility());
    }
    /**
     * Reads the base copies shown on an edition row; a blank or non-numeric field makes parseInt
     * throw.
     */
    private static int base(View row) {
        return Integer.parseInt(((TextView) row.findViewById(R.id.base)).getText().toString());
    }

    /**
     * Sets a row's field to the number as text, the way typing it would.
     */
    private static void type(View row, int field, int copies) {
        ((EditText) row.findViewById(field)).setText(String.valueOf(copies));
    }


    /** The text of Utils.snack, a toast with its own view. */
    private static String snackText() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        // If the toast has no custom view or no text view, this returns null, so a plain toast
        // fails the equality checks instead of throwing. When no toast exists at all,
        // assertNotNull fails first.
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.text);
        return text == null ? null : text.getText().toString();
    }

    private static BigDecimal net(int copies, String perCopy) {
        // Exact BigDecimal product of copies and the per-copy rate; 13 copies at "1.5" gives 19.5.
        return new BigDecimal(perCopy).multiply(BigDecimal.valueOf(copies));
    }

    private static String money(BigDecimal amount) {
        // Scale 2 with half-up rounding, printed without an exponent: 19.5 becomes "19.50" and
        // 55.6 becomes "55.60", the form the payment screen and the stored rows use.
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
