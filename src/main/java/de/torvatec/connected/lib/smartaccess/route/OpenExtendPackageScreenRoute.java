/*
 * Carries a required vin in a value route of the extend-package family; two routes are equal and
 * hash alike exactly when their vin strings match.
 */
package de.torvatec.connected.lib.smartaccess.route;

import kotlin.jvm.internal.Intrinsics;

/**
 * Route which is triggered to open the extended package screen.
 */
public final class OpenExtendPackageScreenRoute extends ExtendPackageBaseRoute {

    private final String vin;

    public OpenExtendPackageScreenRoute(final String vin) {
        // ExtendPackageBaseRoute's no-arg constructor is private, so subclasses must use the
        // marker constructor; null is passed because the marker is ignored.
        super(null);
        // Rejects a null vin with an exception, so a constructed route always holds a non-null
        // string.
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        this.vin = vin;
    }

    public final String getVin() {
        return this.vin;
    }


    @Override
    public String toString() {
        return "OpenExtendPackageScreenRoute(vin=" + this.vin + ")";
    }

    @Override
    public int hashCode() {
        final String $vin = this.vin;
        return $vin != null ? $vin.hashCode()  : 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof OpenExtendPackageScreenRoute) {
                final OpenExtendPackageScreenRoute other = (OpenExtendPackageScreenRoute)o;
                if (Intrinsics.areEqual((Object)this.vin, (Object)other.vin)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
