/*
 * Models the destinations the activity screen can navigate to as a small class hierarchy. A route
 * that carries no data is a single shared instance and is compared by identity. The release notes
 * route carries a web app URL and is compared by value, so two routes built with equal URLs are
 * equal.
 */
package de.torvatec.connected.lib.activity_screen.presentation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityScreenRoute {

    private ActivityScreenRoute() {
    }

    public ActivityScreenRoute(DefaultConstructorMarker marker) {
        this();
    }

    public static final class OverviewRoute extends ActivityScreenRoute {

        /**
         * This is the only instance because the constructor is private. No equals is overridden,
         * so comparison is by reference and checking against INSTANCE is enough.
         */
        public static final OverviewRoute INSTANCE = new OverviewRoute();

        private OverviewRoute() {
        }

    }

    public static final class TripsRoute extends ActivityScreenRoute {

        public static final TripsRoute INSTANCE = new TripsRoute();

        private TripsRoute() {

        }

    }

    public static final class DashboardRoute extends ActivityScreenRoute {

        public static final DashboardRoute INSTANCE = new DashboardRoute();

        private DashboardRoute() {

        }

    }

    public static final class SettingsRoute extends ActivityScreenRoute {

        public static final SettingsRoute INSTANCE = new SettingsRoute();

        private SettingsRoute() {

        }

    }

    public static final class RsuReleaseNotesRoute extends ActivityScreenRoute {

        /**
         * Checked for null at construction and never reassigned, so equals, hashCode and toString
         * all read the same value.
         */
        private final String releaseNotesWebAppUrl;

        public RsuReleaseNotesRoute(String releaseNotesWebAppUrl) {
            super();
            Intrinsics.checkParameterIsNotNull(releaseNotesWebAppUrl, "releaseNotesWebAppUrl");
            this.releaseNotesWebAppUrl = releaseNotesWebAppUrl;
        }

        public final String getReleaseNotesWebAppUrl() {
            return this.releaseNotesWebAppUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RsuReleaseNotesRoute)) {
                return false;
            }
            RsuReleaseNotesRoute other = (RsuReleaseNotesRoute) o;
            return Intrinsics.areEqual(this.releaseNotesWebAppUrl, other.releaseNotesWebAppUrl);
        }

        @Override
        public int hashCode() {
            return this.releaseNotesWebAppUrl != null ? this.releaseNotesWebAppUrl.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "RsuReleaseNotesRoute(releaseNotesWebAppUrl=" + this.releaseNotesWebAppUrl + ")";
        }

    }

}
