/*
 * Tests the route-vehicle-GPS mapping list, opened from drawer item 35, together with its add and
 * edit screens. mappings opens the list from a signed-in screen and waits for a given row count.
 * The local row overload reads a row of that list from an activity. Both tests change a mapping
 * through BetterSpinner pickers and check the stored row by the ids the picks resolved to. The add
 * and update screens both return to the night home, from which the list is reopened to see the
 * change.
 */
package com.db.nps.night;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.R;
import com.db.nps.activity.HomeScreenForNightIncharge;
import com.db.nps.activity.RouteVehicleGpsMappingADDActivity;
import com.db.nps.activity.RouteVehicleGpsMappingActivity;
import com.db.nps.activity.UpdateGPSMappingActivity;
import com.db.nps.custom.BetterSpinner;
import com.google.gson.JsonObject;

import org.junit.Test;

public class MappingsTest extends NightTest {

    /** The mapping list (drawer 35) once it shows this many rows. */
    private RouteVehicleGpsMappingActivity mappings(android.app.Activity home, int rows) throws Exception {
        tapDrawerItem(home, 35);
        RouteVehicleGpsMappingActivity screen = next(RouteVehicleGpsMappingActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvMapping);
        idleUntil(() -> count(list) == rows);
        return screen;
    }

    /**
     * This overloads NightTest.row for an activity. The cast makes the inner call resolve to the
     * RecyclerView version instead of calling itself.
     */
    private static View row(android.app.Activity screen, int i) {
        return row((RecyclerView) screen.findViewById(R.id.rvMapping), i);
    }

    @Test
    public void aNewMappingFromThePickersIsListedWithTheDeviceNumber() throws Exception {
        RouteVehicleGpsMappingActivity screen = mappings(loginAsNightIncharge(), 2);
        View first = row(screen, 0);
        assertEquals("Rakesh Tiwari", text(first, R.id.tvDriverName));
        assertEquals("358480081234567", text(first, R.id.tvDeviceId));

        screen.findViewById(R.id.btnAdd).performClick();
        RouteVehicleGpsMappingADDActivity add = next(RouteVehicleGpsMappingADDActivity.class);
        BetterSpinner vehicles = add.findViewById(R.id.spnVehicle);
        BetterSpinner devices = add.findViewById(R.id.spnGpsDevice);
        BetterSpinner routes = add.findViewById(R.id.spnRoute);
        // The three pickers load on their own, so every adapter must be set before any pick is
        // made.
        idleUntil(() -> vehicles.getAdapter() != null && devices.getAdapter() != null && routes.getAdapter() != null);
        pick(vehicles, "MP04CC9012");
        pick(devices, "862170012345678");
        pick(routes, "Kolar Road");
        add.findViewById(R.id.btnAdd).performClick();
        // A successful add opens the night home, not the list, so the list is reopened from that
        // screen.
        HomeScreenForNightIncharge home = next(HomeScreenForNightIncharge.class);
        assertEquals("Mapping added successfully", lastToast());
        // Picks are stored as ids: the picked device number becomes device_id 3 and the route name
        // Kolar Road becomes route_code BPL-R1.
        JsonObject stored = server.find("mappings", "vehicle_number", "MP04CC9012");
        assertEquals("3", stored.get("device_id").getAsString());
        assertEquals("BPL-R1", stored.get("route_code").getAsString());

        // The reopened list has three rows, with the new mapping last at index 2. Its driver name
        // comes with the picked vehicle, since the add form has no driver field.
        View added = row(mappings(home, 3), 2);
        assertEquals("862170012345678", text(added, R.id.tvDeviceId));
        assertEquals("Ajay Singh", text(added, R.id.tvDriverName));
    }

    @Test
    public void editingAMappingChangesItsVehicleAndDevice() throws Exception {
        RouteVehicleGpsMappingActivity screen = mappings(loginAsNightIncharge(), 2);
        row(screen, 1).findViewById(R.id.imgEdit).performClick();
        UpdateGPSMappingActivity edit = next(UpdateGPSMappingActivity.class);
        BetterSpinner vehicles = edit.findViewById(R.id.spnVehicle);
        idleUntil(() -> vehicles.getAdapter() != null);
        // The update screen opens already showing the chosen mapping's driver, device and route
        // code, before any pick is made.
        assertEquals("Manoj Verma", text(edit, R.id.tvDriverName));
        assertEquals("358480087654321", text(edit, R.id.tvDeviceId));
        assertEquals("BPL-R2", text(edit, R.id.tvRouteCode2));
        pick(vehicles, "MP04CC9012");
        pick((BetterSpinner) edit.findViewById(R.id.spnGpsDevice), "862170012345678");
        edit.findViewById(R.id.btnUpdate).performClick();
        HomeScreenForNightIncharge home = next(HomeScreenForNightIncharge.class);
        assertEquals("Mapping updated successfully", lastToast());
        // The mapping keeps id 2. Only its vehicle number and device id change, and the device
        // again resolves to id 3.
        JsonObject stored = server.find("mappings", "id", "2");
        assertEquals("MP04CC9012", stored.get("vehicle_number").getAsString());
        assertEquals("3", stored.get("device_id").getAsString());

        // Still two rows: the update changes row 1 in place and its route code stays BPL-R2.
        View changed = row(mappings(home, 2), 1);
        assertEquals("MP04CC9012", text(changed, R.id.tvVehicleNumber));
        assertEquals("862170012345678", text(changed, R.id.tvDeviceId));
        assertEquals("BPL-R2", text(changed, R.id.tvRouteCode));
    }
}
