/*
 * Creates a DomainNames on each get() by resolving the configuration and resources providers and
 * calling FragmentModule.provideGatewayUrlProvider. No instance is kept, so in the fragment graph
 * the settings chain and the URL-builder chain each get their own DomainResolver per request.
 */
package de.prinolix.bmw.humorbot50.di.module;

import android.content.res.Resources;

import de.prinolix.bmw.humorbot50.config.Configuration;
import de.prinolix.bmw.humorbot50.gateway.DomainNames;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GatewayUrlProviderFactory implements Factory<DomainNames> {
    private final FragmentModule module;
    private final Provider<Configuration> configurationProvider;
    private final Provider<Resources> resourcesProvider;

    /**
     * These assert checks hold only when assertions are enabled. Without them, a null provider
     * shows up as a NullPointerException on the first get().
     */
    public GatewayUrlProviderFactory(FragmentModule module, Provider<Configuration> configurationProvider, Provider<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert configurationProvider != null;
        this.configurationProvider = configurationProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public DomainNames get() {
        return provideGatewayUrlProvider();
    }

    public DomainNames provideGatewayUrlProvider() {
        // Configuration is read before resources, and a null module result throws with this
        // message.
        return Preconditions.checkNotNull(module.provideGatewayUrlProvider(configurationProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DomainNames> create(FragmentModule module, Provider<Configuration> configurationProvider, Provider<Resources> resourcesProvider) {
        return new GatewayUrlProviderFactory(module, configurationProvider, resourcesProvider);
    }
}
