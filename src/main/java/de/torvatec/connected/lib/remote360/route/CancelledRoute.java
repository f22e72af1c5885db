/*
 * Data-free route with one shared INSTANCE; Route2 ignores the null marker.
 */
package de.torvatec.connected.lib.remote360.route;

public final class CancelledRoute extends Route2 {

    public static final CancelledRoute INSTANCE = new CancelledRoute();

    private CancelledRoute() {
        super(null);
    }
}
