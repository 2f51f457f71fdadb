/*
 * Checks the night in-charge home: the vehicle, route and device counts shown in brackets, the
 * notifications badge, and that each of the three count cards opens its own list screen. The
 * vehicle count is awaited first because the counts fill in after sign-in. The route and device
 * counts are then asserted with no further wait, so they must be ready by the time the vehicle
 * count is.
 */
package com.db.nps.night;

import static org.junit.Assert.assertEquals;

import com.db.nps.R;
import com.db.nps.activity.GPSDeviceMasterListActivity;
import com.db.nps.activity.HomeScreenForNightIncharge;
import com.db.nps.activity.PlantRouteDetailsActivity;
import com.db.nps.activity.PlantVehicleListActivity;

import org.junit.Test;

public class NightHomeTest extends NightTest {

    @Test
    public void plantCountsFromTheStoredRowsAndTheCardsOpenTheirScreens() throws Exception {
        HomeScreenForNightIncharge home = loginAsNightIncharge();
        idleUntil(() -> "(3)".equals(text(home, R.id.tvNumberOfVehicle)));
        assertEquals("(2)", text(home, R.id.tvNumberOfRoute));
        assertEquals("(3)", text(home, R.id.tvNumberOfDevice));
        // the unit's night operation delays, counted on the drawer's item 25
        assertEquals("2", badge(home));
        screenshot(home, "night-home");

        home.findViewById(R.id.cardNumOfRoute).performClick();
        next(PlantRouteDetailsActivity.class);
        home.findViewById(R.id.cardTotalDevice).performClick();
        next(GPSDeviceMasterListActivity.class);
        home.findViewById(R.id.cardNumberOfVehicles).performClick();
        next(PlantVehicleListActivity.class);
    }
}
