/*
 * Serves as the value key for commute requests: an ordered list of destination coordinates plus an
 * optional id. Both fields are compared with null-safe equality, so equal contents give the same
 * cache entry and the same refresh match.
 */
package de.torvatec.connected.lib.commute;

import com.velmeto.api.maps.model.LatLng;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Itinerary {

    private final List<LatLng> destinations;
    private final String id;

    public Itinerary(final List<LatLng> destinations, final String id) {
        this.destinations = destinations;
        this.id = id;
    }

    /**
     * Wraps a single coordinate in a one-element list, so new Itinerary(p, null) equals new
     * Itinerary(listOf(p), null).
     */
    public Itinerary(final LatLng destination, final String id) {
        this(CollectionsKt.listOf(destination), id);
    }

    public List<LatLng> getDestinations() {
        return destinations;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Itinerary)) {
            return false;
        }
        final Itinerary that = (Itinerary) o;
        return Intrinsics.areEqual(destinations, that.destinations)
                && Intrinsics.areEqual((Object) id, (Object) that.id);
    }

    @Override
    public int hashCode() {
        // Matches equals: null fields hash as 0 and combine with 31, so equal itineraries always
        // hash alike, as LruCache keys require.
        int result = destinations != null ? destinations.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Itinerary(destinations=" + destinations + ", id=" + id + ")";
    }
}
