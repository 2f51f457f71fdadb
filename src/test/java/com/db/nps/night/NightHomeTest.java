package com.db.nps.night;

import static org.junit.Assert.assertEquals;

import com.db.nps.R;
import com.db.nps.activity.GPSDeviceMasterListActivity;
import com.db.nps.activity.HomeScreenForNightIncharge;
import com.db.nps.activity.PlantRouteDetailsActivity;
import com.db.nps.activity.PlantVehicleListActivity;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class NightHomeTest extends NightTest {

    @Test
    public void plantCountsFromTheStoredRowsAndTheCardsOpenTheirScreens() throws Exception {
        HomeScreenForNightIncharge home = loginAsNightIncharge();
        idleUntil(() -> "(3)".equals(text(home, R.id.tvNumberOfVehicle)));
        assertEquals("(2)", text(home, R.id.tvNumberOfRoute));
        assertEquals("(3)", text(home, R.id.tvNumberOfDevice));
        // the plant's delay notifications (3 print, 2 taxi) on the drawer's item 25
        Drawer drawer = ReflectionHelpers.getField(home, "result");
        assertEquals("5", ((PrimaryDrawerItem) drawer.getDrawerItem(25)).getBadge().getText().toString());
        screenshot(home, "night-home");

        home.findViewById(R.id.cardNumOfRoute).performClick();
        next(PlantRouteDetailsActivity.class);
        home.findViewById(R.id.cardTotalDevice).performClick();
        next(GPSDeviceMasterListActivity.class);
        home.findViewById(R.id.cardNumberOfVehicles).performClick();
        next(PlantVehicleListActivity.class);
    }
}
