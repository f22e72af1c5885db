/*
 * Data-free route singleton; the private constructor allows only INSTANCE.
 */
package de.torvatec.connected.lib.remote360.route;

public final class RetryRoute extends Route2 {

    public static final RetryRoute INSTANCE = new RetryRoute();

    private RetryRoute() {
        super(null);
    }
}
