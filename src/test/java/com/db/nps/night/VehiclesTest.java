/*
 * Checks PlantVehicleListActivity reached two ways. From the home vehicles card, rows show the
 * plant name and any mapped device. From drawer item 31 it acts as the vehicle master, with an add
 * button. A vehicle added through AddVehicleMasterActivity is checked in the stored table and at
 * the end of the master list. After going back home, it is also checked at the end of the card's
 * list, so both entries show the same vehicles.
 */
package com.db.nps.night;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.R;
import com.db.nps.activity.AddVehicleMasterActivity;
import com.db.nps.activity.HomeScreenForNightIncharge;
import com.db.nps.activity.PlantVehicleListActivity;

import org.junit.Test;

public class VehiclesTest extends NightTest {

    @Test
    public void plantVehiclesShowTheirMappedDevices() throws Exception {
        loginAsNightIncharge().findViewById(R.id.cardNumberOfVehicles).performClick();
        RecyclerView list = next(PlantVehicleListActivity.class).findViewById(R.id.rvVehicleList);
        idleUntil(() -> count(list) == 3);
        View mapped = row(list, 0);
        assertEquals("MP04GA1234", text(mapped, R.id.tvVehicleNumber));
        assertEquals("Bhopal Printing Plant", text(mapped, R.id.tvPlantName));
        assertEquals("358480081234567", text(mapped, R.id.tvDeviceId));
        // The third vehicle has no device mapped, so its navigate icon is hidden and it offers no
        // tracking.
        View unmapped = row(list, 2);
        assertEquals("MP04CC9012", text(unmapped, R.id.tvVehicleNumber));
        assertEquals(View.GONE, unmapped.findViewById(R.id.imgNavigate).getVisibility());
    }

    @Test
    public void aVehicleAddedToTheMasterIsInBothLists() throws Exception {
        tapDrawerItem(loginAsNightIncharge(), 31);
        PlantVehicleListActivity master = next(PlantVehicleListActivity.class);
        RecyclerView list = master.findViewById(R.id.rvVehicleList);
        idleUntil(() -> count(list) == 3);
        // In the master list the tvPlantName view holds the driver's name rather than the plant's.
        assertEquals("Manoj Verma", text(row(list, 1), R.id.tvPlantName));

        master.findViewById(R.id.btnAdd).performClick();
        AddVehicleMasterActivity add = next(AddVehicleMasterActivity.class);
        ((TextView) add.findViewById(R.id.edVehicleNumber)).setText("MP04KD7788");
        ((TextView) add.findViewById(R.id.edDriverName)).setText("Vijay Rathore");
        ((TextView) add.findViewById(R.id.edDriverNumber)).setText("9826044444");
        add.findViewById(R.id.btnSubmit).performClick();
        // Submitting opens a new master screen, so rows are read from that one, not from the old
        // reference.
        master = next(PlantVehicleListActivity.class);
        assertEquals("Vehicle added successfully", lastToast());
        assertEquals("Vijay Rathore", server.find("vehicles", "vehicle_number", "MP04KD7788").get("driver_name").getAsString());
        RecyclerView masterList = master.findViewById(R.id.rvVehicleList);
        idleUntil(() -> count(masterList) == 4);
        assertEquals("MP04KD7788", text(row(masterList, 3), R.id.tvVehicleNumber));

        // Going back from the master lands on the night home, where the card opens the plant list
        // afresh.
        master.onBackPressed();
        next(HomeScreenForNightIncharge.class).findViewById(R.id.cardNumberOfVehicles).performClick();
        RecyclerView plantList = next(PlantVehicleListActivity.class).findViewById(R.id.rvVehicleList);
        idleUntil(() -> count(plantList) == 4);
        assertEquals("MP04KD7788", text(row(plantList, 3), R.id.tvVehicleNumber));
    }
}
