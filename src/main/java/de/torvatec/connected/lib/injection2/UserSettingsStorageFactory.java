/*
 * Dagger factory for RsuSettingsRepository: get() fetches a PreferenceStore and Resources from
 * their providers, in that order, hands them to RsuModule.provideUserSettingsStorage, and returns
 * the resulting SharedPreferencesRsuSettingsRepository. Nothing is cached, so every call builds a
 * new repository.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;
import javax.inject.Provider;

public final class UserSettingsStorageFactory implements Factory<RsuSettingsRepository> {
  private final RsuModule module;
  private final Provider<PreferenceStore> sharedPreferencesWrapperProvider;
  private final Provider<Resources> resourcesProvider;

  public UserSettingsStorageFactory(RsuModule module,
      Provider<PreferenceStore> sharedPreferencesWrapperProvider,
      Provider<Resources> resourcesProvider) {
    // The asserts guard the arguments only when assertions are enabled; otherwise a null provider
    // is stored and throws a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert sharedPreferencesWrapperProvider != null;
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RsuSettingsRepository get() {
    // A null from the module turns into a NullPointerException carrying the fixed message.
    return Preconditions.checkNotNull(
        module.provideUserSettingsStorage(
            sharedPreferencesWrapperProvider.get(), resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RsuSettingsRepository> create(RsuModule module,
      Provider<PreferenceStore> sharedPreferencesWrapperProvider,
      Provider<Resources> resourcesProvider) {
    return new UserSettingsStorageFactory(module, sharedPreferencesWrapperProvider, resourcesProvider);
  }
}
