/*
 * Data-free route with one shared INSTANCE; Route2 ignores the marker.
 */
package de.torvatec.connected.lib.remote360.route;

public final class StopRoute extends Route2 {

    public static final StopRoute INSTANCE = new StopRoute();

    private StopRoute() {
        super(null);
    }

}
