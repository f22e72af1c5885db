package de.torvatec.connected.lib.points_of_interest.presentation;

import android.content.res.Resources;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.ad.formatter.ReachabilityStatusFormatter;
import de.torvatec.connected.lib.ad.repository.ReachabilityDataSource;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;
import de.torvatec.connected.lib.points_of_interest.service.PoiService;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Presenter that provides nearby destinations.
 */

public final class NearbyDestinationsPresenter extends PoiSelectionPresenter implements DestinationTitleView {

    /**
     * Fixed at construction; decides both the title text and which search runs, so any type other
     * than PARKING or FUEL gets an empty title and an error result.
     */
    private final PointOfInterestType pointOfInterestType;

    @NotNull
    private final PoiService searchService;
    @NotNull
    private final LocationSource2 userLocationProvider;

    @NotNull
    private final Resources resources;


    /**
     * Sets up a new nearby destinations presenter.
     *  @param onboardTripStarter       {@link ActiveTripProvider} to start navigation.
     * @param pointOfInterestType      {@link PointOfInterestType} to show search results for.
     * @param searchService            {@link PoiService} to fetch points of interest.
     * @param userLocationProvider     {@link LocationSource2} to get the user's location.
     * @param commuteDataService       {@link CommuteDataSource} to get the user commute data.
     * @param commuteDataPresenter     {@link CommuteFormatterContract}.
     * @param reachabilityPresenter    {@link ReachabilityStatusFormatter} to get scaled objects
     * @param resources                {@link Resources}
     * @param dateFactory              {@link DateProvider} to get the current date.
     * @param analyticsSender          {@link Analytics} to send analytics events.
     * @param reachabilityService      {@link ReachabilityDataSource} to fetch the current reachability for the vehicle.
     * @param vehicleListService       {@link VehicleRepository} to get the currently selected vehicle.
     * @param featureToggle            {@link ToggleRepository} to get feature toggle states.
     */
    public NearbyDestinationsPresenter(@NotNull JourneyManager journeyUpdateCoordinator, @NotNull JourneyRepository journeyRepository,
                                @NotNull ActiveTripProvider onboardTripStarter, @NotNull PointOfInterestType pointOfInterestType,
                                @NotNull PoiService searchService,
                                @NotNull LocationSource2 userLocationProvider,
                                @NotNull CommuteDataSource commuteDataService,
                                @NotNull CommuteFormatterContract commuteDataPresenter,
                                @NotNull ReachabilityStatusFormatter reachabilityPresenter,
                                @NotNull Resources resources,
                                @NotNull DateProvider dateFactory, @NotNull Analytics analyticsSender,
                                @NotNull ReachabilityDataSource reachabilityService,
                                @NotNull VehicleRepository vehicleListService, @NotNull ToggleRepository featureToggle) {
        // The superclass receives every shared collaborator; only the type, search service,
        // location source and resources stay here.
        super(journeyUpdateCoordinator, journeyRepository, onboardTripStarter, commuteDataService, commuteDataPresenter,
                reachabilityPresenter, dateFactory, analyticsSender, reachabilityService, vehicleListService,
                featureToggle);
        this.pointOfInterestType = pointOfInterestType;
        this.searchService = searchService;
        this.userLocationProvider = userLocationProvider;
        this.resources = resources;
    }

    // region Abstract Methods

    @Override
    public String showLoading() {
        // Stays empty for any type not listed below, so callers receive "" rather than null.
        String title = "";
        // Only PARKING and FUEL have a title string; adding a new type needs a case here and one
        // in the search below.
        switch (pointOfInterestType) {
            case PARKING:
                title = resources.getString(ResourceIds.StringResources.nearby_destinations_parking);
                break;
            case FUEL:
                title = resources.getString(ResourceIds.StringResources.nearby_destinations_fuel);
                break;
        }
        return title;
    }

    /**
     * Executes a search to find points of interest of the presented type close to the user's current location.
     */
    @Override
    public Single<List<PointOfInterest>> getPointsOfInterestSingle() {
        // Read once per call, so each new Single searches around the position at the moment it is
        // requested, not when it is subscribed.
        LatLng userLocation = userLocationProvider.getLatLng();
        if (userLocation != null) {
            // Default result for types with no matching case, so an unsupported type fails through
            // the Single instead of returning null.
            Single<List<PointOfInterest>> nearbySearchSingle = Single.error(new Throwable("Could not complete operation"));
            switch (pointOfInterestType) {
                case PARKING:
                    nearbySearchSingle = searchService.searchParkingSpaces(userLocation);
                    break;
                case FUEL:
                    nearbySearchSingle = searchService.searchGasStations(userLocation);
                    break;
            }
            // Guards against a search method that hands back null; that case falls through to the
            // shared error below.
            if (nearbySearchSingle != null) {
                return nearbySearchSingle;
            }
        }
        // No user location or no search result: emit an error.
        return Single.error(new Throwable("Could not complete operation"));
    }

    /**
     * Exposes the type given at construction unchanged.
     */
    @Override
    public PointOfInterestType getPoiCategory() {
        return pointOfInterestType;
    }

    // endregion
}
