/*
 * Data-free route with one shared INSTANCE; Route2 ignores the null marker.
 */
package de.torvatec.connected.lib.remote360.route;

public final class NoAddressRoute extends Route2 {

    public static final NoAddressRoute INSTANCE = new NoAddressRoute();

    private NoAddressRoute() {
        super(null);
    }
}
