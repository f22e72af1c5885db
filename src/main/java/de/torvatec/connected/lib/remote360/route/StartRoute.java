/*
 * Data-free route singleton; the private constructor allows only INSTANCE.
 */
package de.torvatec.connected.lib.remote360.route;

public final class StartRoute extends Route2{


    public static final StartRoute INSTANCE = new StartRoute();

    private StartRoute() {
        super(null);
    }

}
