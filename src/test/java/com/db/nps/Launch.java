package com.db.nps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.db.nps.activity.LoginActivity;
import com.db.nps.activity.SelectUserTypeActivity;
import com.db.nps.activity.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README: mvn -q test -Dtest=Launch): the replacement server up, the manifest's
 * launcher activity started as Android starts it, the app followed to the login screen; a PNG of
 * each screen goes to target/screens/.
 */
public class Launch extends AppTest {

    @Test
    public void startsAtSplashAndReachesLogin() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        LoginActivity login = next(LoginActivity.class);
        screenshot(splash, "01-splash");
        SelectUserTypeActivity type = next(SelectUserTypeActivity.class);
        screenshot(type, "02-select-user-type");
        type.findViewById(R.id.tvCashierLogin).performClick();
        assertTrue(type.isFinishing());
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, 2,
                shadowOf(type).getResultIntent());
        screenshot(login, "03-login");
    }
}
