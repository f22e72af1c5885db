/*
 * A stateless Route2 singleton; its one INSTANCE is matched by reference.
 */
package de.torvatec.connected.lib.remote_software_update.d;

public final class IdleRoute extends Route2 {

    public static final IdleRoute INSTANCE = new IdleRoute();

    private IdleRoute() {
        super(null);
    }
}
