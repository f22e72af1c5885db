package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.advertising.filter.AdFilterRepository;
import de.torvatec.connected.lib.advertising.format.AdFormatter;
import de.torvatec.connected.lib.analytics.AnalyticsSender;
import de.torvatec.connected.lib.charging.session.ChargeSessionRepository;
import de.torvatec.connected.lib.charging.state.ChargeStateRepository;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.journey_management.editor.JourneyEditor;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.network.NetworkToggle;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage;
import de.torvatec.connected.lib.points_of_interest.service.PoiService;
import de.torvatec.connected.lib.points_of_interest.viewmodel.ChargingStationPoiViewModel;
import de.torvatec.connected.lib.routing.repository.RouteRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

/**
 * Supplies a ChargingStationPoiViewModel through PoiModule3.createChargingStationPoi, so the
 * result carries whatever POI type that module was built with. A new view model is made on every
 * get().
 */
public final class ChargingStationPoiFactory implements Factory<ChargingStationPoiViewModel> {
  /**
   * The module is held directly rather than behind a provider, because it carries the fixed POI
   * type.
   */
  private final PoiModule3 poiModule;

  private final Provider<JourneyRepository> journeyProvider;

  private final Provider<JourneyEditor> journeyEditorProvider;

  private final Provider<ActiveTripProvider> activeTripProvider;

  private final Provider<PoiService> poiSourceProvider;

  private final Provider<RouteRepository> routeProvider;

  private final Provider<ChargeStateRepository> chargeStateProvider;

  private final Provider<ChargeSessionRepository> chargeSessionProvider;

  private final Provider<AdFormatter> adProvider;

  private final Provider<ChargingFilterStorage> chargingFiltersProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<AdFilterRepository> adFilterProvider;

  private final Provider<VehicleRepository> vehicleProvider;

  private final Provider<NetworkToggle> networkProvider;

  public ChargingStationPoiFactory(
      PoiModule3 poiModule,
      Provider<JourneyRepository> journeyProvider,
      Provider<JourneyEditor> journeyEditorProvider,
      Provider<ActiveTripProvider> activeTripProvider,
      Provider<PoiService> poiSourceProvider,
      Provider<RouteRepository> routeProvider,
      Provider<ChargeStateRepository> chargeStateProvider,
      Provider<ChargeSessionRepository> chargeSessionProvider,
      Provider<AdFormatter> adProvider,
      Provider<ChargingFilterStorage> chargingFiltersProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<AdFilterRepository> adFilterProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<NetworkToggle> networkProvider) {
    // Asserts are skipped unless assertions are enabled, so in a normal run a null argument shows
    // up only when get() is first called.
    assert poiModule != null;
    this.poiModule = poiModule;
    assert journeyProvider != null;
    this.journeyProvider = journeyProvider;
    assert journeyEditorProvider != null;
    this.journeyEditorProvider = journeyEditorProvider;
    assert activeTripProvider != null;
    this.activeTripProvider = activeTripProvider;
    assert poiSourceProvider != null;
    this.poiSourceProvider = poiSourceProvider;
    assert routeProvider != null;
    this.routeProvider = routeProvider;
    assert chargeStateProvider != null;
    this.chargeStateProvider = chargeStateProvider;
    assert chargeSessionProvider != null;
    this.chargeSessionProvider = chargeSessionProvider;
    assert adProvider != null;
    this.adProvider = adProvider;
    assert chargingFiltersProvider != null;
    this.chargingFiltersProvider = chargingFiltersProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert adFilterProvider != null;
    this.adFilterProvider = adFilterProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
  }

  @Override
  public ChargingStationPoiViewModel get() {
    return provideChargingStationPois();
  }

  /**
   * All fourteen providers are read on each call, in the order createChargingStationPoi declares
   * its parameters; the order must be kept if that signature changes.
   */
  public ChargingStationPoiViewModel provideChargingStationPois() {
    // A null view model from the module becomes a NullPointerException carrying the message below.
    return
        Preconditions.checkNotNull(
            poiModule.createChargingStationPoi(
                    journeyProvider.get(),
                    journeyEditorProvider.get(),
                    activeTripProvider.get(),
                    poiSourceProvider.get(),
                    routeProvider.get(),
                    chargeStateProvider.get(),
                    chargeSessionProvider.get(),
                    adProvider.get(),
                    chargingFiltersProvider.get(),
                    localeProvider.get(),
                    analyticsProvider.get(),
                    adFilterProvider.get(),
                    vehicleProvider.get(),
                    networkProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static convenience constructor; the argument order is identical to the constructor's.
   */
  public static Factory<ChargingStationPoiViewModel> create(
      PoiModule3 poiModule,
      Provider<JourneyRepository> journeyProvider,
      Provider<JourneyEditor> journeyEditorProvider,
      Provider<ActiveTripProvider> activeTripProvider,
      Provider<PoiService> poiSourceProvider,
      Provider<RouteRepository> routeProvider,
      Provider<ChargeStateRepository> chargeStateProvider,
      Provider<ChargeSessionRepository> chargeSessionProvider,
      Provider<AdFormatter> adProvider,
      Provider<ChargingFilterStorage> chargingFiltersProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<AdFilterRepository> adFilterProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<NetworkToggle> networkProvider) {
    return
        new ChargingStationPoiFactory(
            poiModule,
            journeyProvider,
            journeyEditorProvider,
            activeTripProvider,
            poiSourceProvider,
            routeProvider,
            chargeStateProvider,
            chargeSessionProvider,
            adProvider,
            chargingFiltersProvider,
            localeProvider,
            analyticsProvider,
            adFilterProvider,
            vehicleProvider,
            networkProvider);
  }
}
