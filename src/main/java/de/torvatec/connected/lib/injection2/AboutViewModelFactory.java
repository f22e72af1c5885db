/*
 * Builds an AboutContract on demand by taking a Context, a LocaleProvider and Resources from its
 * three providers and handing them to the static SettingsModule.createAboutViewModel. Nothing is
 * cached, so each get() call returns a new AboutViewModel.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;

import de.torvatec.connected.lib.settings.view_models.about.AboutContract;
import de.torvatec.connected.lib.units.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AboutViewModelFactory implements Factory<AboutContract> {
  private final Provider<Context> contextProvider;
  private final Provider<LocaleProvider> localeProviderProvider;
  private final Provider<Resources> resourcesProvider;

  public AboutViewModelFactory(Provider<Context> contextProvider,
      Provider<LocaleProvider> localeProviderProvider,
      Provider<Resources> resourcesProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails later, when get() dereferences it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AboutContract get() {

    // The providers are queried left to right on every call. A null result from the creator throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(SettingsModule.createAboutViewModel(contextProvider.get(), localeProviderProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutContract> create(Provider<Context> contextProvider,
      Provider<LocaleProvider> localeProviderProvider,
      Provider<Resources> resourcesProvider) {
    return new AboutViewModelFactory(contextProvider, localeProviderProvider, resourcesProvider);
  }
}
