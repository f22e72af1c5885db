/*
 * Each get() resolves the inner repository and passes it to
 * JourneyModule.provideJourneyRepository, which constructs a new repository2 JourneyRepositoryImpl
 * around it. The imported JourneyRepository is the inner type, which is why the outer one appears
 * fully qualified.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.journey_management.repository.JourneyRepository;

/**
 * Dagger factory for the de.torvatec.connected.lib.journey_management.repository2.JourneyRepository binding, wrapping the JourneyRepository binding.
 */
public final class ProvideJourneyControllerFactory
    implements dagger.internal.Factory<de.torvatec.connected.lib.journey_management.repository2.JourneyRepository> {
  private final javax.inject.Provider<JourneyRepository> journeyRepository;

  public ProvideJourneyControllerFactory(
      javax.inject.Provider<JourneyRepository> journeyRepository) {
    assert journeyRepository != null;
    this.journeyRepository = journeyRepository;
  }

  @Override
  public de.torvatec.connected.lib.journey_management.repository2.JourneyRepository get() {
    // Every call produces a new wrapper; whether successive wrappers share one inner repository
    // depends only on what the journeyRepository provider returns.
    return dagger.internal.Preconditions.checkNotNull(
        JourneyModule.provideJourneyRepository(journeyRepository.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<de.torvatec.connected.lib.journey_management.repository2.JourneyRepository> create(
      javax.inject.Provider<JourneyRepository> journeyRepository) {
    return new ProvideJourneyControllerFactory(journeyRepository);
  }
}
