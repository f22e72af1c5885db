/*
 * Dagger Factory for the journey_management.repository JourneyRepository: each get() resolves a
 * JourneyDataSource and a DatabaseConverter and passes them, in that order, to
 * JourneyModule.provideJourneyManager, which builds a new JourneyRepositoryImpl. A null result
 * raises NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.journey_management.repository.JourneyRepository;
import de.torvatec.connected.lib.journey_management.mapping.DatabaseConverter;
import de.torvatec.connected.lib.journey_management.persistence.JourneyDataSource;

public final class ProvideJourneyManagerFactory
    implements dagger.internal.Factory<JourneyRepository> {
  /**
   * Supplies the JourneyDataSource, the first repository argument.
   */
  private final javax.inject.Provider<JourneyDataSource> journeyTracker;
  private final javax.inject.Provider<DatabaseConverter> databaseConverter;

  public ProvideJourneyManagerFactory(
      javax.inject.Provider<JourneyDataSource> journeyTracker,
      javax.inject.Provider<DatabaseConverter> databaseConverter) {
    assert journeyTracker != null;
    this.journeyTracker = journeyTracker;
    assert databaseConverter != null;
    this.databaseConverter = databaseConverter;
  }

  @Override
  public JourneyRepository get() {
    return dagger.internal.Preconditions.checkNotNull(
        JourneyModule.provideJourneyManager(
            journeyTracker.get(), databaseConverter.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<JourneyRepository> create(
      javax.inject.Provider<JourneyDataSource> journeyTracker,
      javax.inject.Provider<DatabaseConverter> databaseConverter) {
    return new ProvideJourneyManagerFactory(journeyTracker, databaseConverter);
  }
}
