/*
 * Presents one destination as reactive streams: its latest version, looked up by id in the journey
 * repository, its commute data and reachability, and a merged stream of states driven by view
 * calls. Commute data and reachability each switchMap on the destination stream, so a newer
 * destination version cancels the previous lookup. Command methods such as setLastSyncDate,
 * setLoading and showLoading only push values into PublishRelays. The matching work (creating a
 * trip, setting the favorite flag, starting a trip) runs inside observeLastSync, so it happens
 * only while that stream is subscribed, and once for each subscriber.
 */
package de.torvatec.connected.lib.destinations.list;

import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.extensions.VehicleValidityKt;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.ad.formatter.ReachabilityStatusFormatter;
import de.torvatec.connected.lib.ad.model.ReachabilityLocationResponse;
import de.torvatec.connected.lib.ad.model.ReachabilityStatus;
import de.torvatec.connected.lib.ad.repository.ReachabilityDataSource;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The void DestinationsView methods only emit into relays, while the Observable methods build
 * chains from the streams set up in the constructor; nothing is subscribed here.
 */
public final class DestinationDetailPresenter implements DestinationsView {
    /**
     * Each value becomes a Failure state in observeLastSync.
     */
    private final PublishRelay<Unit> hideLoadingRelay;
    /**
     * Carries arrival times from setLastSyncDate to scheduleTrip; switchMap there drops an
     * unfinished schedule when a newer one arrives.
     */
    private final PublishRelay<DestinationDetailPresenter.ScheduleTripConfirmation> setLastSyncDateRelay;
    // Created but never emitted to or observed.
    private final PublishRelay<Unit> unusedRelay;
    /**
     * Values are mapped through SuccessMapper in observeLastSync.
     */
    private final PublishRelay<Unit> showErrorRelay;
    /**
     * Each value re-emits the first current destination through destinationItem.
     */
    private final PublishRelay<Unit> hideErrorRelay;
    /**
     * Each value starts a trip via routeStatus and then follows that trip's status.
     */
    private final PublishRelay<Unit> showLoadingRelay;
    /**
     * Carries the requested favorite flag to toggleFavorite.
     */
    private final PublishRelay<Boolean> setLoadingRelay;
    /**
     * Latest version of this destination, re-derived from every repository list; each subscriber
     * makes its own repository subscription.
     */
    private final Observable<Destination> destinationObservable;
    private final Observable<CommuteData> commuteDataObservable;
    /**
     * Starts with UNKNOWN, so it has a first value even when no VIN qualifies.
     */
    private final Observable<ReachabilityStatus> reachabilityStatusObservable;
    /**
     * Number of destinations with favorite info in each repository list; toggleFavorite reads its
     * first value for the limit check.
     */
    private final Observable<Integer> favoriteCountObservable;
    /**
     * Constructor copy, used for the id lookup, as the fallback when the id is absent, and for
     * isOffline and analytics; newer versions never replace it.
     */
    private final Destination destination;
    private final CommuteFormatterContract commuteDataPresenter;
    private final ReachabilityStatusFormatter reachabilityPresentationHelper;
    private final JourneyManager journeyUpdateCoordinator;
    private final ActiveTripProvider onboardTripStarter;
    private final DateProvider dateFactory;
    private final ReachabilityDataSource reachabilityService;
    private final VehicleRepository vehicleListService;
    private final ToggleRepository featureToggle;
    private final Analytics analyticsSender;

    /**
     * Result comes from VehicleValidityKt.isNotA4aOnly applied to the active vehicle, read at call
     * time, which may be null.
     */
    @Override
    public boolean isNotA4aOnly() {
        Vehicle activeVehicle = this.vehicleListService.getActiveVehicle();
        boolean notA4aOnly;
        if (VehicleValidityKt.isNotA4aOnly(activeVehicle)) {
            notA4aOnly = true;
        } else {
            notA4aOnly = false;
        }

        return notA4aOnly;
    }

    @Override
    public void showLoading() {
        this.showLoadingRelay.accept(Unit.INSTANCE);
    }

