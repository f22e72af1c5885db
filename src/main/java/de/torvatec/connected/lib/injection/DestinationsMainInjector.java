/*
 * Injection entry point for DestinationsFragment, returned by
 * AppInjector.destinationsMainInjector() without a module.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.destinations.views.DestinationsFragment;

public interface DestinationsMainInjector {
    void inject(DestinationsFragment injectee);
}
