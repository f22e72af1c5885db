/*
 * Builds SmartAccessStorage from a PreferenceStore through the module's provideSmartAccessStorage,
 * and rejects a null result.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;

public final class SmartAccessStorageFactory implements Factory<SmartAccessStorage> {
  private final SmartAccessModule module;

  /**
   * Supplies the PreferenceStore handed to the module on each get.
   */
  private final javax.inject.Provider<PreferenceStore> preferencesProvider;

  public SmartAccessStorageFactory(
      SmartAccessModule module, javax.inject.Provider<PreferenceStore> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SmartAccessStorage get() {
    // Asks the preference provider and the module anew for each call. Whether the same storage
    // object comes back depends on them. A null result throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideSmartAccessStorage(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SmartAccessStorage> create(
      SmartAccessModule module, javax.inject.Provider<PreferenceStore> preferencesProvider) {
    return new SmartAccessStorageFactory(module, preferencesProvider);
  }
}
