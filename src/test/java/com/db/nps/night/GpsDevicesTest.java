/*
 * Exercises the plant's GPS device list, opened from drawer item 32, and its add dialog.
 * openDevices signs in, opens the list and keeps the screen and its RecyclerView in fields that
 * add then uses, so every test calls openDevices first. add fills in the latest dialog's number
 * and type and submits it. The tests then check three outcomes: a new device appended with plant
 * id 1, a known number refused with the table unchanged, and a failing server leaving no dialog
 * open.
 */
package com.db.nps.night;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.R;
import com.db.nps.activity.GPSDeviceMasterListActivity;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GpsDevicesTest extends NightTest {

    private GPSDeviceMasterListActivity screen;
    private RecyclerView list;

    private void openDevices() throws Exception {
        tapDrawerItem(loginAsNightIncharge(), 32);
        screen = next(GPSDeviceMasterListActivity.class);
        list = screen.findViewById(R.id.rvGpsDeviceList);
        idleUntil(() -> count(list) == 3);
    }

    private void add(String number, String type) {
        screen.findViewById(R.id.btnAddDevice).performClick();
        // The dialog is taken as the latest one shown, so no other dialog may open between the
        // click and this read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edDeviceNumber)).setText(number);
        ((TextView) dialog.findViewById(R.id.edDeviceType)).setText(type);
        dialog.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void theDialogAddsADeviceToThePlant() throws Exception {
        openDevices();
        assertEquals("358480081234567", text(row(list, 0), R.id.tvDeviceNumber));
        add("866104023456789", "GT06N");
        idleUntil(() -> count(list) == 4);
        assertEquals("Device added successfully", lastToast());
        // The new device is appended as the fourth row, index 3, after the three existing ones.
        assertEquals("866104023456789", text(row(list, 3), R.id.tvDeviceNumber));
        assertEquals("1", server.find("gpsDevices", "device_number", "866104023456789").get("plant_id").getAsString());
    }

    @Test
    public void aKnownNumberIsRefused() throws Exception {
        openDevices();
        add("358480087654321", "GT06N");
        // This number already belongs to a stored device, and the refusal arrives as a toast that
        // names it.
        idleUntil(() -> "Device 358480087654321 already exists".equals(lastToast()));
        assertEquals(1, server.where("gpsDevices", "device_number", "358480087654321").size());
        assertEquals(3, server.table("gpsDevices").size());
    }

    @Test
    public void aServerFailureClosesTheProgressDialog() throws Exception {
        openDevices();
        // A plain string placed among the stored device objects makes the add request fail, as the
        // expected "Something went wrong!!" toast shows.
        server.db().add("gpsDevices", new JsonPrimitive("out of order"));
        add("866104023456789", "GT06N");
        idleUntil(() -> "Something went wrong!!".equals(lastToast()));
        // Every dialog shown so far, the progress dialog included, must be closed after the
        // failure.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }
}
