/*
 * Same two streams as FirstMileProvider: first-mile availability and the walking segment that goes
 * with it.
 */
package de.torvatec.connected.lib.car_cloud.firstmile;

import de.torvatec.connected.lib.commute.CommuteData.Segment;

import io.reactivex.Observable;

public interface FirstMileSource {

    Observable<Boolean> isFirstMileAvailable();

    Observable<Segment> getWalkingSegment();

}
