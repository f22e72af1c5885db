/*
 * Data-free route with one shared INSTANCE; Route2 ignores the marker.
 */
package de.torvatec.connected.lib.remote360.route;

public final class HomeRoute extends Route2 {

    public static final HomeRoute INSTANCE = new HomeRoute();

    private HomeRoute() {
        super(null);
    }
}
