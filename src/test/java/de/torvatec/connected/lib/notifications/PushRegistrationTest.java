package de.torvatec.connected.lib.notifications;

import static org.junit.Assert.assertEquals;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The phone's registration for the pushes of the active vehicle, at the vehicle back-end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class PushRegistrationTest {
    static final String VIN = "WBY1Z21000V000001";

    @After
    public void close() {
        // Ends the app session this test started, so the next test begins fresh.
        AppStart.close();
    }

    @Test
    public void loginRegistersThePhoneForTheActiveVehiclesPushes() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "Secret123!", VIN);
        AppStart.login("max@example.com", "Secret123!");
        // Registration runs asynchronously after login, so this waits for the vehicle to gain a
        // "push" entry.
        AppStart.await(() -> gateway.backend().vehicle(VIN).has("push"));
        JsonObject registrations = gateway.backend().vehicle(VIN).getAsJsonObject("push");
        // The phone is registered exactly once for the vehicle. Any duplicate registration makes
        // the size 2.
        assertEquals(1, registrations.size());
        // The registration's key is not known in advance, so the only key present is taken.
        JsonObject registration = registrations.getAsJsonObject(registrations.keySet().iterator().next());
        // The registered token must match the one FirebaseInstanceId hands to the app.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), registration.get("pushToken").getAsString());
        assertEquals(AppStart.app().getString(R.string.APPLICATION_BUNDLE_ID), registration.get("appId").getAsString());
        assertEquals("ALWAYS", registration.get("pushType").getAsString());
    }
}
