/*
 * Keeps reachability results per vin in memory, each stamped with the time it was stored, and
 * answers lookups only with entries at most one minute old. An inner map is created only by a
 * lookup that finds none, so puts for a vin that was never looked up are dropped; a read must come
 * before a write. Lookups match a destination or point of interest by exact LatLng equality and
 * scan the vin's map linearly.
 */
package de.torvatec.connected.lib.ad.repository;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.ad.model.ReachabilityLocationResponse;
import de.torvatec.connected.lib.ad.model.ReachabilityResponse;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InMemoryReachabilityCache
implements ReachabilityCache {

    // Cached entries older than this are treated as expired.
    private final int maxAgeMillis = 60000;
    /**
     * Maps vin to (result to store time in millis), with both levels as ConcurrentHashMaps.
     * Results with different statuses are different keys, so an old and a new status for one
     * coordinate can coexist. Entries are never removed here; they are only ignored once expired.
     */
    private final Map<String, Map<ReachabilityLocationResponse, Long>> cache = (Map) (new ConcurrentHashMap());

    @Override
    public void putReachabilities(String vin, ReachabilityResponse response) {
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        Intrinsics.checkParameterIsNotNull(response, "response");
        long currentTime = System.currentTimeMillis();
        Iterable locations = (Iterable)response.getLocations();
        // Sizes the map for the list length (10 if the list is not a Collection) with a floor of
        // 16. For example, 3 locations give 16 and 30 locations give 40.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(locations, 10)), 16);
        LinkedHashMap timestamps;
        timestamps = new LinkedHashMap(capacity);
        Iterator iterator = locations.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            Pair pair = TuplesKt.to(element, currentTime);
            timestamps.put(pair.getFirst(), pair.getSecond());
        }

        Map vehicleCache = (Map)this.cache.get(vin);
        // If no lookup has created this vin's map yet, the whole batch is discarded.
        if(vehicleCache != null) {
            vehicleCache.putAll(timestamps);
        }
    }

    @Override
    public void putReachability(String vin, ReachabilityLocationResponse response) {
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        Intrinsics.checkParameterIsNotNull(response, "response");
        Map vehicleCache = (Map)this.cache.get(vin);
        if(vehicleCache != null) {
            vehicleCache.put(response, System.currentTimeMillis());
        }
    }

    @Override
    public ReachabilityLocationResponse getReachability(String vin, Destination destination) {
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        return this.findCachedLocation(vin, destination.getLocation());
    }

    @Override
    public ReachabilityLocationResponse getReachability(String vin, PointOfInterest poi) {
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        Intrinsics.checkParameterIsNotNull(poi, "poi");
        return this.findCachedLocation(vin, poi.getPoiCoordinates());
    }

    @Override
    public ReachabilityResponse getReachabilities(String vin, List<Destination> destinations) {
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        Intrinsics.checkParameterIsNotNull(destinations, "destinations");
        Iterable destinationItems = (Iterable)destinations;
        Collection cachedLocations = (Collection)(new ArrayList());
        Iterator iterator = destinationItems.iterator();

        while(iterator.hasNext()) {
            Destination destination = (Destination)iterator.next();
            ReachabilityLocationResponse cachedLocation = this.findCachedLocation(vin, destination.getLocation());
            if(cachedLocation != null) {
                cachedLocations.add(cachedLocation);
            }
        }

        // Only a complete hit for all destinations counts as cached.
        List cachedList = (List)cachedLocations;
        // Example: three destinations with two fresh hits give null, so the caller refetches all
        // three. An empty destination list gives an empty, non-null response and creates no map
        // for the vin.
        return cachedList.size() == destinations.size()?new ReachabilityResponse(cachedList):null;
    }

    // Returns a fresh cached entry for the location; creates the vehicle's map on first lookup.
    private final ReachabilityLocationResponse findCachedLocation(String vin, LatLng location) {
        Map vehicleCache = (Map)this.cache.get(vin);
        if(vehicleCache != null) {
            Iterator iterator = vehicleCache.keySet().iterator();

            Object found;
            while(true) {
                if(!iterator.hasNext()) {
                    found = null;
                    break;
                }

                Object element = iterator.next();
                ReachabilityLocationResponse it = (ReachabilityLocationResponse)element;
                // Skips a key if its coordinate differs or its timestamp is missing or expired.
                // The first fresh match in iteration order wins, so a stale entry never shadows a
                // fresh one, but with two fresh entries for one point either may be returned.
                if(!Intrinsics.areEqual(it.toLatLng(), location) || this.isExpired((Long)vehicleCache.get(it))) {
                    continue;
                }

                found = element;
                break;
            }

            return (ReachabilityLocationResponse)found;
        } else {
            // Creating the empty map here is what lets later puts for this vin take effect; this
            // first lookup always misses.
            ConcurrentHashMap newVehicleCache = new ConcurrentHashMap();
            this.cache.put(vin, (Map)newVehicleCache);
            return null;
        }
    }

    private final boolean isExpired(Long timestamp) {
        // Expired when the timestamp is null or older than now minus 60000 ms. For example, an
        // entry stored at t is still fresh at t+60000 and expired at t+60001.
        return timestamp != null && timestamp.longValue() >= System.currentTimeMillis() - ((long)this.maxAgeMillis)?false:true;
    }
}
