/*
 * Checks two route lists: the plant's routes, opened from the night home's route card, and the
 * depot's routes, opened by a cashier through drawer item 28. Each test waits for the expected row
 * count, then reads one row's drop area and address. The first test reads row 1, so a row past the
 * first must bind its own data.
 */
package com.db.nps.night;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.R;
import com.db.nps.activity.DepoRouteActivity;
import com.db.nps.activity.PlantRouteDetailsActivity;

import org.junit.Test;

public class RoutesTest extends NightTest {

    @Test
    public void thePlantsRoutesListTheirDropPoints() throws Exception {
        loginAsNightIncharge().findViewById(R.id.cardNumOfRoute).performClick();
        RecyclerView list = next(PlantRouteDetailsActivity.class).findViewById(R.id.rvRoute);
        idleUntil(() -> count(list) == 3);
        assertEquals("Kolar Road", text(row(list, 1), R.id.tvDroppinArea));
        assertEquals("Near Kolar Thana, Kolar Road, Bhopal", text(row(list, 1), R.id.tvAddress));
    }

    @Test
    public void theDepotSeesItsDropPoints() throws Exception {
        tapDrawerItem(loginAsCashier(), 28);
        RecyclerView list = next(DepoRouteActivity.class).findViewById(R.id.recyclerView);
        idleUntil(() -> count(list) == 2);
        assertEquals("MP Nagar", text(row(list, 0), R.id.tvDroppinArea));
        assertEquals("E-7 Arera Colony, Bhopal", text(row(list, 1), R.id.tvAddress));
    }
}
