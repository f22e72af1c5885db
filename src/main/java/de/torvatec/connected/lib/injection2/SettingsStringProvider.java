/*
 * Supplies a String by handing the LocaleProvider that its provider returns to
 * AppModule2.getSupportedLocaleTag. Any non-null String is returned as is; null throws
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for a String derived from the locale provider through AppModule2.getSupportedLocaleTag.
 */
public final class SettingsStringProvider implements Factory<String> {  
  /**
   * Uses the fully qualified LocaleProvider name instead of an import; it is the type that
   * SettingsRepositoryProvider builds, looked up again on each get().
   */
  private final javax.inject.Provider<de.torvatec.connected.lib.units.LocaleProvider> localeProviderProvider;

  public SettingsStringProvider(javax.inject.Provider<de.torvatec.connected.lib.units.LocaleProvider> localeProviderProvider) {  
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
  }

  @Override
  public String get() {  
    return Preconditions.checkNotNull(
        AppModule2.getSupportedLocaleTag(localeProviderProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(javax.inject.Provider<de.torvatec.connected.lib.units.LocaleProvider> localeProviderProvider) {  
    return new SettingsStringProvider(localeProviderProvider);
  }
}
