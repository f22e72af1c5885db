/*
 * Models a two-state outcome, Available or Unavailable, each exposed as one shared INSTANCE, so
 * callers can test it by identity or instanceof.
 */
package de.torvatec.connected.lib.vehicle.consumption.api;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ConsumptionResult {

    private ConsumptionResult() {
    }

    /**
     * Both nested singletons pass null here; the marker argument is ignored and only routes to the
     * private constructor.
     */
    public ConsumptionResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Available extends ConsumptionResult {
        public static final Available INSTANCE = new Available();

        private Available() {
            super(null);
        }
    }

    public static final class Unavailable extends ConsumptionResult {
        public static final Unavailable INSTANCE = new Unavailable();

        private Unavailable() {
            super(null);
        }
    }
}