    /**
     * Emits the location of each destination version.
     */
    @Override
    public Observable<LatLng> observeCoordinates() {
        Observable coordinates = this.destinationObservable.map((Function) (new Function<Destination, LatLng>() {
            @Override
            public final LatLng apply(Destination it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return it.getLocation();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(coordinates, "destinationObservable.map { it.coordinates }");
        return RxUtilsKt.observeOnMain(coordinates);
    }

    @Override
    public void hideLoading() {
        this.hideLoadingRelay.accept(Unit.INSTANCE);
    }

    /**
     * Analytics are tracked at once, before toggleFavorite checks the limit, so a rejected
     * favorite still logs DESTINATION_FAVORITED. The flag change itself waits for an
     * observeLastSync subscriber.
     */
    @Override
    public void setLoading(boolean loading) {
        this.setLoadingRelay.accept(loading);
        this.trackFavoriteChanged(loading);
    }

    /**
     * Only CALENDAR destinations count as not offline; every other source type, including null,
     * returns true.
     */
    @Override
    public boolean isOffline() {
        Destination.DestinationSourceType sourceType = this.destination.getSourceType();
        Destination.DestinationSourceType calendar = Destination.DestinationSourceType.CALENDAR;
        boolean offline;
        if (sourceType != calendar) {
            offline = true;
        } else {
            offline = false;
        }

        return offline;
    }

    @Override
    public void showError() {
        this.showErrorRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void hideError() {
        this.hideErrorRelay.accept(Unit.INSTANCE);
    }

    @Override
    public Observable<DestinationInfo> observeDestinations() {
        // Builds a DestinationInfo for each destination version, so name, address and favorite
        // flag follow repository changes.
        Observable infos = this.destinationObservable.map((Function) (new Function<Destination, DestinationInfo>() {
            @Override
            public final DestinationInfo apply(Destination it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return DestinationDetailPresenter.this.toDestinationInfo(it);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(infos, "destinationObservable.map { it.getInfo() }");
        return RxUtilsKt.observeOnMain(infos);
    }

    /**
     * combineLatest waits for one value from each side. Because reachability starts with UNKNOWN,
     * the first info appears as soon as commute data arrives, and it is rebuilt on every later
     * change of either side.
     */
    @Override
    public Observable<CommuteDataInfo> observeState() {
        Observable states = Observable.combineLatest((ObservableSource) this.commuteDataObservable, (ObservableSource) this.reachabilityStatusObservable, (BiFunction) (new BiFunction<CommuteData, ReachabilityStatus, CommuteDataInfo>() {
            @Override
            public CommuteDataInfo apply(CommuteData commuteData, ReachabilityStatus status) {
                return combine(commuteData, status);
            }

            public final CommuteDataInfo combine(CommuteData commuteData, ReachabilityStatus status) {
                Intrinsics.checkParameterIsNotNull(commuteData, "commuteData");
                Intrinsics.checkParameterIsNotNull(status, "status");
                CommuteDataInfo info;
                // Only UNREACHABLE sets the flag; UNKNOWN and other statuses keep the real driving
                // time.
                if (status == ReachabilityStatus.UNREACHABLE) {
                    info = DestinationDetailPresenter.this.buildCommuteDataInfo(commuteData, status, true);
                } else {
                    info = DestinationDetailPresenter.this.buildCommuteDataInfo(commuteData, status, false);
                }

                return info;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(states, "Observable.combineLatest\u2026         }\n            })");
        return RxUtilsKt.observeOnMain(states);
    }

    /**
     * Merges one branch per relay. Relays never complete, so with mergeArrayDelayError an error in
     * any branch is held back while the other branches keep emitting. Branches that use switchMap
     * cancel their previous inner stream when the relay emits again; for example, a second
     * showLoading stops following the first trip's status.
     */
    @Override
    public Observable<DestinationState> observeLastSync() {
        Observable lastSync = Observable.mergeArrayDelayError((ObservableSource[]) (new ObservableSource[]{(ObservableSource) this.hideLoadingRelay.map((Function) (new Function<Unit, DestinationState>() {
            @Override
            public final DestinationState apply(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return DestinationDetailPresenter.this.failureState();
            }
        })), (ObservableSource) this.setLastSyncDateRelay.switchMap((Function) (new Function<DestinationDetailPresenter.ScheduleTripConfirmation, Observable<DestinationState>>() {
            @Override
            public final Observable<DestinationState> apply(DestinationDetailPresenter.ScheduleTripConfirmation it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return DestinationDetailPresenter.this.scheduleTrip(it.getArrivalTime());
            }
        })), (ObservableSource) this.showErrorRelay.map((Function) SuccessMapper.INSTANCE), (ObservableSource) this.hideErrorRelay.switchMap((Function) (new Function<Unit, ObservableSource<? extends DestinationState>>() {
            @Override
            public final ObservableSource<? extends DestinationState> apply(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return DestinationDetailPresenter.this.destinationItem();
            }
        })), (ObservableSource) this.setLoadingRelay.switchMap((Function) (new Function<Boolean, ObservableSource<? extends DestinationState>>() {
            @Override
            public final ObservableSource<? extends DestinationState> apply(Boolean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return DestinationDetailPresenter.this.toggleFavorite(it.booleanValue());
            }
        })), (ObservableSource) this.showLoadingRelay.switchMap((Function) (new Function<Unit, Observable<? extends DestinationState>>() {
            @Override
            public final Observable<? extends DestinationState> apply(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return DestinationDetailPresenter.this.routeStatus();
            }
        }))}));
        Intrinsics.checkExpressionValueIsNotNull(lastSync, "Observable\n            .\u2026edRoute() }\n            )");
        return RxUtilsKt.observeOnMain(lastSync);
    }

    /**
     * Takes only the first destination version per hideError event and maps it through
     * DestinationItemMapper, so later repository updates do not emit here.
     */
    private final ObservableSource<? extends DestinationState> destinationItem() {
        Observable item = this.destinationObservable.take(1L).map((Function) DestinationItemMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(item, "destinationObservable\n  \u2026estination)\n            }");
        return (ObservableSource) item;
    }

    /**
     * Nothing is scheduled unless observeLastSync is subscribed when this is called, because a
     * PublishRelay keeps no values for later subscribers.
     */
    @Override
    public void setLastSyncDate(Date arrivalTime) {
        Intrinsics.checkParameterIsNotNull(arrivalTime, "arrivalTime");
        this.setLastSyncDateRelay.accept(new DestinationDetailPresenter.ScheduleTripConfirmation(arrivalTime));
    }

    /**
     * createTrip runs inside map on the first destination version, with a USER source and the
     * given arrival time; the stream then emits Idle once and completes.
     */
    private final Observable<DestinationState> scheduleTrip(final Date arrivalTime) {
        Observable scheduled = this.destinationObservable.take(1L).map((Function) new Function<Destination, DestinationState.Idle>() {
            @Override
            public final DestinationState.Idle apply(Destination destination) {
                Intrinsics.checkParameterIsNotNull(destination, "destination");
                DestinationDetailPresenter.this.journeyUpdateCoordinator.createTrip(destination, Trip.TripSourceType.USER, arrivalTime);
                return DestinationState.Idle.INSTANCE;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(scheduled, "destinationObservable\n  \u2026ivityScreen\n            }");
        return scheduled;
    }

    /**
     * Zips the first destination with the first favorite count into one inner stream that
     * switchOnNext subscribes to. The inner stream is either a single Cancelled or empty, so a
     * successful toggle emits no state here.
     */
    private final ObservableSource<? extends DestinationState> toggleFavorite(final boolean setFavorite) {
        Observable toggled = Observable.switchOnNext((ObservableSource) Observable.zip((ObservableSource) this.destinationObservable.take(1L), (ObservableSource) this.favoriteCountObservable.take(1L), (BiFunction) (new BiFunction<Destination, Integer, ObservableSource<? extends DestinationState>>() {
            @Override
            public ObservableSource<? extends DestinationState> apply(Destination destination, Integer favoriteCount) {
                return toggleFavoriteState(destination, favoriteCount);
            }

            public final ObservableSource<? extends DestinationState> toggleFavoriteState(Destination destination, Integer favoriteCount) {
                Intrinsics.checkParameterIsNotNull(destination, "destination");
                Intrinsics.checkParameterIsNotNull(favoriteCount, "favoriteCount");
                ObservableSource result;
                // No new favorite once 30 already exist.
                if (setFavorite && Intrinsics.compare(favoriteCount.intValue(), 30) >= 0) {
                    // Reached only when setting a favorite at a count of 30 or more. For example,
                    // a count of 30 with setFavorite true lands here and leaves the flag
                    // unchanged, while setFavorite false at 30, or true at 29, takes the else
                    // branch.
                    DestinationDetailPresenter.this.trackFavoriteLimitExceeded();
                    result = (ObservableSource) Observable.just(DestinationState.Cancelled.INSTANCE);
                } else {
                    DestinationDetailPresenter.this.trackFavoriteUpdateSuccess(setFavorite);
                    DestinationDetailPresenter.this.journeyUpdateCoordinator.setJourneyFlag(destination, setFavorite);
                    result = (ObservableSource) Observable.empty();
                }

                return result;
            }
        })));
        Intrinsics.checkExpressionValueIsNotNull(toggled, "Observable.switchOnNext(\u2026             })\n        )");
        return (ObservableSource) toggled;
    }

    /**
     * take(1) makes startTrip run once per showLoading event, on the first destination version.
     * flatMap then keeps following the active trip's statuses until the next event's switchMap
     * disposes it.
     */
    private final Observable<? extends DestinationState> routeStatus() {
        Observable status = this.destinationObservable.take(1L).flatMap((Function) (new Function<Destination, Observable<? extends DestinationState>>() {
            @Override
            public final Observable<? extends DestinationState> apply(Destination destination) {
                Intrinsics.checkParameterIsNotNull(destination, "destination");
                DestinationDetailPresenter.this.onboardTripStarter.startTrip(destination);
                Observable tripState = DestinationDetailPresenter.this.activeTripState();
                return tripState;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(status, "destinationObservable\n  \u2026atusRoute()\n            }");
        return status;
    }

    /**
     * Follows onboardTripStarter.observe through RxUtilsKt.mapNotNull with ActiveTripStatusMapper,
     * which returns null for statuses it does not list, for example a Terminated without a sync
     * error.
     */
    private final Observable<? extends DestinationState> activeTripState() {
        Observable states = RxUtilsKt.mapNotNull(this.onboardTripStarter.observe(), (Function1) ActiveTripStatusMapper.INSTANCE);
        return states;
    }

    private final DestinationState failureState() {
        return (DestinationState) DestinationState.Failure.INSTANCE;
    }

    /**
     * hasFavoriteInfo supplies the favorite flag, taken from whichever destination version is
     * passed in.
     */
    private final DestinationInfo toDestinationInfo(Destination dest) {
        return new DestinationInfo(dest.getName(), dest.getAddress(), dest.hasFavoriteInfo());
    }

    /**
     * The real commuteData always supplies distance and traffic color; unreachable only swaps the
     * driving-time input for CommuteData.EMPTY, and status only feeds the description. The numeric
     * arguments are Kotlin default masks: 2 leaves the distance call's last parameter at its
     * default, and 6 does the same for the driving-time call's last two, so the false and null
     * passed there are not used.
     */
    private final CommuteDataInfo buildCommuteDataInfo(CommuteData commuteData, ReachabilityStatus status, boolean unreachable) {
        CommuteDataInfo info = new CommuteDataInfo(CommuteFormatterContract.CommuteFormatterDefaults.getFormattedDrivingDistance$default(this.commuteDataPresenter, commuteData, null, 2, null), this.commuteDataPresenter.getTrafficLevelColor(commuteData), CommuteFormatterContract.CommuteFormatterDefaults.getFormattedDrivingTime$default(this.commuteDataPresenter, unreachable ? CommuteData.EMPTY : commuteData, false, null, 6, null), this.reachabilityPresentationHelper.describeStatus(status));
        return info;
    }

    /**
     * A null vehicle, or one without range-map support, is not eligible.
     */
    private final boolean isEligibleVehicle(Vehicle vehicle) {
        return vehicle != null && vehicle.isRangeMapSupported();
    }

    /**
     * Reads the DestinationReachabilityToggle value on every call, so a changed toggle applies to
     * the next destination version.
     */
    private final boolean isReachabilityToggleEnabled() {
        return ((Boolean) this.featureToggle.store(FeatureToggle.DestinationReachabilityToggle.INSTANCE).getValue()).booleanValue();
    }

    /**
     * Runs lazily on each subscription, once per destination version. A null from the callable
     * makes the Maybe complete empty, so no fetch happens and reachability stays at its UNKNOWN
     * start.
     */
    private final Maybe<String> vinIfEligible() {
        Maybe vin = Maybe.fromCallable((Callable) (new Callable<String>() {
            @Override
            public String call() {
                return resolveVin();
            }

            public final String resolveVin() {
                Vehicle vehicle = DestinationDetailPresenter.this.vehicleListService.getActiveVehicle();
                String activeVin;
                if (vehicle != null) {
                    activeVin = vehicle.getVin();
                } else {
                    activeVin = null;
                }

                String vin = activeVin;
                // VINs that StringUtils.isValid rejects are treated as missing.
                if (!StringUtils.isValid(vin)) {
                    vin = null;
                }

                // All three conditions must hold; short-circuit evaluation means the toggle is
                // read only for eligible vehicles.
                if ((DestinationDetailPresenter.this.isEligibleVehicle(vehicle)) && (DestinationDetailPresenter.this.isReachabilityToggleEnabled()) && vin != null) {
                    return vin;
                } else {
                    return null;
                }
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(vin, "Maybe.fromCallable {\n   \u2026) vin else null\n        }");
        return vin;
    }

    /**
     * Uses the constructor's destination for type and id, not the latest repository version.
     */
    private final void trackFavoriteChanged(boolean setFavorite) {
        AnalyticsEvent event = setFavorite ? AnalyticsEvent.DESTINATION_FAVORITED : AnalyticsEvent.DESTINATION_UNFAVORITED;
        Analytics analytics = this.analyticsSender;
        AnalyticsEvent trackedEvent = event;
        Pair[] params = new Pair[]{new Pair(ParamKey.LOCATION_TYPE, this.destination.getType().name()), new Pair(ParamKey.LOCATION_ID, this.destination.getId())};
        analytics.track(trackedEvent, (List) CollectionsKt.listOf(params));
    }

    /**
     * Sends fixed parameters: TYPE Select and the limit error text.
     */
    private final void trackFavoriteLimitExceeded() {
        Analytics analytics = this.analyticsSender;
        AnalyticsEvent event = AnalyticsEvent.FAVORITE_STATUS_UPDATE_ERROR;
        Pair[] params = new Pair[]{new Pair(ParamKey.TYPE, "Select"), new Pair(ParamKey.ERROR, "Favorites Limit Exceeded")};
        analytics.track(event, (List) CollectionsKt.listOf(params));
    }

    /**
     * Records only whether the change selects or deselects, with no location parameters.
     */
    private final void trackFavoriteUpdateSuccess(boolean setFavorite) {
        Analytics analytics = this.analyticsSender;
        AnalyticsEvent event = AnalyticsEvent.FAVORITE_STATUS_UPDATE_SUCCESS;
        analytics.track(event, new Pair<ParamKey, String>(ParamKey.TYPE, setFavorite ? "Select" : "Deselect"));
    }

    /**
     * Stores collaborators and builds the derived streams without subscribing. journeyRepository
     * is used only here, feeding both destinationObservable and favoriteCountObservable, each of
     * which subscribes to observeDestinations separately.
     */
    public DestinationDetailPresenter(Destination destination, final CommuteDataSource commuteDataService, CommuteFormatterContract commuteDataPresenter, ReachabilityStatusFormatter reachabilityPresentationHelper, JourneyManager journeyUpdateCoordinator, ActiveTripProvider onboardTripStarter, JourneyRepository journeyRepository, DateProvider dateFactory, ReachabilityDataSource reachabilityService, VehicleRepository vehicleListService, ToggleRepository featureToggle, Analytics analyticsSender) {
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        Intrinsics.checkParameterIsNotNull(commuteDataService, "commuteDataService");
        Intrinsics.checkParameterIsNotNull(commuteDataPresenter, "commuteDataPresenter");
        Intrinsics.checkParameterIsNotNull(reachabilityPresentationHelper, "reachabilityPresentationHelper");
        Intrinsics.checkParameterIsNotNull(journeyUpdateCoordinator, "journeyUpdateCoordinator");
        Intrinsics.checkParameterIsNotNull(onboardTripStarter, "onboardTripStarter");
        Intrinsics.checkParameterIsNotNull(journeyRepository, "journeyRepository");
        Intrinsics.checkParameterIsNotNull(dateFactory, "dateFactory");
        Intrinsics.checkParameterIsNotNull(reachabilityService, "reachabilityService");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        Intrinsics.checkParameterIsNotNull(featureToggle, "featureToggle");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        this.destination = destination;
        this.commuteDataPresenter = commuteDataPresenter;
        this.reachabilityPresentationHelper = reachabilityPresentationHelper;
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.onboardTripStarter = onboardTripStarter;
        this.dateFactory = dateFactory;
        this.reachabilityService = reachabilityService;
        this.vehicleListService = vehicleListService;
        this.featureToggle = featureToggle;
        this.analyticsSender = analyticsSender;
        this.hideLoadingRelay = PublishRelay.create();
        this.setLastSyncDateRelay = PublishRelay.create();
        this.unusedRelay = PublishRelay.create();
        this.showErrorRelay = PublishRelay.create();
        this.hideErrorRelay = PublishRelay.create();
        this.showLoadingRelay = PublishRelay.create();
        this.setLoadingRelay = PublishRelay.create();
        // Picks the first entry whose id equals this destination's id. If none matches, for
        // example after the destination leaves the list, the constructor copy is emitted instead,
        // so this map never yields null.
        Observable destinationUpdates = journeyRepository.observeDestinations().map((Function) (new Function<List, Destination>() {
            @Override
            public final Destination apply(List allDestinations) {
                Intrinsics.checkParameterIsNotNull(allDestinations, "allDestinations");
                Iterator iterator = ((Iterable) allDestinations).iterator();

                Object match;
                while (true) {
                    if (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        // Intrinsics.areEqual compares with equals and treats two null ids as
                        // equal.
                        if (!Intrinsics.areEqual((Object) ((Destination) candidate).getId(), (Object) DestinationDetailPresenter.this.destination.getId())) {
                            continue;
                        }

                        match = candidate;
                        break;
                    }

                    // Reached when the iterator is exhausted without a match.
                    match = null;
                    break;
                }

                Destination found = (Destination) match;
                return found != null ? found : DestinationDetailPresenter.this.destination;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(destinationUpdates, "journeyRepository.allDes\u2026 ?: destination\n        }");
        this.destinationObservable = destinationUpdates;
        // Each new destination version switches to a fresh commute subscription and disposes the
        // previous one.
        Observable commuteDataUpdates = this.destinationObservable.switchMap((Function) (new Function<Destination, Observable<CommuteData>>() {
            @Override
            public final Observable<CommuteData> apply(Destination it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return commuteDataService.observeCommuteDataForDestination(it);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(commuteDataUpdates, "destinationObservable.sw\u2026tCommuteDataUpdates(it) }");
        this.commuteDataObservable = commuteDataUpdates;
        // Per destination version, resolves an eligible VIN and fetches reachability once;
        // switchMap drops a fetch still running for an older version.
        Observable reachabilityUpdates = this.destinationObservable.switchMap((Function) (new Function<Destination, Observable<ReachabilityStatus>>() {
            @Override
            public final Observable<ReachabilityStatus> apply(final Destination dest) {
                Intrinsics.checkParameterIsNotNull(dest, "dest");
                // flatMapSingle sees at most one VIN, since the Maybe yields zero or one.
                return DestinationDetailPresenter.this.vinIfEligible().toObservable().flatMapSingle((Function) (new Function<String, SingleSource<ReachabilityStatus>>() {
                    @Override
                    public final SingleSource<ReachabilityStatus> apply(String vin) {
                        Intrinsics.checkParameterIsNotNull(vin, "vin");
                        return DestinationDetailPresenter.this.reachabilityService.fetchReachability(vin, dest).map((Function) (new Function<ReachabilityLocationResponse, ReachabilityStatus>() {
                            @Override
                            public final ReachabilityStatus apply(ReachabilityLocationResponse it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return it.getReachabilityStatus();
                            }
                        })).onErrorReturnItem(ReachabilityStatus.UNKNOWN);
                    }
                }));
            }
        }));
        // Placing UNKNOWN first lets observeState's combineLatest emit before, or without, any
        // reachability response. A failing fetch emits UNKNOWN instead of ending this stream.
        reachabilityUpdates = reachabilityUpdates.startWith(ReachabilityStatus.UNKNOWN);
        Intrinsics.checkExpressionValueIsNotNull(reachabilityUpdates, "destinationObservable.sw\u2026achabilityStatus.UNKNOWN)");
        this.reachabilityStatusObservable = reachabilityUpdates;
        // Counts destinations whose hasFavoriteInfo is true in each list; for example, five
        // destinations with two favorites give 2.
        Observable favoriteCounts = journeyRepository.observeDestinations().map((Function) (new Function<List, Integer>() {
            @Override
            public Integer apply(List allDestinations) {
                return countFavorites(allDestinations);
            }

            public final int countFavorites(List allDestinations) {
                Intrinsics.checkParameterIsNotNull(allDestinations, "allDestinations");
                Iterable destinations = (Iterable) allDestinations;
                Collection favorites = (Collection) (new ArrayList());
                Iterator iterator = destinations.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    Destination it = (Destination) element;
                    Destination favorite = it.hasFavoriteInfo() ? (Destination) element : null;
                    if (favorite != null) {
                        favorites.add(element);
                    }
                }

                return ((List) favorites).size();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(favoriteCounts, "journeyRepository.allDes\u2026it.isFavorite }.count() }");
        this.favoriteCountObservable = favoriteCounts;
    }

    /**
     * Value holder for one setLastSyncDate request; equality and hash depend on arrivalTime alone.
     */
    private static final class ScheduleTripConfirmation {
        private final Date arrivalTime;

        public final Date getArrivalTime() {
            return this.arrivalTime;
        }

        public ScheduleTripConfirmation(Date arrivalTime) {
            Intrinsics.checkParameterIsNotNull(arrivalTime, "arrivalTime");
            this.arrivalTime = arrivalTime;
        }

        public String toString() {
            return "ScheduleTripConfirmation(arrivalTime=" + this.arrivalTime + ")";
        }

        public int hashCode() {
            Date date = this.arrivalTime;
            return date != null ? date.hashCode() : 0;
        }

        /**
         * The same instance is equal at once; otherwise it is equal only to another
         * ScheduleTripConfirmation with an equal arrivalTime.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof DestinationDetailPresenter.ScheduleTripConfirmation) {
                    DestinationDetailPresenter.ScheduleTripConfirmation confirmation = (DestinationDetailPresenter.ScheduleTripConfirmation) other;
                    if (Intrinsics.areEqual(this.arrivalTime, confirmation.arrivalTime)) {
                        return true;
                    }

                    return false;
                }

                return false;
            }

            return true;
        }
    }
}
