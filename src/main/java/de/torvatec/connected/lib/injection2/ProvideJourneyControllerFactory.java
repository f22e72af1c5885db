package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.journey_management.domain.JourneyRepository2;
import de.torvatec.connected.lib.journey_management.storage.JourneyRepository;

/**
 * Dagger factory for the JourneyRepository2 binding, wrapping the JourneyRepository binding.
 */
public final class ProvideJourneyControllerFactory
    implements dagger.internal.Factory<JourneyRepository2> {
  private final javax.inject.Provider<JourneyRepository> journeyManager;

  public ProvideJourneyControllerFactory(
      javax.inject.Provider<JourneyRepository> journeyManager) {
    assert journeyManager != null;
    this.journeyManager = journeyManager;
  }

  @Override
  public JourneyRepository2 get() {
    // Each call wraps the current JourneyRepository from the provider in a new
    // JourneyRepositoryImpl2.
    return dagger.internal.Preconditions.checkNotNull(
        JourneyModule.provideJourneyRepository(journeyManager.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<JourneyRepository2> create(
      javax.inject.Provider<JourneyRepository> journeyManager) {
    return new ProvideJourneyControllerFactory(journeyManager);
  }
}
