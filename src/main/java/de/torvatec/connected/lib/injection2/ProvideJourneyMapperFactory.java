/*
 * Dagger Factory for LastSyncStorage: each get() resolves a PreferenceStore and calls
 * JourneyModule.provideJourneyMapper, yielding a new SharedPrefsLastSyncStorage over that store. A
 * null result throws NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.journey_management.repository.LastSyncStorage;

public final class ProvideJourneyMapperFactory implements dagger.internal.Factory<LastSyncStorage> {
  private final javax.inject.Provider<PreferenceStore> preferenceStore;

  public ProvideJourneyMapperFactory(javax.inject.Provider<PreferenceStore> preferenceStore) {
    assert preferenceStore != null;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public LastSyncStorage get() {
    return dagger.internal.Preconditions.checkNotNull(
        JourneyModule.provideJourneyMapper(preferenceStore.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<LastSyncStorage> create(
      javax.inject.Provider<PreferenceStore> preferenceStore) {
    // The static entry point forwards straight to the constructor.
    return new ProvideJourneyMapperFactory(preferenceStore);
  }
}
