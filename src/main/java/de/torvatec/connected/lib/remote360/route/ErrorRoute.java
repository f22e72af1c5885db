/*
 * Data-free route singleton; the private constructor allows only INSTANCE.
 */
package de.torvatec.connected.lib.remote360.route;

public final class ErrorRoute extends Route2 {

    public static final ErrorRoute INSTANCE = new ErrorRoute();

    private ErrorRoute() {
        super(null);
    }
}
