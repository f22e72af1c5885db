/*
 * Turns navigation car data events from the injected data hub into typed values held in
 * BehaviorRelays: guidance on or off, the vehicle's current location, next and final destinations
 * with their coordinates, and distance and time to the next destination. highFive readies the hub
 * and starts five pipelines whose subscriptions live in a shared CompositeSubscription. Each
 * pipeline decodes events, builds model objects through the injected factories and pushes them
 * into relays from doOnNext or from its combiner. mopUp cancels the pipelines while the relays
 * keep their last values, which callers read as observables or through the last* getters.
 */
package de.torvatec.connected.lib.a4a.cds;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.NavigationCurrentPositionAdditionalInfo;
import com.sysalio.connected.car.data.NavigationCurrentPositionDescription;
import com.sysalio.connected.car.data.NavigationDestinationCountDown;
import com.sysalio.connected.car.data.NavigationDestinationDescription;
import com.sysalio.connected.car.data.NavigationFinalDestination;
import com.sysalio.connected.car.data.NavigationNextDestination;
import com.sysalio.connected.car.data.NavigationRouteGuidance;
import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleLocationInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleNavigationToDestinationFactory;
import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfo;
import de.torvatec.connected.lib.a4a.cds.models.VehicleNavigationToDestinationInfo;
import de.torvatec.connected.lib.a4a.common.internal.SafeObservableSupport;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.subscriptions.CompositeSubscription;

/**
 * Implementation of {@link ICdsNavigationService}
 *
 */
