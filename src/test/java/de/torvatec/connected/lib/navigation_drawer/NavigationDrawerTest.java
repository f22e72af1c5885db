package de.torvatec.connected.lib.navigation_drawer;

import static org.junit.Assert.assertTrue;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.app_hub.AppHubWebActivity;
import de.torvatec.connected.lib.legal.views.LegalFragment;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.profile.view.ProfileFragment;
import de.torvatec.connected.lib.ridehistory.views.RideHistoryFragment;
import de.torvatec.connected.lib.settings.views.SettingsFragment;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessExtras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The drawer's sections that its view model routes to, each opened by its drawer item, and the settings by push. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class NavigationDrawerTest {

    @Test
    public void eachDrawerItemOpensItsSection() {
        // The account holds one vehicle, given by its VIN, so the drawer starts with an active
        // car.
        AppStart.account(AppStart.gateway(), "max@example.com", "secret1", "WBT9H84063A272414");
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");

        assertTrue(AppStart.openDrawerItem(drawer, R.id.profile_drawer_item) instanceof ProfileFragment);
        assertTrue(AppStart.openDrawerItem(drawer, R.id.settings_drawer_item) instanceof SettingsFragment);
        assertTrue(AppStart.openDrawerItem(drawer, R.id.legal_drawer_item) instanceof LegalFragment);
        assertTrue(AppStart.openDrawerItem(drawer, R.id.driving_statistics_drawer_item) instanceof RideHistoryFragment);
        // The app hub puts no fragment in the content frame, so its return value is ignored.
        AppStart.openDrawerItem(drawer, R.id.app_hub_drawer_item);
        // The hub is started as its own activity, so the check looks at the next started activity.
        assertTrue(AppStart.next() instanceof AppHubWebActivity);
    }

    @Test
    public void theSettingsPushOpensTheSettings() {
        AppStart.account(AppStart.gateway(), "max@example.com", "secret1", "WBT9H84063A272414");
        // Login comes first, so a session already exists when the push intent opens a new drawer.
        AppStart.login("max@example.com", "secret1");

        // This is the intent a settings push builds, with FragmentType.AppSettings naming the
        // section to show.
        NavigationDrawerActivity drawer = (NavigationDrawerActivity) AppStart.open(NavigationDrawerActivityIntentsKt
                .createSmartAccessIntent(AppStart.app(), SmartAccessExtras.FragmentType.AppSettings));

        // The settings must be the fragment in the drawer's content frame, not merely somewhere in
        // the fragment manager.
        assertTrue(drawer.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer_content_frame_layout)
                instanceof SettingsFragment);
    }
}
