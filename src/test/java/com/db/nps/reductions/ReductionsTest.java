/*
 * Drives the reduction screens end to end under Robolectric against the stub server, and checks
 * both what the screens show and the rows the server stores. The first two tests follow a cashier
 * from the drawer to a saved hawker reduction and to a saved customer record. The other three
 * submit a form the app must refuse, then assert that no further screen starts and no row is
 * stored. The private steps walk the screens in the order the app starts them and wait on the main
 * looper until lists and spinners are loaded. They find rows, radio buttons and spinner entries by
 * their shown text, and throw an AssertionError when a label is absent.
 */
package com.db.nps.reductions;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.AppTest;
import com.db.nps.R;
import com.db.nps.utils.Utils;
import com.db.nps.activity.FormReductionActivity;
import com.db.nps.activity.HomeActivity;
import com.db.nps.activity.ReductedCustomerActivity;
import com.db.nps.activity.ReductionCreateActivity;
import com.db.nps.activity.ReductionListActivity;
import com.db.nps.activity.SearchHawkerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

import stubserver.StubServer;

/** Copy reductions (drawer 10) and customers who reduce or stop the paper (drawer 11). */
public class ReductionsTest extends AppTest {

    /**
     * A permanent reduction of 5 DBBPL copies for hawker 501 from today shows as the list's only
     * row and is stored with no end date. It also lowers the base of that hawker's DBBPL order by
     * the same 5.
     */
    @Test
    public void cashierReducesAHawkersCopiesAndHisOrderStartsFromTheRest() throws Exception {
        HomeActivity home = loginAsCashier();
        ReductionCreateActivity create = newReduction(home, "Suresh Kumar", "Permanent", "Customer switched to another paper");
        pickDate(create.findViewById(R.id.fromdate), LocalDate.now());
        copies(create, "DBBPL", 5);
        create.findViewById(R.id.addnew).performClick();

        RecyclerView list = next(ReductionListActivity.class).findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Suresh Kumar", ((TextView) row.findViewById(R.id.hawkername)).getText().toString());
        assertEquals("H501", ((TextView) row.findViewById(R.id.hawkercode)).getText().toString());
        assertEquals("Permanent", ((TextView) row.findViewById(R.id.reducetype)).getText().toString());
        assertEquals("DBBPL 5", ((TextView) row.findViewById(R.id.reducecopy)).getText().toString());
        JsonObject stored = server.find("reductions", "hawker_id", "501");
        assertEquals(LocalDate.now().toString(), StubServer.text(stored, "start_date"));
        // The reason "Customer switched to another paper" is stored as reason id 3.
        assertEquals("3", StubServer.text(stored, "reason_id"));
        assertNull(StubServer.text(stored, "end_date"));

        // The baseCopies row is read by the lowercased Utils.getDay() value, so the expected base
        // follows the weekday the test runs on; a stored base of 70 for that day must show as 65.
        String day = Utils.getDay().toLowerCase();
        int base = server.find("baseCopies", "hawker_id", "501").get(day).getAsInt();
        View city = edition(orderFor(home, "suresh"), "DBBPL");
        assertEquals(String.valueOf(base - 5), ((TextView) city.findViewById(R.id.base)).getText().toString());
    }

    /**
     * After the customer form is sent the app returns to the hawker picker, and picking the same
     * hawker opens his customer list with the new customer as its one row.
     */
    @Test
    public void cashierRecordsACustomerWhoStopsThePaper() throws Exception {
        FormReductionActivity form = customerForm();
        choose(form.findViewById(R.id.spinner_edn), "Bhopal City");
        check(form, "Permanent");
        choose(form.findViewById(R.id.spinner), "Customer left the area");
        fill(form, "9812345678");
        form.findViewById(R.id.submit).performClick();

        tap(next(SearchHawkerActivity.class).findViewById(R.id.recyclerView), "Ramesh Gupta");
        RecyclerView list = next(ReductedCustomerActivity.class).findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 1);
        // The row joins the first name and the mobile; the last name is checked only on the stored
        // record.
        assertEquals("Name : Anil     M.:9812345678", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        JsonObject customer = server.find("reductionCustomers", "hawker_id", "502");
        assertEquals("Sharma", StubServer.text(customer, "last_name"));
        assertEquals("DBBPL", StubServer.text(customer, "edtn_code"));
        // The "Permanent" radio button is stored as "p" and "Customer left the area" as reason id
        // 4.
        assertEquals("p", StubServer.text(customer, "reduction_type"));
        assertEquals("4", StubServer.text(customer, "reason_id"));
    }

