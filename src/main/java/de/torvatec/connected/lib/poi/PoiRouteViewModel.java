/*
 * Every store call is handed to its own relay, and the merged routes stream turns each value into
 * zero or more PoiAction items. Place requests first resolve a Destination through
 * findOrCreateDestination and then start a trip, create a trip or set a journey flag. Dealer
 * requests branch on appointment state, booking engine, the active vehicle or the result of a
 * preferred-dealer update. Two actions carry callbacks that push back into relays: ScheduleArrival
 * feeds arrivalTimeSubject and UpdatePreferredDealerError feeds dealerRouteSubject, so one user
 * choice can produce a second action on the same stream.
 */
package de.torvatec.connected.lib.poi;

import androidx.annotation.NonNull;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.dealers.PreferredDealerProvider;
import de.torvatec.connected.lib.dealers.UpdatePreferredDealerResult;
import de.torvatec.connected.lib.genericerrors.OperationException;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.appointments.search.AppointmentState;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Date;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Turns store calls into a single stream of PoiAction values. Each public method pushes into its
 * own relay, and the constructor maps each relay to routes.
 */
public final class PoiRouteViewModel implements PoiStore {

    private final ActiveTripProvider activeTripStarter;
    private final JourneyManager journeyUpdateCoordinator;
    @NonNull private final PreferredDealerProvider preferredDealerService;
    @NonNull private final DealerGateway xTimeUrlService;
    @NonNull private final DateProvider dateFactory;
    @NonNull private final VehicleRepository vehicleListService;
    /**
     * Built once in the constructor and returned as the same instance to every subscriber; relays
     * drop values accepted while nothing is subscribed, so calls made before observePoi is
     * subscribed produce no action.
     */
    @NonNull private final Observable<PoiAction> routes;
    @NonNull private final PublishRelay<Place> poiSelections = PublishRelay.create();
    @NonNull private final PublishRelay<Place> poiDirectionRequests = PublishRelay.create();
    @NonNull private final PublishRelay<Pair<Place, Date>> arrivalTimeSubject = PublishRelay.create();
    @NonNull private final PublishRelay<Pair<Place, Boolean>> navigationRequests = PublishRelay.create();
    @NonNull private final PublishRelay<String> phoneNumberSubject = PublishRelay.create();
    @NonNull private final PublishRelay<Pair<Dealer, AppointmentState>> dealerAppointmentSubject = PublishRelay.create();
    @NonNull private final PublishRelay<Dealer> dealerSelections = PublishRelay.create();
    @NonNull private final PublishRelay<Dealer> dealerRouteSubject = PublishRelay.create();
    private final JourneyRepository journeyRepository;

    public PoiRouteViewModel(@NonNull ActiveTripProvider onboardTripStarter,
                             @NonNull JourneyRepository journeyRepository,
                             @NonNull JourneyManager journeyUpdateCoordinator,
                             @NonNull PreferredDealerProvider preferredDealerService,
                             @NonNull DealerGateway xTimeUrlService,
                             @NonNull DateProvider dateFactory,
                             @NonNull VehicleRepository vehicleListService) {
        this.activeTripStarter = onboardTripStarter;
        this.journeyRepository = journeyRepository;
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.preferredDealerService = preferredDealerService;
        this.xTimeUrlService = xTimeUrlService;
        this.dateFactory = dateFactory;
        this.vehicleListService = vehicleListService;

        // DelayError keeps one failing branch from ending the others; the switchMap branches
        // cancel the previous request's work when a new request of the same kind arrives, so a
        // second requestDirections stops the first trip's status updates.
        routes = Observable.<PoiAction>mergeArrayDelayError(
                poiSelections.map(this::toScheduleArrival),
                poiDirectionRequests.switchMapDelayError(this::toRoute),
                arrivalTimeSubject.switchMapSingleDelayError(p -> this.toArrivalRoute(p.getFirst(), p.getSecond())),
                navigationRequests.switchMapMaybeDelayError(n -> this.toNavigationRoute(n.getFirst(), n.getSecond())),
                phoneNumberSubject.map(new PhoneRouteMapper()),
                dealerAppointmentSubject.switchMapSingleDelayError(dp -> toDealerAppointmentRoute(dp.getFirst(), dp.getSecond())),
                dealerSelections.switchMapMaybeDelayError(d -> {
                    // toVehicleRoute returns null when there is no usable VIN, and that becomes an
                    // empty Maybe, so the selection emits nothing.
                    Single<PoiAction> vehicleRoute = toVehicleRoute(d);
                    return vehicleRoute != null ? vehicleRoute.toMaybe() : Maybe.<PoiAction>empty();
                }),
                dealerRouteSubject.switchMapDelayError(this::toPreferredDealerRoute)
        );
    }

    @NonNull
    @Override
    public Observable<PoiAction> observePoi() {
        return routes;
    }

    @Override
    public void scheduleArrival(@NonNull Place poi) {
        poiSelections.accept(poi);
    }

