/*
 * Covers the night in-charge's delay list on NightOperationDelayListActivity, reached from drawer
 * item 36 for adding and from item 25 for notifications. One test adds a delay through the reason
 * drop-down and the comment field. It then checks the stored row, the newest-first order and the
 * badge count after signing in again. The other test checks that the notifications entry lists the
 * same delays, hides the add button and shows a badge that matches its rows.
 */
package com.db.nps.night;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.R;
import com.db.nps.activity.AddNightOperationDelayActivity;
import com.db.nps.activity.HomeScreenForNightIncharge;
import com.db.nps.activity.NightOperationDelayListActivity;
import com.db.nps.custom.BetterSpinner;
import com.google.gson.JsonObject;

import org.junit.Test;

public class DelaysTest extends NightTest {

    @Test
    public void aDelayWithAReasonAndRemarkIsListedFirst() throws Exception {
        HomeScreenForNightIncharge home = loginAsNightIncharge();
        tapDrawerItem(home, 36);
        NightOperationDelayListActivity delays = next(NightOperationDelayListActivity.class);
        RecyclerView list = delays.findViewById(R.id.rvDelay);
        idleUntil(() -> count(list) == 2);
        View newest = row(list, 0);
        assertEquals("Late page release", text(newest, R.id.tvReason));
        // The newest row hides its remark view, while the older row at index 1 shows its remark
        // text.
        assertEquals(View.GONE, newest.findViewById(R.id.tvRemark).getVisibility());
        assertEquals("Grid supply cut for 40 minutes", text(row(list, 1), R.id.tvRemark));

        delays.findViewById(R.id.btnAdd).performClick();
        AddNightOperationDelayActivity add = next(AddNightOperationDelayActivity.class);
        BetterSpinner reasons = add.findViewById(R.id.spnReason);
        // pick reads the spinner's adapter, so the reasons must have loaded before it runs.
        idleUntil(() -> reasons.getAdapter() != null);
        pick(reasons, "Press breakdown");
        ((TextView) add.findViewById(R.id.edComment)).setText("Unit 2 folder jammed");
        add.findViewById(R.id.btnSubmit).performClick();
        // Submitting opens a new list screen, so rows are read from that one rather than from the
        // first.
        RecyclerView after = next(NightOperationDelayListActivity.class).findViewById(R.id.rvDelay);
        assertEquals("Delay added successfully", lastToast());
        // The stored delay has reason id 13 for the picked reason and the signed-in user's
        // employee id, and its remark is the comment typed above.
        JsonObject stored = server.find("nightOperationDelays", "remark", "Unit 2 folder jammed");
        assertEquals("13", stored.get("reason_id").getAsString());
        assertEquals("NI1001", stored.get("emp_id").getAsString());
        // Three rows now, with the new delay at index 0, the same newest-first order as before.
        idleUntil(() -> count(after) == 3);
        assertEquals("Press breakdown", text(row(after, 0), R.id.tvReason));
        assertEquals("Unit 2 folder jammed", text(row(after, 0), R.id.tvRemark));

        // notified from the next sign-in on
        logout(home);
        HomeScreenForNightIncharge again = loginAsNightIncharge();
        // The badge is read right after sign-in with no wait, and it now counts three delays,
        // including the one just added.
        assertEquals("3", badge(again));
        tapDrawerItem(again, 25);
        RecyclerView notified = next(NightOperationDelayListActivity.class).findViewById(R.id.rvDelay);
        idleUntil(() -> count(notified) == 3);
    }

    @Test
    public void theNotificationsItemListsTheUnitsDelaysItCounts() throws Exception {
        HomeScreenForNightIncharge home = loginAsNightIncharge();
        // The badge's 2 equals the two rows listed below, which are the same delays the add
        // screen's list showed.
        assertEquals("2", badge(home));
        tapDrawerItem(home, 25);
        NightOperationDelayListActivity notifications = next(NightOperationDelayListActivity.class);
        assertEquals("Notifications", text(notifications, R.id.toolbarTitle));
        assertEquals(View.GONE, notifications.findViewById(R.id.btnAdd).getVisibility());
        RecyclerView list = notifications.findViewById(R.id.rvDelay);
        idleUntil(() -> count(list) == 2);
        assertEquals("Late page release", text(row(list, 0), R.id.tvReason));
        assertEquals("Grid supply cut for 40 minutes", text(row(list, 1), R.id.tvRemark));
    }
}
