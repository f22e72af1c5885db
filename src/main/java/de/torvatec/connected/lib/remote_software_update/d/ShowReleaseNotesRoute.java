/*
 * Wraps a non-null release-notes URL string in a Route2 variant with value equality. Two routes
 * for the same URL text compare equal and share a hash, so they behave as one key in sets and
 * maps.
 */
package de.torvatec.connected.lib.remote_software_update.d;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementation of {@link Route2} which represents the route for showing the release notes for RSU.
 */
public final class ShowReleaseNotesRoute extends Route2 {

    /**
     * Stored as given, with no parsing or format check beyond the null check in the constructor.
     */
    private final String releaseNotesWebAppUrl;

    public ShowReleaseNotesRoute(final String releaseNotesWebAppUrl) {
        super(null);

        // Null is refused by throwing before assignment, which makes the getter's @NotNull hold.
        Intrinsics.checkParameterIsNotNull(releaseNotesWebAppUrl, "releaseNotesWebAppUrl");

        this.releaseNotesWebAppUrl = releaseNotesWebAppUrl;
    }

    @NotNull
    public String getReleaseNotesWebAppUrl() {
        return releaseNotesWebAppUrl;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ShowReleaseNotesRoute) {
                ShowReleaseNotesRoute showReleaseNotesRoute = (ShowReleaseNotesRoute) other;
                // Plain String.equals, so URLs that differ only in case or a trailing slash count
                // as different routes.
                return Intrinsics.areEqual(releaseNotesWebAppUrl, showReleaseNotesRoute.releaseNotesWebAppUrl);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String value = releaseNotesWebAppUrl;
        // String.hashCode of the URL, so equal URLs give equal hashes.
        return value != null ? value.hashCode() : 0;
    }

    @NotNull
    @Override
    public String toString() {
        return "ShowReleaseNotesRoute(" +
                "releaseNotesWebAppUrl=" + releaseNotesWebAppUrl +
                ")";
    }
}
