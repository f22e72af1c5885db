/*
 * Builds three point-of-interest view models (details, motorist and charging station) by
 * constructing their Impl classes. Each gets the services a caller passes in plus one
 * PointOfInterestType fixed at construction. The factories in this package call these methods with
 * their providers' values on every get(), so each call returns a new view model and nothing is
 * cached. The type is the module's only state: it is set in the constructor and read by all three
 * create methods, so every view model from one module instance shares it. No argument, including
 * the type, is checked for null here.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.advertising.filter.AdFilterRepository;
import de.torvatec.connected.lib.advertising.format.AdFormatter;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.charging.session.ChargeSessionRepository;
import de.torvatec.connected.lib.charging.state.ChargeStateRepository;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.network.NetworkToggle;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;
import de.torvatec.connected.lib.points_of_interest.model.converter.PoiDetailsConverter;
import de.torvatec.connected.lib.points_of_interest.service.PoiService;
import de.torvatec.connected.lib.points_of_interest.viewmodel.ChargingStationPoiViewModel;
import de.torvatec.connected.lib.points_of_interest.viewmodel.ChargingStationPoiViewModelImpl;
import de.torvatec.connected.lib.points_of_interest.viewmodel.MotoristPoiViewModel;
import de.torvatec.connected.lib.points_of_interest.viewmodel.MotoristPoiViewModelImpl;
import de.torvatec.connected.lib.points_of_interest.viewmodel.PoiDetailsViewModel;
import de.torvatec.connected.lib.points_of_interest.viewmodel.PoiDetailsViewModelImpl;
import de.torvatec.connected.lib.routing.repository.RouteRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public class PoiModule3 {

    /**
     * Holds the constructor's type. It is assigned only in the constructor and read by each create
     * method, and each method inserts it at a different position in its Impl constructor.
     */
    private PointOfInterestType poiDependencies;

    /**
     * Accepts null without a check; a null type is then passed on to every view model built by
     * this module.
     */
    public PoiModule3(PointOfInterestType poiType) {
        poiDependencies = poiType;
    }

    /**
     * The type of points of interest the screen was opened for.
     */
    public PointOfInterestType providePointOfInterestType() {
        // Returns the stored reference unchanged, the same value the create methods hand to the
        // view models.
        return poiDependencies;
    }

    /**
     * Forwards its fourteen arguments in order, inserting the stored type right after
     * activeTripProvider, so the Impl constructor receives fifteen values.
     */
    public PoiDetailsViewModel createPoiDetails(JourneyRepository journeyRepository,
                                         JourneyManager journeyEditor,
                                         ActiveTripProvider activeTripProvider,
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
        // A new Impl is built on every call. Two details view models from the same module share
        // injected services only if the caller passed the same instances.
        return new PoiDetailsViewModelImpl(journeyRepository,
                journeyEditor,
                activeTripProvider,
                poiDependencies,
                poiService,
                routeRepository,
                chargeStateRepository,
                chargeSessionRepository,
                adFormatter,
                resources,
                localeProvider,
                analyticsSender,
                adFilterRepository,
                vehicleRepository,
                networkToggle);
    }

    /**
     * Takes seventeen arguments and inserts the stored type after analyticsSender, ahead of the
     * motorist API, login state and details converter, giving the Impl eighteen values.
     */
    public MotoristPoiViewModel createMotoristPoi(JourneyRepository journeyRepository,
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
                                          IMotoristApi motoristApi,
                                          LoginState accountRepository,
                                          PoiDetailsConverter poiDetailsConverter,
                                          AdFilterRepository adFilterRepository,
                                          VehicleRepository vehicleRepository,
                                          NetworkToggle networkToggle) {
        // Some parameter names here differ from their service types, for example evBatterySource
        // for the charge state repository. Apart from the inserted type, each value is forwarded
        // in the same position it arrived.
        return new MotoristPoiViewModelImpl(journeyRepository,
                journeyEditor,
                activeTripProvider,
                poiService,
                routeRepository,
                evBatterySource,
                chargingTimeProvider,
                adFormatter,
                resources,
                localeProvider,
                analyticsSender,
                poiDependencies,
                motoristApi,
                accountRepository,
                poiDetailsConverter,
                adFilterRepository,
                vehicleRepository,
                networkToggle);
    }

    /**
     * Takes fourteen arguments, with charging filter storage where the other two methods take
     * Resources. It inserts the stored type after analyticsSender, so the Impl receives fifteen
     * values.
     */
    public ChargingStationPoiViewModel createChargingStationPoi(JourneyRepository journeyRepository,
                                            JourneyManager journeyEditor,
                                            ActiveTripProvider activeTripProvider,
                                            PoiService mapDataSource,
                                            RouteRepository stateDataSource,
                                            ChargeStateRepository consumptionDataSource,
                                            ChargeSessionRepository chargeSessionDataSource,
                                            AdFormatter adDataSource,
                                            ChargingFilterStorage transientChargingStorage,
                                            LocaleProvider localeProvider,
                                            Analytics analyticsSender,
                                            AdFilterRepository adFilterRepository,
                                            VehicleRepository vehicleRepository,
                                            NetworkToggle networkToggle) {
        // Several parameter names here describe data sources rather than their types. Order, not
        // name, decides which Impl constructor parameter each value fills.
        return new ChargingStationPoiViewModelImpl(
                journeyRepository,
                journeyEditor,
                activeTripProvider,
                mapDataSource,
                stateDataSource,
                consumptionDataSource,
                chargeSessionDataSource,
                adDataSource,
                transientChargingStorage,
                localeProvider,
                analyticsSender,
                poiDependencies,
                adFilterRepository,
                vehicleRepository,
                networkToggle);
    }

}
