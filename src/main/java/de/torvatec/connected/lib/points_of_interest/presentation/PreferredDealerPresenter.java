/*
 * Drives the dealer-selection screen: it searches dealers near the user's location, marks the one
 * the account has saved as preferred, and filters the list by a show-mode that a toggle button
 * cycles. It also derives the appointment button state from the selected dealer and the active
 * vehicle's VIN, and saves or deletes the preferred dealer through the motorist API. The
 * preferredDealerSaved flag is shared state: the search and a successful save set it, a completed
 * delete clears it, and togglePreferredDealer reads it. Saves and deletes push the inherited
 * refresh relay, while showDealerError pushes refreshEmitter to recompute the appointment state.
 */
package de.torvatec.connected.lib.points_of_interest.presentation;

import android.content.res.Resources;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.apis.motorist.dealer.PreferredDealerResponse;
import de.torvatec.connected.lib.apis.motorist.dealer.PutPreferredDealerRequest;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;
import de.torvatec.connected.lib.points_of_interest.model.converter.PoiConverter;
import de.torvatec.connected.lib.points_of_interest.service.PoiService;
import de.torvatec.connected.lib.ad.formatter.ReachabilityStatusFormatter;
import de.torvatec.connected.lib.ad.repository.ReachabilityDataSource;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Completable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View model for dealer selection with options.
 *
 */
public final class PreferredDealerPresenter extends PoiSelectionPresenter implements PreferredDealerView {

    private final PoiService searchService;
    private final LocationSource2 userLocationProvider;
    private final Resources resources;
    private final Analytics analyticsSender3;
    private final PointOfInterestType pointOfInterestType;
    private final IMotoristApi motoristApi;
    private final LoginState userProfile;
    private final PoiConverter pointOfInterestFactory;
    private final Logger logger;
    /**
     * Holds the current list mode. As a BehaviorRelay created with a default, getValue() is never
     * null, and each new subscriber starts from the current mode.
     */
    private final BehaviorRelay<ShowDealersMode> showOnlyFeaturedDealers;
    /**
     * Carries a payload-free signal that a request to unset was refused because a preferred dealer
     * is already saved; it is exposed through showDealerInfo.
     */
    private final PublishRelay<Unit> shouldShowPreexistingPreferredDealerEmitter;
    /**
     * True once the account is known to have a preferred dealer. The search sets it when the
     * fetched ID is non-blank, a successful save sets it, and a completed delete clears it.
     */
    private AtomicBoolean preferredDealerSaved;
    /**
     * Each emission re-reads the active vehicle and recomputes the appointment state in
     * observeDealerToggle; only showDealerError pushes it.
     */
    private final PublishRelay<Unit> refreshEmitter;

    public PreferredDealerPresenter(JourneyManager journeyUpdateCoordinator,
        JourneyRepository journeyRepository,
        ActiveTripProvider onboardTripStarter,
        PoiService searchService,
        LocationSource2 userLocationProvider, CommuteDataSource commuteDataService,
        CommuteFormatterContract commuteDataPresenter, ReachabilityStatusFormatter reachabilityPresenter,
        Resources resources, DateProvider dateFactory,
        Analytics analyticsSender, PointOfInterestType pointOfInterestType,
        IMotoristApi motoristApi, LoginState userProfile,
        PoiConverter pointOfInterestFactory, ReachabilityDataSource reachabilityService, VehicleRepository vehicleListService, final ToggleRepository featureToggle) {

        super(journeyUpdateCoordinator, journeyRepository, onboardTripStarter,
            commuteDataService, commuteDataPresenter, reachabilityPresenter,
            dateFactory, analyticsSender, reachabilityService, vehicleListService, featureToggle);
        this.searchService = searchService;
        this.userLocationProvider = userLocationProvider;
        this.resources = resources;
        // analyticsSender also goes to the superclass; this copy serves the tracking calls made in
        // this class.
        this.analyticsSender3 = analyticsSender;
        this.pointOfInterestType = pointOfInterestType;
        this.motoristApi = motoristApi;
        this.userProfile = userProfile;
        this.pointOfInterestFactory = pointOfInterestFactory;
        logger = LoggerFactory.getLogger("app");

        // Starts in ONLY_FEATURED, so the first list shown passes through the isOpen filter of
        // FeaturedDealerFilter.
        showOnlyFeaturedDealers = BehaviorRelay.createDefault(ShowDealersMode.ONLY_FEATURED);
        shouldShowPreexistingPreferredDealerEmitter = PublishRelay.create();
        preferredDealerSaved = new AtomicBoolean(false);
        refreshEmitter = PublishRelay.create();
    }

