/*
 * Wraps a required Throwable as a smart access route; equality and hash follow the wrapped error,
 * and getError returns it unchanged.
 */
package de.torvatec.connected.lib.smartaccess.route;

import kotlin.jvm.internal.Intrinsics;

public final class SmartAccessNavigationDrawerErrorRoute extends SmartAccessBaseRoute {

    private final Throwable error;

    public SmartAccessNavigationDrawerErrorRoute(final Throwable error) {
        super(null);
        // Rejects a null error with an exception, so getError always returns the failure that was
        // passed in.
        Intrinsics.checkParameterIsNotNull(error, "error");
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }

    @Override
    public String toString() {
        return "SmartAccessNavigationDrawerErrorOccurredRoute(error=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        final Throwable $error = this.error;
        return $error != null ? $error.hashCode()  : 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof SmartAccessNavigationDrawerErrorRoute) {
                final SmartAccessNavigationDrawerErrorRoute other = (SmartAccessNavigationDrawerErrorRoute)o;
                // Throwable inherits identity equality from Object, so unless the error class
                // overrides equals, two routes match only when they wrap the same exception
                // object.
                if (Intrinsics.areEqual((Object)this.error, (Object)other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
