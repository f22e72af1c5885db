/*
 * Builds the JSON body for the active-vehicle PUT: an outer object whose activeVehicle key holds
 * an inner object with a single vin key. Both levels are immutable value objects whose equals,
 * hashCode and toString come from their one field. The factory turns a plain VIN string into the
 * nested pair.
 */
package de.torvatec.connected.lib.apis.motorist.activevehicle;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActiveVehicleRequest {

    @NotNull
    @SerializedName("activeVehicle")
    private final ActiveVehicle activeVehicle;

    public ActiveVehicleRequest(@NotNull ActiveVehicle activeVehicle) {
        super();
        // The outer vehicle must be non-null, and this call throws otherwise. The VIN inside may
        // still be null, and under Gson's default settings the vin key is then left out of the
        // JSON.
        Intrinsics.checkParameterIsNotNull(activeVehicle, "activeVehicle");
        this.activeVehicle = activeVehicle;
    }

    public static final class ActiveVehicleFactory {
        public final ActiveVehicleRequest create(String vin) {
            return new ActiveVehicleRequest(new ActiveVehicle(vin));
        }
    }

    public static final class ActiveVehicle {
        @Nullable
        @SerializedName("vin")
        private final String vin;

        public ActiveVehicle(@Nullable String vin) {
            super();
            this.vin = vin;
        }

        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ActiveVehicleRequest.ActiveVehicle) {
                    ActiveVehicleRequest.ActiveVehicle that = (ActiveVehicleRequest.ActiveVehicle)other;
                    if (Intrinsics.areEqual(this.vin, that.vin)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * A null VIN hashes to 0, matching equals, which treats two null VINs as equal.
         */
        public int hashCode() {
            String vinValue = this.vin;
            return vinValue != null ? vinValue.hashCode() : 0;
        }

        @NotNull
        public String toString() {
            return "ActiveVehicle(longVin=" + this.vin + ")";
        }
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ActiveVehicleRequest) {
                ActiveVehicleRequest that = (ActiveVehicleRequest)other;
                if (Intrinsics.areEqual(this.activeVehicle, that.activeVehicle)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Delegates to the inner vehicle, so two requests for the same VIN share a hash.
     */
    public int hashCode() {
        ActiveVehicle vehicle = this.activeVehicle;
        return vehicle != null ? vehicle.hashCode() : 0;
    }

    @NotNull
    public String toString() {
        return "ActiveVehicleRequest(activeVehicle=" + this.activeVehicle + ")";
    }
}
