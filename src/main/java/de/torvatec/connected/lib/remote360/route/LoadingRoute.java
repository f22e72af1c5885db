/*
 * Data-free route singleton; the private constructor allows only INSTANCE.
 */
package de.torvatec.connected.lib.remote360.route;

public final class LoadingRoute extends Route2 {

    public static final LoadingRoute INSTANCE = new LoadingRoute();

    private LoadingRoute() {
        super(null);
    }
}