    @Override
    public void requestDirections(@NonNull Place poi) {
        // This requests directions and starts an active trip for the place.
        poiDirectionRequests.accept(poi);
    }

    @Override
    public void requestNavigation(@NonNull Place poi, boolean isNavigation) {
        navigationRequests.accept(TuplesKt.to(poi, isNavigation));
    }

    @Override
    public void dialPhoneNumber(@NonNull String phoneNumber) {
        phoneNumberSubject.accept(phoneNumber);
    }

    @Override
    public void scheduleDealerAppointment(@NonNull Dealer dealer, @NonNull AppointmentState dealerAppointmentState) {
        dealerAppointmentSubject.accept(TuplesKt.to(dealer, dealerAppointmentState));
    }

    @Override
    public void viewDealerAppointment(@NonNull Dealer dealer) {
        dealerSelections.accept(dealer);
    }

    @Override
    public void setPreferredDealer(@NonNull Dealer dealer) {
        dealerRouteSubject.accept(dealer);
    }

    @NonNull
    private PoiAction toScheduleArrival(@NonNull Place poi) {
        // The action carries the current time, probably as the picker's starting value, plus a
        // callback; when the UI calls back with the chosen time, (poi, time) enters
        // arrivalTimeSubject and comes out of routes as ShowFavorites.
        return new PoiAction.ScheduleArrival(dateFactory.getNow(), arrivalTime -> {
            arrivalTimeSubject.accept(TuplesKt.to(poi, arrivalTime));
            return Unit.INSTANCE;
        });
    }

    @NonNull
    private Observable<PoiAction> toRoute(@NonNull Place poi) {
        // The trip starts as a side effect once the destination is known, and only then does the
        // stream switch to the active-trip status updates, which last until the next directions
        // request replaces them.
        return findOrCreateDestination(poi)
                .doOnSuccess(destination -> activeTripStarter.startTrip(destination))
                .flatMapObservable(destination -> activationStatusRoute());
    }

    @NonNull
    private Single<PoiAction> toArrivalRoute(@NonNull Place poi, @NonNull Date arrivalTime) {
        // The trip is recorded as user-sourced with the chosen arrival time before ShowFavorites
        // is emitted.
        return findOrCreateDestination(poi)
                .doOnSuccess(destination -> journeyUpdateCoordinator.createTrip(destination, Trip.TripSourceType.USER, arrivalTime))
                .<PoiAction>map(new ArrivalRouteMapper());
    }

    @NonNull
    private Maybe<PoiAction> toNavigationRoute(@NonNull Place poi, boolean isNavigation) {
        // Only the journey flag is written; EmptyRouteMapper makes this request complete with no
        // action.
        return findOrCreateDestination(poi)
                .doOnSuccess(destination -> journeyUpdateCoordinator.setJourneyFlag(destination, isNavigation))
                .flatMapMaybe(new EmptyRouteMapper());
    }


    @NonNull
    private Single<PoiAction> toDealerAppointmentRoute(@NonNull Dealer dealer,
                                                      @NonNull AppointmentState appointmentState)
            throws OperationException {

        // A dealer with no mapped vehicle gets ShowPhotos; any other state goes on to
        // booking-engine routing.
        if (appointmentState instanceof AppointmentState.NoMappedVehicleState) {
            return Single.just(PoiAction.ShowPhotos.INSTANCE);
        } else {
            return toScheduleServiceRoute(dealer);
        }
    }

    @androidx.annotation.NonNull
    private Single<PoiAction> toScheduleServiceRoute(@androidx.annotation.NonNull Dealer dealer)
            throws OperationException {
        final Dealer.BookingEngine bookingEngine = dealer.getBookingEngine();

        // Phone is a singleton compared by equality, while Online is matched by type; both open
        // the in-app appointment flow with the dealer id and engine.
        if (bookingEngine instanceof Dealer.BookingEngine.Online || Objects.equals(bookingEngine, Dealer.BookingEngine.Phone.INSTANCE)) {
            return Single.just(new PoiAction.DealerAppointmentWebApp(dealer.getId(), dealer.getBookingEngine()));
        } else if (bookingEngine instanceof Dealer.BookingEngine.ThirdParty) {
            return Single.just(new PoiAction.OpenWebLink(((Dealer.BookingEngine.ThirdParty) dealer.getBookingEngine()).getUrl()));
        } else if (bookingEngine instanceof Dealer.BookingEngine.Unknown) {
            // An unknown engine asks the gateway for a URL. Any failure becomes ShowCalendar,
            // the route that shows the error, rather than an error in the merged stream.
            return xTimeUrlService.fetchDealer(dealer.getId())
                                  .<PoiAction>map(new XTimeRouteMapper())
                                  .onErrorReturnItem(PoiAction.ShowCalendar.INSTANCE);
        } else {
            // Any engine type not matched above falls back to ShowCalendar.
            return Single.just(PoiAction.ShowCalendar.INSTANCE);
        }
    }

