/*
 * Collects, through one constructor, the eighteen collaborators a motorist details view model is
 * built from. They are the same journey, route, charge, ad, vehicle, locale, analytics and network
 * pieces as the other detail view models, plus Android Resources, the motorist API, the login
 * state and a PoiDetailsConverter. Every one lands in a final field, so an instance stays bound to
 * what it was created with. The class implements MotoristPoiViewModel, which declares no members.
 */
package de.torvatec.connected.lib.points_of_interest.viewmodel;

import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.advertising.filter.AdFilterRepository;
import de.torvatec.connected.lib.advertising.format.AdFormatter;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.charging.session.ChargeSessionRepository;
import de.torvatec.connected.lib.charging.state.ChargeStateRepository;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.network.NetworkToggle;
import de.torvatec.connected.lib.points_of_interest.model.converter.PoiDetailsConverter;
import de.torvatec.connected.lib.points_of_interest.service.PoiService;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;
import android.content.res.Resources;
import de.torvatec.connected.lib.routing.repository.RouteRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

/**
 * Holds what the details of a motorist point of interest are built from.
 */
public final class MotoristPoiViewModelImpl implements MotoristPoiViewModel {

    private final JourneyRepository journeyRepository;
    private final JourneyManager journeyEditor;
    private final ActiveTripProvider activeTripProvider;
    private final PoiService poiService;
    private final RouteRepository routeRepository;
    /**
     * Here the charge state and charge session repositories are named evBatterySource and
     * chargingTimeProvider, while the other detail view models call them chargeStateRepository and
     * chargeSessionRepository.
     */
    private final ChargeStateRepository evBatterySource;
    private final ChargeSessionRepository chargingTimeProvider;
    private final AdFormatter adFormatter;
    /**
     * Resources is passed in directly, so the instance holds no Context.
     */
    private final Resources resources;
    private final LocaleProvider localeProvider;
    private final Analytics analyticsSender;
    private final PointOfInterestType poiType;
    private final IMotoristApi motoristApi;
    /**
     * A LoginState is kept under the name accountRepository.
     */
    private final LoginState accountRepository;
    private final PoiDetailsConverter poiDetailsConverter;
    private final AdFilterRepository adFilterRepository;
    private final VehicleRepository vehicleRepository;
    private final NetworkToggle networkToggle;

    /**
     * Takes eighteen arguments in this exact order, with poiType twelfth as in
     * ChargingStationPoiViewModelImpl, followed by the motorist API, the login state and the
     * converter.
     */
    public MotoristPoiViewModelImpl(JourneyRepository journeyRepository,
            JourneyManager journeyEditor,
            ActiveTripProvider activeTripProvider,
            PoiService poiService,
            RouteRepository routeRepository,
            ChargeStateRepository evBatterySource,
            ChargeSessionRepository chargingTimeProvider,
            AdFormatter adFormatter,
            Resources resources,
            LocaleProvider localeProvider,
            Analytics analyticsSender,
            PointOfInterestType poiType,
            IMotoristApi motoristApi,
            LoginState accountRepository,
            PoiDetailsConverter poiDetailsConverter,
            AdFilterRepository adFilterRepository,
            VehicleRepository vehicleRepository,
            NetworkToggle networkToggle) {
        // References are stored as passed, with no null checks.
        this.journeyRepository = journeyRepository;
        this.journeyEditor = journeyEditor;
        this.activeTripProvider = activeTripProvider;
        this.poiService = poiService;
        this.routeRepository = routeRepository;
        this.evBatterySource = evBatterySource;
        this.chargingTimeProvider = chargingTimeProvider;
        this.adFormatter = adFormatter;
        this.resources = resources;
        this.localeProvider = localeProvider;
        this.analyticsSender = analyticsSender;
        this.poiType = poiType;
        this.motoristApi = motoristApi;
        this.accountRepository = accountRepository;
        this.poiDetailsConverter = poiDetailsConverter;
        this.adFilterRepository = adFilterRepository;
        this.vehicleRepository = vehicleRepository;
        this.networkToggle = networkToggle;
    }
}
