/*
 * Closed set of screen states: two shared singletons for empty and loading, and Success carrying
 * the loaded settings.
 */
package de.torvatec.connected.lib.preparevehicle.model;

import kotlin.jvm.internal.Intrinsics;

public abstract class PrepareVehicleState {

    /**
     * The private constructor lets only the nested classes extend this type, so no other state can
     * exist.
     */
    private PrepareVehicleState() {
    }

    public final static class Empty extends PrepareVehicleState {
        public static final Empty INSTANCE = new Empty();

        private Empty() {

        }
    }

    public final static class Loading extends PrepareVehicleState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {

        }
    }

    public final static class Success extends PrepareVehicleState {
        private final PrepareMyVehicleSettings result;

        public Success(PrepareMyVehicleSettings result) {
            // Success cannot hold a null result; a null here throws at once.
            Intrinsics.checkParameterIsNotNull(result, "result");
            this.result = result;
        }

        public final PrepareMyVehicleSettings getResult() {
            return result;
        }
    }

}
