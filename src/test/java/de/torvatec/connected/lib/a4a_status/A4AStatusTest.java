package de.torvatec.connected.lib.a4a_status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.material.tabs.TabLayout;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import gateway.GatewayStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/** The Info tab of a car without remote services, whose status comes through the head unit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class A4AStatusTest {

    @Test
    public void theInfoTabOfACarWithoutRemoteServicesShowsItsHeadUnitStatus() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "secret1", VehicleOverviewTest.VIN1);
        VehicleOverviewTest.car(gateway, VehicleOverviewTest.VIN1, "118i", 12345, 432, "SECURED");
        gateway.backend().vehicle(VehicleOverviewTest.VIN1).getAsJsonObject("vehicle").addProperty("lscType", "NOT_SUPPORTED");
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");

        AppStart.await(() -> drawer.findViewById(R.id.caw__tab_overview__tabs) != null
                && ((TabLayout) drawer.findViewById(R.id.caw__tab_overview__tabs)).getTabCount() > 1);
        ((TabLayout) drawer.findViewById(R.id.caw__tab_overview__tabs)).getTabAt(1).select();

        // the car's mileage, average speed and consumption, and its last position, as the head unit reports them
        AppStart.await(() -> drawer.findViewById(R.id.current_mileage_field) != null);
        assertEquals(List.of(drawer.getString(R.string.vehicles_locate_vehicle)),
                AppStart.texts((android.view.View) drawer.findViewById(R.id.current_mileage_field).getParent()));
        assertNull(drawer.findViewById(R.id.info_list_recycler_view));
    }
}