    @NonNull
    private Single<PoiAction> toVehicleRoute(@NonNull Dealer dealer) {
        // Without an active vehicle no source is returned
        Single<PoiAction> poiRoute = null;
        // Without an active vehicle this returns null. The caller then emits nothing for that
        // dealer selection.
        Vehicle vehicleInfo = vehicleListService.getActiveVehicle();
        // A vehicle whose VIN is null is handled the same as having no active vehicle.
        String activeVin = vehicleInfo != null ? vehicleInfo.getVin() : null;

        if (activeVin != null) {
            poiRoute = Single.just(new PoiAction.ViewAppointment(dealer.getId(), activeVin));
        }
        return poiRoute;
    }

    @NonNull
    private Observable<PoiAction> toPreferredDealerRoute(@NonNull Dealer dealer) {
        // Extends the Kotlin Lambda with arity 0 so it can serve as a no-argument Kotlin function;
        // invoking it pushes the same dealer back into dealerRouteSubject, which retries the
        // update and cancels the current attempt through switchMap.
        final class DealerRouteCallback extends Lambda implements Function0 {

            DealerRouteCallback() {
                super(0);
            }

            private void dispatchDealerRoute() {
                dealerRouteSubject.accept(dealer);
            }

            @Override
            public Object invoke() {
                dispatchDealerRoute();
                return Unit.INSTANCE;
            }
        }

        // ShowSearch is emitted first, before the update finishes; then Success gives
        // ShowDestinations and any other result gives an error action whose callback retries the
        // same dealer.
        return preferredDealerService.updatePreferredDealer(dealer.getId(), dealer.getName())
                .map(r -> {
                    if (r instanceof UpdatePreferredDealerResult.Success) {
                        return (PoiAction) PoiAction.ShowDestinations.INSTANCE;
                    } else {
                        return (PoiAction) new PoiAction.UpdatePreferredDealerError(new DealerRouteCallback());
                    }
                })
                .toObservable()
                .startWith(PoiAction.ShowSearch.INSTANCE);
    }

    @NonNull
    private Observable<PoiAction> activationStatusRoute() {
        // Statuses that StatusRouteMapper maps to null are dropped, so only statuses with a route
        // reach the stream.
        return RxUtilsKt.mapNotNull(activeTripStarter.observe(), new StatusRouteMapper());
    }

    @NonNull
    private Single<Destination> findOrCreateDestination(@NonNull Place poi) {
        // Only the first destinations list is used; if the source completes without emitting one,
        // singleOrError fails the Single and no action follows for that request.
        return journeyRepository.observeDestinations()
                .take(1)
                .singleOrError()
                .map(destinations -> {
                    Destination destination = null;
                    // A linear scan by id where the first match wins; for stored ids [a, b] and a
                    // place with id b the stored b is returned, and with no match a new
                    // Destination is built from the place.
                    for (Destination probeDestination : destinations) {
                        if (Objects.equals(probeDestination.getId(), poi.getId())) {
                            destination = probeDestination;
                            break;
                        }
                    }
                    return destination != null ? destination : toDestination(poi);
                });
    }

    @NonNull
    private Destination toDestination(@NonNull Place poi) {
        // 512 marks the tenth constructor argument as defaulted
        return new Destination(poi.getId(), poi.getName(),
                poi.getAddress(), poi.getCoordinates().latitude,
                poi.getCoordinates().longitude,
                toNavigationApp(poi),
                toDestinationType(poi),
                dateFactory.getNow(),
                Destination.DestinationTag.NONE, null, 512, null);
    }

    @NonNull
    private Destination.DestinationSourceType toNavigationApp(@NonNull Place poi) {
        Destination.DestinationSourceType navigationApp;
        // Each provider maps to the source type of the same name; any other provider throws, and
        // inside findOrCreateDestination that throw becomes an error of the Single.
        switch (poi.getProvider()) {
            case HERE_MAPS: {
                navigationApp = Destination.DestinationSourceType.HERE_MAPS;
                break;
            }
            case GOOGLE_MAPS: {
                navigationApp = Destination.DestinationSourceType.GOOGLE_MAPS;
                break;
            }
            case AUTO_NAVI: {
                navigationApp = Destination.DestinationSourceType.AUTO_NAVI;
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return navigationApp;
    }

    @NonNull
    private Destination.DestinationType toDestinationType(@NonNull Place poi) {
        Destination.DestinationType destinationType;

        // The checks run in order and the first matching subtype decides; a Place of any other
        // subtype throws.
        if (poi instanceof ChargingStation) {
            destinationType = Destination.DestinationType.CHARGING_STATION;
        } else if (poi instanceof Dealer) {
            destinationType = Destination.DestinationType.DEALER;
        } else if (poi instanceof FuelStation) {
            destinationType = Destination.DestinationType.FUEL;
        } else if (poi instanceof Parking) {
            destinationType = Destination.DestinationType.PARKING;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return destinationType;
    }
}
