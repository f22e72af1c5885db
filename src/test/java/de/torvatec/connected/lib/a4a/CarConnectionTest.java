/*
 * Runs the whole plug-in path. CarLink starts before the gateway, and an account holding CarLink's
 * VIN is created and logged in. plugIn() then drives the app until its car applications are
 * refused and A4AApplication is created. The checks cover both launcher refusals with
 * CAUSE_CANNOT_AUTH, an rhmi_initialize call at the head unit and an HMI manager in the app's car
 * application.
 */
package de.torvatec.connected.lib.a4a;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.application.A4AApplication;

import gateway.GatewayStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The phone connects to the car. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class CarConnectionTest {

    private CarLink car;

    @After
    public void tearDown() throws Exception {
        // The app closes before the car, whose close() waits for the app's detach broadcast.
        AppStart.close();
        car.close();
    }

    /** Plugged in over USB: the app starts its car applications, and its own one comes up in the car. */
    @Test
    public void pluggedInTheCarApplicationsStart() throws Exception {
        car = CarLink.start();
        GatewayStandIn gateway = AppStart.gateway();
        // The account's VIN matches CarLink.VIN, the car the head unit reports.
        AppStart.account(gateway, "max@example.com", "secret1", "WBE3Q48811P035483");
        AppStart.login("max@example.com", "secret1");

        A4AApplication app = car.plugIn();

        List<String> refused = new ArrayList<>();
        // Each refusal becomes "id cause", so a failing assertion's message lists every refusal.
        for (Intent intent : car.refused) {
            refused.add(intent.getStringExtra("EXTRA_APPLICATION_ID") + " " + intent.getStringExtra("EXTRA_APPLICATION_CAUSE"));
        }
        assertTrue(refused.toString(), refused.contains("applicationmanager CAUSE_CANNOT_AUTH"));
        assertTrue(refused.toString(), refused.contains("audiomanager CAUSE_CANNOT_AUTH"));
        assertTrue(car.headUnit.remoting.lastCall("rhmi_initialize") != null);
        assertTrue(app.getHmiManager() != null);
    }
}
