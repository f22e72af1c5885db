/*
 * Checks that a car reached only through the head unit fills the Info tab with the values it
 * reports, converted to the device's units. Average speed and consumption are set on the car's
 * properties before the user signs in. After plug-in, the test waits for the mileage field and
 * checks the texts around it, then checks that the selected tab is Info.
 */
package de.torvatec.connected.lib.a4a_status;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/** The Info tab of a car that is connected only through the head unit: the status the car reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class A4AStatusTest {

    /**
     * Set by the test and closed in close.
     */
    private CarLink car;

    @After
    public void close() throws Exception {
        AppStart.close();
        car.close();
    }

    @Test
    public void showsTheMileageAverageSpeedAndConsumptionTheCarReports() throws Exception {
        car = CarLink.start();
        // Set before plug-in, so the values are there when the app first reads them; only the
        // first of each pair is expected on screen.
        car.headUnit.remoting.setProperty("driving.averageSpeed", "{averageSpeed:{averageSpeed1:52.5,averageSpeed2:48.0,unit:1}}");
        car.headUnit.remoting.setProperty("driving.averageConsumption", "{averageConsumption:{averageConsumption1:6.4,averageConsumption2:7.1,unit:1}}");
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "secret1");
        // login returns the drawer activity whose views are checked below.
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");

        car.plugIn();

        // the account has no vehicle: the car's own, reached through the head unit, has the Info tab only;
        // 12,345 km, 52.5 km/h and 6.4 l/100 km, in the device's (US) units
        List<String> reported = List.of("7,671", drawer.getString(R.string.miles_short), "32.6", "36.8");
        // The texts are gathered from the mileage field's parent, so the unit and the averages
        // beside it are checked in the same place.
        AppStart.await(() -> drawer.findViewById(R.id.current_mileage_field) != null
                && AppStart.texts((View) drawer.findViewById(R.id.current_mileage_field).getParent()).containsAll(reported));
        TabLayout tabs = drawer.findViewById(R.id.caw__tab_overview__tabs);
        // With no vehicle on the account, Info must be the selected tab.
        assertEquals(drawer.getString(R.string.remote_service_info), tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }
}
