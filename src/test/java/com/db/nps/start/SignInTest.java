/*
 * Covers getting into the app: the splash with no login notification, the update prompt, and
 * sign-in for a cashier, a CI and a night incharge. It also covers refused credentials, the OTP
 * password reset, a password change and logout. Tests that need a server condition set it in the
 * stub server's db before building the first screen, so the app reads it on start. The password
 * tests sign in again with the new password to show that the server kept it.
 */
package com.db.nps.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.AppTest;
import com.db.nps.R;
import com.db.nps.activity.ChangePassowrdActivity;
import com.db.nps.activity.DepotListActivity;
import com.db.nps.activity.ForgetPasswordVerifyOTP;
import com.db.nps.activity.HomeActivity;
import com.db.nps.activity.HomeScreenForNightIncharge;
import com.db.nps.activity.LoginActivity;
import com.db.nps.activity.SelectUserTypeActivity;
import com.db.nps.activity.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SignInTest extends AppTest {

    @Test
    public void splashWithoutReplyStaysAndSaysWhy() throws Exception {
        // Removing the notification entry makes the splash toast "No notification to show".
        server.db().remove("loginNotification");
        Robolectric.buildActivity(SplashScreen.class).setup();
        idleUntil(() -> "No notification to show".equals(lastToast()));
        // Idling 4 more seconds gives any timed move onward a chance to run before the test
        // asserts that no screen was started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void olderAppVersionIsToldToUpdate() throws Exception {
        // A minimum version of 2 makes the built app count as too old, so login shows an alert
        // whose positive button reads Update.
        server.db().addProperty("minAppVersion", 2);
        Robolectric.buildActivity(LoginActivity.class).setup();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void cashierSignsInToHisDepot() throws Exception {
        HomeActivity home = loginAsCashier();
        assertEquals("MP Nagar Depot", text(home, R.id.depotname));
        // The toolbar title joins the user's name with the role code in brackets.
        assertEquals("Ravi Sharma ( CH )", text(home, R.id.toolbar_title));
        // Signing in leads to a stored location row, whose latitude is checked.
        assertEquals("23.2336", server.table("userLocations").get(0).getAsJsonObject().get("latitude").getAsString());
    }

    @Test
    public void wrongPasswordAndShortMobileAreRefused() throws Exception {
        // A five-digit mobile is refused with an error on the mobile field.
        LoginActivity login = submitLogin("1", "98765", "cash@123");
        assertEquals("Invalid Mobile Number", ((TextView) login.findViewById(R.id.mobileno)).getError().toString());
        // A full ten-digit number with the wrong password is refused by the server's reply, seen
        // as a toast.
        submitLogin("1", "9876500001", "wrong");
        idleUntil(() -> "Invalid password".equals(lastToast()));
    }

    @Test
    public void ciPicksOneOfHisDepots() throws Exception {
        DepotListActivity list = login("1", "9876500002", "ci@123", DepotListActivity.class);
        RecyclerView depots = list.findViewById(R.id.recyclerView);
        assertEquals(2, depots.getAdapter().getItemCount());
        ((TextView) list.findViewById(R.id.name)).setText("Mohan");
        // Once the name field holds "Mohan" and the looper idles, the two depots filter down to
        // one.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, depots.getAdapter().getItemCount());
        // A RecyclerView inflates children only once it is measured and laid out; without these
        // calls getChildAt(0) would return null.
        depots.measure(0, 0);
        depots.layout(0, 0, 720, 1280);
        depots.getChildAt(0).performClick();
        HomeActivity home = next(HomeActivity.class);
        assertEquals("Kolar Road Depot", text(home, R.id.depotname));
        assertEquals("Anita Verma ( CI )", text(home, R.id.toolbar_title));

        // The toolbar leads back to the depot list, and its logput button leads back to login.
        home.findViewById(R.id.toolbar).performClick();
        list = next(DepotListActivity.class);
        list.findViewById(R.id.logput).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void nightInchargeSignsInWithEmployeeId() throws Exception {
        // Login type "2" takes an employee id in place of a mobile.
        submitLogin("2", "NI1001", "wrong");
        idleUntil(() -> "Invalid password".equals(lastToast()));
        HomeScreenForNightIncharge home = loginAsNightIncharge();
        assertEquals("Bhopal Printing Plant", text(home, R.id.tvToolbarTitle));
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen first starts the user-type picker, which is taken here before the
        // forgot-password flow begins.
        next(SelectUserTypeActivity.class);
        login.findViewById(R.id.forgetpassword).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edMobileNumber)).setText("9876500001");
        dialog.findViewById(R.id.btnSendOTP).performClick();
        ForgetPasswordVerifyOTP verify = next(ForgetPasswordVerifyOTP.class);
        // The code is the digits of the last message sent to that mobile.
        String code = server.lastMessageTo("9876500001").replaceAll("\\D", "");

        ((TextView) verify.findViewById(R.id.otp)).setText("0000".equals(code) ? "1111" : "0000");
        ((TextView) verify.findViewById(R.id.newPassword)).setText("new@123");
        ((TextView) verify.findViewById(R.id.confirmPassword)).setText("new@123");
        // The submitted code is made to differ from the real one: "0000", or "1111" when the real
        // code is 0000.
        verify.findViewById(R.id.submit).performClick();
        idleUntil(() -> "Invalid OTP".equals(lastToast()));

        ((TextView) verify.findViewById(R.id.otp)).setText(code);
        verify.findViewById(R.id.submit).performClick();
        // The screen finishing means the reset was accepted, and the new password then signs in.
        idleUntil(verify::isFinishing);
        login("1", "9876500001", "new@123", HomeActivity.class);
    }

    @Test
    public void changedPasswordIsTheNextOneToSignInWith() throws Exception {
        HomeActivity home = loginAsCashier();
        // Drawer item 19 opens the password change.
        tapDrawerItem(home, 19);
        ChangePassowrdActivity change = next(ChangePassowrdActivity.class);
        ((TextView) change.findViewById(R.id.oldPassword)).setText("cash@123");
        ((TextView) change.findViewById(R.id.newPassword)).setText("cash@789");
        ((TextView) change.findViewById(R.id.confirmPassword)).setText("cash@789");
        change.findViewById(R.id.submit).performClick();
        idleUntil(change::isFinishing);
        logout(home);
        login("1", "9876500001", "cash@789", HomeActivity.class);
    }

    @Test
    public void logoutClearsTheSignInAndTheNextStartStaysOnLogin() throws Exception {
        // Both roles are logged out in turn within one test.
        logout(loginAsCashier());
        logout(loginAsNightIncharge());
    }
}
