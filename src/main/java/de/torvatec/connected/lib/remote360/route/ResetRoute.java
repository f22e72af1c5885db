/*
 * Data-free route singleton; the private constructor allows only INSTANCE.
 */
package de.torvatec.connected.lib.remote360.route;

public final class ResetRoute extends Route2 {

    public static final ResetRoute INSTANCE = new ResetRoute();

    private ResetRoute() {
        super(null);
    }
}
