/*
 * Tests the points-of-interest screens end to end. start() creates an account and, optionally,
 * cars in the gateway's backend, simulates a GPS fix, starts the app and logs in; openTile then
 * opens a Destinations tile and returns the places activity. Tests put places, charging stations
 * or dealers into the gateway's data, then read map markers through map(), detail texts through
 * details() and the gateway's received requests through request(). start() fills the gateway, app
 * and drawer fields, so openTile, dealers() and request() need it to have run first. Flags are set
 * on the shared flag client during the tests, and tearDown sets two of them back.
 */
package de.torvatec.connected.lib.points_of_interest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonParser;
import com.launchdarkly.android.LDClient;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;
import de.torvatec.connected.lib.humorbot50.Humorbot50Activity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import gateway.GatewayStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/**
 * Places around the user on the points-of-interest screen: fuel and parking from the Places web service,
 * charging stations from the gateway's search, dealers and their appointments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class PlacesTest {
    /**
     * One car: its VIN keys the vehicle in the backend, the dealer search parameter and the saved
     * preferred dealer.
     */
    private static final String VIN = "WBY1Z21000V000001";
    /**
     * Two stations: c1 has one of two connectors free, and c2 has none of four, each with its own
     * operator. The filter tests pick c1's operator and leave one marker; the reachability test
     * finds c2 out of range.
     */
    private static final String STATIONS = "["
            + "{id:'c1', name:'Ladepark Nord', street:'Nordring 3', city:'Muenchen', postalCode:'80801', lat:48.16, lon:11.585,"
            + " operator:'Stadtwerke', totalConnectors:2, availableConnectors:1, paymentMethods:['RFID'], connectors:[{type:'CCS', label:'CCS'}]},"
            + "{id:'c2', name:'Autohof Sued', street:'Suedring 9', city:'Muenchen', postalCode:'81379', lat:48.10, lon:11.54,"
            + " operator:'EnBW', totalConnectors:4, availableConnectors:0, paymentMethods:['CREDIT_CARD'], connectors:[{type:'TYPE2', label:'Type 2'}]}]";

    /**
     * Set by start() in each test and null until then.
     */
    private GatewayStandIn gateway;
    private ConnectedAppImpl app;
    private NavigationDrawerActivity drawer;

    /** The flag server serves the flags' defaults again. */
    @After
    public void tearDown() {
        // Only the two flags that checksWhichChargingStationTheCarReaches changes are set back
        // here.
        LDClient.get().setFlag("poi-refactor-toggle", true);
        LDClient.get().setFlag("destination-reachability-toggle", false);
    }

    @Test
    public void findsFuelStationsNearby() {
        start();
        // The places are stored after login but before the tile that sends the search is opened.
        gateway.data("places").add("places", JsonParser.parseString("["
                + "{place_id:'p2', name:'Shell Ring', vicinity:'Ring 1, Muenchen', types:['gas_station'], geometry:{location:{lat:48.10, lng:11.50}}},"
                + "{place_id:'p1', name:'Aral Leopoldstrasse', vicinity:'Leopoldstr. 10, Muenchen', types:['gas_station'], geometry:{location:{lat:48.16, lng:11.585}}},"
                + "{place_id:'p3', name:'Garage Nord', vicinity:'Nordstr. 2', types:['parking'], geometry:{location:{lat:48.151, lng:11.581}}},"
                + "{place_id:'p4', name:'Agip Salzburg', vicinity:'Salzburg', types:['gas_station'], geometry:{location:{lat:47.80, lng:13.04}}}]"));

        Activity poi = openTile(R.string.nearby_destinations_fuel);

        GatewayStandIn.Request search = request("/nearbysearch/json");
        // The location parameter comes from the fix simulated in start(), and the type comes from
        // the fuel tile.
        assertEquals("48.15,11.58 gas_station", search.params.get("location") + " " + search.params.get("type"));
        List<Marker> markers = map(poi, R.id.poi_results_map_view).getMarkers();
        // Of the four places, the expected markers are p1 and then p2. The parking place and the
        // distant station are absent, and p1 comes first even though p2 is listed first.
        assertEquals("[lat/lng: (48.16,11.585), lat/lng: (48.1,11.5)]",
                markers.stream().map(Marker::getPosition).collect(Collectors.toList()).toString());
        // Marker 0 is p1, so its details must show its name and vicinity.
        map(poi, R.id.poi_results_map_view).tapMarker(markers.get(0));
        AppStart.await(() -> details(poi).contains("Aral Leopoldstrasse"));
        assertTrue(details(poi).contains("Leopoldstr. 10, Muenchen"));
    }

    @Test
    public void withoutParkingNearbyTheScreenSaysSo() {
        start();
        gateway.data("places").add("places", JsonParser.parseString("[{place_id:'p1', name:'Aral Leopoldstrasse',"
                + " vicinity:'Leopoldstr. 10', types:['gas_station'], geometry:{location:{lat:48.16, lng:11.585}}}]"));

        // No marker will appear here, so results is false and openTile does not wait for markers.
        Activity poi = openTile(R.string.nearby_destinations_parking, false);

        String noResults = poi.getString(R.string.nearby_destinations_contact_search_no_results);
        AppStart.await(() -> AppStart.screen(poi).contains(noResults));
        // The parking tile asks for type parking. The only place stored is a fuel station, and the
        // screen shows the no-results text over an empty map.
        assertEquals("parking", request("/nearbysearch/json").params.get("type"));
        assertTrue(map(poi, R.id.poi_results_map_view).getMarkers().isEmpty());
    }

    @Test
    public void findsChargingStationsAndFiltersThem() {
        start();
        gateway.data("chargingstations").add("stations", JsonParser.parseString(STATIONS));
        LDClient.get().setFlag("charging-station-search", true);
        Activity poi = openTile(R.string.nearby_destinations_charging_stations);
        assertEquals(2, map(poi, R.id.poi_results_map_view).getMarkers().size());

        Toolbar toolbar = poi.findViewById(R.id.poi_results_toolbar);
        // The toolbar's first menu item opens the filter activity, taken with AppStart.next().
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        Activity filters = AppStart.next();
        assertTrue(AppStart.texts(filters.findViewById(R.id.operator_filter)).containsAll(List.of("Stadtwerke", "EnBW")));
        find(filters.findViewById(R.id.operator_filter), "Stadtwerke").performClick();
        // The back press ends the filter screen, and returnResult hands its result to the places
        // activity, which then shows one marker.
        filters.onBackPressed();
        AppStart.returnResult(filters, poi);

        AppStart.await(() -> map(poi, R.id.poi_results_map_view).getMarkers().size() == 1);
        // Reducing to the last element picks the newest charging-station search, whose
        // clientFilters carry the chosen operator.
        assertEquals("{\"operator\":[\"Stadtwerke\"]}", gateway.received().stream()
                .filter(request -> request.path.endsWith("/chargingstationsearch")).reduce((first, last) -> last).get()
                .json().getAsJsonObject().get("clientFilters").toString());
    }

    /** The filters the user chose still apply when the charging stations are opened again. */
    @Test
    public void keepsTheChosenChargingFiltersWhenOpenedAgain() {
        start();
        gateway.data("chargingstations").add("stations", JsonParser.parseString(STATIONS));
        LDClient.get().setFlag("charging-station-search", true);
        Activity poi = openTile(R.string.nearby_destinations_charging_stations);
        Toolbar toolbar = poi.findViewById(R.id.poi_results_toolbar);
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        Activity filters = AppStart.next();
        find(filters.findViewById(R.id.operator_filter), "Stadtwerke").performClick();
        filters.onBackPressed();
        AppStart.returnResult(filters, poi);
        AppStart.await(() -> map(poi, R.id.poi_results_map_view).getMarkers().size() == 1);
        // The first places activity is finished before the tile opens again. The second screen's
        // single marker therefore reflects the kept filter, not the old activity.
        poi.finish();

        Activity again = openTile(R.string.nearby_destinations_charging_stations);
        // openTile already waits for at least one marker; exactly one shows that the operator
        // filter applies to the new screen.
        assertEquals(1, map(again, R.id.poi_results_map_view).getMarkers().size());
    }

    /** The stations' own screen tells which one the car's range does not reach. */
    @Test
    public void checksWhichChargingStationTheCarReaches() {
        // the car stands here with 3 km of range left
        start(() -> {
            VehicleOverviewTest.car(gateway, VIN, "320i", 12345, 3, "SECURED");
            // The position is added to the status that VehicleOverviewTest.car created. It matches
            // the simulated phone fix.
            gateway.backend().vehicle(VIN).getAsJsonObject("status").add("position", JsonParser.parseString("{lat:48.15, lon:11.58, status:'OK'}"));
        });
        gateway.data("chargingstations").add("stations", JsonParser.parseString(STATIONS));
        LDClient.get().setFlag("charging-station-search", true);
        // With the refactor flag off, the screen's map has the id
        // charging_station_results_map_view rather than poi_results_map_view. tearDown sets both
        // flags back.
        LDClient.get().setFlag("poi-refactor-toggle", false);
        LDClient.get().setFlag("destination-reachability-toggle", true);
        VehicleOverviewTest.header(drawer);
        // openTile would wait on poi_results_map_view, which this screen lacks, so results is
        // false and the two markers are awaited below instead.
        Activity poi = openTile(R.string.nearby_destinations_charging_stations, false);
        GoogleMap map = map(poi, R.id.charging_station_results_map_view);
        AppStart.await(() -> map.getMarkers().size() == 2);
        TextView reachability = poi.findViewById(R.id.destination_reachable_text_view);

        // Marker 1 is c2: the first reachability request carries its coordinates, and the answer
        // shown is unreachable.
        map.tapMarker(map.getMarkers().get(1));
        AppStart.await(reachability::isShown);
        assertEquals(poi.getString(R.string.reachability_destination_unreachable), reachability.getText().toString());
        map.tapMarker(map.getMarkers().get(0));
        // The second request is for c1. Idling afterwards lets the view update, and for c1 the
        // reachability text is hidden.
        AppStart.await(() -> gateway.received().stream().filter(request -> request.path.startsWith("/api/gateway/reachability/")).count() == 2);
        AppStart.idle();
        assertTrue(!reachability.isShown());
        // The expected list traces the two taps in order, c2 and then c1, each posted to the
        // reachability path for the VIN with a single location.
        assertEquals("[/api/gateway/reachability/" + VIN + " {\"locations\":[{\"latitude\":48.1,\"longitude\":11.54}]},"
                + " /api/gateway/reachability/" + VIN + " {\"locations\":[{\"latitude\":48.16,\"longitude\":11.585}]}]",
                gateway.received().stream().filter(request -> request.path.startsWith("/api/gateway/reachability/"))
                        .map(request -> request.path + " " + request.body).collect(Collectors.toList()).toString());
    }

    @Test
    public void findsDealersSavesThePreferredOneAndCallsIt() {
        Activity poi = dealers();
        // The dealer search is sent with the car's VIN as a parameter.
        assertEquals(VIN, request("/api/gateway/mybmw/v5/dealers").params.get("vin"));

        tapDetail(poi, "Save as preferred dealer");
        AppStart.await(() -> !details(poi).contains("Save as preferred dealer"));
        // The saved dealer is stored in the gateway's dealer data under the VIN, with d1's id and
        // business name.
        assertEquals("{\"dealerId\":\"d1\",\"businessName\":\"Autohaus Nord\"}",
                gateway.data("dealers").getAsJsonObject("servicePartners").get(VIN).toString());

        // the phone's dialer
        ResolveInfo dialer = new ResolveInfo();
        // The resolve info registered for the tel intent lets the package manager resolve the
        // call, and the started intent is then read back.
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:089 111")), dialer);
        tapDetail(poi, "Call");
        // The expected data is d1's primary number in national form, with a leading zero in place
        // of the country code.
        assertEquals("tel:089 111", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void booksAServiceAppointmentAndViewsIt() {
        Activity poi = dealers();

        tapDetail(poi, "Schedule service");
        Activity booking = AppStart.next();
        // The booking page opens for d1, the dealer whose data carries booking engine data.
        assertTrue(AppStart.screen(booking).contains("web page http://localhost:8450/dealer-appointment/online/d1"));
        // the dealer's booking system keeps the appointment; the page closes
        gateway.data("dealers").add("appointments", JsonParser.parseString("{d1:[{id:'a1', vin:'" + VIN
                + "', dealerSearchId:'d1', start:'2026-12-20T09:00:00Z', canCancel:true, canceled:false}]}"));
        // The appointment is stored before the consent answer closes the page, so it is in the
        // gateway when the details reload and offer View appointment.
        AppStart.answerConsent((Humorbot50Activity) booking, "{}");
        assertTrue(booking.isFinishing());
        AppStart.returnResult(booking, poi);

        AppStart.await(() -> details(poi).contains("View appointment"));
        tapDetail(poi, "View appointment");
        Activity appointment = AppStart.next();
        assertTrue(AppStart.screen(appointment), AppStart.screen(appointment).contains("web page http://localhost:8450/"));
        // The view page's address names both the dealer and the VIN.
        assertTrue(AppStart.screen(appointment), AppStart.screen(appointment).contains("dealer-appointment/view?dealerId=d1&vin=" + VIN));
    }

    @Test
    public void sendsADealerToTheCarAndPlansATripThere() {
        Activity poi = dealers();

        tapDetail(poi, poi.getString(R.string.current_trip_send_to_vehicle));
        // The vehicle was given sendPoi ACTIVATED in dealers(), and the sent dealer arrives as the
        // vehicle's pois entry.
        AppStart.await(() -> gateway.backend().vehicle(VIN).has("pois"));
        // The street field joins d1's street, city and zip code, and the phone number list is
        // empty.
        assertEquals("[{\"name\":\"Autohaus Nord\",\"additionalInfo\":\"Current trip sent from connected\",\"street\":\"Nordstr. 1, Muenchen 80801\","
                + "\"lat\":48.16,\"lon\":11.585,\"phoneNumbers\":[]}]", gateway.backend().vehicle(VIN).get("pois").toString());

        // to be there on 15 January 2030 at 9:30, after a slip to 2020
        tapDetail(poi, "Plan trip");
        // The dialog's content holds one group: its child 0 is the DatePicker and its child 1 is
        // the TimePicker.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((DatePicker) picker.getChildAt(0)).updateDate(2020, 0, 15);
        find(picker, "OK").performClick();
        AppStart.idle();
        // A date in the past yields the error text, and the dialog stays open for a second try.
        assertTrue(AppStart.texts(picker.getRootView()).contains(poi.getString(R.string.scheduled_time_in_the_past_error)));
        ((DatePicker) picker.getChildAt(0)).updateDate(2030, 0, 15);
        ((TimePicker) picker.getChildAt(1)).setHour(9);
        ((TimePicker) picker.getChildAt(1)).setMinute(30);
        // After a future date and a time of 9:30, OK opens the trips screen, taken with
        // AppStart.next().
        find(picker, "OK").performClick();
        Activity trips = AppStart.next();
        // The \W matches whatever single non-word character the date formatter puts between the
        // time and AM.
        AppStart.await(() -> AppStart.screen(trips).matches(".*\\[Tue, January 15, 2030 at 9:30\\WAM, Autohaus Nord, .*"));
    }

    /** A dealer that lists no phone number is found all the same. */
    @Test
    public void findsADealerWithoutAPhoneNumber() {
        // This car has no sendPoi setting, and its one dealer has an empty phone number list.
        start(() -> VehicleOverviewTest.car(gateway, VIN, "320i", 12345, 432, "SECURED"));
        gateway.data("dealers").add("dealers", JsonParser.parseString("[{dealerId:'d3', businessName:'Autohaus West', brand:'BMW',"
                + " geoLocation:{latitude:48.15, longitude:11.57}, phoneNumbers:[],"
                + " streetAddresses:[{street1:'Weststr. 3', city:'Muenchen', zipcode:'80639', primary:true}]}]"));
        LDClient.get().setFlag("dealer-search", true);
        VehicleOverviewTest.header(drawer);
        Activity poi = openTile(R.string.nearby_destinations_dealers);
        GoogleMap map = map(poi, R.id.poi_results_map_view);
        // The only dealer is the map's sole marker, index 0.
        map.tapMarker(map.getMarkers().get(0));
        AppStart.await(() -> details(poi).contains("Autohaus West"));
    }

    /** With the active car and two dealers held, the user opens the dealers and taps the nearest. */
    private Activity dealers() {
        start(() -> {
            VehicleOverviewTest.car(gateway, VIN, "320i", 12345, 432, "SECURED");
            // sendPoi ACTIVATED is what sendsADealerToTheCarAndPlansATripThere relies on when it
            // sends the dealer to the car.
            gateway.backend().vehicle(VIN).getAsJsonObject("vehicle").addProperty("sendPoi", "ACTIVATED");
        });
        gateway.data("dealers").add("dealers", JsonParser.parseString("["
                + "{dealerId:'d1', businessName:'Autohaus Nord', brand:'BMW', geoLocation:{latitude:48.16, longitude:11.585},"
                + " phoneNumbers:[{phoneNumber:'+49 89 111', primary:true}], bookingEngineData:{bookingEngine:'oas'},"
                + " streetAddresses:[{street1:'Nordstr. 1', city:'Muenchen', zipcode:'80801', primary:true}]},"
                + "{dealerId:'d2', businessName:'Autohaus Sued', brand:'BMW', geoLocation:{latitude:48.10, longitude:11.54},"
                + " phoneNumbers:[{phoneNumber:'+49 89 222', primary:true}],"
                + " streetAddresses:[{street1:'Suedstr. 2', city:'Muenchen', zipcode:'81379', primary:true}]}]"));
        LDClient.get().setFlag("dealer-search", true);
        VehicleOverviewTest.header(drawer);
        Activity poi = openTile(R.string.nearby_destinations_dealers);
        GoogleMap map = map(poi, R.id.poi_results_map_view);
        // Marker 0 must be d1. The wait also covers Schedule service, so callers can tap it at
        // once.
        map.tapMarker(map.getMarkers().get(0));
        AppStart.await(() -> details(poi).contains("Autohaus Nord") && details(poi).contains("Schedule service"));
        return poi;
    }

    /** Scrolls the details to the button with the text and taps it. */
    private static void tapDetail(Activity poi, String text) {
        RecyclerView list = poi.findViewById(R.id.poi_details_recycler_view);
        // Each round scrolls one position further and idles the main looper for 20 ms, so the list
        // binds the new rows, until a view with the text exists.
        for (int i = 0; find(list, text) == null; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // a button stays disabled while what it acts on loads
        AppStart.await(() -> find(list, text) != null && find(list, text).isEnabled());
        find(list, text).performClick();
        AppStart.idle();
    }

    /** The user logs in, standing at 48.15, 11.58; the Places web service accepts the app's key. */
    private void start() {
        start(() -> { });
    }

    private void start(Runnable cars) {
        gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "secret1", VIN);
        // cars runs after the account exists and before the app starts, so the vehicle data is in
        // the backend from the app's first load.
        cars.run();
        gateway.data("places").addProperty("key", "local");
        app = AppStart.app();
        LocationManager locations = app.getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.15);
        here.setLongitude(11.58);
        // The fix is stamped with the current time, and the GPS provider is enabled before the fix
        // is simulated. Login follows, so the app starts with this position available.
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        drawer = AppStart.login("max@example.com", "secret1");
    }

    /** On the drawer's Destinations, the user taps the tile with the title: the places screen opens (and shows results). */
    private Activity openTile(int title) {
        return openTile(title, true);
    }

    private Activity openTile(int title, boolean results) {
        AppStart.openDrawerItem(drawer, R.id.destinations_drawer_item);
        // find searches the whole window for the title. The matching text view may have no click
        // listener itself, so the loop climbs its parents to the clickable tile.
        View tile = find(drawer.getWindow().getDecorView(), app.getString(title));
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        Activity poi = AppStart.next();
        // With results false the condition holds at once; otherwise the wait lasts until the
        // results map has a marker.
        AppStart.await(() -> !results || !map(poi, R.id.poi_results_map_view).getMarkers().isEmpty());
        return poi;
    }

    /** The map that the screen's map view shows. */
    public static GoogleMap map(Activity screen, int mapView) {
        // The map is delivered to the callback when the looper runs. Idling it lets the callback
        // set map[0] before the map is returned.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) ((ViewGroup) screen.findViewById(mapView)).getChildAt(0)).getMapAsync(shown -> map[0] = shown);
        AppStart.idle();
        return map[0];
    }

    /** The texts of the selected place's details, scrolled through. */
    private static List<String> details(Activity poi) {
        RecyclerView list = poi.findViewById(R.id.poi_details_recycler_view);
        // The LinkedHashSet drops texts seen at several scroll positions and keeps the order in
        // which they were first seen.
        Set<String> texts = new LinkedHashSet<>();
        // The loop scrolls to every adapter position and idles 20 ms at each, so every row is
        // bound once and its texts are read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            texts.addAll(AppStart.texts(list));
        }
        return new ArrayList<>(texts);
    }

    private GatewayStandIn.Request request(String path) {
        // Returns the first received request with exactly this path; get() throws
        // NoSuchElementException when no such request was sent.
        return gateway.received().stream().filter(request -> request.path.equals(path)).findFirst().get();
    }

    /**
     * A depth-first search for the first TextView whose whole text equals the given text. Buttons
     * match as well, since Button extends TextView, and the method returns null when nothing
     * matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