public class CdsNavigationService extends SafeObservableSupport
        implements ICdsNavigationService {

    /**
     * Package-private and null until injected. highFive uses cdsDataHub and disposables, and the
     * pipelines use both factories.
     */
    ICdsDataHub cdsDataHub;
    CompositeSubscription disposables;
    IVehicleLocationInfoFactory vehicleLocationInfoFactory;
    IVehicleNavigationToDestinationFactory vehicleNavigationToDestinationFactory;

    /**
     * Relays replay their latest value to new subscribers and never terminate, so a pipeline that
     * fails and is rebuilt does not end the streams callers hold. The two coordinate relays are
     * filled from inside the combiners, next to nextDestination and finalDestination.
     */
    private BehaviorRelay<Boolean> navigationStatus = BehaviorRelay.create();
    private BehaviorRelay<VehicleLocationInfo> vehicleLocation = BehaviorRelay.create();
    private BehaviorRelay<LatLng> nextDestinationCoordinates = BehaviorRelay.create();
    private BehaviorRelay<LatLng> finalDestinationCoordinates = BehaviorRelay.create();
    private BehaviorRelay<VehicleLocationInfo> nextDestination = BehaviorRelay.create();
    private BehaviorRelay<VehicleLocationInfo> finalDestination = BehaviorRelay.create();
    private BehaviorRelay<VehicleNavigationToDestinationInfo> infoToNextDestination = BehaviorRelay.create();

    /**
     * True only between a successful highFive and the next mopUp.
     */
    private boolean isReady;

    public CdsNavigationService() {
        inject();
    }

    private void inject() {
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void highFive(final CarContext carContext) {
        // Does nothing while already running. Unlike the meta service, this service fetches no
        // CarContext service of its own, so readiness depends only on the hub.
        if (isReady) {
            LOGGER.trace("I am already running, no need to start again. All good.");
            return;
        }
        cdsDataHub.highFive(carContext);
        if (!cdsDataHub.isReady()) {
            LOGGER.warn("Could not ready CdsNavigationService");
            return;
        }

        // Five subscriptions, each kept only to drive its pipeline's side effects. All of them go
        // into disposables so mopUp can cancel them together.
        disposables.add(makeInfoToNextDestinationSubscription());
        disposables.add(makeNextDestinationSubscription());
        disposables.add(makeFinalDestinationSubscription());
        disposables.add(makeVehiclePositionSubscription());
        disposables.add(makeRouteGuidanceSubscription());

        isReady = true;
    }

    @Override
    public void mopUp() {
        if (!isReady) {
            LOGGER.trace("I am not running, no need to mopUp.");
            return;
        }

        // clear keeps the CompositeSubscription reusable for the next highFive. The relays are not
        // cleared, so lastVehicleLocation and lastNavigationStatus keep returning values from the
        // stopped session.
        disposables.clear();
        clearCallStack();

        isReady = false;
    }

    private Subscription makeInfoToNextDestinationSubscription() {
        return safeInfoToNextDestinationObservable().subscribe(getEmptyObserver());
    }

    private Subscription makeNextDestinationSubscription() {
        return safeNextDestinationObservable().subscribe(getEmptyObserver());
    }

    private Subscription makeFinalDestinationSubscription() {
        return safeFinalDestinationObservable().subscribe(getEmptyObserver());
    }

    private Subscription makeVehiclePositionSubscription() {
        return safeVehiclePositionObservable().subscribe(getEmptyObserver());
    }

    private Subscription makeRouteGuidanceSubscription() {
        return safeRouteGuidanceObservable().subscribe(getEmptyObserver());
    }

    /**
     * Listens to hook 65, with the second argument 3000 that every hook in this class uses. Each
     * countdown event becomes one VehicleNavigationToDestinationInfo built from air distance,
     * driving direction, distance and remaining time. The fifth factory argument is always null
     * here.
     */
    private Observable<Object> safeInfoToNextDestinationObservable() {
        final String stack = "safeInfoToNextDestinationObservable";
        notifyCallStackFor(stack);

        final Observable<Object> observable =
                cdsDataHub.hook(65, 3000)
                        .doOnNext(new Action1<CarDataEvent>() {
                            @Override
                            public void call(final CarDataEvent carDataEvent) {
                                // A value of another type throws ClassCastException inside
                                // doOnNext, which reaches the error handler. The handler's Func0
                                // rebuilds this pipeline by calling this method again.
                                final NavigationDestinationCountDown value = (NavigationDestinationCountDown) carDataEvent.value;

                                infoToNextDestination.call(
                                        vehicleNavigationToDestinationFactory
                                                .createVehicleNavigationToDestinationInfo(
                                                        value.airDistance,
                                                        value.drivingDirection,
                                                        value.distance,
                                                        value.remainingTime,
                                                        null
                                                )
                                );
                            }
                        })
                        .compose(applyStackReset(stack))
                        .compose(applyErrorHandler(stack, new Func0<Observable<Object>>() {
                            @Override
                            public Observable<Object> call() {
                                return safeInfoToNextDestinationObservable();
                            }
                        }))
                        .compose(applyLogger("Next destination info"));

        return observable;
    }

    private Observable<Object> safeNextDestinationObservable() {
        final String stack = "safeNextDestinationObservable";
        notifyCallStackFor(stack);

        // Hooks 66 and 67 must each have emitted once before anything is produced. After that, a
        // change on either rebuilds the location info from the latest pair.
        final Observable<Object> observable = Observable.combineLatest(
                cdsDataHub.hook(66, 3000),
                cdsDataHub.hook(67, 3000),
                new Func2<CarDataEvent, CarDataEvent, VehicleLocationInfo>() {
                    @Override
                    public VehicleLocationInfo call(
                            final CarDataEvent nextDestinationEvent,
                            final CarDataEvent destinationDescriptionEvent
                    ) {
                        final NavigationNextDestination destination = (NavigationNextDestination) nextDestinationEvent.value;
                        final NavigationCurrentPositionDescription description = (NavigationCurrentPositionDescription) destinationDescriptionEvent.value;

                        final LatLng coordinates = new LatLng(destination.latitude, destination.longitude);
                        // The coordinates relay is pushed inside the combiner, before doOnNext
                        // pushes the full info, so nextDestinationCoordinates subscribers get the
                        // new point ahead of nextDestination. Example: a destination at latitude
                        // 48.1, longitude 11.5 yields LatLng(48.1, 11.5) on
                        // nextDestinationCoordinates first.
                        nextDestinationCoordinates.call(coordinates);
                        // The destination's own name fills the name slot, and the address fields
                        // come from the description event. The last argument, which the vehicle
                        // position pipeline fills with a heading, is null here.
                        return vehicleLocationInfoFactory.createVehicleLocationInfo(
                                coordinates,
                                destination.name,
                                description.houseNumber,
                                description.street,
                                description.crossStreet,
                                description.city,
                                description.country,
                                null
                        );
                    }
                })
                .doOnNext(new Action1<VehicleLocationInfo>() {
                    @Override
                    public void call(final VehicleLocationInfo vehicleLocationInfo) {
                        nextDestination.call(vehicleLocationInfo);
                    }
                })
                .compose(applyStackReset(stack))
                .compose(applyErrorHandler(stack, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return safeNextDestinationObservable();
                    }
                }))
                .compose(applyLogger("Next destination"));

        return observable;
    }

    /**
     * Same structure as the next destination pipeline over hooks 59 and 60, writing
     * finalDestinationCoordinates from the combiner and finalDestination from doOnNext.
     */
    private Observable<Object> safeFinalDestinationObservable() {
        final String stack = "safeFinalDestinationObservable";
        notifyCallStackFor(stack);

        final Observable<Object> observable = Observable.combineLatest(
                cdsDataHub.hook(59, 3000),
                cdsDataHub.hook(60, 3000),
                new Func2<CarDataEvent, CarDataEvent, VehicleLocationInfo>() {
                    @Override
                    public VehicleLocationInfo call(
                            final CarDataEvent nextDestinationEvent,
                            final CarDataEvent destinationDescriptionEvent
                    ) {
                        final NavigationFinalDestination destination = (NavigationFinalDestination) nextDestinationEvent.value;
                        final NavigationDestinationDescription description = (NavigationDestinationDescription) destinationDescriptionEvent.value;

                        final LatLng coordinates = new LatLng(destination.latitude, destination.longitude);
                        finalDestinationCoordinates.call(coordinates);
                        // The name argument is an empty string here, whereas the next destination
                        // pipeline passes the destination's own name.
                        return vehicleLocationInfoFactory.createVehicleLocationInfo(
                                coordinates,
                                "",
                                description.houseNumber,
                                description.street,
                                description.crossStreet,
                                description.city,
                                description.country,
                                null
                        );
                    }
                })
                .doOnNext(new Action1<VehicleLocationInfo>() {
                    @Override
                    public void call(final VehicleLocationInfo vehicleLocationInfo) {
                        finalDestination.call(vehicleLocationInfo);
                    }
                })
                .compose(applyStackReset(stack))
                .compose(applyErrorHandler(stack, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return safeFinalDestinationObservable();
                    }
                }))
                .compose(applyLogger("Final destination"));

        return observable;
    }

    private Observable<Object> safeVehiclePositionObservable() {
        final String stack = "safeVehiclePositionObservable";
        notifyCallStackFor(stack);

        // Combines hook 62 for the position, hook 61 for additional info and hook 57 for the
        // description. All three must have emitted once before the first result.
        final Observable<Object> observable = Observable.combineLatest(
                cdsDataHub.hook(62, 3000),
                cdsDataHub.hook(61, 3000),
                cdsDataHub.hook(57, 3000),
                new Func3<CarDataEvent, CarDataEvent, CarDataEvent, VehicleLocationInfo>() {
                    @Override
                    public VehicleLocationInfo call(
                            final CarDataEvent positionEvent,
                            final CarDataEvent positionInfoEvent,
                            final CarDataEvent descriptionEvent
                    ) {
                        final NavigationCurrentPosition position = (NavigationCurrentPosition) positionEvent.value;
                        final NavigationCurrentPositionAdditionalInfo info = (NavigationCurrentPositionAdditionalInfo) positionInfoEvent.value;
                        final NavigationCurrentPositionDescription description = (NavigationCurrentPositionDescription) descriptionEvent.value;

                        // An invalid position yields null instead of an info object, so no
                        // exception is raised for it, and the description and heading are ignored.
                        if (!position.isValid()) {
                            return null;
                        }

                        final LatLng coordinates = new LatLng(position.latitude, position.longitude);
                        // Only this pipeline fills the final argument, using the heading from the
                        // additional info event.
                        return vehicleLocationInfoFactory.createVehicleLocationInfo(
                                coordinates,
                                null,
                                description.houseNumber,
                                description.street,
                                description.crossStreet,
                                description.city,
                                description.country,
                                info.heading
                        );
                    }
                }
        )
                .doOnNext(new Action1<VehicleLocationInfo>() {
                    @Override
                    public void call(final VehicleLocationInfo vehicleLocationInfo) {
                        // Null results from invalid positions are skipped, so vehicleLocation and
                        // lastVehicleLocation keep the last valid location. The null itself still
                        // continues downstream to the stack reset, error handler, logger and empty
                        // observer.
                        if (vehicleLocationInfo != null) {
                            vehicleLocation.call(vehicleLocationInfo);
                        }
                    }
                })
                .compose(applyStackReset(stack))
                .compose(applyErrorHandler(stack, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return safeVehiclePositionObservable();
                    }
                }))
                .compose(applyLogger("Vehicle location"));

        return observable;
    }

    private Observable<Object> safeRouteGuidanceObservable() {
        final String stack = "safeRouteGuidanceObservable";
        notifyCallStackFor(stack);

        // Listens to hook 63 and writes each event's isEnabled flag into navigationStatus, which
        // lastNavigationStatus reads.
        final Observable<Object> observable =
                cdsDataHub.hook(63, 3000)
                        .doOnNext(new Action1<CarDataEvent>() {
                            @Override
                            public void call(final CarDataEvent carDataEvent) {
                                final NavigationRouteGuidance value = (NavigationRouteGuidance) carDataEvent.value;
                                navigationStatus.call(value.isEnabled);
                            }
                        })
                        .compose(applyStackReset(stack))
                        .compose(applyErrorHandler(stack, new Func0<Observable<Object>>() {
                            @Override
                            public Observable<Object> call() {
                                return safeRouteGuidanceObservable();
                            }
                        }))
                        .compose(applyLogger("Guidance status"));

        return observable;
    }

    @Override
    public Observable<LatLng> nextDestinationCoordinates() {
        // Emits only after both next destination hooks have produced an event, because the value
        // is set inside that combiner.
        return nextDestinationCoordinates.asObservable();
    }

    @Override
    public Observable<LatLng> finalDestinationCoordinates() {
        return finalDestinationCoordinates.asObservable();
    }

    @Override
    public Observable<VehicleLocationInfo> nextDestination() {
        return nextDestination.asObservable();
    }

    @Override
    public Observable<VehicleLocationInfo> finalDestination() {
        return finalDestination.asObservable();
    }

    @Override
    public Observable<VehicleNavigationToDestinationInfo> infoToNextDestination() {
        return infoToNextDestination.asObservable();
    }

    @Override
    public Observable<VehicleLocationInfo> vehicleLocation() {
        return vehicleLocation.asObservable();
    }

    @Override
    public VehicleLocationInfo lastVehicleLocation() {
        // null until the first valid position arrives; after that, the last valid location, even
        // across mopUp.
        return vehicleLocation.hasValue() ? vehicleLocation.getValue() : null;
    }

    @Override
    public Observable<Boolean> navigationStatus() {
        return navigationStatus.asObservable();
    }

    @Override
    public boolean lastNavigationStatus() {
        // false until a route guidance event has arrived; after that, the latest isEnabled value.
        return navigationStatus.hasValue() ? navigationStatus.getValue() : false;
    }

    @Override
    public boolean isReady() {
        return isReady;
    }
}
