package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.connected_command.view.ConnectedCommandFragment;

/**
 * Injector holding the entry points of the connected command views.
 */

public interface ConnectedCommandInjector {
    /**
     * Entry point for injecting into the {@link ConnectedCommandFragment}.
     * @param injectee The fragment to inject into.
     */
    void inject(ConnectedCommandFragment injectee);
}
