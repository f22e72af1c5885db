package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.advertising.filter.AdFilterRepository;
import de.torvatec.connected.lib.advertising.format.AdFormatter;
import de.torvatec.connected.lib.analytics.AnalyticsSender;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.charging.session.ChargeSessionRepository;
import de.torvatec.connected.lib.charging.state.ChargeStateRepository;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.journey_management.editor.JourneyEditor;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.network.NetworkToggle;
import de.torvatec.connected.lib.points_of_interest.model.converter.PoiDetailsConverter;
import de.torvatec.connected.lib.points_of_interest.service.PoiService;
import de.torvatec.connected.lib.points_of_interest.viewmodel.MotoristPoiViewModel;
import de.torvatec.connected.lib.routing.repository.RouteRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

/**
 * Supplies a MotoristPoiViewModel through PoiModule3.createMotoristPoi. This is the only POI
 * factory that also needs the motorist API, the login state and a PoiDetailsConverter. Every get()
 * builds a new instance.
 */
public final class MotoristPoiFactory implements Factory<MotoristPoiViewModel> {
  /**
   * Fixed module instance that carries the POI type; it is not resolved through a provider.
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

  private final Provider<IMotoristApi> motoristApiProvider;

  private final Provider<LoginState> accountProvider;

  private final Provider<PoiDetailsConverter> poiDetailsProvider;

  private final Provider<AdFilterRepository> adFilterProvider;

  private final Provider<VehicleRepository> vehicleProvider;

  private final Provider<NetworkToggle> networkProvider;

  public MotoristPoiFactory(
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
      Provider<IMotoristApi> motoristApiProvider,
      Provider<LoginState> accountProvider,
      Provider<PoiDetailsConverter> poiDetailsProvider,
      Provider<AdFilterRepository> adFilterProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<NetworkToggle> networkProvider) {
    // These checks run only with assertions enabled; without them a null provider is stored and
    // fails on its first get().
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
    assert motoristApiProvider != null;
    this.motoristApiProvider = motoristApiProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert poiDetailsProvider != null;
    this.poiDetailsProvider = poiDetailsProvider;
    assert adFilterProvider != null;
    this.adFilterProvider = adFilterProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
  }

  @Override
  public MotoristPoiViewModel get() {
    return provideMotoristPois();
  }

  /**
   * The seventeen providers are read once each, in createMotoristPoi's parameter order: resources
   * comes after the ad formatter, and the motorist API, account and converter come after
   * analytics.
   */
  public MotoristPoiViewModel provideMotoristPois() {
    // Turns a null return from the module into a NullPointerException instead of injecting null.
    return
        Preconditions.checkNotNull(
            poiModule.createMotoristPoi(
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
                    motoristApiProvider.get(),
                    accountProvider.get(),
                    poiDetailsProvider.get(),
                    adFilterProvider.get(),
                    vehicleProvider.get(),
                    networkProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor with the same eighteen arguments in the same order.
   */
  public static Factory<MotoristPoiViewModel> create(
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
      Provider<IMotoristApi> motoristApiProvider,
      Provider<LoginState> accountProvider,
      Provider<PoiDetailsConverter> poiDetailsProvider,
      Provider<AdFilterRepository> adFilterProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<NetworkToggle> networkProvider) {
    return
        new MotoristPoiFactory(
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
            motoristApiProvider,
            accountProvider,
            poiDetailsProvider,
            adFilterProvider,
            vehicleProvider,
            networkProvider);
  }
}