    @Test
    public void aReductionWithNoCopiesIsRefused() throws Exception {
        ReductionCreateActivity create = newReduction(loginAsCashier(), "Suresh Kumar", "Permanent", "Customer left the area");
        pickDate(create.findViewById(R.id.fromdate), LocalDate.now());
        // With the date and reason set but no copies typed, the add button only shows a toast: no
        // screen is started and the reductions table stays empty.
        create.findViewById(R.id.addnew).performClick();
        idleUntil(() -> "Please enter the copies to reduce".equals(lastToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, server.table("reductions").size());
    }

    @Test
    public void aTemporaryReductionNeedsItsEndDate() throws Exception {
        ReductionCreateActivity create = newReduction(loginAsCashier(), "Suresh Kumar", "Temporary", "Customer on leave");
        pickDate(create.findViewById(R.id.fromdate), LocalDate.now().plusDays(1));
        copies(create, "DBBPL", 5);
        create.findViewById(R.id.addnew).performClick();
        // The toast is checked straight after the click, before the looper runs, so the missing
        // to-date is caught during the click itself; a Temporary reduction from tomorrow still
        // needs a to-date.
        assertEquals("Please Select To Date ", lastToast());
        // Idling a second lets anything the click queued run before the table is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, server.table("reductions").size());
    }

    @Test
    public void aCustomerWithAnInvalidMobileIsNotSent() throws Exception {
        FormReductionActivity form = customerForm();
        choose(form.findViewById(R.id.spinner_edn), "Bhopal City");
        check(form, "Temporary");
        choose(form.findViewById(R.id.spinner), "Customer out of station");
        // This mobile differs from the accepted 9812345678 only in its first digit, and the form
        // refuses it with an error on the mobile field.
        fill(form, "5812345678");
        form.findViewById(R.id.submit).performClick();
        assertEquals("Please enter valid mobile no", ((EditText) form.findViewById(R.id.mobile)).getError().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, server.table("reductionCustomers").size());
    }

    // ---- steps -------------------------------------------------------------------------------

    /**
     * From the drawer (10) through the list's add button and the hawker picker to the new
     * reduction of that hawker, its editions and reasons loaded, with a type and reason picked.
     */
    private ReductionCreateActivity newReduction(HomeActivity home, String hawker, String type, String reason) throws Exception {
        // Drawer item 10 opens the reduction list, whose add button leads to the hawker picker.
        tapDrawerItem(home, 10);
        next(ReductionListActivity.class).findViewById(R.id.addnew).performClick();
        tap(next(SearchHawkerActivity.class).findViewById(R.id.recyclerView), hawker);
        ReductionCreateActivity create = next(ReductionCreateActivity.class);
        LinearLayout rows = create.findViewById(R.id.row_content);
        Spinner reasons = create.findViewById(R.id.spinner);
        // choose needs the reasons spinner's listener in place, so the wait covers both the three
        // inflated edition rows and that listener.
        idleUntil(() -> rows.getChildCount() == 3 && reasons.getOnItemSelectedListener() != null);
        // The form's name is compared trimmed, confirming the picker opened the chosen hawker.
        assertEquals(hawker, text(create, R.id.name).trim());
        check(create, type);
        choose(reasons, reason);
        return create;
    }

    /** From the drawer (11) through the hawker picker and his customer list to a new customer form. */
    private FormReductionActivity customerForm() throws Exception {
        // Drawer item 11 goes straight to the hawker picker and then to that hawker's customer
        // list.
        tapDrawerItem(loginAsCashier(), 11);
        tap(next(SearchHawkerActivity.class).findViewById(R.id.recyclerView), "Ramesh Gupta");
        ReductedCustomerActivity customers = next(ReductedCustomerActivity.class);
        // The "0 customers" toast marks the list as loaded and empty, so the single row checked
        // later can only be the customer this test adds.
        idleUntil(() -> "0 customers".equals(lastToast()));
        customers.findViewById(R.id.addnew).performClick();
        FormReductionActivity form = next(FormReductionActivity.class);
        Spinner editions = form.findViewById(R.id.spinner_edn);
        Spinner reasons = form.findViewById(R.id.spinner);
        // The edition spinner needs its adapter and the reason spinner its listener before choose
        // can pick from them.
        idleUntil(() -> editions.getAdapter() != null && reasons.getOnItemSelectedListener() != null);
        return form;
    }

    /**
     * Fills every field with fixed values, and only the mobile varies between tests; the stored
     * last name "Sharma" is what the submit test reads back.
     */
    private static void fill(FormReductionActivity form, String mobile) {
        ((EditText) form.findViewById(R.id.firstname)).setText("Anil");
        ((EditText) form.findViewById(R.id.lastname)).setText("Sharma");
        ((EditText) form.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.houseno)).setText("14");
        ((EditText) form.findViewById(R.id.area)).setText("Zone II");
        ((EditText) form.findViewById(R.id.pincode)).setText("462011");
        ((EditText) form.findViewById(R.id.city)).setText("Bhopal");
    }

