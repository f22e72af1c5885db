/*
 * Walks the drawer's Settings list and opens each entry's screen. tap lays the list out, clicks
 * every child whose texts include the wanted label, and returns the activity started next; button
 * finds a radio button by its label. The units choice is checked to survive closing and reopening
 * its screen. The feedback entry's web view is checked for the address it loads, and the
 * permissions entry for the activity it starts.
 */
package de.torvatec.connected.lib.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import gateway.GatewayStandIn;

/**
 * The drawer's Settings: units, about, send feedback and the permissions entry. FAQ and financial
 * services are entries only when their feature flags are on, which the flag server (not here) decides.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class SettingsTest {

    @Test
    public void theSettingsEntriesAndTheirScreens() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "Secret-Pass1");
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "Secret-Pass1");
        Fragment settings = AppStart.openDrawerItem(drawer, R.id.settings_drawer_item);
        RecyclerView list = settings.requireView().findViewById(R.id.settings_recycler_view);
        // The labels are compared as one string, so their order is part of the check.
        assertEquals("[Settings permissions, Settings send feedback, Settings unit title, Settings about]",
                AppStart.texts(layout(list)).toString());

        Activity units = tap(list, "Settings unit title");
        RadioGroup distance = units.findViewById(R.id.units_distance_group);
        button(distance, "Metric").performClick();
        // Finishing the screen and then opening it anew shows that the choice was stored, not just
        // held by the view.
        units.finish();
        assertTrue(button((RadioGroup) tap(list, "Settings unit title").findViewById(R.id.units_distance_group), "Metric").isChecked());

        assertTrue(AppStart.screen(tap(list, "Settings about")).contains("About assist"));
        // The web view's id comes from another package's R class.
        WebView feedback = tap(list, "Settings send feedback").findViewById(de.prinolix.bmw.humorbot50.R.id.humorbot_50_web_view);
        // The shadow reports the last URL the web view was asked to load.
        assertEquals("http://localhost:8450/feedback?target=android-bmw", Shadows.shadowOf(feedback).getLastLoadedUrl());
        assertTrue(tap(list, "Settings permissions") instanceof FirstTimeUsePermissionsActivity);
    }

    static RecyclerView layout(RecyclerView list) {
        // measure(0, 0) passes unspecified specs. The tall 4000 pixel layout leaves room for every
        // entry to get a view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Idling after layout lets posted work run before the views are read.
        AppStart.idle();
        return list;
    }

    /** Taps the entry that shows the text and opens the screen it starts. */
    static Activity tap(RecyclerView list, String text) {
        layout(list);
        // Every matching child is clicked, not only the first. If two entries shared a label, only
        // the activity that AppStart.next yields would be returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View entry = list.getChildAt(i);
            if (AppStart.texts(entry).contains(text)) {
                entry.performClick();
                AppStart.idle();
            }
        }
        // Returns the activity the click started.
        return AppStart.next();
    }

    static RadioButton button(RadioGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((RadioButton) group.getChildAt(i)).getText().toString().equals(text)) {
                return (RadioButton) group.getChildAt(i);
            }
        }
        // A missing label fails the test with the label in the message.
        throw new AssertionError("no " + text);
    }
}
