/*
 * Drives the install-referrer broadcast through the app's receiver under Robolectric and checks
 * which analytics events result. Each test calls receive, which starts the gateway and the
 * application and sends the broadcast with or without the referrer extra. It then lets queued work
 * run and collects the messages logged under the TelemetryClient tag. The tests match substrings
 * of those messages, so they depend on the event text containing the action name and the quoted
 * referrer.
 */
package de.torvatec.connected.lib.campaign_attribution;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The install-referrer broadcast records the install campaign in the app's analytics. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class CampaignAttributionTest {

    @Test
    public void theCampaignOfTheInstallGoesToAnalytics() {
        // One broadcast must give exactly one event, and that event's text must carry both the
        // action and the referrer string quoted exactly as it was sent.
        List<String> events = receive("utm_source=newsletter&utm_campaign=spring");
        assertEquals(1, events.size());
        assertEquals(true, events.get(0).contains("app_action=APPLICATION_INSTALLED_WITH_REFERRER_INFORMATION"));
        assertEquals(true, events.get(0).contains("campaignAttributionInformation='utm_source=newsletter&utm_campaign=spring'"));
    }

    @Test
    public void anInstallWithoutReferrerIsRecordedAsSuch() {
        // A null referrer makes receive leave the extra out entirely, and the receiver reports
        // this case as an install without referrer information.
        List<String> events = receive(null);
        assertEquals(1, events.size());
        assertEquals(true, events.get(0).contains("app_action=APPLICATION_INSTALLED_WITHOUT_REFERRER_INFORMATION"));
    }

    /** The analytics events the app sends for the broadcast. */
    static List<String> receive(String referrer) {
        // The gateway is set up before the application is started, in the same order the other
        // tests use.
        AppStart.gateway();
        ConnectedAppImpl app = AppStart.app();
        // Setting the package makes the broadcast explicit, so only this app's receivers get it.
        Intent broadcast = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName());
        if (referrer != null) {
            broadcast.putExtra("referrer", referrer);
        }
        // Clearing the log first keeps start-up messages out of the result, so the size assertions
        // count only what the broadcast caused.
        ShadowLog.clear();
        // The broadcast reaches the receiver that the manifest names.
        app.sendBroadcast(broadcast);
        // Lets the queued broadcast be handled before the log is read; reading it earlier could
        // miss the event.
        AppStart.idle();
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TelemetryClient")) {
            events.add(item.msg);
        }
        return events;
    }
}
