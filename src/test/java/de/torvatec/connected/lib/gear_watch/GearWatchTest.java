package de.torvatec.connected.lib.gear_watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.gear_watch.providers.GearAppServiceProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The smartwatch: the watch app's provider, started as the accessory framework starts it for a watch.
 * The framework here (the Samsung Accessory stand-in) does not support the device, so no watch ever
 * connects and the commands (find the car, fuel level, destination) are never asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class GearWatchTest {

    @After
    public void tearDown() {
        AppStart.close();
    }

    @Test
    public void theWatchProviderStopsOnADeviceWithoutTheAccessoryFramework() {
        AppStart.gateway();
        AppStart.app();

        GearAppServiceProvider provider = Robolectric.buildService(GearAppServiceProvider.class).create().get();

        // it went to the foreground with its notification, then stopped itself when the framework refused
        assertEquals(provider.getString(R.string.samsung_gear_foreground_notification_title),
                Shadows.shadowOf(provider).getLastForegroundNotification().extras.getString("android.title"));
        assertTrue(Shadows.shadowOf(provider).isStoppedBySelf());
    }
}
