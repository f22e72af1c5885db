/*
 * Route types for the download stage, on an abstract base. Six variants carry a value: a flag, a
 * connection state, a download state, update information, download progress, or a
 * storage-sufficiency check. Seven are data-free singletons. The value variants compare and hash
 * by their fields, while the singletons rely on reference identity. Each reference-type field is
 * checked for null at construction, so the getters shown never return null.
 */
package de.torvatec.connected.lib.remote_software_update.d;

import de.torvatec.connected.lib.mgu.state.ConnectionState2;
import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadProgress;
import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState;
import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class StateRoute {

    private StateRoute() {

    }

    /**
     * The marker argument is ignored; this constructor only delegates to the private no-argument
     * constructor used by the nested subclasses.
     */
    public StateRoute(DefaultConstructorMarker marker) {
        this();
    }

    public static final class EnableDownloadViewsRoute extends StateRoute {

        /**
         * This is a primitive flag, so it needs no null check and any boolean is accepted.
         */
        private final boolean enabled;

        public EnableDownloadViewsRoute(final boolean isEnabled) {
            super();
            enabled = isEnabled;
        }

        public boolean getEnabled() {
            return enabled;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof EnableDownloadViewsRoute) {
                    EnableDownloadViewsRoute enableDownloadViewsRoute = (EnableDownloadViewsRoute) other;
                    // The booleans are compared directly; a route holding true never equals one
                    // holding false.
                    return enabled == enableDownloadViewsRoute.enabled;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // true hashes to 1 and false to 0, so only two hash values exist and equal routes
            // always share one.
            return enabled ? 1 : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "EnableDownloadViewsRoute(" +
                    "isEnabled=" + enabled +
                    ")";
        }
    }

    public static final class MguStateRoute extends StateRoute {

        /**
         * The field is private and has no accessor here, but it still takes part in equals,
         * hashCode and toString.
         */
        private final ConnectionState2 mguState;

        public MguStateRoute(final ConnectionState2 state) {
            super();

            // Null is rejected by throwing, so the state is always set.
            Intrinsics.checkParameterIsNotNull(state, "state");

            mguState = state;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof MguStateRoute) {
                    MguStateRoute newOther = (MguStateRoute) other;
                    // A null-safe comparison that delegates to ConnectionState2.equals.
                    return Intrinsics.areEqual(mguState, newOther.mguState);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            ConnectionState2 value = mguState;
            // The hash is taken from the state alone, matching equals.
            return value != null ? value.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "MguStateRoute(" +
                    "state=" + mguState +
                    ")";
        }
    }

    public static final class RsuDownloadStateRoute extends StateRoute {

        private final RsuDownloadState downloadState;

        public RsuDownloadStateRoute(final RsuDownloadState state) {
            super();

            // Null is refused before assignment, so getDownloadState can keep its @NotNull
            // promise.
            Intrinsics.checkParameterIsNotNull(state, "state");

            downloadState = state;
        }

        @NotNull
        public RsuDownloadState getDownloadState() {
            return downloadState;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof RsuDownloadStateRoute) {
                    RsuDownloadStateRoute newOther = (RsuDownloadStateRoute) other;
                    // Equality delegates entirely to RsuDownloadState.equals.
                    return Intrinsics.areEqual(downloadState, newOther.downloadState);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The state's own hash is used, so equal states give equal routes and equal hashes.
            RsuDownloadState value = downloadState;
            return value != null ? value.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "RsuDownloadStateRoute(" +
                    "state=" + downloadState +
                    ")";
        }
    }

    public static final class UpdateInformationDownloadRoute extends StateRoute {

        private final RsuUpdateState.RsuUpdateInformation updateInformation;

        public UpdateInformationDownloadRoute(final RsuUpdateState.RsuUpdateInformation rsuUpdateInformation) {
            super();

            // Null is refused by throwing, so getUpdateInformation never returns null.
            Intrinsics.checkParameterIsNotNull(rsuUpdateInformation, "rsuUpdateInformation");

            updateInformation = rsuUpdateInformation;
        }

        @NotNull
        public RsuUpdateState.RsuUpdateInformation getUpdateInformation() {
            return updateInformation;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof UpdateInformationDownloadRoute) {
                    UpdateInformationDownloadRoute updateInformationDownloadRoute = (UpdateInformationDownloadRoute) other;
                    // Two routes are equal exactly when their update information values are equal.
                    return Intrinsics.areEqual(updateInformation, updateInformationDownloadRoute.updateInformation);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            RsuUpdateState.RsuUpdateInformation value = updateInformation;
            // The hash comes from the wrapped information, consistent with equals.
            return value != null ? value.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "UpdateInformationDownloadRoute(" +
                    "rsuUpdateInformation=" + updateInformation +
                    ")";
        }
    }

    public static final class UpdateDownloadProgressRoute extends StateRoute {

        private final RsuDownloadProgress downloadProgress;

        public UpdateDownloadProgressRoute(final RsuDownloadProgress rsuDownloadProgress) {
            super();

            // Null is refused before assignment, keeping getDownloadProgress non-null.
            Intrinsics.checkParameterIsNotNull(rsuDownloadProgress, "rsuDownloadProgress");

            downloadProgress = rsuDownloadProgress;
        }

        @NotNull
        public RsuDownloadProgress getDownloadProgress() {
            return downloadProgress;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof UpdateDownloadProgressRoute) {
                    UpdateDownloadProgressRoute updateDownloadProgressRoute = (UpdateDownloadProgressRoute) other;
                    // The comparison delegates to RsuDownloadProgress.equals. Whether two progress
                    // snapshots count as equal depends on that class.
                    return Intrinsics.areEqual(downloadProgress, updateDownloadProgressRoute.downloadProgress);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            RsuDownloadProgress value = downloadProgress;
            // The hash mirrors equals by using only the progress value.
            return value != null ? value.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "UpdateDownloadProgressRoute(" +
                    "rsuDownloadProgress=" + downloadProgress +
                    ")";
        }
    }

    public static final class UpdateStorageSufficiencyRoute extends StateRoute {

        /**
         * The flag and the required size are stored independently and are not checked against each
         * other.
         */
        private final boolean diskSpaceSufficient;

        /**
         * Any long is accepted, including zero or negative values; the name says the unit is MB.
         */
        private final long requiredDiskSpaceInMB;

        public UpdateStorageSufficiencyRoute(boolean isDiskSpaceSufficient, final long requiredDiskSpaceInMB) {
            super();
            diskSpaceSufficient = isDiskSpaceSufficient;
            this.requiredDiskSpaceInMB = requiredDiskSpaceInMB;
        }

        public boolean getDiskSpaceSufficient() {
            return diskSpaceSufficient;
        }

        public long getRequiredDiskSpaceInMB() {
            return requiredDiskSpaceInMB;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof UpdateStorageSufficiencyRoute) {
                    UpdateStorageSufficiencyRoute storageSufficiencyRoute = (UpdateStorageSufficiencyRoute) other;
                    // Equal only when both the flag and the required size match; a difference in
                    // either field falls through to false.
                    if (diskSpaceSufficient == storageSufficiencyRoute.diskSpaceSufficient) {
                        if (requiredDiskSpaceInMB == storageSufficiencyRoute.requiredDiskSpaceInMB) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The flag contributes 1 or 0, times 31, plus Long.hashCode of the size. For example,
            // (true, 500) gives 31 + 500 = 531, and (false, 500) gives 500.
            return ((diskSpaceSufficient ? 1 : 0) * 31) + Long.hashCode(requiredDiskSpaceInMB);
        }

        @NotNull
        @Override
        public String toString() {
            // The first label reads isDiskSpaceSufficient while the field is diskSpaceSufficient;
            // log parsers should match the label text.
            return "UpdateStorageSufficiencyRoute(" +
                    "isDiskSpaceSufficient=" + diskSpaceSufficient +
                    ", requiredDiskSpaceInMB=" + requiredDiskSpaceInMB +
                    ")";
        }
    }

    public static final class DownloadStartRoute extends StateRoute {

        /**
         * This is the one instance; equals is not overridden, so callers match with == or
         * instanceof.
         */
        public static final DownloadStartRoute INSTANCE = new DownloadStartRoute();

        private DownloadStartRoute() {
            super();
        }
    }

    public static final class DownloadPauseRoute extends StateRoute {

        public static final DownloadPauseRoute INSTANCE = new DownloadPauseRoute();

        private DownloadPauseRoute() {
            super();
        }
    }

    public static final class DownloadResumeRoute extends StateRoute {

        public static final DownloadResumeRoute INSTANCE = new DownloadResumeRoute();

        private DownloadResumeRoute() {
            super();
        }
    }

    public static final class DownloadFailedRoute extends StateRoute {

        /**
         * This data-free singleton is matched by reference like the others; it carries no detail
         * about the failure.
         */
        public static final DownloadFailedRoute INSTANCE = new DownloadFailedRoute();

        private DownloadFailedRoute() {
            super();
        }
    }

    public static final class DownloadCancelRoute extends StateRoute {

        public static final DownloadCancelRoute INSTANCE = new DownloadCancelRoute();

        private DownloadCancelRoute() {
            super();
        }
    }

    public static final class DownloadSuccessRoute extends StateRoute {

        public static final DownloadSuccessRoute INSTANCE = new DownloadSuccessRoute();

        private DownloadSuccessRoute() {
            super();
        }
    }

    public static final class DownloadRetryRoute extends StateRoute {

        public static final DownloadRetryRoute INSTANCE = new DownloadRetryRoute();

        /**
         * A private constructor plus a public INSTANCE ensures there is exactly one instance of
         * this route.
         */
        private DownloadRetryRoute() {
            super();
        }
    }
}
