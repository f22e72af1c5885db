/*
 * Data-free route singleton; the private constructor allows only INSTANCE.
 */
package de.torvatec.connected.lib.remote360.route;

public final class TimeoutRoute extends Route2 {

    public static final TimeoutRoute INSTANCE = new TimeoutRoute();

    private TimeoutRoute() {
        super(null);
    }
}
