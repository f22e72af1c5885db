package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.destinations.views.contacts.ContactDestinationsSearchActivity;

/**
 * Injector holding the injections related to the contact destination search.
 */
public interface ContactDestinationsSearchInjector {
    void inject(ContactDestinationsSearchActivity injectee);
}
