/*
 * Route types for the update-information screen, on a shared abstract base. UpdateInformationRoute
 * wraps an RsuUpdateState.RsuUpdateInformation value and compares by that value. ReadyRoute,
 * PrepareRoute and VerifyRoute are data-free singletons that compare by reference.
 */
package de.torvatec.connected.lib.remote_software_update.d;

import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class InformationRoute {

    private InformationRoute() {

    }

    /**
     * Takes a marker argument that is ignored and delegates to the private constructor. The
     * private constructor is reachable from the nested subclasses, which call super() directly.
     */
    public InformationRoute(DefaultConstructorMarker marker) {
        this();
    }

    public static final class UpdateInformationRoute extends InformationRoute {

        private final RsuUpdateState.RsuUpdateInformation rsuUpdateInformation;

        public UpdateInformationRoute(final RsuUpdateState.RsuUpdateInformation rsuUpdateInformation) {
            super();
            // Null is refused here by throwing before the field is set, so getRsuUpdateInformation
            // can honour its @NotNull.
            Intrinsics.checkParameterIsNotNull(rsuUpdateInformation, "rsuUpdateInformation");
            this.rsuUpdateInformation = rsuUpdateInformation;
        }

        @NotNull
        public RsuUpdateState.RsuUpdateInformation getRsuUpdateInformation() {
            return rsuUpdateInformation;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // The same reference returns true at once. Null or any other type returns false.
            // Otherwise the result rests only on the wrapped information, through a null-safe
            // equals.
            if (this != other) {
                if (other instanceof UpdateInformationRoute) {
                    UpdateInformationRoute updateInformationRoute = (UpdateInformationRoute) other;
                    return Intrinsics.areEqual(rsuUpdateInformation, updateInformationRoute.rsuUpdateInformation);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            RsuUpdateState.RsuUpdateInformation value = rsuUpdateInformation;
            // The hash comes from the wrapped value alone, matching equals, so equal routes land
            // in the same hash bucket.
            return value != null ? value.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "UpdateInformationRoute(" +
                    "rsuUpdateInformation=" + rsuUpdateInformation +
                    ")";
        }
    }

    public static final class ReadyRoute extends InformationRoute {

        /**
         * There is no equals override. With one instance and a private constructor, reference
         * equality is enough to match this route.
         */
        public static final ReadyRoute INSTANCE = new ReadyRoute();

        private ReadyRoute() {
            super();
        }
    }

    public static final class PrepareRoute extends InformationRoute {

        public static final PrepareRoute INSTANCE = new PrepareRoute();

        private PrepareRoute() {
            super();
        }
    }

    public static final class VerifyRoute extends InformationRoute {

        public static final VerifyRoute INSTANCE = new VerifyRoute();

        private VerifyRoute() {
            super();
        }
    }
}
