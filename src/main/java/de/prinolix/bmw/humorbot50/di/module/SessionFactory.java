package de.prinolix.bmw.humorbot50.di.module;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.prinolix.bmw.humorbot50.config.Configuration;
import de.prinolix.bmw.humorbot50.device.LocaleProvider;
import de.prinolix.bmw.humorbot50.gateway.DomainNames;
import de.prinolix.bmw.humorbot50.gateway.DomainSource;
import javax.inject.Provider;

/**
 * Dagger factory that builds a DomainSource by handing four injected dependencies to
 * FragmentModule.provideWebAppUrlProvider on every get().
 */
public final class SessionFactory implements Factory<DomainSource> {
  private final FragmentModule module;

  private final Provider<Configuration> settingsProvider;

  private final Provider<DomainNames> clientProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LocaleProvider> storageProvider;

  public SessionFactory(
      FragmentModule module,
      Provider<Configuration> settingsProvider,
      Provider<DomainNames> clientProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocaleProvider> storageProvider) {
    // These asserts only run when assertions are enabled, so a null provider normally surfaces
    // later as an exception inside get().
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public DomainSource get() {
    return provideSession();
  }

  /**
   * Each call pulls fresh values from all four providers, in argument order, so scoping is decided
   * by those providers, not here. A null result from the module throws instead of being injected.
   */
  public DomainSource provideSession() {
    return Preconditions.checkNotNull(
        module.provideWebAppUrlProvider(
            settingsProvider.get(),
            clientProvider.get(),
            resourcesProvider.get(),
            storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DomainSource> create(
      FragmentModule module,
      Provider<Configuration> settingsProvider,
      Provider<DomainNames> clientProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocaleProvider> storageProvider) {
    return new SessionFactory(module, settingsProvider, clientProvider, resourcesProvider, storageProvider);
  }
}
