/*
 * Data-free route with one shared INSTANCE; Route2 ignores the marker.
 */
package de.torvatec.connected.lib.remote360.route;

public final class PauseRoute extends Route2 {

    public static final PauseRoute INSTANCE = new PauseRoute();

    private PauseRoute() {
        super(null);
    }
}