    /** Taps the radio button with that label. */
    private static void check(Activity screen, String label) {
        RadioGroup group = screen.findViewById(R.id.radioGroup);
        // Each child of radioGroup is cast to TextView, and the first one whose label matches
        // exactly is clicked.
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView button = (TextView) group.getChildAt(i);
            if (label.equals(button.getText().toString())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no radio button " + label);
    }

    /** Picks the spinner entry that shows this text, as a tap on it in the drop-down does. */
    private static void choose(Spinner spinner, String shown) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Each entry view is built afresh from the adapter and read through R.id.reason, so
            // the spinner's item layout must contain that view.
            View entry = spinner.getAdapter().getView(i, null, spinner);
            if (shown.equals(((TextView) entry.findViewById(R.id.reason)).getText().toString())) {
                // the real Spinner's selection, which tells the listener its selected view (the
                // one-argument form is Robolectric's shortcut, which passes no view)
                spinner.setSelection(i, false);
                // Idling the main looper lets the selection listener run before the caller goes
                // on.
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
                return;
            }
        }
        throw new AssertionError("no entry " + shown);
    }

    /** Types the copies to reduce in the row of an edition. */
    private static void copies(ReductionCreateActivity create, String edition, int copies) {
        // Rows are matched on their R.id.label text, and only the day_sun field of the matching
        // row is filled.
        ViewGroup rows = create.findViewById(R.id.row_content);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (edition.equals(((TextView) row.findViewById(R.id.label)).getText().toString())) {
                ((EditText) row.findViewById(R.id.day_sun)).setText(String.valueOf(copies));
                return;
            }
        }
        throw new AssertionError("no edition " + edition);
    }

    /** Taps the date button, sets the date on the picker the app shows and presses its OK. */
    private static void pickDate(View button, LocalDate date) {
        button.performClick();
        // The click must have shown a DatePickerDialog, since the latest dialog is cast to one.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so June (month 6) is passed as 5.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The button shows the chosen date as day/month/year without zero padding, e.g. 9 June
        // 2024 as "9/6/2024".
        String shown = date.getDayOfMonth() + "/" + date.getMonthValue() + "/" + date.getYear();
        assertEquals(shown, ((TextView) button).getText().toString());
    }

    private static void tap(RecyclerView list, String name) throws Exception {
        // Waits until a row shows the name, which means the list has been loaded and laid out.
        idleUntil(() -> row(list, name) != null);
        // the list ignores a tap within 2 s of the last one (counted from the phone's start)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The row is looked up again after the idle rather than kept from the wait.
        row(list, name).performClick();
    }

    /**
     * Returns the first laid-out child whose R.id.name text equals the name exactly, or null while
     * none does, which idleUntil treats as not yet.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) return row;
        }
        return null;
    }
}
