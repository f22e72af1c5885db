/*
 * Lists the states of the TAN sending screen as a closed set of nested subclasses of
 * SmartAccessState. Three states carry no data and each exists as a single shared instance. The
 * other three carry strings and compare by value, so a consumer can match on them with instanceof,
 * and states with equal payloads compare equal.
 */
package de.torvatec.connected.lib.smartaccess.route;

import java.util.Objects;

/**
 * States of the screen that hands the TAN of a shared key to the friend.
 */
public abstract class SmartAccessSendTanRoute extends SmartAccessState {

    /**
     * Private, so only the nested classes can extend it, and an instanceof chain over them covers
     * every case.
     */
    private SmartAccessSendTanRoute() {
    }

    /**
     * The TAN could not be loaded.
     */
    public static final class GenericError extends SmartAccessSendTanRoute {
        /**
         * Only one instance exists, so the inherited identity equality is enough to compare it.
         */
        public static final GenericError INSTANCE = new GenericError();

        private GenericError() {
        }
    }

    /**
     * No TAN is shown, so the friend has to be met in person.
     */
    public static final class PlaceholderTan extends SmartAccessSendTanRoute {
        public static final PlaceholderTan INSTANCE = new PlaceholderTan();

        private PlaceholderTan() {
        }
    }

    /**
     * The key has no TAN.
     */
    public static final class NoTanAvailable extends SmartAccessSendTanRoute {
        public static final NoTanAvailable INSTANCE = new NoTanAvailable();

        private NoTanAvailable() {
        }
    }

    /**
     * The TAN to show.
     */
    public static final class DecryptedTan extends SmartAccessSendTanRoute {
        private final String tan;

        /**
         * tan may be null; equals and hashCode below handle that case.
         */
        public DecryptedTan(String tan) {
            this.tan = tan;
        }

        public String getTan() {
            return tan;
        }

        @Override
        public boolean equals(Object o) {
            // The class is final, so instanceof matches exactly this class, and two null tans
            // count as equal.
            return o instanceof DecryptedTan && Objects.equals(tan, ((DecryptedTan) o).tan);
        }

        @Override
        public int hashCode() {
            // A null tan hashes to 0.
            return Objects.hashCode(tan);
        }
    }

    /**
     * Sends a message to arrange a meeting with the friend about the vehicle model.
     */
    public static final class MeetWithFriend extends SmartAccessSendTanRoute {
        private final String model;

        public MeetWithFriend(String model) {
            this.model = model;
        }

        public String getModel() {
            return model;
        }

        @Override
        public boolean equals(Object o) {
            // Equal when the models match, including when both are null.
            return o instanceof MeetWithFriend && Objects.equals(model, ((MeetWithFriend) o).model);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(model);
        }
    }

    /**
     * Shares the TAN of the vehicle model with the friend.
     */
    public static final class ShareWithFriend extends SmartAccessSendTanRoute {
        private final String tan;
        private final String vehicleModel;

        public ShareWithFriend(String tan, String vehicleModel) {
            this.tan = tan;
            this.vehicleModel = vehicleModel;
        }

        public String getTan() {
            return tan;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        @Override
        public boolean equals(Object o) {
            // Both the TAN and the vehicle model must match.
            return o instanceof ShareWithFriend && Objects.equals(tan, ((ShareWithFriend) o).tan)
                    && Objects.equals(vehicleModel, ((ShareWithFriend) o).vehicleModel);
        }

        @Override
        public int hashCode() {
            // Objects.hash folds tan first and then the model. With both null it yields 961 (1×31,
            // then ×31), whereas DecryptedTan with a null tan hashes to 0.
            return Objects.hash(tan, vehicleModel);
        }
    }
}
