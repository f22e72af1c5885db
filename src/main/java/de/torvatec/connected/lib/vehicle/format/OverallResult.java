/*
 * Models the outcome of fetching overall data. It is either OverallLoaded, holding a non-null
 * Overall, or the single OverallUnavailable instance used when the fetch fails.
 */
package de.torvatec.connected.lib.vehicle.format;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of loading the overall statistics from the network: either loaded or unavailable.
 */
abstract class OverallResult {

    private OverallResult() { }

    public OverallResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class OverallLoaded extends OverallResult {
        private final VehicleStatistics2.Overall value;

        public OverallLoaded(VehicleStatistics2.Overall value) {
            super(null);
            Intrinsics.checkParameterIsNotNull(value, "value");
            this.value = value;
        }

        public final VehicleStatistics2.Overall getValue() {
            return value;
        }
    }

    public static final class OverallUnavailable extends OverallResult {
        /**
         * Callers compare against this one instance; equals is not overridden, so the comparison
         * is by identity.
         */
        public static final OverallUnavailable INSTANCE = new OverallUnavailable();

        private OverallUnavailable() {
            super(null);
        }
    }

}
