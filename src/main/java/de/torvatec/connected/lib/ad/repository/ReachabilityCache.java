/*
 * Per-vin store for reachability results, read before API fetches and written after them. Single
 * lookups take a destination or point of interest, and the batch lookup returns null unless it can
 * answer for the whole list.
 */
package de.torvatec.connected.lib.ad.repository;

import de.torvatec.connected.lib.ad.model.ReachabilityLocationResponse;
import de.torvatec.connected.lib.ad.model.ReachabilityResponse;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;

import java.util.List;

public interface ReachabilityCache {

    void putReachabilities(String vin, ReachabilityResponse response);

    void putReachability(String vin, ReachabilityLocationResponse response);

    ReachabilityLocationResponse getReachability(String vin, Destination destination);

    ReachabilityLocationResponse getReachability(String vin, PointOfInterest poi);

    ReachabilityResponse getReachabilities(String vin, List<Destination> destinations);
}
