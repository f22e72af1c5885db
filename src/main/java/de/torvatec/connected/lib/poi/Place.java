/*
 * Base type of the places a POI search returns. Subclasses supply id, name, address, coordinates
 * and map provider, while phone number and note return null unless a subclass overrides them.
 */
package de.torvatec.connected.lib.poi;

import com.velmeto.api.maps.model.LatLng;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A place found by a POI search: a dealer, charging station, fuel station or parking. Each kind
 * holds its own fields; a phone number and a note exist only for some kinds, so both default to
 * null here.
 */
public abstract class Place {

    /**
     * The map service a place was found with.
     */
    public enum Provider {
        HERE_MAPS, GOOGLE_MAPS, AUTO_NAVI
    }

    protected Place() {
    }

    /**
     * The constructor the place kinds call (as Kotlin's sealed-class subclasses do).
     */
    protected Place(DefaultConstructorMarker marker) {
        // Delegates to the no-argument constructor; the marker argument is ignored.
        this();
    }

    public abstract String getId();

    public abstract String getName();

    public abstract String getAddress();

    public abstract LatLng getCoordinates();

    public abstract Provider getProvider();

    public String getFormattedPhoneNumber() {
        return null;
    }

    public String getNote() {
        return null;
    }
}
