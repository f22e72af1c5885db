/*
 * Dagger Factory for JourneyDataSource: each get() resolves a DatabaseConverter and passes it to
 * JourneyModule.provideJourneyConverter, producing a new DatabaseJourneyDataSource. A null result
 * raises NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.journey_management.mapping.DatabaseConverter;
import de.torvatec.connected.lib.journey_management.persistence.JourneyDataSource;

public final class ProvideJourneyTrackerFactory
    implements dagger.internal.Factory<JourneyDataSource> {
  private final javax.inject.Provider<DatabaseConverter> databaseConverter;

  public ProvideJourneyTrackerFactory(
      javax.inject.Provider<DatabaseConverter> databaseConverter) {
    assert databaseConverter != null;
    this.databaseConverter = databaseConverter;
  }

  @Override
  public JourneyDataSource get() {
    // When ProvideJourneyStorageFactory stands behind the converter provider, each data source
    // built here receives its own new DatabaseConverterImpl.
    return dagger.internal.Preconditions.checkNotNull(
        JourneyModule.provideJourneyConverter(databaseConverter.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<JourneyDataSource> create(
      javax.inject.Provider<DatabaseConverter> databaseConverter) {
    return new ProvideJourneyTrackerFactory(databaseConverter);
  }
}
