/*
 * Checks the cashier's delay notifications, opened from the notification icon: first the print
 * delay list, then the taxi delay list reached from its button. The taxi list is filtered by
 * typing into its name field. A new delay row is then inserted on the stub server and the list
 * reloaded through its swipe listener, so one screen's state is followed across filtering, a
 * server change and a reload. Each list is read only after idleUntil sees the expected row count,
 * because the rows fill in after the screen opens.
 */
package com.db.nps.night;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.db.nps.R;
import com.db.nps.activity.NotificationDelayOne;
import com.db.nps.activity.NotificationDelayTwo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class DelayNotificationsTest extends NightTest {

    @Test
    public void theDepotSeesThePlantsPrintDelaysAndItsRoutesTaxiDelays() throws Exception {
        loginAsCashier().findViewById(R.id.imgNotification).performClick();
        NotificationDelayOne print = next(NotificationDelayOne.class);
        RecyclerView printList = print.findViewById(R.id.recyclerView);
        idleUntil(() -> count(printList) == 3);
        assertEquals("DBPBPL", text(row(printList, 0), R.id.edtnCode));
        assertEquals("Late page release", text(row(printList, 0), R.id.tvReason));
        assertEquals("Delay By = 40 minutes", text(row(printList, 1), R.id.durationId));
        assertEquals("Grid supply cut for 40 minutes", text(row(printList, 1), R.id.tvRemark));

        print.findViewById(R.id.btnTaxiDelay).performClick();
        NotificationDelayTwo taxi = next(NotificationDelayTwo.class);
        RecyclerView taxiList = taxi.findViewById(R.id.recyclerView);
        idleUntil(() -> count(taxiList) == 2);
        assertEquals("MP04HB5678", text(row(taxiList, 0), R.id.vehicleNumber));
        assertEquals("Rakesh Tiwari", text(row(taxiList, 1), R.id.DriverName));
        assertEquals("PO = 1450", text(row(taxiList, 1), R.id.vehiclePo));
        assertEquals("Time = 03:50", text(row(taxiList, 1), R.id.tvDeparture));

        ((TextView) taxi.findViewById(R.id.name)).setText("rakesh");
        // No idle wait comes between typing and this check, so the filter runs as soon as the text
        // changes. Lowercase "rakesh" cuts the list from two rows to one.
        assertEquals(1, count(taxiList));
        assertEquals("MP04GA1234", text(row(taxiList, 0), R.id.vehicleNumber));

        // a later delay of the same taxi, shown on pulling down
        JsonObject later = new JsonObject();
        later.addProperty("vehicle_number", "MP04GA1234");
        later.addProperty("edtn_code", "DBBPL");
        later.addProperty("publ_date", "2024-06-12");
        later.addProperty("po", "1460");
        later.addProperty("vehicle_departure", "04:10");
        later.addProperty("reason_id", "13");
        later.addProperty("remark", "Second unit down");
        // The inserted row is a second delay for the vehicle the filter kept. It uses reason_id
        // 13, which the list later names as Press breakdown.
        server.insert("taxiDelays", later);
        SwipeRefreshLayout swipe = taxi.findViewById(R.id.swipeRefreshLayout);
        // A real pull shows the spinner and calls the layout's listener. The test does both,
        // fetching the listener from the private mListener field by reflection.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // Two rows, not three: the reload keeps the "rakesh" filter, so only this vehicle's two
        // delays show, with the later one first.
        idleUntil(() -> count(taxiList) == 2);
        assertEquals("PO = 1460", text(row(taxiList, 0), R.id.vehiclePo));
        assertEquals("Press breakdown", text(row(taxiList, 0), R.id.reasonNameTv));
    }
}
