/*
 * Asynchronous source of reachability for a vin, returning RxJava Singles for one destination, one
 * point of interest, or a list of destinations.
 */
package de.torvatec.connected.lib.ad.repository;

import de.torvatec.connected.lib.ad.model.ReachabilityLocationResponse;
import de.torvatec.connected.lib.ad.model.ReachabilityResponse;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;

import io.reactivex.Single;

import java.util.List;

public interface ReachabilityDataSource
{
    Single<ReachabilityLocationResponse> fetchReachability( String vin, Destination destination );

    Single<ReachabilityLocationResponse> fetchReachability( String vin, PointOfInterest poi );

    Single<ReachabilityResponse> fetchReachabilities( String vin, List<Destination> destinations );
}
