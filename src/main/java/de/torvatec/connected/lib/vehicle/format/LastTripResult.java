/*
 * Models the outcome of fetching last-trip data. It is either LastTripLoaded, holding a non-null
 * LastTrip, or the single LastTripUnavailable instance used when the fetch fails.
 */
package de.torvatec.connected.lib.vehicle.format;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of loading the last trip statistics from the network: either loaded or unavailable.
 */
abstract class LastTripResult {

    private LastTripResult() { }

    public LastTripResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class LastTripLoaded extends LastTripResult {
        private final VehicleStatistics2.LastTrip value;

        public LastTripLoaded(VehicleStatistics2.LastTrip value) {
            super(null);
            Intrinsics.checkParameterIsNotNull(value, "value");
            this.value = value;
        }

        public final VehicleStatistics2.LastTrip getValue() {
            return value;
        }
    }

    public static final class LastTripUnavailable extends LastTripResult {
        /**
         * Callers compare against this one instance; equals is not overridden, so the comparison
         * is by identity.
         */
        public static final LastTripUnavailable INSTANCE = new LastTripUnavailable();

        private LastTripUnavailable() {
            super(null);
        }
    }

}
