/*
 * Two Robolectric tests that open the prepare-vehicle screen through PrepareVehicleScreen.open,
 * once with SETTINGS stored for the car and once with none. Each test checks the screen text from
 * AppStart.screen. close resets AppStart after every test.
 */
package de.torvatec.connected.lib.preparevehicle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Prepare my vehicle, from the Remote tab: the habits the user's settings hold for the car. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class PrepareVehicleTest {
    /**
     * Written in the lenient form that Gson accepts; open stores it under the user's usid and the
     * car's VIN. Driver seat heating is activated (level 2, threshold 10.0), while seat
     * ventilation is not activated.
     */
    static final String SETTINGS = "{climatisation: {heating: {seat: {driver: {activated: true, threshold: 10.0, level: 2,"
            + " intelligent: {activated: false}}}}, ventilation: {seat: {driver: {activated: false, threshold: 25.0, level: 1,"
            + " intelligent: {activated: false}}}}}}";

    @After
    public void close() {
        AppStart.close();
    }

    @Test
    public void prepareVehicleShowsTheCarsHabits() {
        Activity screen = PrepareVehicleScreen.open(AppStart.gateway(), SETTINGS);
        String shown = AppStart.screen(screen);
        assertTrue(shown, shown.contains(AppStart.app().getString(R.string.prepare_vehicle_amh_title)));
        // contains searches the whole screen text, so these terms need not be in the same row.
        // Ventilation is not activated, so its switch-off text is expected.
        assertTrue(shown, shown.contains("Seat heating") && shown.contains("50") && shown.contains("Seat ventilation")
                && shown.contains(AppStart.app().getString(R.string.switch_off_value)));
    }

    @Test
    public void withoutSettingsAtTheServiceNoHabitIsListed() {
        // Passing null leaves the gateway without a settings document for the user.
        Activity screen = PrepareVehicleScreen.open(AppStart.gateway(), null);
        String shown = AppStart.screen(screen);
        // open itself waits for this description, so only the absence of habits is the real check
        // here.
        assertTrue(shown, shown.contains(AppStart.app().getString(R.string.prepare_vehicle_amh_desc)));
        assertFalse(shown, shown.contains("Seat heating"));
    }
}
