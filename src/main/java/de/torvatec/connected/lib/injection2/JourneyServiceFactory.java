/*
 * Assembles a JourneyManager by calling the static JourneyModule.provideJourneyController with a
 * JourneyApi, a JourneyRepository, LastSyncStorage, a CalendarSynchronizer, a Session2 and a
 * DateProvider. Each call to get() or provideJourneyService() pulls all six dependencies again, so
 * nothing is memoised here. The Factory<JourneyApi> returned by JourneyManagerFactory2.create
 * matches the JourneyApi provider type. That lets the remote source be chained into the manager.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.journey_management.api2.JourneyApi;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.calendarsync.CalendarSynchronizer;
import de.torvatec.connected.lib.journey_management.repository.JourneyRepository;
import de.torvatec.connected.lib.journey_management.repository.LastSyncStorage;

import javax.inject.Provider;

/**
 * Builds the JourneyManager from six providers.
 */
public final class JourneyServiceFactory implements Factory {
  /**
   * Source of the JourneyApi; since Dagger's Factory extends Provider, a Factory<JourneyApi> can
   * be passed here directly.
   */
  private final Provider<JourneyApi> journeyApiProvider;
  private final Provider<JourneyRepository> journeyRepositoryProvider;
  private final Provider<LastSyncStorage> lastSyncStorageProvider;
  private final Provider<CalendarSynchronizer> calendarSynchronizerProvider;
  private final Provider<Session2> session2Provider;
  private final Provider<DateProvider> dateProviderProvider;

  @Override
  public Object get() {
    return provideJourneyService();
  }

  public JourneyServiceFactory(Provider<JourneyApi> journeyApiProvider,
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<LastSyncStorage> lastSyncStorageProvider,
      Provider<CalendarSynchronizer> calendarSynchronizerProvider,
      Provider<Session2> session2Provider, Provider<DateProvider> dateProviderProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is kept and
    // fails with a NullPointerException on the first get().
    assert journeyApiProvider != null;
    this.journeyApiProvider = journeyApiProvider;
    assert journeyRepositoryProvider != null;
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    assert lastSyncStorageProvider != null;
    this.lastSyncStorageProvider = lastSyncStorageProvider;
    assert calendarSynchronizerProvider != null;
    this.calendarSynchronizerProvider = calendarSynchronizerProvider;
    assert session2Provider != null;
    this.session2Provider = session2Provider;
    assert dateProviderProvider != null;
    this.dateProviderProvider = dateProviderProvider;
  }

  /**
   * The six providers are read left to right, in the parameter order of provideJourneyController.
   * If one throws, the later ones are not touched and no JourneyManager is built. A null
   * JourneyManager from the module becomes a NullPointerException.
   */
  public JourneyManager provideJourneyService() {
    return Preconditions.checkNotNull(JourneyModule.provideJourneyController(
        journeyApiProvider.get(), journeyRepositoryProvider.get(), lastSyncStorageProvider.get(), calendarSynchronizerProvider.get(), session2Provider.get(), dateProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wiring helper that returns a new factory per call, the same as using the constructor.
   */
  public static Factory<JourneyManager> create(
      Provider<JourneyApi> journeyApiProvider,
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<LastSyncStorage> lastSyncStorageProvider,
      Provider<CalendarSynchronizer> calendarSynchronizerProvider,
      Provider<Session2> session2Provider, Provider<DateProvider> dateProviderProvider) {
    return new JourneyServiceFactory(journeyApiProvider, journeyRepositoryProvider, lastSyncStorageProvider, calendarSynchronizerProvider, session2Provider, dateProviderProvider);
  }
}
