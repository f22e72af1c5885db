/*
 * States that drive the change-active-car flow. RequestChangeCarConfirmation carries a brand and
 * model and compares by value. ActiveCarConfirmed, CarConfirmRequired, CarNotConfirmed and
 * CarChangeFailed carry no data; each exists once as INSTANCE, so they compare by identity. In
 * this code ActiveVehicleMapper yields CarConfirmRequired or CarNotConfirmed,
 * CarChangeViewModelImpl yields ActiveCarConfirmed, RequestChangeCarConfirmation and
 * CarNotConfirmed, and ErrorToInvalidVin yields CarChangeFailed.
 */
package de.torvatec.connected.lib.carchange;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CarChangeState {
    private CarChangeState() {
    }

    /**
     * Subclasses pass a null marker to reach the private no-argument constructor.
     */
    public CarChangeState(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class RequestChangeCarConfirmation extends CarChangeState {
        private final String brand;
        private final String model;

        public final String getBrand() {
            return this.brand;
        }

        public RequestChangeCarConfirmation(String brand, String model) {
            super((DefaultConstructorMarker) null);
            // Both values are required; a null brand or model throws here.
            Intrinsics.checkParameterIsNotNull(brand, "brand");
            Intrinsics.checkParameterIsNotNull(model, "model");
            this.brand = brand;
            this.model = model;
        }

        public final String getModel() {
            return this.model;
        }

        @Override
        public boolean equals(Object o) {
            // Equal when it is the same object, or when the other is the same type with equal
            // brand and model. areEqual treats two nulls as equal.
            if (this != o) {
                if (o instanceof CarChangeState.RequestChangeCarConfirmation) {
                    CarChangeState.RequestChangeCarConfirmation other = (CarChangeState.RequestChangeCarConfirmation) o;
                    if (Intrinsics.areEqual((Object) this.brand, (Object) other.brand) && Intrinsics.areEqual((Object) this.model, (Object) other.model)) {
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
            String brandValue = this.brand;
            // Computed as 31 * brand hash + model hash. For example, brand "a" (97) and model "b"
            // (98) give 97 * 31 + 98 = 3105, so equal objects hash alike.
            int result = (brandValue != null ? brandValue.hashCode() : 0) * 31;
            String modelValue = this.model;
            return result + (modelValue != null ? modelValue.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "RequestChangeCarConfirmation(brand=" + this.brand + ", model=" + this.model + ")";
        }
    }

    public static final class ActiveCarConfirmed extends CarChangeState {
        /**
         * The only instance, built in the static block because the constructor is private. equals
         * is inherited, so comparisons are by reference.
         */
        public static final CarChangeState.ActiveCarConfirmed INSTANCE;

        private ActiveCarConfirmed() {
            super((DefaultConstructorMarker) null);
        }

        static {
            CarChangeState.ActiveCarConfirmed instance = new CarChangeState.ActiveCarConfirmed();
            INSTANCE = instance;
        }
    }

    public static final class CarConfirmRequired extends CarChangeState {
        /**
         * Emitted when the matched vehicle has theft protection both supported and active.
         */
        public static final CarChangeState.CarConfirmRequired INSTANCE;

        private CarConfirmRequired() {
            super((DefaultConstructorMarker) null);
        }

        static {
            CarChangeState.CarConfirmRequired instance = new CarChangeState.CarConfirmRequired();
            INSTANCE = instance;
        }
    }

    public static final class CarNotConfirmed extends CarChangeState {
        /**
         * Emitted when theft protection is off or unsupported, and also when the vehicle lookup
         * for the initial state fails.
         */
        public static final CarChangeState.CarNotConfirmed INSTANCE;

        private CarNotConfirmed() {
            super((DefaultConstructorMarker) null);
        }

        static {
            CarChangeState.CarNotConfirmed instance = new CarChangeState.CarNotConfirmed();
            INSTANCE = instance;
        }
    }

    public static final class CarChangeFailed extends CarChangeState {
        /**
         * Emitted when a confirmation's lookup or activation throws.
         */
        public static final CarChangeState.CarChangeFailed INSTANCE;

        private CarChangeFailed() {
            super((DefaultConstructorMarker) null);
        }

        static {
            CarChangeState.CarChangeFailed instance = new CarChangeState.CarChangeFailed();
            INSTANCE = instance;
        }
    }
}
