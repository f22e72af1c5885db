package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.settings.speed.SpeedFormatter;
import javax.inject.Provider;

/**
 * Supplies a SpeedFormatter built from a Context, LocaleProvider and a PreferenceStore.
 */
public final class ContextRepositoryFactory
    implements Factory<SpeedFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<LocaleProvider> localeProviderProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * Field order mirrors the argument order of AppModule2.createSpeedFormatter used in get().
   */
  public ContextRepositoryFactory(
      Provider<Context> contextProvider,
      Provider<LocaleProvider> localeProviderProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public SpeedFormatter get() {
    // Dependencies are fetched in order Context, LocaleProvider, PreferenceStore on every call; a
    // null result throws.
    return Preconditions.checkNotNull(
        AppModule2.createSpeedFormatter(contextProvider.get(), localeProviderProvider.get(), preferenceStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each provider type differs, so a swap would fail to compile rather than miswire.
   */
  public static Factory<SpeedFormatter> create(
      Provider<Context> contextProvider,
      Provider<LocaleProvider> localeProviderProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new ContextRepositoryFactory(contextProvider, localeProviderProvider, preferenceStoreProvider);
  }
}
