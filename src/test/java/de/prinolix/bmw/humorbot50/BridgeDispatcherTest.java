/*
 * Tests the bridge dispatcher through WebAppHost, an activity opened before each test with a fixed
 * configuration and the "chat" page. host.ask sends a named request with JSON params and returns
 * the immediate reply. That reply is a JSON message naming resolveWithJSON or rejectWithError,
 * carrying the request's uuid. Answers that come later, such as permission results, land in the
 * page's received messages instead. Exit requests go to the host's recorded actions and get no
 * reply.
 */
package de.prinolix.bmw.humorbot50;

import static de.prinolix.bmw.humorbot50.WebAppHost.configuration;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.config.Configuration.Brand;
import de.prinolix.bmw.humorbot50.config.Configuration.Environment;
import de.prinolix.bmw.humorbot50.config.Configuration.Region;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Bridge requests as the page sends them over its message port, and the answers it gets back. */
@RunWith(RobolectricTestRunner.class)
public class BridgeDispatcherTest {
    private WebAppHost host;

    @Before
    public void openWebApp() {
        // A new host is opened for each test, so the records one test leaves behind do not carry
        // into the next.
        host = WebAppHost.open(configuration(Brand.BMW, Region.REST_OF_THE_WORLD, Environment.PRODUCTION), "chat");
    }

    /**
     * Builds the success reply that ask returns. params is raw JSON, so strings must already carry
     * their quotes, and every request here has uuid u1.
     */
    private static String resolved(String params) {
        return "{\"functionName\":\"resolveWithJSON\",\"uuid\":\"u1\",\"params\":" + params + "}";
    }

    @Test
    public void authenticateUserAskedOfTheHost() {
        // pinAccepted decides whether the host accepts the PIN it is given.
        host.pinAccepted = true;
        assertEquals(resolved("\"success\""), host.ask("authenticateUser", "\"1234\""));
        // The PIN reaches the host unquoted, as the plain string 1234.
        assertEquals("1234", host.pins.get(0));
    }

    @Test
    public void wrongPinIsRejected() {
        host.pinAccepted = false;
        // A rejected PIN answers with a bare string, unlike the permission errors, which carry an
        // errorMessage object.
        assertEquals("{\"functionName\":\"rejectWithError\",\"uuid\":\"u1\",\"params\":\"Invalid PIN\"}", host.ask("authenticateUser", "\"0000\""));
    }

    @Test
    public void userIdFromTheHost() {
        assertEquals(resolved("\"user-42\""), host.ask("getUserId", "null"));
    }

    @Test
    public void currentLocation() {
        // The location is JSON written into a string, so params is a quoted string with escaped
        // inner quotes, not a nested object.
        assertEquals(resolved("\"{\\\"lat\\\":48.1,\\\"lng\\\":11.5}\""), host.ask("getCurrentLocation", "null"));
    }

    @Test
    public void permissionRequestAndResult() {
        // There is no immediate reply; the answer waits for the permission result.
        assertNull(host.ask("requestPermissions", "\"location\""));
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        // The location permission maps to fine location alone.
        assertArrayEquals(new String[] {"android.permission.ACCESS_FINE_LOCATION"}, request.requestedPermissions);

        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // A granted result arrives later among the page's messages, as a resolve with true.
        assertEquals(resolved("true"), host.page.getReceivedMessages().get(0));

        // Asked again; the denied result reuses the request code and permissions recorded before.
        host.ask("requestPermissions", "\"location\"");
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("{\"functionName\":\"rejectWithError\",\"uuid\":\"u1\",\"params\":{\"errorMessage\":\"Denied\"}}",
                host.page.getReceivedMessages().get(1));
    }

    @Test
    public void unknownPermissionIsNotDetermined() {
        // A permission with no mapping is rejected in the immediate reply.
        assertEquals("{\"functionName\":\"rejectWithError\",\"uuid\":\"u1\",\"params\":{\"errorMessage\":\"Not determined\"}}",
                host.ask("requestPermissions", "\"microphone\""));
    }

    @Test
    public void countries() {
        // Each of the three country requests returns a different code, which shows that each one
        // reads its own value.
        assertEquals(resolved("\"US\""), host.ask("getCountry", "null"));
        assertEquals(resolved("\"FR\""), host.ask("getGeoCountry", "null"));
        assertEquals(resolved("\"DE\""), host.ask("getCdCountry", "null"));
    }

    @Test
    public void conditionsGoToTheHost() {
        // An exit with a conditions list gives an accepted result, and an exit without one gives a
        // declined result.
        host.ask("exit", "{\"conditions\":[\"terms\",\"privacy\"]}");
        host.ask("exit", "{}");

        assertArrayEquals(new String[] {"terms", "privacy"}, ((ConditionResult.Accepted) host.hostActions.get(0)).getAcceptedConditions());
        assertTrue(host.hostActions.get(1) instanceof ConditionResult.Declined);
        // Exit requests send nothing back to the page.
        assertTrue(host.page.getReceivedMessages().isEmpty());
    }

    @Test
    public void gatewayDomainAndApiKeyHeader() {
        // The gateway URL is a host and port, with no scheme.
        assertEquals(resolved("\"localhost:8450\""), host.ask("getGatewayUrl", "null"));
        assertEquals(resolved("\"x-api-key\""), host.ask("getGatewayApiHeaderKey", "null"));
        assertEquals(resolved("\"api-key-value\""), host.ask("getGatewayApiHeaderValue", "null"));
        assertEquals(resolved("\"gateway-token\""), host.ask("getGatewayToken", "null"));
    }
}
