/*
 * Zero-argument function that builds one fixed walking segment. FirstMileHelper hands its INSTANCE
 * to a Kotlin lazy holder, so the segment is built once per helper, on first use.
 */
package de.torvatec.connected.lib.car_cloud.firstmile;

import de.torvatec.connected.lib.commute.CommuteData.Segment;
import de.torvatec.connected.lib.commute.CommuteData.TrafficLevel;
import de.torvatec.connected.lib.commute.CommuteData.TravelMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultWalkingSegmentFactory extends Lambda implements Function0 {
    public static final DefaultWalkingSegmentFactory INSTANCE = new DefaultWalkingSegmentFactory();

    public final Segment createDefaultSegment() {
        return new Segment(TravelMode.WALKING, 320, 150, TrafficLevel.LIGHT, 320);
    }

    @Override
    public Object invoke() {
        return createDefaultSegment();
    }

    DefaultWalkingSegmentFactory() {
        // Arity 0 matches the Function0 interface that invoke implements.
        super(0);
    }
}
