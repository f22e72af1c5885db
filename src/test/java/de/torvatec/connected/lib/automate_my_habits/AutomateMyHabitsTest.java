/*
 * Starts from the prepare-vehicle screen, whose settings give the driver's seat heating as on,
 * with threshold 10.0 and level 2. Opening that habit and switching it off, then pressing Back,
 * brings up a confirmation dialog. After confirming, the disclaimer's buttons are tapped: one
 * opens the feature requirements, and continue saves. The gateway's settings document for the user
 * and VIN must end with activated false and the threshold unchanged.
 */
package de.torvatec.connected.lib.automate_my_habits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementsActivity;
import de.torvatec.connected.lib.preparevehicle.PrepareVehicleScreen;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** Automate my habits, from the prepare-vehicle screen: a habit changed and saved in the user's settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class AutomateMyHabitsTest {

    @After
    public void close() {
        AppStart.close();
    }

    @Test
    public void turningOffSeatHeatingSavesItAfterTheDisclaimer() {
        GatewayStandIn gateway = AppStart.gateway();
        Activity prepare = PrepareVehicleScreen.open(gateway, "{climatisation: {heating: {seat: {driver: {activated: true,"
                + " threshold: 10.0, level: 2, intelligent: {activated: false}}}}}}");
        ((RecyclerView) prepare.findViewById(R.id.features_info_recycler_view)).getChildAt(1).performClick();
        Activity habits = AppStart.next();
        // The save button's label appears only when the habit screen has loaded.
        AppStart.await(() -> AppStart.screen(habits).contains(AppStart.app().getString(R.string.amh_save_settings_button)));
        habits.findViewById(R.id.settings_switch).performClick();
        // Back with an unsaved change raises an AlertDialog. Its positive button is confirmed, and
        // the disclaimer buttons are tapped after that.
        habits.onBackPressed();
        AppStart.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();

        habits.findViewById(R.id.amh_disclaimer_driver_profile_btn).performClick();
        // The driver-profile link opens the feature requirements at their first driver-profile
        // step. The activity is finished to return to the disclaimer.
        Activity requirements = AppStart.next();
        assertEquals(FeatureRequirementsActivity.class, requirements.getClass());
        assertTrue(AppStart.screen(requirements).contains(AppStart.app().getString(R.string.feature_requirements_driver_profile_step1)));
        requirements.finish();

        habits.findViewById(R.id.amh_disclaimer_continue_btn).performClick();
        // The path documents → USID → VIN → climatisation → heating follows the seeded structure.
        JsonObject held = gateway.data("settings").getAsJsonObject("documents").getAsJsonObject(PrepareVehicleScreen.USID)
                .getAsJsonObject(PrepareVehicleScreen.VIN).getAsJsonObject("climatisation").getAsJsonObject("heating");
        AppStart.await(() -> !held.getAsJsonObject("seat").getAsJsonObject("driver").get("activated").getAsBoolean());
        // The threshold is compared with a delta of 0.0, so it must stay exactly 10.0. Only the
        // activated flag changes.
        assertEquals(10.0, held.getAsJsonObject("seat").getAsJsonObject("driver").get("threshold").getAsDouble(), 0.0);
    }
}
