/*
 * Test helper that seeds the gateway with an account, the car's prepare-my-vehicle features and,
 * optionally, the user's stored settings, then logs in and opens the prepare-vehicle screen. All
 * seeding happens before AppStart.login, so the gateway already holds this data when the screen
 * loads. open then clicks the Remote tab's button and waits until the feature list has rendered
 * its text. Callers receive the activity ready for AppStart.screen.
 */
package de.torvatec.connected.lib.preparevehicle;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import gateway.GatewayStandIn;

/** The prepare-vehicle screen as the user opens it: logged in, "Prepare vehicle" on the Remote tab. */
public final class PrepareVehicleScreen {
    public static final String VIN = "WBY1Z21000V000001";
    /**
     * The account's usid and the key of the settings documents use this same id, so the documents
     * are filed under the logged-in user.
     */
    public static final String USID = "a1b2c3d4e5f6";

    private PrepareVehicleScreen() {
    }

    /**
     * Logs in with a car whose prepare-my-vehicle features the gateway holds, with the given settings, and
     * opens the screen; returns it once the habits (the section's description follows them) are listed.
     */
    public static Activity open(GatewayStandIn gateway, String settings) {
        // AppStart.account returns the account's JSON, and the usid is added to that JSON.
        AppStart.account(gateway, "max@example.com", "Secret123!", VIN).addProperty("usid", USID);
        gateway.backend().vehicle(VIN).getAsJsonObject("vehicle").addProperty("brand", "BMW");
        JsonObject held = gateway.data("settings");
        // JsonParser parses leniently, which allows the single-quoted keys and unquoted names in
        // this literal. Under the VIN it enables a prepMyVehicle group with amh and climate_timer.
        held.add("features", JsonParser.parseString("{'" + VIN + "': {name: 'prepMyVehicle', order: 1, isEnabled: true,"
                + " features: [{name: 'amh', order: 1, isEnabled: true}, {name: 'climate_timer', order: 2, isEnabled: true}]}}"));
        // With null settings the documents entry is never added, so the gateway holds no settings
        // for the user.
        if (settings != null) {
            held.add("documents", JsonParser.parseString("{'" + USID + "': {'" + VIN + "': " + settings + "}}"));
        }
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "Secret123!");
        View button = drawer.findViewById(R.id.prepare_vehicle);
        // The click waits until the button is shown, so it is never made on a view that is not yet
        // visible.
        AppStart.await(button::isShown);
        button.performClick();
        Activity screen = AppStart.next();
        RecyclerView list = screen.findViewById(R.id.features_info_recycler_view);
        String loaded = AppStart.app().getString(R.string.prepare_vehicle_amh_desc);
        // Each poll measures the list and lays it out at a fixed 1080×1920 px, so the RecyclerView
        // binds its rows and their text reaches the screen dump. The wait ends once the amh
        // description appears.
        AppStart.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return AppStart.screen(screen).contains(loaded);
        });
        return screen;
    }
}
