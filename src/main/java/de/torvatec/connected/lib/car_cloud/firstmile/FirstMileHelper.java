/*
 * Decides whether the walk to the vehicle can be offered, as a stream of (available, walking
 * segment) pairs. Vehicle positions come from one status request merged with status events for the
 * same VIN. Each position is switched into a query that combines a range check, built from the
 * user's location and the A4A connection, with commute data for walking to the vehicle. That
 * stream is shared, replays its latest pair, and is cached until its last subscriber leaves. Both
 * public methods read from this single stream, one keeping the flag and one the segment.
 */
package de.torvatec.connected.lib.car_cloud.firstmile;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.Position;
import com.torvatec.remote.remoteCommunication.vehicle3.PositionStatus;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteData.Segment;
import de.torvatec.connected.lib.commute.CommuteData.TravelMode;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.WalkingDestination;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.location.LatLngWrapper;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FirstMileHelper
        implements FirstMileProvider {

    /**
     * Checked on every getFirstMileObservable call; when it reports not activated, a constant
     * (false, null) is returned and any cached stream stays in place.
     */
    private final CarCloudHelper carCloudHelper;
    /**
     * Its first-mile flag has two effects: queryWalkingSegment emits the mock segment instead of
     * querying, and computeFirstMileAvailability skips the distance check.
     */
    private final FeatureFlags benderStorage;
    /**
     * The only dependency that is not null-checked; a null vehicle, or one without a VIN, makes
     * first mile unavailable.
     */
    private final Vehicle vehicle;
    private final VehicleStatusService vehicleStatusService;
    private final CommuteDataSource commuteDataService;
    private final EventBus<Object> rxEventBus;
    private final LocationSource2 userLocationProvider;
    /**
     * A true value here makes the range check fail, so first mile is offered only while there is
     * no A4A connection.
     */
    private final com.jakewharton.rxrelay2.Relay<Boolean> a4aConnection;
    private final INavigationHelper navigationHelper;
    private final DistanceFormatter distanceConverter;
    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Shared stream built lazily by getFirstMileObservable. It is reset to null when the shared
     * chain is disposed or when no VIN is found, so the next call builds a fresh one.
     */
    private Observable<Pair<Boolean, Segment>> cachedFirstMileObservable;

    private final Lazy mockWalkingSegmentLazy
        = LazyKt.lazy(DefaultWalkingSegmentFactory.INSTANCE);
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection
            .getOrCreateKotlinClass(FirstMileHelper.class), "mockWalkingSegment", "getMockWalkingSegment()Lde/torvatec/connected/lib/commute_data/model/CommuteData$Segment;"))};

    public FirstMileHelper(CarCloudHelper carCloudHelper, FeatureFlags benderStorage,
                           Vehicle vehicle, VehicleStatusService vehicleStatusService,
                          CommuteDataSource commuteDataService, EventBus<Object> rxEventBus,
                          LocationSource2 userLocationProvider, com.jakewharton.rxrelay2.Relay<Boolean> a4aConnection,
                          INavigationHelper navigationHelper, DistanceFormatter distanceConverter) {
        // Null arguments throw here, at construction, instead of failing later inside a stream;
        // vehicle is not checked and may be null.
        Intrinsics.checkParameterIsNotNull(carCloudHelper, "carCloudHelper");
        Intrinsics.checkParameterIsNotNull(benderStorage, "benderStorage");
        Intrinsics.checkParameterIsNotNull(vehicleStatusService, "vehicleStatusService");
        Intrinsics.checkParameterIsNotNull(commuteDataService, "commuteDataService");
        Intrinsics.checkParameterIsNotNull(rxEventBus, "rxEventBus");
        Intrinsics.checkParameterIsNotNull(userLocationProvider, "userLocationProvider");
        Intrinsics.checkParameterIsNotNull(a4aConnection, "a4aConnection");
        Intrinsics.checkParameterIsNotNull(navigationHelper, "navigationHelper");
        Intrinsics.checkParameterIsNotNull(distanceConverter, "distanceConverter");
        this.carCloudHelper = carCloudHelper;
        this.benderStorage = benderStorage;
        this.vehicle = vehicle;
        this.vehicleStatusService = vehicleStatusService;
        this.commuteDataService = commuteDataService;
        this.rxEventBus = rxEventBus;
        this.userLocationProvider = userLocationProvider;
        this.a4aConnection = a4aConnection;
        this.navigationHelper = navigationHelper;
        this.distanceConverter = distanceConverter;
    }

    /**
     * Static accessors through which the anonymous callbacks below reach this helper's private
     * members; each one just forwards to the named member.
     */
    public static final Observable queryWalkingSegmentOf(FirstMileHelper helper, LatLng location) {
        return helper.queryWalkingSegment(location);
    }

    public static final Logger getLogger(FirstMileHelper helper) {
        return helper.logger;
    }

    /**
     * Called by the dispose callback to drop the cached stream.
     */
    public static final void setFirstMileObservable(FirstMileHelper helper, Observable observable) {
        helper.cachedFirstMileObservable = observable;
    }

    public static final boolean checkFirstMileAvailable(FirstMileHelper helper, LatLng location,
                                                        boolean hasA4aConnection, LatLng userPosition) {
        return helper.computeFirstMileAvailability(location, hasA4aConnection, userPosition);
    }

    /**
     * Emits whether the first mile option is currently available.
     */
    @Override
    public Observable<Boolean> isFirstMileAvailable() {
        // distinctUntilChanged keeps only changes: the pairs (false, null), (false, null), (true,
        // s) reach subscribers as false, then true.
        Observable<Boolean> p1 = getFirstMileObservable().map(FirstMileAvailabilityMapper.INSTANCE).distinctUntilChanged();
        Intrinsics.checkExpressionValueIsNotNull(p1, "getFirstMileObservable()\u2026 }.distinctUntilChanged()");
        return p1;
    }

    @Override
    public Observable<Segment> getWalkingSegment() {
        // Only pairs that are flagged available and carry a segment pass, so unavailable states
        // emit nothing here rather than a null, which RxJava 2 would reject.
        Observable<Segment> p1 = getFirstMileObservable().filter(HasWalkingSegmentFilter.INSTANCE).map(WalkingSegmentMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(p1, "getFirstMileObservable()\u2026p { pair -> pair.second }");
        return p1;
    }

    /**
     * Because this method is synchronized, checking and assigning the cache happens for one caller
     * at a time, so concurrent first callers share a single built stream.
     */
    private synchronized Observable<Pair<Boolean, Segment>> getFirstMileObservable() {
        String vin;
        Vehicle vehicleLocal = vehicle;
        if (vehicleLocal != null) {
            vin = vehicleLocal.getVin();
        } else {
            vin = null;
        }
        // Without a VIN, the result is a constant (false, null) that emits once and completes, and
        // the cache is cleared.
        if (vin == null) {
            logger.debug("No active Vehicle available. FirstMile is NOT available!");
            cachedFirstMileObservable = (Observable) null;
            Observable<Pair<Boolean, Segment>> p1 = Observable.just((new Pair(Boolean.valueOf(false), null)));
            Intrinsics.checkExpressionValueIsNotNull(p1, "Observable.just(Pair(false, null))");
            return p1;
        }
        // Unlike the no-VIN case, the cache is left untouched here, so subscribers already
        // attached keep receiving from it.
        if (!carCloudHelper.isActivated()) {
            logger.debug("carCloud is not activated for Vehicle with VIN: " + vin);
            Observable<Pair<Boolean, Segment>> p1 = Observable.just((new Pair(Boolean.valueOf(false), null)));
            Intrinsics.checkExpressionValueIsNotNull(p1, "Observable.just(Pair(false, null))");
            return p1;
        }
        // The shared, replayed stream is cached until it gets disposed.
        Observable<Pair<Boolean, Segment>> cached = cachedFirstMileObservable;
        if (cached == null) {
            // switchMap drops the walking query for the previous position as soon as a new
            // position arrives, so only the latest vehicle position drives the result.
            Observable<Pair<Boolean, Segment>> p1 = observeVehiclePosition((String) vin)
                    .switchMap(new Function() {
                        @Override
                        public Object apply(Object o1) {
                            return positionToWalkingSegment((VehiclePositionWrapper) o1);
                        }

                        public final Observable positionToWalkingSegment(VehiclePositionWrapper vehiclePositionWrapper) {
                            Intrinsics.checkParameterIsNotNull(vehiclePositionWrapper, "vehiclePositionWrapper");
                            Observable p1;
                            // A missing position (status not OK, or coordinates absent)
                            // short-circuits to (false, null) without querying commute data.
                            if (vehiclePositionWrapper.getPosition() == null) {
                                getLogger(FirstMileHelper.this).debug("No vehiclePosition available!");
                                p1 = Observable.just((new Pair(Boolean.valueOf(false), null)));
                                Intrinsics.checkExpressionValueIsNotNull(p1, "Observable.just(Pair(false, null))");
                            } else {
                                getLogger(FirstMileHelper.this).debug("Got a vehicle position");
                                p1 = queryWalkingSegmentOf(FirstMileHelper.this, vehiclePositionWrapper.getPosition());
                            }
                            return p1;
                        }
                    });
            Intrinsics.checkExpressionValueIsNotNull(p1, "subscribeToVehiclePositi\u2026      }\n                }");
            // The order of the operators matters. doOnDispose sits before the sharing, so it runs
            // when refCount disposes the upstream after the last subscriber leaves, and it clears
            // the cache. onErrorReturn turns any upstream error into a final (false, null).
            // replay(1).refCount() shares one upstream subscription and gives each new subscriber
            // the latest pair at once.
            Observable<Pair<Boolean, Segment>> p2 = RxUtilsKt.removeOnCompleteEvents(p1).doOnDispose(new Action() {
                @Override
                public final void run() {
                    setFirstMileObservable(FirstMileHelper.this, (Observable) null);
                }
            }).onErrorReturn(EmptyPairOnErrorMapper.INSTANCE).replay(1).refCount();
            Intrinsics.checkExpressionValueIsNotNull(p2, "subscribeToVehiclePositi\u2026              .refCount()");
            cached = RxUtilsKt.subscribeOnIO(p2);
        }
        cachedFirstMileObservable = cached;
        Observable<Pair<Boolean, Segment>> result = cachedFirstMileObservable;
        if (result == null) {
            result = Observable.error(new Throwable("This failed and is obviously not working..."));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.error(Throwab\u2026viously not working...\"))");
        }
        return result;
    }

    /**
     * With the first-mile flag on, the range and commute checks are skipped and (true, mock
     * segment) is emitted once. Otherwise, the live range check is combined with commute data for
     * walking to the given vehicle location.
     */
    private final Observable<Pair<Boolean, Segment>> queryWalkingSegment(LatLng location) {
        Observable p1;
        if (benderStorage.isCarCloudFirstMileEnabled()) {
            p1 = Observable.just((new Pair(Boolean.valueOf(true), getMockWalkingSegment())));
            Intrinsics.checkExpressionValueIsNotNull(p1, "Observable.just(Pair(true, mockWalkingSegment))");
        } else {
            // combineLatest emits nothing until both the range check and the commute data have
            // produced a value, then re-evaluates on each new value from either source.
            p1 = Observable.combineLatest(observeWithinRange(location), commuteDataService
                    .observeCommuteDataForWalkingDestination(new WalkingDestination(location)), new BiFunction() {
                        @Override
                        public Object apply(Object o1, Object o2) {
                            return combine((Boolean) o1, (CommuteData) o2);
                        }

                        public final Pair<Boolean, Segment> combine(boolean hasWithinRange, CommuteData commuteData) {
                            Pair pair;
                            Intrinsics.checkParameterIsNotNull(commuteData, "commuteData");
                            // Only the first segment counts, and only if it is walking; commute
                            // data with no segments, or whose walking part is not first, yields
                            // null here.
                            CommuteData.Segment segment = CollectionsKt.firstOrNull(commuteData.getSegments());
                            if (segment == null || (segment.getTravelMode() == TravelMode.WALKING ? 1 : 0) == 0) {
                                segment = null;
                            }
                            // All three conditions are required. For example, being in range with
                            // a walking segment of 0 seconds still gives (false, null). In the
                            // success case the flag is necessarily true.
                            if (hasWithinRange && segment != null && segment.getTravelTimeSeconds() > 0) {
                                getLogger(FirstMileHelper.this).debug("FirstMileHelper: Has valid WalkingSegment with time");
                                pair = new Pair<>(Boolean.valueOf(hasWithinRange), segment);
                            } else {
                                getLogger(FirstMileHelper.this).debug("FirstMileHelper: Could not extract valid time from WalkingSegment");
                                pair = new Pair<>(false, null);
                            }
                            return pair;
                        }
                    });
            Intrinsics.checkExpressionValueIsNotNull(p1, "Observable.combineLatest\u2026                       })");
        }
        return p1;
    }

    /**
     * Recomputes availability on every new user location or A4A value, for the fixed vehicle
     * location passed in.
     */
    private final Observable<Boolean> observeWithinRange(final LatLng location) {
        Observable p1 = Observable.combineLatest(observeUserLocation(), observeA4aConnection(), new BiFunction() {
            @Override
            public Object apply(Object o1, Object o2) {
                return isWithinRange((LatLngWrapper) o1, (Boolean) o2);
            }

            public final boolean isWithinRange(LatLngWrapper latLngWrapper, boolean hasA4aConnection) {
                Intrinsics.checkParameterIsNotNull(latLngWrapper, "latLngWrapper");
                return checkFirstMileAvailable(FirstMileHelper.this, location, hasA4aConnection,
                        latLngWrapper.getLatLng());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(p1, "Observable.combineLatest\u2026g)\n                    })");
        return p1;
    }

    // Available when the user is close to the vehicle (or the flag is set) and there is no A4A connection.
    private final boolean computeFirstMileAvailability(LatLng location, boolean hasA4aConnection,
                                                       LatLng userPosition) {
        // The threshold is whatever distanceConverter.toMeters(1.0) returns, cast to float; with
        // 1000.0, a user 800 m from the vehicle is within range.
        boolean withinProvidedDistance = navigationHelper.isWithinProvidedDistance(userPosition, location,
                (float) distanceConverter.toMeters(1.0));
        boolean isFirstMileAvailable = false;
        boolean available;
        // Either being in range or having the first-mile flag set makes the vehicle count as
        // reachable, so the flag overrides distance.
        if (!withinProvidedDistance && !benderStorage.isCarCloudFirstMileEnabled()) {
            available = false;
        } else {
            available = true;
        }
        logger.debug("isFirstMileAvailable?: " + available + " hasA4aConnection?: " + hasA4aConnection);
        // The final result needs both reachability and no A4A connection. Being in range with A4A
        // connected gives false, and being out of range without the flag gives false regardless of
        // A4A.
        return available && !hasA4aConnection ? true : isFirstMileAvailable;
    }

    /**
     * The one-off status request and the filtered event stream are merged. mergeDelayError holds
     * back an error from one source until the other has finished, so one failing source does not
     * cut off the other.
     */
    private final Observable<VehiclePositionWrapper> observeVehiclePosition(final String vin) {
        Observable<VehiclePositionWrapper> p1 = Observable.mergeDelayError(loadVehicleStatus(vin), observeVehicleStatusEvents(vin)).map(new Function() {
            @Override
            public Object apply(Object o1) {
                return toPositionWrapper((VehicleStatus) o1);
            }

            public final VehiclePositionWrapper toPositionWrapper(VehicleStatus vehicleStatus) {
                Intrinsics.checkParameterIsNotNull(vehicleStatus, "vehicleStatus");
                getLogger(FirstMileHelper.this).debug("FirstMileHelper: Got a vehicle status");
                Position position1 = vehicleStatus.getPosition();
                Double lat;
                if (position1 != null) {
                    lat = position1.getLat();
                } else {
                    lat = null;
                }
                Double lon;
                Position position2 = vehicleStatus.getPosition();
                if (position2 != null) {
                    lon = position2.getLon();
                } else {
                    lon = null;
                }
                Position position3 = vehicleStatus.getPosition();
                PositionStatus instance;
                if (position3 != null) {
                    instance = position3.getStatus();
                } else {
                    instance = null;
                }
                // A position counts only when the status is OK and both coordinates are present.
                // Anything else becomes a wrapper with a null position, which
                // positionToWalkingSegment turns into (false, null).
                return instance == PositionStatus.OK && lat != null && lon != null ? new VehiclePositionWrapper(new LatLng(lat.doubleValue(), lon.doubleValue()))
                        : new VehiclePositionWrapper(null);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(p1, "Observable.mergeDelayErr\u2026          }\n            }");
        return p1;
    }

    private final Observable<VehicleStatus> observeVehicleStatusEvents(String vin) {
        // The event bus delivers every VehicleStatus. Only those for this VIN pass, and a status
        // equal to the previous one is dropped so it does not restart the walking query in
        // switchMap.
        Observable p1 = RxJavaInterop.toV2Observable(rxEventBus.observeEvents(VehicleStatus.class)).filter(new VinMatchFilter(vin)).distinctUntilChanged();
        Intrinsics.checkExpressionValueIsNotNull(p1, "RxJavaInterop.toV2Observ\u2026  .distinctUntilChanged()");
        return p1;
    }

    /**
     * A failed request is logged and replaced by new VehicleStatus(vin), so the merged stream gets
     * an item instead of an error. That status then goes through the same position check as any
     * other.
     */
    private final Observable<VehicleStatus> loadVehicleStatus(String vin) {
        Observable<VehicleStatus> p1 = vehicleStatusService
                .requestStatus(vin, false)
                .doOnError(new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        logVehicleStatusError((Throwable) o1);
                    }

                    public final void logVehicleStatusError(Throwable error) {
                        Intrinsics.checkParameterIsNotNull(error, "error");
                        getLogger(FirstMileHelper.this).error("Error while loading VehicleStatus.", error);
                    }
                })
                .onErrorReturnItem(new VehicleStatus(vin))
                .toObservable();
        Intrinsics.checkExpressionValueIsNotNull(p1, "vehicleStatusService.get\u2026          .toObservable()");
        return p1;
    }

    /**
     * User locations pass through unchanged; each one is logged before it feeds the range check.
     */
    private final Observable<LatLngWrapper> observeUserLocation() {
        Observable<LatLngWrapper> p1 = userLocationProvider
                .observeLatLng()
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        logUserLocation((LatLngWrapper) o1);
                    }

                    public final void logUserLocation(LatLngWrapper latLngWrapper) {
                        getLogger(FirstMileHelper.this).debug("UserPosition available: " + latLngWrapper);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(p1, "userLocationProvider.loc\u2026sition available: $it\") }");
        return p1;
    }

    /**
     * A4A values pass through unchanged and are logged; as a relay, it never signals an error or
     * completion into combineLatest.
     */
    private final Observable<Boolean> observeA4aConnection() {
        Observable<Boolean> p1 = a4aConnection
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        logA4aConnection((Boolean) o1);
                    }

                    public final void logA4aConnection(Boolean connected) {
                        getLogger(FirstMileHelper.this).debug("A4AConnection available: " + connected);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(p1, "a4aConnection\n          \u2026ection available: $it\") }");
        return p1;
    }

    /**
     * Only read when the first-mile flag is on, so the segment is never built while the flag stays
     * off; after the first read the same instance is returned.
     */
    private final Segment getMockWalkingSegment() {
        Lazy mockLazy = mockWalkingSegmentLazy;
        KProperty property = delegatedProperties[0];
        return (Segment) mockLazy.getValue();
    }

    /**
     * Wraps a possibly missing vehicle position so it can travel through the stream, since RxJava
     * 2 does not allow null items.
     */
    private static final class VehiclePositionWrapper {
        private final LatLng position;

        public VehiclePositionWrapper(LatLng position) {
            this.position = position;
        }

        public final LatLng getPosition() {
            return this.position;
        }

        public String toString() {
            return "VehiclePositionWrapper(vehiclePosition=" + this.position + ")";
        }

        public int hashCode() {
            LatLng position = this.position;
            return position != null ? position.hashCode() : 0;
        }

        /**
         * Two wrappers are equal when their positions are equal, with two null positions counting
         * as equal; hashCode uses 0 for null to match.
         */
        public boolean equals(Object o1) {
            if (this != o1) {
                if (o1 instanceof VehiclePositionWrapper) {
                    VehiclePositionWrapper other = (VehiclePositionWrapper) o1;
                    if (Intrinsics.areEqual(this.position, other.position)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }
}
