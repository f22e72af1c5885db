/*
 * Builds trips from an address, a destination or a map coordinate and wraps the result in a
 * Single. Coordinate input is reverse geocoded into an address first. The journey factory turns an
 * address into a destination tagged as vehicle-sourced, and the journey manager's createTrip turns
 * a destination into a trip with a user source type. Every creation overload funnels into the
 * destination overload, the only place a trip is made.
 */
package de.torvatec.connected.lib.a4a.common.trip;

import android.location.Address;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class TripCreationService implements ITripCreationService {
    private JourneyFactory destinationFactory;
    private Geocoder2 addressFinder;
    private JourneyManager journeyUpdateCoordinator;
    private SchedulerProvider schedulerProvider;

    public TripCreationService(JourneyManager tripsCollectionService, JourneyFactory destinationFactory,
                               Geocoder2 addressFinder, SchedulerProvider schedulerProvider) {
        this.journeyUpdateCoordinator = tripsCollectionService;
        this.destinationFactory = destinationFactory;
        this.addressFinder = addressFinder;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Single<Trip> startNewActiveTrip(Trip trip) {
        // The deletion happens at once when this method is called, not when the returned Single is
        // subscribed, and the Single then emits the same trip instance.
        this.journeyUpdateCoordinator.deleteJourney(trip);
        return Single.just(trip);
    }


    @Override
    public Single<Trip> createAndAddTripToCollection(Address address) {
        return createAndAddTripToCollection(this.destinationFactory.journeyFromAddress(address, Destination.DestinationSourceType
                .VEHICLE));
    }


    @Override
    public Single<Trip> createAndAddTripToCollection(Address address, String featureName) {
        // Writes the name into the caller's own Address object, so the change is still visible to
        // the caller after this returns.
        address.setFeatureName(featureName);
        return createAndAddTripToCollection(this.destinationFactory.journeyFromAddress(address, Destination.DestinationSourceType
                .VEHICLE));
    }


    @Override
    public Single<Trip> createAndAddTripToCollection(Destination destination) {
        // The trip is created eagerly on the calling thread, and Single.just only wraps the
        // finished trip, so subscribing more than once creates no further trips.
        Trip tripFromDestination = this.journeyUpdateCoordinator.createTrip(destination, Trip.TripSourceType.USER, null);
        return Single.just(tripFromDestination);
    }


    @Override
    public Single<Trip> createAndAddTripToCollection(LatLng latLng) {
        // Geocoding is subscribed on the background scheduler and its result moved to the UI
        // scheduler, so the flatMap, and with it trip creation, runs on the UI scheduler. A
        // geocoding error reaches the subscriber without any trip being created.
        return this.addressFinder.reverseGeocode(latLng)
                .subscribeOn(this.schedulerProvider.backgroundScheduler())
                .observeOn(this.schedulerProvider.uiScheduler())
                .flatMap(new Function<Address, Single<? extends Trip>>() {


                    @Override
                    public Single<? extends Trip> apply(Address address) throws Exception {
                        return TripCreationService.this.createAndAddTripToCollection(address);
                    }
                });
    }


    @Override
    public Single<Trip> createAndAddTripToCollection(LatLng latLng, final String tripName) {
        // Unlike the one-argument overload there is no observeOn here, so the trip is created on
        // whatever thread the geocoder emits on.
        return this.addressFinder.reverseGeocode(latLng)
                .subscribeOn(this.schedulerProvider.backgroundScheduler())
                .flatMap(new Function<Address, Single<? extends Trip>>() {


                    @Override
                    public Single<? extends Trip> apply(Address address) throws Exception {
                        // A name that StringUtils.isNotEmpty rejects falls back to the unnamed
                        // overload, leaving the address's feature name unchanged.
                        if (StringUtils.isNotEmpty(tripName)) {
                            return TripCreationService.this.createAndAddTripToCollection(address, tripName);
                        }
                        return TripCreationService.this.createAndAddTripToCollection(address);
                    }
                });
    }
}
