package de.torvatec.connected.lib.bender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.launchdarkly.android.LDClient;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.bender.views.DebugActivity;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import gateway.GatewayStandIn;

/**
 * The debug screens (issue 23), reached in a debuggable build whose flag server serves the debug-screen
 * flag: Settings, its Bender entry, the debug menu and the screen of each of its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class DebugScreensTest {
    static final String VIN = "WBY1Z21000V308999";

    GatewayStandIn gateway;

    @After
    public void tearDown() {
        AppStart.close();
        FeatureToggle.DebugScreenToggle.INSTANCE.update(null, FeatureToggle.ToggleSource.DefaultSource.INSTANCE);
        LDClient.get().close();
    }

    /** Logs in on a debuggable build, opens Settings and its Bender entry: the debug menu. */
    DebugActivity menu() {
        gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "Secret-Pass1", VIN);
        AppStart.app().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        VehicleOverviewTest.car(gateway, VIN, "i3 (120 Ah)", 1200, 150, "SECURED");
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "Secret-Pass1");
        VehicleOverviewTest.header(drawer);
        LDClient.get().setFlag("debug-screen", true);
        Fragment settings = AppStart.openDrawerItem(drawer, R.id.settings_drawer_item);
        RecyclerView list = settings.requireView().findViewById(R.id.settings_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        AppStart.idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppStart.texts(list.getChildAt(i)).contains("Bender")) {
                list.getChildAt(i).performClick();
            }
        }
        return AppStart.next();
    }

    /** Taps the debug menu's row and opens the screen it starts. */
    <T extends Activity> T row(DebugActivity menu, int row) {
        menu.findViewById(row).performClick();
        return AppStart.next();
    }

    /** The view under the root whose text is the given one. */
    static View view(View root, String text) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = view(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View tap(Activity screen, String text) {
        View v = view(screen.getWindow().getDecorView(), text);
        v.performClick();
        AppStart.idle();
        return v;
    }

    @Test
    public void theDebugMenuOpensFromSettingsAndShowsTheUserAndVehicle() {
        DebugActivity menu = menu();
        String shown = AppStart.screen(menu);
        assertTrue(shown, shown.contains("Active vehicle") && shown.contains("i3 (120 Ah)"));
    }

    @Test
    public void activeVehicleSetsTheHeadUnitType() {
        DebugActivity menu = menu();
        Activity screen = row(menu, R.id.debug_section_active_vehicle);
        tap(screen, "MGU");
        screen.finish();
        assertTrue(((android.widget.RadioButton) row(menu, R.id.debug_section_active_vehicle).findViewById(R.id.mgu_button)).isChecked());
    }

    @Test
    public void carCloudKeepsItsFlags() {
        DebugActivity menu = menu();
        Activity screen = row(menu, R.id.debug_section_carcloud);
        tap(screen, "Car cloud first mile");
        screen.finish();
        assertTrue(((android.widget.Checkable) row(menu, R.id.debug_section_carcloud).findViewById(R.id.car_cloud_first_mile_switch)).isChecked());
    }

    @Test
    public void featureTogglesAreOverwrittenOnceSecurityAllowsIt() {
        DebugActivity menu = menu();
        Activity security = row(menu, R.id.debug_section_security);
        tap(security, "Overwrite feature toggles");
        security.finish();
        Activity toggles = row(menu, R.id.debug_section_feature_toggles);
        String shown = AppStart.screen(toggles);
        assertTrue(shown, shown.contains("find-mate"));
        tap(toggles, "find-mate");
        assertEquals(Boolean.TRUE, FeatureToggle.FindMateToggle.INSTANCE.getValue());
    }

    @Test
    public void graphLibraryDrawsItsBars() {
        Activity graph = row(menu(), R.id.debug_section_graph_library);
        String shown = AppStart.screen(graph);
        assertTrue(shown, shown.contains("Last Trip"));
    }

    @Test
    public void internalRouterOpensTheRoutesScreen() {
        Activity router = row(menu(), R.id.debug_section_internal_router);
        ((android.widget.EditText) router.findViewById(R.id.enter_uri_edit_text)).setText("bmw://connected/ridehistory?tripId=t1");
        tap(router, "Open");
        Activity opened = AppStart.next();
        assertEquals("", AppStart.screen(opened));
    }

    @Test
    public void remoteSoftwareUpdateShowsTheSettingsEntry() {
        DebugActivity menu = menu();
        Activity screen = row(menu, R.id.debug_section_remote_software_update);
        tap(screen, "Remote software update enable");
        screen.finish();
        assertTrue(((android.widget.Checkable) row(menu, R.id.debug_section_remote_software_update).findViewById(R.id.remote_software_update_enable_switch)).isChecked());
    }

    @Test
    public void mguConnectivityChecksTheMockServer() {
        DebugActivity menu = menu();
        Activity screen = row(menu, R.id.debug_section_mgu_connection);
        tap(screen, "Mock head unit connection");
        String shown = AppStart.screen(screen);
        assertEquals("", shown);
    }

    @Test
    public void notificationsPostASample() {
        Activity screen = row(menu(), R.id.debug_section_notifications);
        assertEquals("", AppStart.screen(screen));
    }

    @Test
    public void onboardOpensRenderTriggerAndMonitor() {
        Activity onboard = row(menu(), R.id.debug_section_onboard);
        tap(onboard, "Onboard monitor");
        Activity monitor = AppStart.next();
        assertEquals("", AppStart.screen(monitor));
    }

    @Test
    public void onboardRender() {
        Activity onboard = row(menu(), R.id.debug_section_onboard);
        tap(onboard, "Render widgets");
        Activity render = AppStart.next();
        tap(render, "Render weather");
        assertEquals("", AppStart.screen(render));
    }

    @Test
    public void onboardTrigger() {
        Activity onboard = row(menu(), R.id.debug_section_onboard);
        tap(onboard, "Trigger events");
        Activity trigger = AppStart.next();
        tap(trigger, "Walking hint on");
        assertEquals("", AppStart.screen(trigger));
    }

    @Test
    public void poiRefactorShowsResults() {
        Activity poi = row(menu(), R.id.debug_section_poi_refactor);
        tap(poi, "Fuel poi");
        Activity results = AppStart.next();
        assertEquals("", AppStart.screen(results));
    }

    @Test
    public void locationDetails() {
        Activity poi = row(menu(), R.id.debug_section_poi_refactor);
        tap(poi, "Location details adapter");
        Activity details = AppStart.next();
        assertEquals("", AppStart.screen(details));
    }

    @Test
    public void remoteStatusRefactor() {
        Activity screen = row(menu(), R.id.debug_section_remote_status_refactor);
        assertEquals("", AppStart.screen(screen));
    }

    @Test
    public void smartAccess() {
        Activity screen = row(menu(), R.id.debug_section_smart_access);
        tap(screen, "Check eligibility");
        assertEquals("", AppStart.screen(screen));
    }

    @Test
    public void streaming() {
        Activity screen = row(menu(), R.id.debug_section_streaming);
        assertEquals("", AppStart.screen(screen));
    }

    @Test
    public void vehicle() {
        Activity screen = row(menu(), R.id.debug_section_vehicle);
        tap(screen, "Fake car");
        assertEquals("", AppStart.screen(screen));
    }

    @Test
    public void webAppsUiToolkit() {
        Activity screen = row(menu(), R.id.debug_section_web_apps);
        tap(screen, "UI toolkit");
        assertEquals("", AppStart.screen(AppStart.next()));
    }

    @Test
    public void webAppsGdpr() {
        Activity screen = row(menu(), R.id.debug_section_web_apps);
        tap(screen, "GDPR");
        assertEquals("", AppStart.screen(AppStart.next()));
    }

    @Test
    public void connectedCommand() {
        Activity screen = row(menu(), R.id.debug_section_connected_command);
        assertEquals("", AppStart.screen(screen));
    }
}
