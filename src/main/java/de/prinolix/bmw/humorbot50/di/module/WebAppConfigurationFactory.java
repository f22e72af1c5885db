/*
 * Produces UserSettings on each get() by resolving four providers: gateway names, locale
 * information, configuration and context. It passes them to
 * FragmentModule.provideWebAppConfigurationProvider. Nothing is cached, so each call also triggers
 * fresh gets on the upstream providers. In the fragment graph that means a new DomainResolver,
 * LocaleInfo and DeviceInfo for every settings object. The provider fields are final and set once,
 * so the same providers serve this factory for its whole life.
 */
package de.prinolix.bmw.humorbot50.di.module;

import android.content.Context;

import de.prinolix.bmw.humorbot50.config.Configuration;
import de.prinolix.bmw.humorbot50.device.LocaleProvider;
import de.prinolix.bmw.humorbot50.gateway.DomainNames;
import de.prinolix.bmw.humorbot50.session.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebAppConfigurationFactory implements Factory<UserSettings> {
    private final FragmentModule module;
    private final Provider<DomainNames> gatewayUrlProvider;
    private final Provider<LocaleProvider> deviceInformationProvider;
    private final Provider<Configuration> configurationProvider;
    private final Provider<Context> contextProvider;

    /**
     * These assert checks run only when assertions are enabled. Otherwise a null provider fails at
     * the first get().
     */
    public WebAppConfigurationFactory(FragmentModule module, Provider<DomainNames> gatewayUrlProvider, Provider<LocaleProvider> deviceInformationProvider, Provider<Configuration> configurationProvider, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert gatewayUrlProvider != null;
        this.gatewayUrlProvider = gatewayUrlProvider;
        assert deviceInformationProvider != null;
        this.deviceInformationProvider = deviceInformationProvider;
        assert configurationProvider != null;
        this.configurationProvider = configurationProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserSettings get() {
        return provideWebAppConfigurationProvider();
    }

    public UserSettings provideWebAppConfigurationProvider() {
        // Providers are resolved left to right, gateway names first and context last. A null from
        // the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideWebAppConfigurationProvider(gatewayUrlProvider.get(), deviceInformationProvider.get(), configurationProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserSettings> create(FragmentModule module, Provider<DomainNames> gatewayUrlProvider, Provider<LocaleProvider> deviceInformationProvider, Provider<Configuration> configurationProvider, Provider<Context> contextProvider) {
        return new WebAppConfigurationFactory(module, gatewayUrlProvider, deviceInformationProvider, configurationProvider, contextProvider);
    }
}
