/*
 * Extracts the segment from an (available, segment) pair for RxJava's untyped Function.
 * getWalkingSegment runs it only after HasWalkingSegmentFilter, which keeps a null segment from
 * reaching map, where RxJava 2 would reject it.
 */
package de.torvatec.connected.lib.car_cloud.firstmile;

import de.torvatec.connected.lib.commute.CommuteData.Segment;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class WalkingSegmentMapper<T, R> implements Function {
    public static final WalkingSegmentMapper INSTANCE = new WalkingSegmentMapper();

    public final Segment secondOf(Pair<Boolean, Segment> pair) {
        Intrinsics.checkParameterIsNotNull(pair, "pair");
        return pair.getSecond();
    }

    @Override
    public Object apply(Object o) {
        return secondOf((Pair<Boolean, Segment>) o);
    }
}
