package de.torvatec.connected.lib.destinations;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for the device's geocoding service behind android.location.Geocoder (Robolectric answers only its
 * listener form): the synchronous lookup by name finds, among the addresses a test registers, those whose
 * address lines hold every word of the name. Used by a test class's {@code @Config(shadows = GeocoderStandIn.class)}.
 */
@Implements(Geocoder.class)
public class GeocoderStandIn {
    private static final List<Address> ADDRESSES = new ArrayList<>();

    /** The device's geocoding service knows the address, one line per element. */
    public static void add(double latitude, double longitude, String... lines) {
        Address address = new Address(Locale.GERMANY);
        for (int i = 0; i < lines.length; i++) {
            address.setAddressLine(i, lines[i]);
        }
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        synchronized (ADDRESSES) {
            ADDRESSES.add(address);
        }
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<String> asked = words(locationName);
        List<Address> found = new ArrayList<>();
        synchronized (ADDRESSES) {
            for (Address address : ADDRESSES) {
                StringBuilder lines = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    lines.append(address.getAddressLine(i)).append(' ');
                }
                if (!asked.isEmpty() && words(lines.toString()).containsAll(asked) && found.size() < maxResults) {
                    found.add(address);
                }
            }
        }
        return found;
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>(Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
        words.removeIf(String::isEmpty);
        return words;
    }

    @Resetter
    public static void reset() {
        synchronized (ADDRESSES) {
            ADDRESSES.clear();
        }
    }
}
