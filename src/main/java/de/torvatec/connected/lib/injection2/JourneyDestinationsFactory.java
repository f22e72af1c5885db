/*
 * Supplies a DestinationsSource on each get() by resolving nine collaborators and passing them to
 * DestinationDetailsModule.createDestinationDetailsPresenter. The collaborators are the journey
 * repository and manager, last-sync storage, a date-time formatter, analytics, the reachability
 * formatter and data source, the vehicle repository and feature toggles. The module is held for
 * the factory's lifetime, and the providers are resolved only when get() runs, never at
 * construction.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.destinations.filter.DestinationsSource;

public final class JourneyDestinationsFactory implements dagger.internal.Factory<DestinationsSource> {
  /**
   * A module instance called directly rather than through a provider. Its
   * createDestinationDetailsPresenter method builds every returned source.
   */
  private final DestinationDetailsModule destinationsModule;

  /**
   * The constructor and create() depend on
   * parameter position, so keep the order in step with the module method.
   */
  private final javax.inject.Provider<de.torvatec.connected.lib.journey_management.repository2.JourneyRepository> journeyRepositoryProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.journey_management.api.JourneyManager> journeyManagerProvider;

  /**
   * Last-sync storage from the journey_management.repository package, which is separate from the
   * repository2 package of the journey repository above.
   */
  private final javax.inject.Provider<de.torvatec.connected.lib.journey_management.repository.LastSyncStorage> lastSyncStorageProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.settings.datetime.DateTimeFormatter> dateTimeFormatterProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsSenderProvider;

  /**
   * The two reachability dependencies, a formatter and a data source, are resolved together and
   * passed side by side to the module.
   */
  private final javax.inject.Provider<de.torvatec.connected.lib.ad.formatter.ReachabilityStatusFormatter> reachabilityStatusFormatterProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.ad.repository.ReachabilityDataSource> reachabilityDataSourceProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.vehicle.repository.VehicleRepository> vehicleListProvider;

  /**
   * Feature-toggle repository, passed last to the module method.
   */
  private final javax.inject.Provider<de.torvatec.connected.lib.featuretoggle.ToggleRepository> toggleRepositoryProvider;

  /**
   * get() only delegates to createDestinations, so both entry points behave the same.
   */
  @Override
  public DestinationsSource get() {
    return createDestinations();
  }

  /**
   * Each assert shares a line with the preceding assignment and checks only when assertions are
   * enabled. Otherwise a null module or provider is stored, and the failure surfaces at the first
   * get().
   */
  public JourneyDestinationsFactory(DestinationDetailsModule destinationsModule,
      javax.inject.Provider<de.torvatec.connected.lib.journey_management.repository2.JourneyRepository> journeyRepositoryProvider, javax.inject.Provider<de.torvatec.connected.lib.journey_management.api.JourneyManager> journeyManagerProvider, javax.inject.Provider<de.torvatec.connected.lib.journey_management.repository.LastSyncStorage> lastSyncStorageProvider, javax.inject.Provider<de.torvatec.connected.lib.settings.datetime.DateTimeFormatter> dateTimeFormatterProvider, javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsSenderProvider, javax.inject.Provider<de.torvatec.connected.lib.ad.formatter.ReachabilityStatusFormatter> reachabilityStatusFormatterProvider, javax.inject.Provider<de.torvatec.connected.lib.ad.repository.ReachabilityDataSource> reachabilityDataSourceProvider, javax.inject.Provider<de.torvatec.connected.lib.vehicle.repository.VehicleRepository> vehicleListProvider, javax.inject.Provider<de.torvatec.connected.lib.featuretoggle.ToggleRepository> toggleRepositoryProvider) {  assert destinationsModule != null;
    this.destinationsModule = destinationsModule;  assert journeyRepositoryProvider != null;
    this.journeyRepositoryProvider = journeyRepositoryProvider;  assert journeyManagerProvider != null;
    this.journeyManagerProvider = journeyManagerProvider;  assert lastSyncStorageProvider != null;
    this.lastSyncStorageProvider = lastSyncStorageProvider;  assert dateTimeFormatterProvider != null;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;  assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;  assert reachabilityStatusFormatterProvider != null;
    this.reachabilityStatusFormatterProvider = reachabilityStatusFormatterProvider;  assert reachabilityDataSourceProvider != null;
    this.reachabilityDataSourceProvider = reachabilityDataSourceProvider;  assert vehicleListProvider != null;
    this.vehicleListProvider = vehicleListProvider;  assert toggleRepositoryProvider != null;
    this.toggleRepositoryProvider = toggleRepositoryProvider;
  }

  /**
   * All nine providers are called on every get(), in parameter order, so a provider that builds
   * lazily does its work here. For example, two get() calls invoke each provider twice and call
   * the module twice. checkNotNull raises a NullPointerException with this message if the module
   * returns null.
   */
  public DestinationsSource createDestinations() {    return dagger.internal.Preconditions.checkNotNull(
    destinationsModule.createDestinationDetailsPresenter(journeyRepositoryProvider.get(), journeyManagerProvider.get(),
    		lastSyncStorageProvider.get(), dateTimeFormatterProvider.get(), analyticsSenderProvider.get(), 
    		reachabilityStatusFormatterProvider.get(), reachabilityDataSourceProvider.get(),
    		vehicleListProvider.get(), toggleRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that passes its ten arguments unchanged to the constructor and returns the
   * instance typed as the Factory interface.
   */
  public static dagger.internal.Factory<DestinationsSource> create(DestinationDetailsModule destinationsModule,
      javax.inject.Provider<de.torvatec.connected.lib.journey_management.repository2.JourneyRepository> journeyRepositoryProvider, javax.inject.Provider<de.torvatec.connected.lib.journey_management.api.JourneyManager> journeyManagerProvider, javax.inject.Provider<de.torvatec.connected.lib.journey_management.repository.LastSyncStorage> lastSyncStorageProvider, javax.inject.Provider<de.torvatec.connected.lib.settings.datetime.DateTimeFormatter> dateTimeFormatterProvider, javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsSenderProvider, javax.inject.Provider<de.torvatec.connected.lib.ad.formatter.ReachabilityStatusFormatter> reachabilityStatusFormatterProvider, javax.inject.Provider<de.torvatec.connected.lib.ad.repository.ReachabilityDataSource> reachabilityDataSourceProvider, javax.inject.Provider<de.torvatec.connected.lib.vehicle.repository.VehicleRepository> vehicleListProvider,javax.inject.Provider<de.torvatec.connected.lib.featuretoggle.ToggleRepository> toggleRepositoryProvider) {
    return new JourneyDestinationsFactory(destinationsModule, journeyRepositoryProvider, journeyManagerProvider, lastSyncStorageProvider, dateTimeFormatterProvider, analyticsSenderProvider, reachabilityStatusFormatterProvider, reachabilityDataSourceProvider, vehicleListProvider, toggleRepositoryProvider);
  }
}
