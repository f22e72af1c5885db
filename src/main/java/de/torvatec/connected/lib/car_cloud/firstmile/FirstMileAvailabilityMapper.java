/*
 * Maps an (available, segment) pair to just its Boolean flag, boxed for RxJava's untyped Function.
 * isFirstMileAvailable applies it to the shared first-mile stream before distinctUntilChanged.
 */
package de.torvatec.connected.lib.car_cloud.firstmile;

import de.torvatec.connected.lib.commute.CommuteData.Segment;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class FirstMileAvailabilityMapper<T, R> implements Function {
    public static final FirstMileAvailabilityMapper INSTANCE = new FirstMileAvailabilityMapper();

    public final boolean isAvailable(Pair<Boolean, Segment> pair) {
        Intrinsics.checkParameterIsNotNull(pair, "pair");
        return pair.getFirst().booleanValue();
    }

    @Override
    public Object apply(Object o) {
        return Boolean.valueOf(isAvailable((Pair<Boolean, Segment>) o));
    }
}
