/*
 * Builds four activities through Robolectric's full create-to-resume setup, so any exception they
 * throw fails the test. For NavigationActivity it also reads the mLocation and mToolbar fields by
 * reflection and checks that both were set, and checks that R.id.location is in its layout.
 */
package com.db.nps.start;

import static org.junit.Assert.assertNotNull;

import com.db.nps.AppTest;
import com.db.nps.R;
import com.db.nps.activity.NavigationActivity;
import com.db.nps.activity.NewHomeActivity;
import com.db.nps.activity.RouteVehicleActivity;
import com.db.nps.activity.ToolbarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The screens that no class starts but the manifest declares, so Android can start them. */
public class UnstartedScreensTest extends AppTest {

    @Test
    public void eachOpensWithItsLayout() {
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        assertNotNull(ReflectionHelpers.getField(navigation, "mLocation"));
        assertNotNull(ReflectionHelpers.getField(navigation, "mToolbar"));
        assertNotNull(navigation.findViewById(R.id.location));
        Robolectric.buildActivity(ToolbarActivity.class).setup();
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        Robolectric.buildActivity(RouteVehicleActivity.class).setup();
    }
}
