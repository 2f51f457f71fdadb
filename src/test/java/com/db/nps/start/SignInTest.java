package com.db.nps.start;

import static org.junit.Assert.assertEquals;

import com.db.nps.AppTest;
import com.db.nps.R;
import com.db.nps.activity.HomeActivity;

import org.junit.Test;

public class SignInTest extends AppTest {

    @Test
    public void cashierSignsInToHisDepot() throws Exception {
        HomeActivity home = loginAsCashier();
        assertEquals("MP Nagar Depot", text(home, R.id.depotname));
        assertEquals("Ravi Sharma ( CH )", text(home, R.id.toolbar_title));
        screenshot(home, "home-cashier");
    }
}
