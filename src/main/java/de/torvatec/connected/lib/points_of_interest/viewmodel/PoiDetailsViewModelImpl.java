/*
 * Collects, through one constructor, the fifteen collaborators a details view model for one POI
 * category is built from. They are the journey, route, charge, vehicle and ad filter repositories,
 * the POI service, Android Resources, formatting and locale helpers, analytics, a network toggle
 * and the POI type. Each lands in a final field, so an instance stays bound to what it was created
 * with. The class implements PoiDetailsViewModel, which declares no members.
 */
package de.torvatec.connected.lib.points_of_interest.viewmodel;

import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.advertising.filter.AdFilterRepository;
import de.torvatec.connected.lib.advertising.format.AdFormatter;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.charging.session.ChargeSessionRepository;
import de.torvatec.connected.lib.charging.state.ChargeStateRepository;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.network.NetworkToggle;
import de.torvatec.connected.lib.points_of_interest.service.PoiService;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;
import android.content.res.Resources;
import de.torvatec.connected.lib.routing.repository.RouteRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

/**
 * Holds what the details of one point of interest category are built from.
 */
public final class PoiDetailsViewModelImpl implements PoiDetailsViewModel {

    private final JourneyRepository journeyRepository;
    private final JourneyManager journeyEditor;
    private final ActiveTripProvider activeTripProvider;
    /**
     * Here the POI type comes fourth, right after the active trip provider, in both the fields and
     * the constructor; the other two detail view models take it twelfth.
     */
    private final PointOfInterestType poiType;
    private final PoiService poiService;
    private final RouteRepository routeRepository;
    private final ChargeStateRepository chargeStateRepository;
    private final ChargeSessionRepository chargeSessionRepository;
    private final AdFormatter adFormatter;
    /**
     * This class shares Resources with MotoristPoiViewModelImpl and lacks the
     * ChargingFilterStorage that ChargingStationPoiViewModelImpl takes.
     */
    private final Resources resources;
    private final LocaleProvider localeProvider;
    private final Analytics analyticsSender;
    private final AdFilterRepository adFilterRepository;
    private final VehicleRepository vehicleRepository;
    private final NetworkToggle networkToggle;

    public PoiDetailsViewModelImpl(JourneyRepository journeyRepository,
            JourneyManager journeyEditor,
            ActiveTripProvider activeTripProvider,
            PointOfInterestType poiType,
            PoiService poiService,
            RouteRepository routeRepository,
            ChargeStateRepository chargeStateRepository,
            ChargeSessionRepository chargeSessionRepository,
            AdFormatter adFormatter,
            Resources resources,
            LocaleProvider localeProvider,
            Analytics analyticsSender,
            AdFilterRepository adFilterRepository,
            VehicleRepository vehicleRepository,
            NetworkToggle networkToggle) {
        // Arguments are stored as passed, with no null checks.
        this.journeyRepository = journeyRepository;
        this.journeyEditor = journeyEditor;
        this.activeTripProvider = activeTripProvider;
        this.poiType = poiType;
        this.poiService = poiService;
        this.routeRepository = routeRepository;
        this.chargeStateRepository = chargeStateRepository;
        this.chargeSessionRepository = chargeSessionRepository;
        this.adFormatter = adFormatter;
        this.resources = resources;
        this.localeProvider = localeProvider;
        this.analyticsSender = analyticsSender;
        this.adFilterRepository = adFilterRepository;
        this.vehicleRepository = vehicleRepository;
        this.networkToggle = networkToggle;
    }
}
