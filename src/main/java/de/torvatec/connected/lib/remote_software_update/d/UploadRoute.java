/*
 * Route types for the upload stage, on an abstract base. UploadStateRoute carries a TransferState
 * and has value semantics, so equality and hash follow that state. UploadStartRoute,
 * UploadCancelRoute, UploadCompleteRoute and UploadFailedRoute are data-free singletons that
 * callers match by reference against their INSTANCE fields.
 */
package de.torvatec.connected.lib.remote_software_update.d;

import de.torvatec.connected.lib.remote_software_update.model.TransferState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class UploadRoute {

    private UploadRoute() {

    }

    /**
     * The marker argument is ignored; this constructor just delegates to the private no-argument
     * constructor, which the nested subclasses call via super().
     */
    public UploadRoute(DefaultConstructorMarker marker) {
        this();
    }

    public static final class UploadStateRoute extends UploadRoute {

        /**
         * This is set once in the constructor and is final, so a route keeps the TransferState it
         * was created with.
         */
        private final TransferState state;

        public UploadStateRoute(final TransferState state) {
            super();

            // Null is refused by throwing before assignment, so getState can promise @NotNull.
            Intrinsics.checkParameterIsNotNull(state, "state");

            this.state = state;
        }

        @NotNull
        public TransferState getState() {
            return state;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Identity gives true and a foreign type or null gives false. Otherwise the result
            // delegates to TransferState.equals through a null-safe helper.
            if (this != other) {
                if (other instanceof UploadStateRoute) {
                    UploadStateRoute uploadStateRoute = (UploadStateRoute) other;
                    return Intrinsics.areEqual(state, uploadStateRoute.state);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            TransferState value = state;
            // The hash comes from the state alone, consistent with equals.
            return value != null ? value.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "UploadStateRoute(" +
                    "state=" + state +
                    ")";
        }
    }

    public static final class UploadStartRoute extends UploadRoute {

        /**
         * This is the one instance; with no equals override, compare it by reference.
         */
        public static final UploadStartRoute INSTANCE = new UploadStartRoute();

        private UploadStartRoute() {
            super();
        }
    }

    public static final class UploadCancelRoute extends UploadRoute {

        public static final UploadCancelRoute INSTANCE = new UploadCancelRoute();

        private UploadCancelRoute() {
            super();
        }
    }

    public static final class UploadCompleteRoute extends UploadRoute {

        public static final UploadCompleteRoute INSTANCE = new UploadCompleteRoute();

        private UploadCompleteRoute() {
            super();
        }
    }

    public static final class UploadFailedRoute extends UploadRoute {

        public static final UploadFailedRoute INSTANCE = new UploadFailedRoute();

        private UploadFailedRoute() {
            // The private constructor keeps INSTANCE as the only UploadFailedRoute, so == is
            // enough to detect it.
            super();
        }
    }
}
