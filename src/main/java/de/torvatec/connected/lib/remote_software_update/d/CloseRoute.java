/*
 * A data-free Route2 singleton; compare it to INSTANCE by reference.
 */
package de.torvatec.connected.lib.remote_software_update.d;

public final class CloseRoute extends Route2 {

    public static final CloseRoute INSTANCE = new CloseRoute();

    private CloseRoute() {
        super(null);
    }
}
