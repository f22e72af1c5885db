/*
 * Checks that the remote app-dynamics flag starts and stops the monitoring agent while the app
 * runs. The gateway and the app are started first; each setFlag call with a JSON value then takes
 * effect at once, as the assertion right after it shows.
 */
package de.torvatec.connected.lib.appdynamics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appdynamics.eumagent.runtime.Instrumentation;
import com.launchdarkly.android.LDClient;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The monitoring agent, started at the app's start as the remote app-dynamics toggle says. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class AppDynamicsTest {

    @Test
    public void theToggleStartsTheAgentWithScreenshotsAndTurningItOffStopsIt() {
        AppStart.gateway();
        AppStart.app();

        LDClient.get().setFlag("app-dynamics", "{\"appdynamics\":true,\"appkey\":\"AD-KEY-1\",\"screenshots\":true,\"collectorUrl\":\"http://localhost:8080\"}");
        assertTrue(Instrumentation.isInitialized());

        // Only the appdynamics field differs from the previous value, and setting it to false must
        // leave the agent uninitialized.
        LDClient.get().setFlag("app-dynamics", "{\"appdynamics\":false,\"appkey\":\"AD-KEY-1\",\"screenshots\":true,\"collectorUrl\":\"http://localhost:8080\"}");
        assertFalse(Instrumentation.isInitialized());
    }
}
