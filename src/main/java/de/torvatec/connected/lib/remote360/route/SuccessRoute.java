/*
 * Data-free route singleton; the private constructor allows only INSTANCE.
 */
package de.torvatec.connected.lib.remote360.route;

public final class SuccessRoute extends Route2 {

    public static final SuccessRoute INSTANCE = new SuccessRoute();

    private SuccessRoute() {
        super(null);
    }
}
