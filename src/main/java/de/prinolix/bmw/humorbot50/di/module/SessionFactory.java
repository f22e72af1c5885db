/*
 * Provides a DomainSource by asking FragmentModule to build it from the app Configuration, the
 * DomainNames, Android Resources and a LocaleProvider. Each value is fetched from its provider at
 * request time rather than at construction. Nothing is cached here, so every get() builds through
 * the module again.
 */
package de.prinolix.bmw.humorbot50.di.module;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.prinolix.bmw.humorbot50.config.Configuration;
import de.prinolix.bmw.humorbot50.device.LocaleProvider;
import de.prinolix.bmw.humorbot50.gateway.DomainNames;
import de.prinolix.bmw.humorbot50.gateway.DomainSource;
import javax.inject.Provider;

public final class SessionFactory implements Factory<DomainSource> {
  private final FragmentModule module;

  private final Provider<Configuration> configurationProvider;

  private final Provider<DomainNames> gatewayUrlProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LocaleProvider> deviceInformationProvider;

  public SessionFactory(
      FragmentModule module,
      Provider<Configuration> configurationProvider,
      Provider<DomainNames> gatewayUrlProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocaleProvider> deviceInformationProvider) {
    // These asserts are skipped unless assertions are enabled, so construction normally succeeds
    // even with a null provider, and the failure moves to the first get().
    assert module != null;
    this.module = module;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert gatewayUrlProvider != null;
    this.gatewayUrlProvider = gatewayUrlProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert deviceInformationProvider != null;
    this.deviceInformationProvider = deviceInformationProvider;
  }

  @Override
  public DomainSource get() {
    return provideWebAppUrlProvider();
  }

  public DomainSource provideWebAppUrlProvider() {
    // The providers are called in parameter order: configuration, domain names, resources, then
    // locale. A null result throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideWebAppUrlProvider(
            configurationProvider.get(),
            gatewayUrlProvider.get(),
            resourcesProvider.get(),
            deviceInformationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; it builds a new factory on every call.
   */
  public static Factory<DomainSource> create(
      FragmentModule module,
      Provider<Configuration> configurationProvider,
      Provider<DomainNames> gatewayUrlProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocaleProvider> deviceInformationProvider) {
    return new SessionFactory(module, configurationProvider, gatewayUrlProvider, resourcesProvider, deviceInformationProvider);
  }
}
