package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.journey_management.mapping.DatabaseConverter;
import de.torvatec.connected.lib.journey_management.persistence.JourneyDataSource;

/**
 * Dagger factory for JourneyDataSource, built from a DatabaseConverter provider.
 */
public final class ProvideJourneyTrackerFactory
    implements dagger.internal.Factory<JourneyDataSource> {
  private final javax.inject.Provider<DatabaseConverter> journeyStorage;

  public ProvideJourneyTrackerFactory(
      javax.inject.Provider<DatabaseConverter> journeyStorage) {
    assert journeyStorage != null;
    this.journeyStorage = journeyStorage;
  }

  @Override
  public JourneyDataSource get() {
    // Despite its name, provideJourneyConverter returns the data source. Each call builds one
    // around a freshly resolved converter.
    return dagger.internal.Preconditions.checkNotNull(
        JourneyModule.provideJourneyConverter(journeyStorage.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<JourneyDataSource> create(
      javax.inject.Provider<DatabaseConverter> journeyStorage) {
    return new ProvideJourneyTrackerFactory(journeyStorage);
  }
}
