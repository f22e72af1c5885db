/*
 * Tests geocoding, the launch of walking routes and the location client on the device services
 * that Robolectric provides. AddressBook replaces the Geocoder with a static list: reverse lookups
 * sort the list by distance, and name lookups filter it by substring. GeoCoder's synchronous and
 * asynchronous calls both read from that list. The route test checks the failure when nothing
 * handles the navigation intent, then the launch once a handler is registered. The location test
 * feeds simulated fixes through the shadow location manager and checks which fixes reach the
 * listener and which connection callbacks fire.
 */
package com.velmeto.api;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;


import com.google.android.gms.common.ConnectionResult;
import com.velmeto.api.common.ConnectionCallbacks;
import com.velmeto.api.location.LocationClient;
import com.velmeto.api.location.LocationListener.LocationListener;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.services.GeoCoder;
import com.velmeto.api.services.OnGeoCoderListener;
import com.velmeto.api.services.RouteManager;
import com.velmeto.api.services.googlemap.GoogleMapNotInstalledException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Geocoding, walking routes and the location client of the maps API, on the device services that
 * Robolectric plays (the geocoding service is the small address book below).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServicesTest.AddressBook.class)
public class ServicesTest {
    /**
     * Application context, shared by the services under test and by the shadows used to observe
     * them.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    /** Stands in for the device's geocoding service: looks up the addresses it holds. */
    @Implements(Geocoder.class)
    public static class AddressBook {
        /**
         * The list is static and shared across tests, so a test must clear it before filling it.
         */
        static final List<Address> ADDRESSES = new ArrayList<>();

        static Address address(String name, double latitude, double longitude) {
            // The locale is fixed, and the lookups below read only the name and the coordinates.
            Address address = new Address(Locale.GERMANY);
            address.setFeatureName(name);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return address;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ranks by plain Euclidean distance in degrees. From (48.17, 11.55), Olympiapark is
            // about 0.005 away and Marienplatz about 0.041.
            return ADDRESSES.stream().sorted(Comparator.comparingDouble(a -> Math.hypot(a.getLatitude() - latitude,
                    a.getLongitude() - longitude))).limit(maxResults).collect(Collectors.toList());
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // Case-sensitive substring match, kept in the order the addresses were added and cut
            // to maxResults.
            return ADDRESSES.stream().filter(a -> a.getFeatureName().contains(name)).limit(maxResults)
                    .collect(Collectors.toList());
        }
    }

    @Test
    public void geocodingBothWaysAndAsynchronously() throws Exception {
        // Clears anything an earlier test left in the static list.
        AddressBook.ADDRESSES.clear();
        AddressBook.ADDRESSES.add(AddressBook.address("Marienplatz", 48.137, 11.575));
        AddressBook.ADDRESSES.add(AddressBook.address("Olympiapark", 48.173, 11.546));
        GeoCoder geoCoder = new GeoCoder(context);

        // Olympiapark is the nearer of the two, at about 0.005 degrees against 0.041 for
        // Marienplatz.
        assertEquals("Olympiapark", geoCoder.getFromLocation(48.17, 11.55, 1).get(0).getFeatureName());
        // "Marien" matches only Marienplatz, which gives back its latitude exactly.
        assertEquals(48.137, geoCoder.getFromLocationName("Marien", 5).get(0).getLatitude(), 0);

        List<String> results = new ArrayList<>();
        geoCoder.setOnGeoCoderListener(new OnGeoCoderListener() {
            @Override
            public void onGeocodeSearched(Address address) {
                results.add("searched " + address.getFeatureName());
            }

            @Override
            public void onAddressEncoded(Address address) {
                results.add("encoded " + address.getFeatureName());
            }

            @Override
            public void onFailure(Exception e) {
                results.add("failed");
            }
        });
        // Makes the background work of any AsyncTask run inline on the calling thread; idling the
        // main looper below then delivers what was posted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A reverse lookup reports through onAddressEncoded. Marienplatz is nearest to (48.14,
        // 11.57), at about 0.006 degrees against about 0.041.
        geoCoder.getFromLocationAsyn(48.14, 11.57);
        geoCoder.getFromLocationNameAsyn("Olympia", 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The order of the list shows each result arriving in the order its request was made.
        assertEquals(List.of("encoded Marienplatz", "searched Olympiapark"), results);
    }

    @Test
    public void walkingRouteOpensGoogleMapsOrSaysItIsMissing() throws Exception {
        RouteManager routes = new RouteManager(context);
        LatLng destination = new LatLng(48.1, 11.5);
        // With no activity registered for the route intent, the call must throw rather than start
        // anything.
        try {
            routes.startMapForWalkingRoute(destination);
            fail("no maps app is installed");
        } catch (GoogleMapNotInstalledException e) {
            assertEquals(context.getString(com.torvatec.mapframework.R.string.google_maps_is_not_installed_or_enabled_on_this_device),
                    e.getMessage());
        }

        // The expected intent is navigation to the destination's latitude and longitude in walking
        // mode, aimed at the maps app package. It must match the intent registered below for the
        // manager to find a handler.
        Intent route = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=48.1,11.5&mode=w"))
                .setPackage("com.google.android.apps.maps");
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.google.android.apps.maps";
        maps.activityInfo.name = "MapsActivity";
        // Registers a handler for exactly this intent, so the second call finds one.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(route, maps);
        routes.startMapForWalkingRoute(destination);
        Intent started = shadowOf(context).getNextStartedActivity();
        // filterEquals compares action, data, type, package, component and categories, but not
        // extras or flags, so the flag is checked separately.
        assertTrue(started.filterEquals(route));
        // NEW_TASK is required because the activity is started from an application context, not
        // from an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void locationClientDeliversTheDevicesFixes() {
        List<String> events = new ArrayList<>();
        LocationClient client = new LocationClient(context, new ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle connectionHint) {
                events.add("connected");
            }

            @Override
            public void onConnectionSuspended() {
                events.add("suspended");
            }

            @Override
            public void onDisconnected() {
                events.add("disconnected");
            }
        }, (ConnectionResult result) -> events.add("failed"));
        ShadowLocationManager device = shadowOf(context.getSystemService(LocationManager.class));
        // Before connecting, and before any fix exists, there is no last location.
        assertNull(client.getLastLocation());

        client.connect();
        assertTrue(client.isConnected());
        List<Location> fixes = new ArrayList<>();
        LocationListener listener = fixes::add;
        client.requestLocationUpdates(listener);
        device.simulateLocation(fix(48.2));
        // Idling delivers any fix posted to the main looper before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());
        // The client keeps the latest fix it delivered, 48.2 here.
        assertEquals(48.2, client.getLastLocation().getLatitude(), 0);

        client.removeLocationUpdates(listener);
        device.simulateLocation(fix(48.3));
        shadowOf(Looper.getMainLooper()).idle();
        // Still only one fix: the 48.3 fix sent after the listener was removed never reaches it.
        assertEquals(1, fixes.size());
        client.disconnect();
        assertFalse(client.isConnected());
        // Connect and disconnect each report once; suspended and failed never appear.
        assertEquals(List.of("connected", "disconnected"), events);
    }

    /**
     * Only the latitude differs between fixes, so the tests tell fixes apart by it.
     */
    private static Location fix(double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(11.5);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
