/*
 * Fills the storage field of SmartAccessAppUpdatedReceiver from a provider. create wraps the
 * constructor, and injectMembers forwards to injectReceiver, which rejects a null receiver.
 */
package de.torvatec.connected.lib.smartaccess.broadcasting;

import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdatedReceiverMembersInjector implements MembersInjector<SmartAccessAppUpdatedReceiver> {

    private final Provider<SmartAccessStorage> storageProvider;

    public AppUpdatedReceiverMembersInjector(Provider<SmartAccessStorage> storageProvider) {
        // This check runs only when assertions are enabled; otherwise a null provider is stored
        // and fails later in injectReceiver.
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public static MembersInjector<SmartAccessAppUpdatedReceiver> create(Provider<SmartAccessStorage> storageProvider) {
        return new AppUpdatedReceiverMembersInjector(storageProvider);
    }


    @Override
    public void injectMembers(SmartAccessAppUpdatedReceiver instance) {
        injectReceiver(instance);
    }

    public void injectReceiver(SmartAccessAppUpdatedReceiver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on each injection, so every receiver gets whatever the provider returns at
        // that moment.
        instance.smartAccessStorage = storageProvider.get();
    }
}
