/*
 * Walks the debug menu, which is reached through Settings' Bender row on a debuggable build with
 * the debug-screen flag on. menu() creates the gateway and the account with one car, logs in, sets
 * the flag and opens the menu. Each test taps one menu row with row() and checks the screen it
 * starts. view() and tap() find and press views by their text. The drawer stays open underneath
 * and is found by drawer(). tearDown closes the app, resets every FeatureToggle and closes
 * LDClient, so flag changes do not carry into the next test.
 */
package de.torvatec.connected.lib.bender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * The debug screens, reached in a debuggable build whose flag server serves the debug-screen
 * flag: Settings, its Bender entry, the debug menu and the screen of each of its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class DebugScreensTest {
    static final String VIN = "WBY1Z21000V308999";

    /**
     * Assigned in menu(). Tests that add data after opening the menu read it from here.
     */
    GatewayStandIn gateway;

    @After
    public void tearDown() {
        AppStart.close();
        // the next test's app starts as a new process would: no flag read from the flag server or overwritten
        for (FeatureToggle<?> toggle : FeatureToggle.Companion.getInstances()) {
            // Clears each toggle's value by setting it to null with the default source, undoing
            // any overwrite or served flag.
            toggle.update(null, FeatureToggle.ToggleSource.DefaultSource.INSTANCE);
        }
        LDClient.get().close();
    }

    /** Logs in on a debuggable build, opens Settings and its Bender entry: the debug menu. */
    DebugActivity menu() {
        gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "Secret-Pass1", VIN);
        // The debuggable flag is set on the application info before login and the Settings list
        // are built. The last test clears it again to show that overwriting then has no effect.
        AppStart.app().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // The model name "i3 (120 Ah)" comes back lower-cased in the menu's vehicle field.
        VehicleOverviewTest.car(gateway, VIN, "i3 (120 Ah)", 1200, 150, "SECURED");
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "Secret-Pass1");
        VehicleOverviewTest.header(drawer);
        // Set after login but before Settings opens, so the list built next already reflects the
        // flag.
        LDClient.get().setFlag("debug-screen", true);
        Fragment settings = AppStart.openDrawerItem(drawer, R.id.settings_drawer_item);
        RecyclerView list = settings.requireView().findViewById(R.id.settings_recycler_view);
        // measure(0, 0) passes an UNSPECIFIED spec, and a 4000 px layout height gives every row a
        // child view, so the Bender row is among getChildCount().
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        AppStart.idle();
        // Every row whose texts contain "Bender" is clicked. If no row matches, nothing is
        // clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppStart.texts(list.getChildAt(i)).contains("Bender")) {
                list.getChildAt(i).performClick();
            }
        }
        return AppStart.next();
    }

    NavigationDrawerActivity drawer() {
        // Takes the first opened NavigationDrawerActivity. get() throws NoSuchElementException if
        // none is open.
        return (NavigationDrawerActivity) AppStart.OPENED.stream().filter(a -> a instanceof NavigationDrawerActivity).findFirst().get();
    }

    /** Taps the debug menu's row and opens the screen it starts. */
    <T extends Activity> T row(DebugActivity menu, int row) {
        // T is inferred from the caller's assignment through an unchecked cast, so a screen of
        // another type fails with ClassCastException at the call site.
        menu.findViewById(row).performClick();
        return AppStart.next();
    }

    /** Waits until the screen shows the text. */
    static void shows(Activity screen, String text) {
        try {
            AppStart.await(() -> AppStart.screen(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(AppStart.screen(screen), e);
        }
    }

    /** The last view under the root whose text is the given one. */
    static View view(View root, String text) {
        // Depth-first search in which a later match overwrites an earlier one, so the last match
        // in child order wins. The root counts only when no descendant matches. Two "Open" labels
        // give the second one.
        View found = root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().equals(text) ? root : null;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View inner = view(((android.view.ViewGroup) root).getChildAt(i), text);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    /** Taps the view that shows the text (or the row around it that takes the tap). */
    static View tap(Activity screen, String text) {
        View v = view(screen.getWindow().getDecorView(), text);
        // Climbs parents until a view has a click listener or is a CompoundButton, stopping at the
        // root, whose parent is not a View. If no view shows the text, v is null and this throws
        // NullPointerException.
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs the click's posted work, so the caller sees its effect.
        AppStart.idle();
        return v;
    }


    @Test
    public void theDebugMenuOpensFromSettingsAndShowsTheUserAndVehicle() {
        DebugActivity menu = menu();
        assertEquals(gateway.accounts().get("max@example.com").get("usid").getAsString(),
                ((android.widget.TextView) menu.findViewById(R.id.debug_usid)).getText().toString());
        // "i3 (120 Ah)" from the car setup is shown as "i3 (120 ah)".
        assertEquals("i3 (120 ah)", ((android.widget.TextView) menu.findViewById(R.id.debug_vin)).getText().toString());
    }

    @Test
    public void activeVehicleSetsTheHeadUnitType() {
        DebugActivity menu = menu();
        Activity screen = row(menu, R.id.debug_section_active_vehicle);
        // The MGU radio button is chosen and the screen closed. Reopening the row shows mgu_button
        // checked, so the choice outlives the activity.
        tap(screen, "MGU");
        screen.finish();
        assertTrue(((android.widget.RadioButton) row(menu, R.id.debug_section_active_vehicle).findViewById(R.id.mgu_button)).isChecked());
    }

    @Test
    public void carCloudKeepsItsFlags() {
        DebugActivity menu = menu();
        Activity screen = row(menu, R.id.debug_section_carcloud);
        // Switched on, then the screen is closed and the row reopened. The switch must still be
        // checked.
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
        // Toggles the overwrite of the secure-flag toggle. The test's last check shows that the
        // overwrite took effect.
        tap(toggles, "secure-flag");
        // a flag the flag server changes meanwhile shows its new value in its row
        LDClient.get().setFlag("edrive-hybrid-toggle", true);
        AppStart.idle();
        android.view.ViewGroup rows = toggles.findViewById(R.id.feature_toggle_list);
        // One row for each FeatureToggle instance, with none missing or doubled.
        assertEquals(FeatureToggle.Companion.getInstances().length, rows.getChildCount());
        // Compares all four texts of the changed row in order. The last text reports the source as
        // DefaultSource.
        assertEquals("[edrive-hybrid-toggle, edrive-hybrid-toggle, true, from: DefaultSource]",
                AppStart.texts((View) view(rows, "edrive-hybrid-toggle").getParent()).toString());
        toggles.finish();
        // the secure flag follows the secure-flag toggle, overwritten now
        assertTrue(((android.widget.Checkable) row(menu, R.id.debug_section_security).findViewById(R.id.secure_flag_section_switch)).isChecked());
    }

    @Test
    public void securityKeepsTheAppsScreensSecure() {
        Activity security = row(menu(), R.id.debug_section_security);
        tap(security, "Secure flag");
        // FLAG_SECURE is set both on the security screen and on the drawer activity beneath it, so
        // the flag reaches activities that are already open.
        assertTrue((security.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertTrue((drawer().getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0);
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
        assertTrue(AppStart.next() instanceof de.torvatec.connected.lib.ridehistory.views.TripSummaryActivity);
    }

    @Test
    public void remoteSoftwareUpdateKeepsItsSwitch() {
        DebugActivity menu = menu();
        Activity screen = row(menu, R.id.debug_section_remote_software_update);
        tap(screen, "Remote software update enable");
        screen.finish();
        assertTrue(((android.widget.Checkable) row(menu, R.id.debug_section_remote_software_update).findViewById(R.id.remote_software_update_enable_switch)).isChecked());
    }

    @Test
    public void mguConnectivityKeepsTheMockServerAndRefusesABadAddress() {
        DebugActivity menu = menu();
        Activity screen = row(menu, R.id.debug_section_mgu_connection);
        tap(screen, "Mock head unit connection");
        // Picks the last view whose text is empty, which is the IP field before anything is typed.
        android.widget.EditText ip = (android.widget.EditText) view(screen.getWindow().getDecorView(), "");
        ip.setText("300.0.0.1");
        tap(screen, "Save");
        assertEquals("Invalid IP address", String.valueOf(ip.getError()));
        ip.setText("127.0.0.1");
        tap(screen, "Save");
        screen.finish();
        assertTrue(AppStart.texts(row(menu, R.id.debug_section_mgu_connection).getWindow().getDecorView()).contains("127.0.0.1"));
    }

    @Test
    public void notificationsPostASample() {
        Activity screen = row(menu(), R.id.debug_section_notifications);
        tap(screen, "DOOR_LOCK");
        // Takes the first posted notification and joins its title and text extras for one
        // comparison.
        android.app.Notification posted = org.robolectric.Shadows.shadowOf(screen.getSystemService(android.app.NotificationManager.class))
                .getAllNotifications().get(0);
        assertEquals("Remote service lock: Remote service generic delivered", posted.extras.getString("android.title") + ": "
                + posted.extras.getString("android.text"));
    }

    @Test
    public void onboardMonitorKeepsItsSwitch() {
        DebugActivity menu = menu();
        tap(row(menu, R.id.debug_section_onboard), "Onboard monitor");
        Activity monitor = AppStart.next();
        // on until switched off
        assertTrue(((android.widget.Checkable) tap(monitor, "Onboard monitor")).isChecked() == false);
        monitor.finish();
        tap(row(menu, R.id.debug_section_onboard), "Onboard monitor");
        // After reopening, the switch is still off, so the setting persisted.
        assertFalse(((android.widget.Checkable) view(AppStart.next().getWindow().getDecorView(), "Onboard monitor")).isChecked());
    }

    @Test
    public void onboardRenderDrawsAWidget() {
        Activity onboard = row(menu(), R.id.debug_section_onboard);
        tap(onboard, "Render widgets");
        Activity render = AppStart.next();
        tap(render, "Render weather");
        android.widget.TextView info = render.findViewById(R.id.render_result_info);
        // Rendering completes asynchronously. The info text reports the size 540x238 px, and the
        // image view must then hold a drawable.
        AppStart.await(() -> info.getText().toString().contains("Dimensions: 540x238 px"));
        assertTrue(((android.widget.ImageView) render.findViewById(R.id.render_result)).getDrawable() != null);
    }


    @Test
    public void poiRefactorShowsTheFuelStationsNearby() {
        DebugActivity menu = menu();
        // The places data gets a key and one gas station. The results map must show exactly one
        // marker for it.
        gateway.data("places").addProperty("key", "local");
        gateway.data("places").add("places", com.google.gson.JsonParser.parseString("[{place_id:'p1', name:'Aral Leopoldstrasse',"
                + " vicinity:'Leopoldstr. 10', types:['gas_station'], geometry:{location:{lat:48.16, lng:11.585}}}]"));
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(48.15);
        // The simulated fix is 0.01° of latitude (≈1.11 km) and 0.005° of longitude (≈0.37 km at
        // 48°) from the station, about 1.17 km in all.
        here.setLongitude(11.58);
        here.setTime(System.currentTimeMillis());
        org.robolectric.shadows.ShadowLocationManager locations = org.robolectric.Shadows.shadowOf(menu.getSystemService(android.location.LocationManager.class));
        locations.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        locations.simulateLocation(here);
        tap(row(menu, R.id.debug_section_poi_refactor), "Fuel poi");
        Activity results = AppStart.next();
        AppStart.await(() -> de.torvatec.connected.lib.points_of_interest.PlacesTest.map(results, R.id.poi_results_map_view).getMarkers().size() == 1);
    }

    @Test
    public void locationDetailsListsASamplePlace() {
        Activity poi = row(menu(), R.id.debug_section_poi_refactor);
        tap(poi, "Location details adapter");
        Activity details = AppStart.next();
        androidx.recyclerview.widget.RecyclerView list = details.findViewById(R.id.location_details_recycler_view);
        AppStart.await(() -> {
            // The list is measured and laid out inside each poll, so every check reads rows bound
            // from the latest data.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            return AppStart.texts(list).containsAll(java.util.List.of("Location Name", "Location Address"));
        });
    }

    @Test
    public void remoteStatusRefactorListsTheSampleStatus() {
        Activity screen = row(menu(), R.id.debug_section_remote_status_refactor);
        shows(screen, screen.getString(R.string.recalls_and_campaigns));
    }

    @Test
    public void smartAccessTurnsOnItsTestingMode() {
        Activity screen = row(menu(), R.id.debug_section_smart_access);
        tap(screen, "Testing mode");
        shows(screen, "SmartAccessTestingModeEnabled(enabled=true)");
    }

    @Test
    public void streamingPlaysTheExampleStream() {
        Activity screen = row(menu(), R.id.debug_section_streaming);
        // The stream body is 64 KiB of zero bytes, Base64-encoded and stored under the path
        // "/stream.mp3".
        gateway.data("streams").addProperty("/stream.mp3", java.util.Base64.getEncoder().encodeToString(new byte[64 * 1024]));
        // Uses the first example URL from the resource array. The last assertion requires a
        // request to "/stream.mp3" to reach the gateway.
        String url = screen.getResources().getStringArray(R.array.debug_streaming_examples_urls)[0];
        ((android.widget.TextView) screen.findViewById(R.id.debug_streaming_url)).setText(url);
        screen.findViewById(R.id.debug_streaming_enqueue).performClick();
        screen.findViewById(R.id.debug_streaming_playPause).performClick();
        androidx.recyclerview.widget.RecyclerView playlist = screen.findViewById(R.id.debug_streaming_playlist);
        AppStart.await(() -> {
            playlist.measure(0, 0);
            playlist.layout(0, 0, 1080, 1000);
            return !AppStart.texts(playlist).isEmpty();
        });
        assertEquals(url, AppStart.texts(playlist).get(0));
        shows(screen, "PLAYING");
        // The gateway records the requests it receives, and a request to the stream's path shows
        // that the player fetched it.
        assertTrue(gateway.received().stream().anyMatch(r -> r.path.equals("/stream.mp3")));
    }

    @Test
    public void vehicleShowsTheLscTypeAndOpensTheRemoteHistory() {
        Activity screen = row(menu(), R.id.debug_section_vehicle);
        String shown = AppStart.screen(screen);
        assertTrue(shown, shown.contains("LSC_BASIS"));
        tap(screen, "Remote history");
        assertTrue(AppStart.next() instanceof de.torvatec.connected.lib.remote_history.view.RemoteHistoryActivity);
    }

    @Test
    public void theStreamTestStartsOnTheVehicleHeaderInFakeCarMode() {
        // Turns on Fake car mode, which lets a long press on the vehicle header open the stream
        // sheet.
        tap(row(menu(), R.id.debug_section_vehicle), "Fake car");
        AppStart.openDrawerItem(drawer(), R.id.vehicle_drawer_item);
        VehicleOverviewTest.header(drawer());
        drawer().findViewById(R.id.caw__tab_overview_container).performLongClick();
        AppStart.idle();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) sheet.findViewById(R.id.cds_vin_edittext)).setText(" " + VIN + " ");
        sheet.findViewById(R.id.start_stream_button).performClick();
        AppStart.idle();
        // A started stream swaps the buttons: stop becomes visible and start is removed from the
        // layout.
        assertTrue(sheet.findViewById(R.id.stop_stream_button).getVisibility() == View.VISIBLE
                && sheet.findViewById(R.id.start_stream_button).getVisibility() == View.GONE);
    }

    @Test
    public void webAppsOpenTheUiToolkitPage() {
        Activity screen = row(menu(), R.id.debug_section_web_apps);
        tap(screen, "UI toolkit");
        // The whole content view yields a single text naming the loaded page, with brand=1 in its
        // query.
        assertEquals("[web page http://localhost:8450/ui-toolkit?brand=1]", AppStart.texts(AppStart.next().findViewById(android.R.id.content)).toString());
    }

    @Test
    public void webAppsShowTheConditionsTheGdprPageAccepted() {
        Activity screen = row(menu(), R.id.debug_section_web_apps);
        tap(screen, "GDPR");
        de.torvatec.connected.lib.legal.views.GdprWebActivity gdpr = AppStart.next();
        // The consent answer carries two conditions. After the result returns, the toast joins
        // them with " - ".
        AppStart.answerConsent(gdpr, "{\"conditions\":[\"privacy\",\"terms\"]}");
        AppStart.returnResult(gdpr, screen);
        assertEquals("Conditions: privacy - terms", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectedCommandEntryOpensTheConnectedCommandPage() {
        DebugActivity menu = menu();
        // The flag is set after the menu is already open. Its row must still lead to the connected
        // command page.
        LDClient.get().setFlag("connected-command-toggle", true);
        Activity entry = row(menu, R.id.debug_section_connected_command);
        tap(entry, "Connected command");
        assertEquals("ConnectedCommandWebActivity [web page http://localhost:8450, Connected]", AppStart.screen(AppStart.next()));
    }

    @Test
    public void theStreamTestNeedsFakeCarModeAndAVin() {
        DebugActivity menu = menu();
        AppStart.openDrawerItem(drawer(), R.id.vehicle_drawer_item);
        VehicleOverviewTest.header(drawer());
        // fake car mode off: the header takes no long press
        assertFalse(drawer().findViewById(R.id.caw__tab_overview_container).performLongClick());

        // Fake car mode is turned on from the vehicle row, and the header is reopened so the long
        // press now opens the sheet.
        tap(row(menu, R.id.debug_section_vehicle), "Fake car");
        AppStart.openDrawerItem(drawer(), R.id.vehicle_drawer_item);
        VehicleOverviewTest.header(drawer());
        drawer().findViewById(R.id.caw__tab_overview_container).performLongClick();
        AppStart.idle();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) sheet.findViewById(R.id.cds_vin_edittext)).setText("  ");
        sheet.findViewById(R.id.start_stream_button).performClick();
        AppStart.idle();
        assertEquals("Stream Failure", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.start_stream_button).getVisibility());
    }

    @Test
    public void anUnknownRouteIsRefusedAndANonDebuggableBuildOverwritesNoToggle() {
        DebugActivity menu = menu();
        Activity router = row(menu, R.id.debug_section_internal_router);
        ((android.widget.EditText) router.findViewById(R.id.enter_uri_edit_text)).setText("bmw://connected/nowhere");
        tap(router, "Open");
        // An unknown route is refused with a toast naming the URI, and nothing else happens.
        assertEquals("Unknown route: bmw://connected/nowhere", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Clears the debuggable flag after the menu is open. The same overwrite steps as in the
        // overwrite test then leave the secure-flag switch off.
        AppStart.app().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        Activity security = row(menu, R.id.debug_section_security);
        tap(security, "Overwrite feature toggles");
        security.finish();
        Activity toggles = row(menu, R.id.debug_section_feature_toggles);
        tap(toggles, "secure-flag");
        toggles.finish();
        assertFalse(((android.widget.Checkable) row(menu, R.id.debug_section_security).findViewById(R.id.secure_flag_section_switch)).isChecked());
    }
}
