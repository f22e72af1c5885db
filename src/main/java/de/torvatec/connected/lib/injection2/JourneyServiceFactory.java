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
 * Builds the JourneyManager from six providers. Field names do not match their types
 * (journeyStoreProvider holds JourneyRepository, journeyCacheProvider holds CalendarSynchronizer),
 * so go by the declared type when rewiring.
 */
public final class JourneyServiceFactory implements Factory {
  private final Provider<JourneyApi> journeyManagerProvider;
  private final Provider<JourneyRepository> journeyStoreProvider;
  private final Provider<LastSyncStorage> lastSyncStorageProvider;
  private final Provider<CalendarSynchronizer> journeyCacheProvider;
  private final Provider<Session2> session2Provider;
  private final Provider<DateProvider> commonServiceProvider;

  @Override
  public Object get() {
    return provideJourneyService();
  }

  public JourneyServiceFactory(Provider<JourneyApi> journeyManagerProvider,
      Provider<JourneyRepository> journeyStoreProvider,
      Provider<LastSyncStorage> lastSyncStorageProvider,
      Provider<CalendarSynchronizer> journeyCacheProvider,
      Provider<Session2> session2Provider, Provider<DateProvider> commonServiceProvider) {
    // The assertions are active only when assertions are enabled. Without them, a null provider is
    // stored and only fails when get() runs.
    assert journeyManagerProvider != null;
    this.journeyManagerProvider = journeyManagerProvider;
    assert journeyStoreProvider != null;
    this.journeyStoreProvider = journeyStoreProvider;
    assert lastSyncStorageProvider != null;
    this.lastSyncStorageProvider = lastSyncStorageProvider;
    assert journeyCacheProvider != null;
    this.journeyCacheProvider = journeyCacheProvider;
    assert session2Provider != null;
    this.session2Provider = session2Provider;
    assert commonServiceProvider != null;
    this.commonServiceProvider = commonServiceProvider;
  }

  public JourneyManager provideJourneyService() {
    // The argument order must match provideJourneyController's parameter order. Every provider is
    // queried on each call, and a null result throws a NullPointerException.
    return Preconditions.checkNotNull(JourneyModule.provideJourneyController(
        journeyManagerProvider.get(), journeyStoreProvider.get(), lastSyncStorageProvider.get(), journeyCacheProvider.get(), session2Provider.get(), commonServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JourneyManager> create(
      Provider<JourneyApi> journeyManagerProvider,
      Provider<JourneyRepository> journeyStoreProvider,
      Provider<LastSyncStorage> lastSyncStorageProvider,
      Provider<CalendarSynchronizer> journeyCacheProvider,
      Provider<Session2> session2Provider, Provider<DateProvider> commonServiceProvider) {
    return new JourneyServiceFactory(journeyManagerProvider, journeyStoreProvider, lastSyncStorageProvider, journeyCacheProvider, session2Provider, commonServiceProvider);
  }
}
