/*
 * The private constructor lets only nested classes extend this hierarchy. IdleRouteState has one
 * shared instance and no equals override, so it is compared by identity.
 */
package de.torvatec.connected.lib.active_trip.presenter;

/**
 * Map events of the active trip screen. IdleRouteState asks the user to confirm stopping the trip.
 */
public abstract class TripRouteState {

    private TripRouteState() {
    }

    public static final class IdleRouteState extends TripRouteState {
        public static final IdleRouteState INSTANCE = new IdleRouteState();

        private IdleRouteState() {
        }

        @Override
        public String toString() {
            return "IdleRouteState";
        }
    }
}
