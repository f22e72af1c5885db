/*
 * Injection entry point for BaseDestinationsFragment, created by
 * AppInjector.destinationsViewInjector from a DestinationDetailsModule.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.destinations.views.lists.BaseDestinationsFragment;

public interface DestinationsViewInjector {
    void inject(BaseDestinationsFragment injectee);
}
