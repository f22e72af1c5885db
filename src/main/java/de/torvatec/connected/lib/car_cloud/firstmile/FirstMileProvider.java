/*
 * Contract exposing first-mile availability and the matching walking segment as two streams.
 */
package de.torvatec.connected.lib.car_cloud.firstmile;

import de.torvatec.connected.lib.commute.CommuteData.Segment;

import io.reactivex.Observable;

public interface FirstMileProvider {

    Observable<Boolean> isFirstMileAvailable();

    Observable<Segment> getWalkingSegment();
}
