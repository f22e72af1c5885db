/*
 * Turns the trip provider's activation statuses into screen states, and on each start hands the
 * repository's current active trip to the journey manager and reports the screen as inactive.
 * getScreens merges the two sources: mapped status updates, and refresh-trigger events that switch
 * to a one-shot active-trip lookup. onStart feeds the refresh trigger, so getScreens must already
 * be subscribed for that refresh to reach it. getMapEvents yields a single idle route state only
 * when the confirm popup was shown at construction. Screen states are passed through observeOnMain
 * before being returned.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus;
import de.torvatec.connected.lib.active_trip.status.OnboardTripStatus;
import de.torvatec.connected.lib.active_trip.status.SyncStatus;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("TypeMayBeWeakened")
public final class ActiveTripPresenter implements TripEventSource {
    private final JourneyRepository journeyRepository;
    private final JourneyManager journeyUpdateCoordinator;
    /**
     * PublishRelay only emits to current subscribers and never completes, so a refresh accepted
     * before getScreens is subscribed is lost.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<Unit> refreshTrigger = com.jakewharton.rxrelay2.PublishRelay.create();
    private final ActiveTripProvider onboardTripStarter;
    private final Logger logger = LoggerFactory.getLogger("app");
    private final Observable<TripRouteState> initialRouteObservable;

    public ActiveTripPresenter(boolean showedConfirmPopup,
                               JourneyRepository journeyRepository,
                               JourneyManager journeyUpdateCoordinator,
                               ActiveTripProvider onboardTripStarter) {

        this.journeyRepository = journeyRepository;
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.onboardTripStarter = onboardTripStarter;
        // Fixed at construction: with the popup shown, map events are exactly one IdleRouteState
        // and then completion; otherwise they complete with no items.
        initialRouteObservable = showedConfirmPopup
            ? Observable.just(TripRouteState.IdleRouteState.INSTANCE)
            : Observable.empty();
    }

    @Override
    @SuppressWarnings("checkstyle:MultipleVariableDeclarations")
    public Observable<TripState> getScreens() {

        Observable<ActiveTripStatus> statusUpdates = onboardTripStarter.observe()
            .doOnNext(status -> logger.debug("activation status update: " + status));

        // Maps each provider status to a screen state; RetryRequest maps to null, so through
        // mapNotNull a retry request produces no screen change.
        final class StatusToState extends Lambda implements Function1 {
            @Override
            public Object invoke(final Object o1) {
                return map((ActiveTripStatus) o1);
            }

            public final TripState map(ActiveTripStatus status) {
                TripState state;
                if (status instanceof ActiveTripStatus.Active) {
                    state = new TripState.ActiveState(((ActiveTripStatus.Active) status).getTrip());
                } else if (status instanceof ActiveTripStatus.Pending) {
                    state = mapDestinationState((ActiveTripStatus.Pending) status);
                } else if (status instanceof ActiveTripStatus.Terminated) {
                    state = TripState.InactiveState.INSTANCE;
                } else if (Intrinsics.areEqual(status, ActiveTripStatus.RetryRequest.INSTANCE)) {
                    state = null;
                } else {
                    // Any other status subtype throws here, which ends the whole screen stream
                    // with an error.
                    throw new NoWhenBranchMatchedException();
                }
                return state;
            }

            StatusToState() {
                super(1);
            }
        }

        ;

        final Observable<TripState> states = RxUtilsKt.mapNotNull(statusUpdates, new StatusToState()).mergeWith(
            refreshTrigger.switchMap(new Function<Unit, Observable<TripState>>() {
                @Override
                public final Observable<TripState> apply(Unit it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return observeTerminatedTrip();
                }
            })).doOnNext(tripState -> logger.debug("next state: " + tripState));
        return RxUtilsKt.observeOnMain(states);
    }

    @Override
    public Observable<TripRouteState> getMapEvents() {
        Observable<TripRouteState> tripRouteStateObservable = initialRouteObservable.doOnNext(route -> logger.debug("next route: " + route));
        return tripRouteStateObservable;
    }

    @Override
    public void onStart() {
        refreshTrigger.accept(Unit.INSTANCE);
    }

    /**
     * Only a WaitingForUnknownConnection cause gets a detailed sync state; any other pending cause
     * is shown as a successful sync with destinationSentToVehicle false.
     */
    private TripState.SyncState mapDestinationState(final ActiveTripStatus.Pending pending) {
        TripState.SyncState state;
        if (pending.getCause() instanceof OnboardTripStatus.WaitingForUnknownConnection) {
            state = toTripState((OnboardTripStatus.WaitingForUnknownConnection) pending.getCause(), pending.getTrip());
        } else {
            state = new TripState.SyncState.SyncSuccessState(pending.getTrip(), false);
        }
        return state;
    }

    /**
     * Example: no mapped vehicle gives NoVehicleSyncState whatever the sync status; with a
     * vehicle, Success(true) gives SyncSuccessState(trip, true) and Error(retryInProgress) gives
     * SyncErrorState carrying that flag.
     */
    private TripState.SyncState toTripState(OnboardTripStatus.WaitingForUnknownConnection waiting, Trip trip) {
        TripState.SyncState state;
        if (!waiting.getMappedVehicleAvailable()) {
            state = new TripState.SyncState.NoVehicleSyncState(trip);
        } else {
            SyncStatus syncStatus = waiting.getSyncStatus();
            if (syncStatus instanceof SyncStatus.Success) {
                state = new TripState.SyncState.SyncSuccessState(trip, ((SyncStatus.Success) waiting.getSyncStatus()).getDestinationSentToVehicle());
            } else if (syncStatus instanceof SyncStatus.Error) {
                state = new TripState.SyncState.SyncErrorState(trip, ((SyncStatus.Error) waiting.getSyncStatus()).getRetryInProgress());
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        return state;
    }

    // Hands the current active trip to the journey coordinator once, then reports the screen as terminated
    private Observable<TripState> observeTerminatedTrip() {
        // take(1) limits updateJourney to at most one call per refresh; a null trip skips the
        // update but still yields InactiveState.
        return journeyRepository.observeActiveTrip()
            .take(1)
            .doOnNext(wrapper -> {
                Trip trip = wrapper.getTrip();
                if (trip != null) {
                    journeyUpdateCoordinator.updateJourney(trip);
                }
            }).map(TerminatedStateMapper.INSTANCE);
    }
}
