/*
 * Fills the storage and feature toggle fields of SmartAccessBootCompletedBroadcastReceiver from
 * two providers. create wraps the constructor, and injectMembers forwards to injectReceiver, which
 * rejects a null receiver before assigning anything.
 */
package de.torvatec.connected.lib.smartaccess.broadcasting;

import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootCompletedReceiverMembersInjector implements MembersInjector<SmartAccessBootCompletedBroadcastReceiver> {
    private final Provider<SmartAccessStorage> storageProvider;
    private final Provider<SmartAccessFeatureToggleManager> featureToggleManagerProvider;


    /**
     * Both providers are checked only by assert statements, which run only when assertions are
     * enabled.
     */
    public BootCompletedReceiverMembersInjector(Provider<SmartAccessStorage> storageProvider, Provider<SmartAccessFeatureToggleManager> featureToggleManagerProvider) {
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert featureToggleManagerProvider != null;
        this.featureToggleManagerProvider = featureToggleManagerProvider;
    }

    public static MembersInjector<SmartAccessBootCompletedBroadcastReceiver> create(Provider<SmartAccessStorage> storageProvider, Provider<SmartAccessFeatureToggleManager> featureToggleManagerProvider) {
        return new BootCompletedReceiverMembersInjector(storageProvider, featureToggleManagerProvider);
    }


    @Override
    public void injectMembers(SmartAccessBootCompletedBroadcastReceiver instance) {
        injectReceiver(instance);
    }

    public void injectReceiver(SmartAccessBootCompletedBroadcastReceiver instance) {
        if (instance == null) {
            // The null check comes first, so the failure is this explicit NullPointerException
            // with a message rather than one thrown by the field write below.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Storage is assigned before the feature toggle manager, and each provider's get runs once
        // per injection.
        instance.smartAccessStorage = storageProvider.get();
        instance.smartAccessFeatureToggleManager = featureToggleManagerProvider.get();
    }
}
