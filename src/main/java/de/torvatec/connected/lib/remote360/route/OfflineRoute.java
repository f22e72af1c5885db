/*
 * Data-free route singleton; the private constructor allows only INSTANCE.
 */
package de.torvatec.connected.lib.remote360.route;

public final class OfflineRoute extends Route2 {


    public static final OfflineRoute INSTANCE = new OfflineRoute();

    private OfflineRoute() {
        super(null);
    }
}
