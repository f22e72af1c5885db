/*
 * Models the outcomes a vehicle list can report as a closed set of state classes. Deleted is a
 * single marker, Success carries the loaded vehicles, and RefreshError and DeleteError carry the
 * failure cause. Consumers tell the states apart with instanceof checks. The three states that
 * carry data compare by value through equals and hashCode, so two Success states with equal lists
 * are equal.
 */
package de.torvatec.connected.lib.vehicle_list.view_models;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class VehicleListState {
    /**
     * Private, so only the nested classes can extend this type and the set of states stays fixed.
     */
    private VehicleListState() {
    }

    public static final class Deleted extends VehicleListState {
        /**
         * Carries no data, so one shared instance serves every use and can be compared with ==.
         */
        public static final Deleted INSTANCE = new Deleted();

        private Deleted() {
        }
    }

    /**
     * This class represents a vehicle list that loaded without errors.
     *
     * @property vehicles The vehicles that were loaded.
     */
    public static final class Success extends VehicleListState {

        private final List<Vehicle> vehicles;

        public Success(List<? extends Vehicle> vehicles) {
            super();
            // Rejects a null list with an exception, so vehicles is never null after construction.
            Intrinsics.checkParameterIsNotNull(vehicles, "vehicles");
            // The unchecked cast only changes the declared type to List<Vehicle>. The same list
            // object is stored, so later changes made through the caller's reference show up in
            // this state.
            this.vehicles = (List<Vehicle>) vehicles;
        }

        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof VehicleListState.Success) {
                    VehicleListState.Success that = (VehicleListState.Success)other;
                    // Delegates to List.equals, so two states are equal when their lists hold
                    // equal vehicles in the same order.
                    if(Intrinsics.areEqual(this.vehicles, that.vehicles)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            List<Vehicle> list = this.vehicles;
            // Uses the list's hash so that states that are equal under equals produce the same
            // hash.
            return list != null?list.hashCode():0;
        }

        @Override
        public String toString() {
            return "Success(vehicles=" + this.vehicles + ")";
        }


    }

    /**
     * This class represents the list of vehicles could not be loaded, and it holds the reason for the failure.
     *
     * @property cause The reason the vehicles could not be loaded.
     */
    public static final class RefreshError extends VehicleListState {

        private final Throwable cause;

        public RefreshError(Throwable cause) {
            super();
            Intrinsics.checkParameterIsNotNull(cause, "cause");
            this.cause = cause;
        }

        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof VehicleListState.RefreshError) {
                    VehicleListState.RefreshError that = (VehicleListState.RefreshError)other;
                    // Throwable does not override equals, so this comparison is by identity: two
                    // RefreshError states are equal only when they wrap the very same exception
                    // object.
                    if(Intrinsics.areEqual(this.cause, that.cause)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            Throwable throwable = this.cause;
            return throwable != null?throwable.hashCode():0;
        }

        @Override
        public String toString() {
            return "RefreshError(cause=" + this.cause + ")";
        }

    }

    /**
     * This class represents an error deleting vehicles from the list, and it holds the reason for the failure.
     *
     * @property cause The reason the deletion failed.
     */
    public static final class DeleteError extends VehicleListState {

        private final Throwable cause;

        public DeleteError(Throwable cause) {
            super();
            Intrinsics.checkParameterIsNotNull(cause, "cause");
            this.cause = cause;
        }


        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof VehicleListState.DeleteError) {
                    VehicleListState.DeleteError that = (VehicleListState.DeleteError)other;
                    // As in RefreshError, causes are compared by identity, so two separate
                    // failures with the same message are not equal.
                    if(Intrinsics.areEqual(this.cause, that.cause)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            Throwable throwable = this.cause;
            return throwable != null?throwable.hashCode():0;
        }

        @Override
        public String toString() {
            return "DeleteError(cause=" + this.cause + ")";
        }
    }
}
