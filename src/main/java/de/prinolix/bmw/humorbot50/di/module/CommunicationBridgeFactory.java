/*
 * Produces a BridgeDispatcher on each get(): it reads a UserSettings and a Context from their
 * providers and passes both to FragmentModule.provideCommunicationBridge. Nothing is cached, so
 * repeated calls build new bridges and resolve the settings provider again each time.
 */
package de.prinolix.bmw.humorbot50.di.module;

import android.content.Context;

import de.prinolix.bmw.humorbot50.bridge.BridgeDispatcher;
import de.prinolix.bmw.humorbot50.session.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunicationBridgeFactory implements Factory<BridgeDispatcher> {
    private final FragmentModule module;
    private final Provider<UserSettings> webAppConfigurationProvider;
    private final Provider<Context> contextProvider;

    /**
     * These assert checks run only when assertions are enabled. Otherwise a null provider surfaces
     * at the first get().
     */
    public CommunicationBridgeFactory(FragmentModule module, Provider<UserSettings> webAppConfigurationProvider, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert webAppConfigurationProvider != null;
        this.webAppConfigurationProvider = webAppConfigurationProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public BridgeDispatcher get() {
        return provideCommunicationBridge();
    }

    public BridgeDispatcher provideCommunicationBridge() {
        // Arguments are resolved left to right, settings before context. A null bridge from the
        // module fails with this message.
        return Preconditions.checkNotNull(module.provideCommunicationBridge(webAppConfigurationProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BridgeDispatcher> create(FragmentModule module, Provider<UserSettings> webAppConfigurationProvider, Provider<Context> contextProvider) {
        return new CommunicationBridgeFactory(module, webAppConfigurationProvider, contextProvider);
    }
}
