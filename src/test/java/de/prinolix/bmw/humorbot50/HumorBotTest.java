/*
 * Checks, under Robolectric, that initialising the assistant through WebAppHost.open sets the web
 * view's debugging switch from the environment, answers the page's brand, region and app-id
 * queries, and sends its log events to the listener the host installs. A shadow of WebView records
 * the last value passed to the static debugging setter, so each open leaves its environment's
 * choice in DebuggingFlag.enabled, and a later open overwrites it.
 */
package de.prinolix.bmw.humorbot50;

import static de.prinolix.bmw.humorbot50.WebAppHost.configuration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import de.prinolix.bmw.humorbot50.config.Configuration.Brand;
import de.prinolix.bmw.humorbot50.config.Configuration.Environment;
import de.prinolix.bmw.humorbot50.config.Configuration.Region;
import de.prinolix.bmw.humorbot50.logging.LogEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HumorBotTest.DebuggingFlag.class)
public class HumorBotTest {

    /**
     * Replaces only the static setter; by extending ShadowWebView it keeps Robolectric's other
     * WebView behaviour.
     */
    @Implements(WebView.class)
    public static class DebuggingFlag extends ShadowWebView {
        /**
         * Static because the real setter is static, so the value outlives one open; each test
         * reads it right after the open that sets it.
         */
        static boolean enabled;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean on) {
            enabled = on;
        }
    }

    @Test
    public void initTakesBrandRegionAndEnvironment() {
        WebAppHost host = WebAppHost.open(configuration(Brand.MINI, Region.NORTH_AMERICA, Environment.DEVELOPMENT), "chat");
        assertTrue(DebuggingFlag.enabled);
        // Each answer echoes the request's uuid u1, which WebAppHost.ask always sends, and carries
        // the result under params.
        assertEquals("{\"functionName\":\"resolveWithJSON\",\"uuid\":\"u1\",\"params\":\"brand2\"}", host.ask("getAppBrand", "null"));
        assertEquals("{\"functionName\":\"resolveWithJSON\",\"uuid\":\"u1\",\"params\":\"NA\"}", host.ask("getAppRegion", "null"));
        assertEquals("{\"functionName\":\"resolveWithJSON\",\"uuid\":\"u1\",\"params\":\"de.torvatec.connected.brand2\"}", host.ask("getAppId", "null"));

        // The second open must turn the flag back off, which shows the value follows each init and
        // does not stay true.
        WebAppHost.open(configuration(Brand.BMW, Region.CHINA, Environment.PRODUCTION), "chat");
        assertFalse(DebuggingFlag.enabled);
    }

    @Test
    public void logSinkGetsTheAssistantsEvents() {
        WebAppHost host = WebAppHost.open(configuration(Brand.BMW, Region.REST_OF_THE_WORLD, Environment.PRODUCTION), "chat");
        // Drops the events of init and page load, so index 0 is the first event of the request
        // below.
        host.log.clear();

        // An unknown function gets no reply on the port, so ask returns null and the outcome shows
        // only in the log.
        assertNull(host.ask("noSuchFunction", "null"));

        assertEquals(LogEvent.Severity.DEBUG, host.log.get(0).getSeverity());
        assertTrue(host.log.get(0).getMessage().startsWith("CommunicationBridge: Request received -> BridgeRequest(functionName=noSuchFunction"));
        // The last event must be exactly this warning, naming the function and the request's uuid.
        assertEquals(new LogEvent(LogEvent.Severity.WARNING, "Operation not supported: noSuchFunction - u1"), host.log.get(host.log.size() - 1));
    }
}
