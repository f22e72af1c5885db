/*
 * A Route2 variant carrying a non-null reason string, with value semantics. Two instances with
 * equal reason text are equal, and the hash is the string's hash. For example, a reason of "a"
 * hashes to 97, the same as "a".hashCode().
 */
package de.torvatec.connected.lib.remote_software_update.d;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShowCancelUpgradeFailedRoute extends Route2 {

    private final String reason;

    public ShowCancelUpgradeFailedRoute(final String reason) {
        super(null);

        // Null is rejected by throwing, so getReason never returns null.
        Intrinsics.checkParameterIsNotNull(reason, "reason");

        this.reason = reason;
    }

    @NotNull
    public String getReason() {
        return reason;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The reasons are compared as strings, case-sensitively; an empty reason equals only
        // another empty reason.
        if (this != other) {
            if (other instanceof ShowCancelUpgradeFailedRoute) {
                ShowCancelUpgradeFailedRoute showCancelUpgradeFailedRoute = (ShowCancelUpgradeFailedRoute) other;
                return Intrinsics.areEqual(reason, showCancelUpgradeFailedRoute.reason);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String value = reason;
        // The hash is taken straight from String.hashCode, so it matches equals and stays stable
        // across runs for the same text.
        return value != null ? value.hashCode() : 0;
    }

    @NotNull
    @Override
    public String toString() {
        return "ShowCancelUpgradeFailedRoute(" +
                "reason=" + reason +
                ")";
    }
}
