/*
 * Predicate that passes only (available, segment) pairs flagged true that carry a segment.
 * getWalkingSegment applies it before extracting the segment, so the extracted value is never
 * null. A pair of (true, null) is dropped too.
 */
package de.torvatec.connected.lib.car_cloud.firstmile;

import de.torvatec.connected.lib.commute.CommuteData.Segment;

import io.reactivex.functions.Predicate;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class HasWalkingSegmentFilter<T> implements Predicate {
    public static final HasWalkingSegmentFilter INSTANCE = new HasWalkingSegmentFilter();

    public final boolean hasWalkingSegment(Pair<Boolean, Segment> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getFirst().booleanValue() && it.getSecond() != null;
    }

    @Override
    public boolean test(Object o) {
        return hasWalkingSegment((Pair<Boolean, Segment>)o);
    }
}
