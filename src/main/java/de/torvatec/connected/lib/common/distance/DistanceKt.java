/*
 * Returns the metres between two coordinates by passing them, in order, to the supplied
 * calculator, such as DistanceCalculator.PlatformDistance.INSTANCE; null arguments fail the
 * parameter checks first.
 */
package de.torvatec.connected.lib.common.distance;

import com.velmeto.api.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class DistanceKt {
    public static final float distanceBetween(LatLng receiver, LatLng other, DistanceCalculator calculator) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$distanceFrom");
        Intrinsics.checkParameterIsNotNull(other, "other");
        Intrinsics.checkParameterIsNotNull(calculator, "calculator");
        return calculator.distanceMeters(receiver, other);
    }
}