    @Override
    public Single<? extends List<PointOfInterest>> getPointsOfInterestSingle() {
        Single single;

        // Without a known location, no search is made and the method returns a failing Single (see
        // the end of this method).
        LatLng it  = userLocationProvider.getLatLng();
        if (it != null) {
            // The cached search result is zipped with the saved preferred-dealer ID. Because
            // getPreferredDealerIdSingle turns its own errors into a blank ID, only a search
            // failure can fail the zip.
            single = this.searchService.searchDealers(it).cache().zipWith((SingleSource) this.getPreferredDealerIdSingle(),
                new BiFunction() {

                    public final List<PointOfInterest.PreferredPointOfInterest> combineWithPreferred(List<? extends PointOfInterest> list, String preferredDealerId) {
                        Iterable items = (Iterable) list;
                        Collection preferredPois = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10)));

                        for (PointOfInterest poi : (Iterable<PointOfInterest>) items) {
                            // Each dealer is wrapped with a preferred flag that is true only when
                            // its ID equals the saved ID. For example, a saved ID D2 over dealers
                            // D1, D2 and D3 marks only D2.
                            PointOfInterest.PreferredPointOfInterest preferredPoi = pointOfInterestFactory.toSelectablePoi(poi, Intrinsics.areEqual((Object) poi.getPoiId(), (Object) preferredDealerId));

                            // a non-blank ID means the user already has a preferred dealer
                            if (!StringsKt.isBlank((CharSequence) preferredDealerId)) {
                                // The flag is set inside the loop, so an empty dealer list leaves
                                // it unchanged even when an ID is saved.
                                preferredDealerSaved.set(true);
                            }

                            preferredPois.add(preferredPoi);

                        }

                        return (List) preferredPois;

                    }

                    public Object apply(Object first, Object second) {
                        return this.combineWithPreferred((List) first, (String) second);
                    }
                }).doOnSuccess(new Consumer<List<PointOfInterest.PreferredPointOfInterest>>() {
                    public void accept(List<PointOfInterest.PreferredPointOfInterest> list) {
                        logSuccess((List) list);
                    }

                    private final void logSuccess(List<PointOfInterest.PreferredPointOfInterest> it) {
                        analyticsSender3.track(AnalyticsEvent.DEALER_SEARCH_SUCCESS);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    public void accept(Throwable e1) {
                        logFailure((Throwable) e1);
                    }

                    private final void logFailure(Throwable it) {
                        logger.error("Failure to get points of interest " + it.getMessage());
                        analyticsSender3.track(AnalyticsEvent.DEALER_SEARCH_ERROR);
                    }
                });
            return single;
        }

        // Reached when userLocationProvider has no LatLng. This error reaches subscribers without
        // the success or failure tracking attached above.
        single = Single.error(new Throwable("Could not complete operation"));
        return single;
    }

    @Override
    public Observable<List<PointOfInterest>> observePointsOfInterest() {
        // Re-filters whenever either the mode or the dealer list emits, using FeaturedDealerFilter
        // as the combiner.
        Observable<List<PointOfInterest>> pointsOfInterest = Observable.combineLatest((ObservableSource) this.showOnlyFeaturedDealers, (ObservableSource) this.getPointsOfInterestObservable(), (BiFunction) FeaturedDealerFilter.INSTANCE).doOnNext((Consumer) (new Consumer<List<? extends PointOfInterest>>() {
            public void accept(List list) {
                handleEmptyList( list);
            }

           private void handleEmptyList(List<? extends PointOfInterest> list) {
                if (list.isEmpty()) {
                    BehaviorRelay showOnly = showOnlyFeaturedDealers;
                    // Falls back to NO_FEATURED when the filtered list is empty, which makes
                    // combineLatest emit again with the unfiltered list. For example, four dealers
                    // with none open emit an empty list, then all four. If the full list is empty
                    // too, the mode is already NO_FEATURED, so no further switch happens.
                    if (showOnly.getValue() == ShowDealersMode.ONLY_FEATURED) {
                        showOnlyFeaturedDealers.accept(ShowDealersMode.NO_FEATURED);
                    }

                }
            }
        }));
        return pointsOfInterest;
    }

    @Override
    public PointOfInterestType getPoiCategory() {
        return this.pointOfInterestType;
    }

    @Override
    public void showLoading() {
        BehaviorRelay relay = this.showOnlyFeaturedDealers;

        // Cycles the mode. ONLY_FEATURED moves to INCLUDE_REMAINING and pushes false to the
        // loading relay. Both INCLUDE_REMAINING and NO_FEATURED move back to ONLY_FEATURED, which
        // observePointsOfInterest turns into NO_FEATURED again if no dealer is open.
        if (relay.getValue() == ShowDealersMode.ONLY_FEATURED) {
            this.analyticsSender3.track(AnalyticsEvent.SHOW_MORE_DEALERS_BUTTON_CLICKED);
            this.showOnlyFeaturedDealers.accept(ShowDealersMode.INCLUDE_REMAINING);
            this.getLoadingVisibleRelay().accept(Boolean.valueOf(false));
        } else {
            this.analyticsSender3.track(AnalyticsEvent.SHOW_LESS_DEALERS_BUTTON_CLICKED);
            this.showOnlyFeaturedDealers.accept(ShowDealersMode.ONLY_FEATURED);
        }

    }

    @Override
    public Observable<String> hideLoading() {
        // Maps each mode to the toggle button's label. Because the relay replays its value, a new
        // subscriber gets the label for the current mode at once.
        Observable textObservable = this.showOnlyFeaturedDealers.map((Function)(new Function() {
            public Object apply(Object input) {
                return this.toggleText((ShowDealersMode) input);
            }

            private final String toggleText(ShowDealersMode it) {
                String text;
                switch (it) {
                    case ONLY_FEATURED:
                        text = resources.getString(ResourceIds.StringResources.points_of_interest_show_more_dealers);
                        break;
                    case INCLUDE_REMAINING:
                        text = resources.getString(ResourceIds.StringResources.points_of_interest_show_less_dealers);
                        break;
                    case NO_FEATURED:
                        // NO_FEATURED already shows the unfiltered list, so it gets no label text.
                        text = "";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                return text;
            }
        }));
        return textObservable;
    }


    @Override
    public Observable<AppointmentButtonState> observeDealerToggle() {
        // startWith makes the first state compute on subscription. switchMap drops the previous
        // computation whenever refreshEmitter fires again.
        Observable appointmentState = this.refreshEmitter.startWith(Unit.INSTANCE).switchMap((Function)(new Function() {
            public final Observable<AppointmentButtonState> switchToAppointmentState(Unit it) {
                // defer reads the active vehicle at each refresh, rather than once when
                // observeDealerToggle is called.
                return Observable.defer((Callable)(new Callable() {
                    public final Observable<AppointmentButtonState> call() {
                        return currentAppointmentState();
                    }

                    private Observable<AppointmentButtonState> currentAppointmentState() {
                        Observable state;
                        Vehicle vehicle = getVehicleListService().getActiveVehicle();
                        String active;
                        if (vehicle != null) {
                            active = vehicle.getVin();
                        } else {
                            active = null;
                        }

                        // No active vehicle, or one whose VIN is null, gives UNKNOWN, since
                        // appointments are looked up per VIN.
                        if (active != null) {
                           state = appointmentStateFor(active);
                        }else {
                            state = Observable.just(AppointmentButtonState.UNKNOWN);
                        }

                        return state;
                    }
                }));
            }

            public Object apply(Object unit) {
                return this.switchToAppointmentState((Unit) unit);
            }

        })).doOnNext((Consumer)(new Consumer<AppointmentButtonState>() {
            public void accept(AppointmentButtonState state) {
                this.logAppointmentState(state);
            }

            private void logAppointmentState(final AppointmentButtonState state) {
                logger.debug("Appointment button state: " + state);
            }

        }));
        // States are delivered on the main thread.
        return RxUtilsKt.observeOnMain(appointmentState);
    }

    private Observable<AppointmentButtonState> appointmentStateFor(final String vin) {

        // Recomputes for each selected dealer; switchMap drops a pending appointment lookup when
        // the selection changes.
        Observable appointmentState = this.observeSelectedPointOfInterest().switchMap((Function)(new Function() {
            public final Observable<AppointmentButtonState> switchForDealer(final PointOfInterest dealer) {
                // Only dealers with provider type OAS are queried, on the IO scheduler. These emit
                // UNKNOWN until the lookup ends, and a failed lookup also yields UNKNOWN. Other
                // provider types get SCHEDULE_APPOINTMENT directly.
                return dealer.getProviderType() == PointOfInterest.ProviderType.OAS ? RxUtilsKt.subscribeOnIO(searchService.getVinAppointments(userProfile.getUserId(), dealer.getPoiId(), vin))
                    .map((Function)(new Function() {
                        public final AppointmentButtonState countAppointments(List appointments) {
                            logger.debug("appointments with selected dealer: " + appointments + " (dealer ID: " + dealer.getPoiId() + ", VIN: " + vin + ")");
                            // Any appointment for this VIN at this dealer gives VIEW_APPOINTMENT.
                            // For example, a list of two gives VIEW_APPOINTMENT and an empty list
                            // gives SCHEDULE_APPOINTMENT.
                            return appointments.isEmpty() ? AppointmentButtonState.SCHEDULE_APPOINTMENT : AppointmentButtonState.VIEW_APPOINTMENT;
                        }

                        public Object apply(Object appointments) {
                            return this.countAppointments((List) appointments);
                        }
                    })).onErrorReturnItem(AppointmentButtonState.UNKNOWN).toObservable().startWith(AppointmentButtonState.UNKNOWN) : Observable.just(AppointmentButtonState.SCHEDULE_APPOINTMENT);
            }

            public Object apply(Object dealer) {
                return this.switchForDealer((PointOfInterest) dealer);
            }
        }));
        return appointmentState;
    }


    @Override
    public Observable<Boolean> isDealerPreferred() {
        // The selected point of interest must be a PreferredPointOfInterest, or the cast in
        // PreferredDealerFilter throws. cache() shares one upstream subscription and replays
        // earlier values to later subscribers.
        Observable preferred = this.observeSelectedPointOfInterest().map((Function)PreferredDealerFilter.INSTANCE).cache();
        return preferred;
    }

    @Override
    public Observable<TogglePreferredDealerResult> togglePreferredDealer(final boolean preferred) {
        // take(1) acts on the current selection only, so each call issues at most one request.
        Observable toggle = this.observeSelectedPointOfInterest().take(1L).flatMap((Function)(new Function() {
            public final Observable<TogglePreferredDealerResult> togglePreferredForSelected(PointOfInterest it) {
                Observable result;
                // Unsetting while a preferred dealer is saved makes no request: it signals
                // showDealerInfo subscribers and completes empty. Every other case saves the
                // selected dealer's ID, including a call with preferred false when nothing is
                // saved.
                if (preferredDealerSaved.get() && !preferred) {
                    shouldShowPreexistingPreferredDealerEmitter.accept(Unit.INSTANCE);
                    result = Observable.empty();
                } else {
                    // Emits InProgress first, then Success when the PUT completes or Error on
                    // failure, so errors never reach the subscriber as failures.
                    Observable toggleResult = putPreferredDealerId(it.getPoiId()).<TogglePreferredDealerResult>toSingleDefault(TogglePreferredDealerResult.Success.INSTANCE).onErrorReturnItem(TogglePreferredDealerResult.Error.INSTANCE).toObservable().startWith(TogglePreferredDealerResult.InProgress.INSTANCE);
                    result = RxUtilsKt.observeOnMain(toggleResult).doOnNext(new Consumer() {
                        public void accept(Object value) {
                            handleResult((TogglePreferredDealerResult) value);
                        }

                        private final void handleResult(TogglePreferredDealerResult it) {
                            if (it instanceof TogglePreferredDealerResult.Success) {
                                // Only Success pushes the inherited refresh relay; InProgress and
                                // Error do not.
                                PreferredDealerPresenter.this.getRefreshRelay().accept(Unit.INSTANCE);
                            }

                        }
                    });
                }

                return result;
            }

            public Object apply(Object dealer) {
                return this.togglePreferredForSelected((PointOfInterest) dealer);
            }
        }));
        return toggle;
    }

    @Override
    public void showDealerError() {
        // Triggers a fresh appointment-state computation in observeDealerToggle.
        this.refreshEmitter.accept(Unit.INSTANCE);
    }

    @Override
    public Observable<TogglePreferredDealerResult> observeSelectedAction() {
        // Deletes the saved dealer on the IO scheduler, emitting InProgress, then Success or
        // Error.
        Observable removeResult = RxUtilsKt.subscribeOnIO(this.motoristApi.deletePreferredDealer(this.userProfile.getUserId())).<TogglePreferredDealerResult>toSingleDefault(TogglePreferredDealerResult.Success.INSTANCE).onErrorReturnItem(TogglePreferredDealerResult.Error.INSTANCE).toObservable().startWith(TogglePreferredDealerResult.InProgress.INSTANCE);
        removeResult = RxUtilsKt.observeOnMain(removeResult);
        // onErrorReturnItem turns a failure into an Error item followed by completion. This action
        // therefore runs after both Success and Error, clearing the flag and refreshing in either
        // case.
        removeResult = removeResult.doOnComplete((Action)(new Action() {

            public final void run() {
                preferredDealerSaved.set(false);
                getRefreshRelay().accept(Unit.INSTANCE);
            }

        }));
        return removeResult;
    }

    @Override
    public Observable<Unit> showDealerInfo() {
        PublishRelay emitter = this.shouldShowPreexistingPreferredDealerEmitter;
        // Emits on the main thread each time togglePreferredDealer refuses to unset a saved
        // dealer. As a PublishRelay, it gives late subscribers no earlier signals.
        return RxUtilsKt.observeOnMain((Observable)emitter);
    }

    private Completable putPreferredDealerId(String dealerId) {
        // The flag is set in doOnComplete, before toSingleDefault in togglePreferredDealer emits
        // Success. It is already true when that Success triggers the refresh.
        Completable completable = RxUtilsKt.subscribeOnIO(this.motoristApi.putPreferredDealerId(this.userProfile.getUserId(), new PutPreferredDealerRequest(dealerId))).doOnComplete((Action)(new Action() {

            public final void run() {
                preferredDealerSaved.set(true);
            }

        }));
        return completable;
    }

    private Single<String> getPreferredDealerIdSingle() {
        // Any fetch failure becomes a blank ID, so the dealer search still succeeds and
        // preferredDealerSaved is not set. cache() applies per call, since each call builds a new
        // Single.
        Single preferredDealerId = this.motoristApi.getPreferredDealerId(this.userProfile.getUserId()).onErrorReturnItem(new PreferredDealerResponse("")).map((Function)PreferredDealerIdMapper.INSTANCE).cache();
        return preferredDealerId;
    }
}
