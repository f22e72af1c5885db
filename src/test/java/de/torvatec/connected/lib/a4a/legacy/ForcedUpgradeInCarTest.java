/*
 * Checks that an app version the gateway no longer serves sends the car's entry button to the
 * upgrade screen. The user signs in and leaves the phone's screens. The gateway then gets a
 * minimum version above the app's own, and the car is plugged in afterwards, so the refusal is met
 * when the car connects. The test waits for the entry button's target model to name the upgrade
 * layout.
 */
package de.torvatec.connected.lib.a4a.legacy;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.CarScreens;
import de.torvatec.connected.lib.a4a.gen.CarR;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The rule the car's entry point rests on: a refused, outdated app leads the driver to the upgrade screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class ForcedUpgradeInCarTest {

    /**
     * Set by the test and closed in tearDown.
     */
    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /** The gateway stops serving this app version while the phone is in a car new to the app: the entry button leads to the upgrade screen. */
    @Test
    public void refusedAppVersionLeadsToTheUpgradeScreen() throws Exception {
        car = CarLink.start();
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "secret1");
        AppStart.login("max@example.com", "secret1");
        // the user leaves the app's screens on the phone
        AppStart.close();
        // 999.0 lies above any version the app carries, so the gateway refuses it.
        gateway.data("upgrade").addProperty("minimumVersion", "999.0");
        gateway.data("upgrade").addProperty("upgradeUrl", "market://details?id=de.torvatec.connected.lib");
        car.plugIn();

        // The entry button's target layout is held in the data model one above the button's model;
        // Integer.valueOf lets it be compared with the returned object.
        AppStart.await(() -> Integer.valueOf(CarR.layout.ForceUpgradeScreen).equals(
                car.headUnit.remoting.data(CarScreens.model(CarR.id.BMWOne) + 1)));
    }
}
