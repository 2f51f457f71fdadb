package com.db.nps;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.activity.DepotListActivity;
import com.db.nps.activity.HomeActivity;
import com.db.nps.activity.HomeScreenForNightIncharge;
import com.db.nps.activity.LoginActivity;
import com.db.nps.activity.OTPVerificationActivity;
import com.db.nps.activity.PaymentActivity;
import com.db.nps.activity.SearchHawkerActivity;
import com.db.nps.activity.SelectUserTypeActivity;
import com.db.nps.network.MyVolley;
import com.db.nps.utils.Utils;
import com.google.gson.JsonObject;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.ExpandableBadgeDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the app's tests: the replacement backend (stubs/server) running with fresh seed state,
 * and what a phone supplies (granted location permission and a GPS fix).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    protected StubServer server;
    protected Application app;
    /**
     * Each started Intent as Android hands it to the new screen: a copy through a Parcel, made at
     * startActivity (the sender may change its extras' objects afterwards).
     */
    private final Map<Intent, Intent> handedOver = new IdentityHashMap<>();

    @Before
    public void startServerAndPhone() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server = StubServer.start();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.2336);
        fix.setLongitude(77.4337);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                Parcel parcel = Parcel.obtain();
                intent.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                handedOver.put(intent, Intent.CREATOR.createFromParcel(parcel));
                parcel.recycle();
                return null;
            }
        });
    }

    /**
     * Sets a hawker's base copies of an edition for the week day of today's orders (the app's
     * Utils.getDay(), India's), so that a test reads the same on every day of the week.
     */
    protected void baseCopyToday(String hawkerId, String edtnCode, int copies) {
        for (JsonObject row : server.where("baseCopies", "hawker_id", hawkerId)) {
            if (edtnCode.equals(StubServer.text(row, "edtn_code"))) row.addProperty(Utils.getDay().toLowerCase(), copies);
        }
    }

    /** A reply still on its way belongs to this test's screens: the next test never gets it. */
    @After
    public void cancelRequestsInFlight() {
        MyVolley.getInstance().getRequestQueue().cancelAll(request -> true);
    }

    /** Runs the main looper (where Volley and Retrofit deliver) until done, at most 15 s. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + lastToast(), System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** The next Activity the app started, of the given class, created as Android would. */
    protected <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        Intent intent = handedOver.getOrDefault(started[0], started[0]);
        intent.setExtrasClassLoader(type.getClassLoader());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Signs in through LoginActivity as a user would: picks the login type on SelectUserTypeActivity
     * ("1" cashier/CI, "2" night incharge), types the id and password, taps Login, and returns the
     * screen the app opens next.
     */
    protected <T extends Activity> T login(String type, String id, String password, Class<T> then) throws Exception {
        submitLogin(type, id, password);
        return next(then);
    }

    protected static LoginActivity submitLogin(String type, String id, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(pick, 2, new Intent().putExtra("type", type));
        ((TextView) login.findViewById(R.id.mobileno)).setText(id);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.submit).performClick();
        return login;
    }

    /** The seeded cashier of depot 101 (MP Nagar Depot). */
    protected HomeActivity loginAsCashier() throws Exception {
        return login("1", "9876500001", "cash@123", HomeActivity.class);
    }

    /** The seeded CI, who picks a depot of his list (row 0 MP Nagar, 1 Kolar Road): its Home. */
    protected HomeActivity loginAsCi(int depotRow) throws Exception {
        DepotListActivity depots = login("1", "9876500002", "ci@123", DepotListActivity.class);
        RecyclerView list = depots.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.getChildAt(depotRow).performClick();
        return next(HomeActivity.class);
    }

    /** The seeded night incharge of plant 1. */
    protected HomeScreenForNightIncharge loginAsNightIncharge() throws Exception {
        return login("2", "NI1001", "night@123", HomeScreenForNightIncharge.class);
    }

    /**
     * Home's order for the one hawker the filter leaves: the hawker name tapped, the list of
     * SearchHawkerActivity (the hawkers Home cached) filtered down to him and his row tapped; Home
     * with his editions.
     */
    protected HomeActivity orderFor(HomeActivity home, String filter) throws Exception {
        idleUntil(() -> ((ViewGroup) home.findViewById(R.id.report_parent)).getChildCount() > 0);
        // Home ignores hawker-name taps until SystemClock.elapsedRealtime() passes 200 s; under
        // Robolectric the clock starts near boot, so it gets what a phone on for a while has.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(200));
        home.findViewById(R.id.name).performClick();
        SearchHawkerActivity search = next(SearchHawkerActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        ((TextView) search.findViewById(R.id.name)).setText(filter);
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        HomeActivity order = next(HomeActivity.class);
        idleUntil(() -> ((ViewGroup) order.findViewById(R.id.listParent)).getChildCount() > 0);
        return order;
    }

    /** The code generateOTP sent to the hawker's mobile. */
    protected String sentCode(String mobile) throws InterruptedException {
        idleUntil(() -> server.lastMessageTo(mobile) != null);
        String message = server.lastMessageTo(mobile);
        return message.substring(message.length() - 4);
    }

    protected static void enterOtp(OTPVerificationActivity otp, String code) {
        int[] boxes = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4};
        for (int i = 0; i < 4; i++) {
            ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    /** The OTP screen an order opened, given the code texted to the hawker: the payment screen. */
    protected PaymentActivity paymentAfterOtp(String mobile) throws Exception {
        OTPVerificationActivity otp = next(OTPVerificationActivity.class);
        enterOtp(otp, sentCode(mobile));
        otp.findViewById(R.id.verifyBtn).performClick();
        return next(PaymentActivity.class);
    }

    /** The row of an edition on an order screen (Home or CIOrderActivity). */
    protected static View edition(Activity order, String code) {
        ViewGroup rows = order.findViewById(R.id.listParent);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (code.equals(((TextView) row.findViewById(R.id.editioncode)).getText().toString())) return row;
        }
        throw new AssertionError("no edition " + code);
    }

    /**
     * Taps a drawer item of a home screen (HomeActivity, CIOrderActivity, the night home): the
     * item with that menu id, in the drawer the screen built from the stored menu, goes to the
     * drawer's own click listener.
     */
    protected static void tapDrawerItem(Activity home, long id) {
        Drawer drawer = ReflectionHelpers.getField(home, "result");
        drawer.getDrawerLayout().openDrawer(drawer.getSlider(), false);
        shadowOf(getMainLooper()).idle();
        for (IDrawerItem<?, ?> item : drawer.getDrawerItems()) {
            List<IDrawerItem> candidates = new ArrayList<>();
            candidates.add(item);
            if (item instanceof ExpandableBadgeDrawerItem && ((ExpandableBadgeDrawerItem) item).getSubItems() != null) {
                candidates.addAll(((ExpandableBadgeDrawerItem) item).getSubItems());
            }
            for (IDrawerItem candidate : candidates) {
                if (candidate.getIdentifier() == id) {
                    drawer.getOnDrawerItemClickListener().onItemClick(null, 0, candidate);
                    shadowOf(getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no drawer item " + id);
    }

    /** Drawer id 100 and the dialog's Logout: the login screen, which asks for a login type again. */
    protected void logout(Activity home) throws Exception {
        tapDrawerItem(home, 100);
        AlertDialog confirm = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog) confirm = (AlertDialog) shown;
        }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(LoginActivity.class);
        next(SelectUserTypeActivity.class);
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Writes a PNG of the activity's window to target/screens/. */
    protected static File screenshot(Activity activity, String name) throws Exception {
        shadowOf(getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        assertNotNull(out);
        return out;
    }
}
