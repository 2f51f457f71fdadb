/*
 * Follows the night in-charge from the plant vehicle list into live tracking of the first vehicle,
 * which is mapped. The tracking screen shows speed and distance from the stored position of that
 * vehicle's device. The test then edits that position and taps refresh, expecting a new speed and
 * distance, so the screen must ask the server again rather than reuse its first reply.
 */
package com.db.nps.night;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.R;
import com.db.nps.activity.PlantVehicleListActivity;
import com.db.nps.activity.VehicleTrackingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class TrackingTest extends NightTest {

    @Test
    public void aMappedVehicleShowsItsSpeedAndDistanceFromThePlantAndRefreshes() throws Exception {
        loginAsNightIncharge().findViewById(R.id.cardNumberOfVehicles).performClick();
        RecyclerView list = next(PlantVehicleListActivity.class).findViewById(R.id.rvVehicleList);
        idleUntil(() -> count(list) == 3);
        // Row 0 is a mapped vehicle; unmapped rows hide this navigate icon.
        row(list, 0).findViewById(R.id.imgNavigate).performClick();
        VehicleTrackingActivity tracking = next(VehicleTrackingActivity.class);
        idleUntil(() -> "42 km/hr".equals(text(tracking, R.id.tvSpeed)));
        assertEquals("5.22 km", text(tracking, R.id.tvDistance));
        assertEquals(View.VISIBLE, tracking.findViewById(R.id.btnGetDirection).getVisibility());

        // the truck has moved on when the screen asks again
        JsonObject position = server.find("positions", "device_number", "358480081234567");
        position.addProperty("lat", "23.1810");
        position.addProperty("lng", "77.4170");
        position.addProperty("speed", "55");
        tracking.findViewById(R.id.imgRefresh).performClick();
        idleUntil(() -> "55 km/hr".equals(text(tracking, R.id.tvSpeed)));
        assertEquals("8.75 km", text(tracking, R.id.tvDistance));
    }
}
