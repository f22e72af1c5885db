package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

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
import de.torvatec.connected.lib.points_of_interest.service.PoiService;
import de.torvatec.connected.lib.points_of_interest.viewmodel.PoiDetailsViewModel;
import de.torvatec.connected.lib.routing.repository.RouteRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

/**
 * Supplies the PoiDetailsViewModel from PoiModule3.createPoiDetails, despite the class name. Every
 * get() returns a new instance bound to the module's POI type.
 */
public final class PoiNavigationFactory implements Factory<PoiDetailsViewModel> {
  /**
   * The module is held directly because it owns the fixed POI type.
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

  private final Provider<Resources> resourcesProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<AdFilterRepository> adFilterProvider;

  private final Provider<VehicleRepository> vehicleProvider;

  private final Provider<NetworkToggle> networkProvider;

  public PoiNavigationFactory(
      PoiModule3 poiModule,
      Provider<JourneyRepository> journeyProvider,
      Provider<JourneyEditor> journeyEditorProvider,
      Provider<ActiveTripProvider> activeTripProvider,
      Provider<PoiService> poiSourceProvider,
      Provider<RouteRepository> routeProvider,
      Provider<ChargeStateRepository> chargeStateProvider,
      Provider<ChargeSessionRepository> chargeSessionProvider,
      Provider<AdFormatter> adProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<AdFilterRepository> adFilterProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<NetworkToggle> networkProvider) {
    // The null checks depend on JVM assertions being enabled; with them off, nulls are accepted
    // here.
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
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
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
  public PoiDetailsViewModel get() {
    return providePoiNavigation();
  }

  /**
   * Reads each provider once, in createPoiDetails' parameter order; Resources sits between the ad
   * formatter and the locale settings.
   */
  public PoiDetailsViewModel providePoiNavigation() {
    // A null result is rejected with a NullPointerException.
    return
        Preconditions.checkNotNull(
            poiModule.createPoiDetails(
                    journeyProvider.get(),
                    journeyEditorProvider.get(),
                    activeTripProvider.get(),
                    poiSourceProvider.get(),
                    routeProvider.get(),
                    chargeStateProvider.get(),
                    chargeSessionProvider.get(),
                    adProvider.get(),
                    resourcesProvider.get(),
                    localeProvider.get(),
                    analyticsProvider.get(),
                    adFilterProvider.get(),
                    vehicleProvider.get(),
                    networkProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory; the arguments pass straight through to the constructor in the same order.
   */
  public static Factory<PoiDetailsViewModel> create(
      PoiModule3 poiModule,
      Provider<JourneyRepository> journeyProvider,
      Provider<JourneyEditor> journeyEditorProvider,
      Provider<ActiveTripProvider> activeTripProvider,
      Provider<PoiService> poiSourceProvider,
      Provider<RouteRepository> routeProvider,
      Provider<ChargeStateRepository> chargeStateProvider,
      Provider<ChargeSessionRepository> chargeSessionProvider,
      Provider<AdFormatter> adProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<AdFilterRepository> adFilterProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<NetworkToggle> networkProvider) {
    return
        new PoiNavigationFactory(
            poiModule,
            journeyProvider,
            journeyEditorProvider,
            activeTripProvider,
            poiSourceProvider,
            routeProvider,
            chargeStateProvider,
            chargeSessionProvider,
            adProvider,
            resourcesProvider,
            localeProvider,
            analyticsProvider,
            adFilterProvider,
            vehicleProvider,
            networkProvider);
  }
}
