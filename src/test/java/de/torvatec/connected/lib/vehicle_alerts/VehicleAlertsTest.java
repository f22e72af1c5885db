/*
 * Drives the app under Robolectric through the pages of VehicleAlertsActivity, reached from the
 * Info tab's recall item, from a tapped push and from a feed card's action. Each test first seeds
 * the gateway through RemoteStatusTest.carWithAlerts. The static helpers then prepare the device:
 * dialerInstalled registers an activity for tel: links, userAt feeds a GPS fix, and recallPage
 * logs in and taps the recall. Calls and the dealer search are observed through the application
 * shadow's next started activity, which AppStart.await polls until one appears.
 */
package de.torvatec.connected.lib.vehicle_alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.activity_screen.Feed;
import de.torvatec.connected.lib.af.softwareupdate.RemoteStatusTest;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;
import de.torvatec.connected.lib.notifications.Push;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;
import de.torvatec.connected.lib.points_of_interest.views.PointOfInterestResultsActivity;
import de.torvatec.connected.lib.vehicle_alerts.view.VehicleAlertsActivity;

import gateway.DriverNotificationsHandler;
import gateway.GatewayStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A recall's details, opened from the Info tab, a push or a feed card, and the calls it offers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class VehicleAlertsTest {

    /** The phone's dialer, which opens tel: links. */
    static void dialerInstalled() {
        // A view filter on the tel scheme with the default category, so that a tel: intent
        // resolves to an activity in the shadow package manager.
        IntentFilter dial = new IntentFilter(Intent.ACTION_VIEW);
        dial.addDataScheme("tel");
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        // The component is only registered, never run; the tests read the intent it would receive
        // from getNextStartedActivity.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        // The activity is added before its filter, so the filter attaches to a component the
        // package manager already knows; a second call in one test does not add it twice.
        shadowOf(AppStart.app().getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(AppStart.app().getPackageManager()).addIntentFilterForActivity(dialer, dial);
    }

    /** The phone's position. */
    static void userAt(double latitude, double longitude) {
        // The location service is taken from the application, so the fix goes to the same manager
        // the app reads.
        LocationManager locations = (LocationManager) AppStart.app().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        // The shadow manager takes the fix as the GPS provider's position for the app to read.
        shadowOf(locations).simulateLocation(here);
    }

    /** Logged in, the recall item of the Info tab tapped: the recall's page. */
    static VehicleAlertsActivity recallPage() {
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");
        RecyclerView info = RemoteStatusTest.infoTab(drawer);
        // Only children that are laid out are searched, so the recall item must be on screen in
        // the Info tab; every item whose texts contain the title is clicked.
        for (int i = 0; i < info.getChildCount(); i++) {
            View item = info.getChildAt(i);
            if (AppStart.texts(item).contains("Airbag inflator")) {
                item.performClick();
            }
        }
        // Takes the activity started by the click.
        VehicleAlertsActivity page = AppStart.next();
        // Returns only once the title is in the page's window, so callers see the loaded recall
        // and not an empty page.
        AppStart.await(() -> AppStart.texts(page.getWindow().getDecorView()).contains("Airbag inflator"));
        return page;
    }

    @Test
    public void readsARecallAndCallsItsHotline() {
        // The alerts seeded here supply the recall's title and description asserted below.
        RemoteStatusTest.carWithAlerts();
        dialerInstalled();
        VehicleAlertsActivity recall = recallPage();
        assertTrue(AppStart.texts(recall.getWindow().getDecorView()).containsAll(
                List.of("Airbag inflator", "The inflator may rupture.")));

        recall.findViewById(R.id.button_call_customer_service).performClick();

        // A one-element array lets the lambda store the intent it finds, since a lambda may only
        // capture effectively final locals.
        Intent[] dial = new Intent[1];
        // Each getNextStartedActivity call takes the next intent, so the first non-null result is
        // kept in the array for the checks.
        AppStart.await(() -> (dial[0] = shadowOf(AppStart.app()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, dial[0].getAction());
        // The hotline reaches the dialer as a tel: URI, spaces included.
        assertEquals("tel:+49 89 1234", dial[0].getData().toString());
    }

    @Test
    public void callingTheCarsServicePartnerDialsItsNumber() {
        GatewayStandIn gateway = RemoteStatusTest.carWithAlerts();
        // One dealer with a primary phone number and a location near the user's position set
        // below.
        gateway.data("dealers").add("dealers", JsonParser.parseString("[{dealerId:'d1', businessName:'Autohaus Nord', brand:'BMW',"
                + " geoLocation:{latitude:48.16, longitude:11.585}, phoneNumbers:[{phoneNumber:'+49 89 111', primary:true}],"
                + " streetAddresses:[{street1:'Nordstr. 1', city:'Muenchen', zipcode:'80801', primary:true}]}]"));
        // servicePartners maps the car's VIN to that dealer's id, which makes it the car's
        // preferred partner.
        gateway.data("dealers").add("servicePartners", JsonParser.parseString("{" + VehicleOverviewTest.VIN1 + ": {dealerId:'d1'}}"));
        userAt(48.177, 11.556);
        dialerInstalled();
        VehicleAlertsActivity recall = recallPage();

        recall.findViewById(R.id.button_call_dealer).performClick();
        // The dealer button first shows a confirmation dialog; only its positive button leads to
        // the call.
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent[] dial = new Intent[1];
        AppStart.await(() -> (dial[0] = shadowOf(AppStart.app()).getNextStartedActivity()) != null);
        // the dealer's number, in its national form
        assertEquals("tel:089 111", dial[0].getData().toString());
    }

    @Test
    public void callingADealerWhenNoneIsPreferredOpensTheDealerSearch() {
        // No dealers and no service partner are seeded here, unlike the test above.
        RemoteStatusTest.carWithAlerts();
        userAt(48.177, 11.556);
        VehicleAlertsActivity recall = recallPage();

        recall.findViewById(R.id.button_call_dealer).performClick();

        Intent[] next = new Intent[1];
        AppStart.await(() -> (next[0] = shadowOf(AppStart.app()).getNextStartedActivity()) != null);
        // no dealer is preferred (nor found near by): the dealer search opens
        assertEquals(PointOfInterestResultsActivity.class.getName(), next[0].getComponent().getClassName());
        // The search receives the dealer type as the ordinal of PointOfInterestType.DEALERS; the
        // default of -1 makes a missing extra fail the check.
        assertEquals(PointOfInterestType.DEALERS.ordinal(), next[0].getIntExtra("extraPointOfInterest", -1));
    }

    /** The recall push of the campaign for the VIN, tapped. */
    static VehicleAlertsActivity recallPush(String vin) {
        // The action URL carries campaign, version, VIN and campaign reference as path segments;
        // only the VIN changes between calls.
        return Push.tap(Push.deliver("type", "recall", "message", "A recall for your car", "action",
                "https://www.example.com/recall/campaign/0061650800/version/2/vin/" + vin + "/campaignref/7"));
    }

    @Test
    public void aRecallPushOpensTheRecallsPageUnlessTheCarIsNotTheAccounts() {
        RemoteStatusTest.carWithAlerts();
        AppStart.login("max@example.com", "secret1");

        // A VIN that is not on the account gives the generic error text and no recall.
        VehicleAlertsActivity other = recallPush("WBA8E11010K000009");
        String wrong = other.getString(R.string.something_went_wrong_please_try_again);
        AppStart.await(() -> AppStart.texts(other.getWindow().getDecorView()).contains(wrong));
        assertFalse(AppStart.texts(other.getWindow().getDecorView()).contains("Airbag inflator"));

        // The second push, for the account's own car, shows the recall even after the failed first
        // one.
        VehicleAlertsActivity recall = recallPush(VehicleOverviewTest.VIN1);
        AppStart.await(() -> AppStart.texts(recall.getWindow().getDecorView()).contains("The inflator may rupture."));
        assertTrue(AppStart.texts(recall.getWindow().getDecorView()).contains("Airbag inflator"));
    }

    @Test
    public void aRecallCardOfTheFeedOpensTheRecallsPage() {
        GatewayStandIn gateway = RemoteStatusTest.carWithAlerts();
        // The usid links the account to the card store that DriverNotificationsHandler.cards opens
        // with the same value.
        gateway.accounts().get("max@example.com").addProperty("usid", "a1b2c3d4e5f6");
        // A common card whose action is the same recall URL as the push, so the feed's action
        // reaches the same page.
        DriverNotificationsHandler.cards(gateway, "a1b2c3d4e5f6").add("c1", JsonParser.parseString("{type: 'common',"
                + " createdOn: '2026-12-01T08:30:00+00:00', title1: 'Recall', title2: 'Airbag', subtitle: 'Visit a dealer',"
                + " dateTime: '2026-12-01T08:30:00+00:00', actionName: 'Show', action: 'https://www.example.com/recall/campaign/"
                + "0061650800/version/2/vin/" + VehicleOverviewTest.VIN1 + "/campaignref/7'}"));
        RecyclerView feed = Feed.open(AppStart.login("max@example.com", "secret1"));

        feed.findViewById(R.id.common_card_action).performClick();

        // The card's action starts a VehicleAlertsActivity, which must then show the recall's
        // description.
        VehicleAlertsActivity recall = AppStart.next();
        AppStart.await(() -> AppStart.texts(recall.getWindow().getDecorView()).contains("The inflator may rupture."));
    }

    @Test
    public void aServiceAlertPushOpensTheServiceDue() {
        RemoteStatusTest.carWithAlerts();
        AppStart.login("max@example.com", "secret1");

        // A serviceAlert push whose action URL ends in the service type opens the same activity
        // with that service's details instead of a recall.
        VehicleAlertsActivity alert = Push.tap(Push.deliver("type", "serviceAlert", "message", "Oil service due", "action",
                "https://www.example.com/servicealert/OIL"));

        // the oil service the car reports overdue
        AppStart.await(() -> AppStart.texts(alert.getWindow().getDecorView()).contains("Change the engine oil."));
        // The service's label comes from the app's own string resource, next to the description
        // the car reports.
        assertTrue(AppStart.texts(alert.getWindow().getDecorView()).contains(alert.getString(R.string.cbs_engine_oil)));
    }
}
