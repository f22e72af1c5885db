/*
 * A Route2 variant wrapping one UpdatePhase constant. Equality follows the constant, so two routes
 * for the same phase are equal. UpdatePhase lists the six phases this route can carry.
 */
package de.torvatec.connected.lib.remote_software_update.d;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementation of {@link Route2} which updates the UI for the given update phase.
 */
public final class UpdateUiRoute extends Route2 {

    private final UpdatePhase phase;

    public UpdateUiRoute(final UpdatePhase phase) {
        super(null);
        // Null is refused by throwing, so getPhase always returns a constant.
        Intrinsics.checkParameterIsNotNull(phase, "phase");
        this.phase = phase;
    }

    @NotNull
    public UpdatePhase getPhase() {
        return phase;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof UpdateUiRoute) {
                UpdateUiRoute updateUiRoute = (UpdateUiRoute) other;
                // Enum constants are singletons, so this comparison amounts to an identity check
                // on the phase.
                return Intrinsics.areEqual(phase, updateUiRoute.phase);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UpdatePhase value = phase;
        // Enum hashCode is identity-based, so the value is stable within one run but may differ
        // between runs.
        return value != null ? value.hashCode() : 0;
    }

    @NotNull
    @Override
    public String toString() {
        return "UpdateUiRoute(" +
                "phase=" + phase +
                ")";
    }

    /**
     * The declaration order fixes ordinal() and the order of values(), so inserting a constant
     * shifts the ordinals of the ones after it.
     */
    public enum UpdatePhase {
        DOWNLOAD,
        CONNECT_TO_VEHICLE,
        UPLOAD,
        UPLOAD_OTA,
        UPLOAD_FINISHED,
        UPLOAD_FINISHED_OTA;

        /**
         * The constructor is empty and, being an enum constructor, implicitly private.
         */
        UpdatePhase() {

        }
    }
}
