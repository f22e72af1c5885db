/*
 * Turns connected-vehicle status updates into trip telemetry events of type FIRST, ACTIVE and LAST
 * and hands them to the telemetry enqueuer. start subscribes to the vehicle listener service,
 * caches each status and pushes it into a relay. Two derived streams, one for brake-or-parked
 * changes and one for throttled coordinate changes, are merged into a single published source that
 * is connected only after its subscribers are attached. The mutable state field records whether a
 * trip is streaming: the first merged status, or the first one after a timeout, starts a trip, and
 * a disconnect ends it using the cached status.
 */
package de.torvatec.connected.lib.telemetry.manager;

import android.annotation.SuppressLint;

import com.sysalio.connected.car.data.DrivingGear;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.extensions.ObjectUtils;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.telemetry.services.TelemetryEnqueuer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observables.ConnectableObservable;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CarTelemetryManager implements de.torvatec.connected.lib.telemetry.manager.CarTelemetry {

    private final LoginState userProfile;
    private final CompositeDisposable disposables;
    private final TelemetryEnqueuer telemetryDispatcher;
    private final PublishRelay<A4AVehicleStatus> vehicleStatusRelay;
    private final Session2 eventsProvider;
    private final Logger logger;
    private final long throttleSeconds;
    private final long timeoutMinutes;
    /**
     * STREAMING between a FIRST and a LAST event, ENDED otherwise; it starts as ENDED so the first
     * status opens a trip.
     */
    private TripState state;
    /**
     * Published so the first-event and active-event subscribers share one subscription to the
     * merged streams; nothing flows until connect() is called in start.
     */
    private final ConnectableObservable<A4AVehicleStatus> mergedSource;
    /**
     * Latest status from the listener service, kept for login resends and for the LAST event; null
     * until the first status arrives.
     */
    private A4AVehicleStatus vehicleStatus;

    public CarTelemetryManager(LoginState userProfile,
                               TelemetryEnqueuer telemetryEventDispatcher,
                               Session2 eventsProvider,
                               CompositeDisposable disposables) {
        this.logger = LoggerFactory.getLogger("telemetry");
        this.timeoutMinutes = 2;
        this.throttleSeconds = 30;
        this.vehicleStatusRelay = PublishRelay.create();
        this.state = TripState.ENDED;
        this.userProfile = userProfile;
        this.telemetryDispatcher = telemetryEventDispatcher;
        this.eventsProvider = eventsProvider;
        this.disposables = disposables;
        mergedSource = Observable
                .merge(distinctConnectedStatus(), coordinateChangeStream())
                .publish();
    }

    @Override
    public void start(IA4AVehicleListenerService vehicleListenerService) {
        logger.debug("Telemetry - Car Telemetry Started");
        // These subscribers are attached before the connect() below, so the first merged status
        // reaches subscribeFirstEvent.
        disposables.addAll(subscribeFirstEvent(), subscribeActiveEvents(), subscribeUserLogin());
        // Caches the status before relaying it, so anything triggered through the relay finds it
        // as the latest cached status.
        disposables.addAll(vehicleListenerService.listenToConnectedVehicleStatus().subscribe(status -> {
                    vehicleStatus = status;
                    vehicleStatusRelay.accept(status);
                }, error -> logger.error("Error while fetching A4A vehicle status", error)),
                mergedSource.connect());

    }

    @Override
    public void stop() {
        logger.debug("Telemetry - Car Telemetry Stopped");
        // clear() disposes every subscription in the injected composite, including the published
        // connection, but leaves the composite usable for a later start; handleDisconnect then
        // sends LAST if a trip is still streaming.
        disposables.clear();
        handleDisconnect();
    }

    /**
     * Takes only the first merged status and sets state to STREAMING before enqueueing it as
     * FIRST; if the source ends without any status, the error handler only logs.
     */
    private Disposable subscribeFirstEvent() {
        //send firstEvent event
        return mergedSource
                .firstOrError()
                .doOnSuccess(status -> state = TripState.STREAMING)
                .subscribe(status -> {
                    logger.debug("Car Telem *** trip_status=STARTA4A *** [COORD] - " + status.coordinates() + " " + "[TANK_RANGE_REMAINING] - " +  status.getFuelRangeRemaining());
                    telemetryDispatcher.enqueueVehicleStatus(status, EventType.FIRST);
                }, err -> logger.error("Telemetry - Got an error on first event: " +  err.getMessage()));
    }

    /**
     * Handles every merged status after the first. Inside publish, a gap of more than two minutes
     * makes timeout fail, which runs handleDisconnect to send LAST and set ENDED. retry then
     * resubscribes to the shared stream without repeating skip(1), so the next status finds ENDED
     * and opens a new trip. Example: statuses at minutes 0, 1 and 4 give FIRST, ACTIVE, then LAST
     * when the timeout fires at 3, then FIRST at 4.
     */
    private Disposable subscribeActiveEvents() {
        return mergedSource
                .skip(1)
                .publish(shared -> shared
                        .timeout(timeoutMinutes, TimeUnit.MINUTES)
                        .doOnError(e -> handleDisconnect())
                        .retry())
                .subscribe(status -> {
                    if (state == TripState.ENDED) {
                        state = TripState.STREAMING;
                        logger.debug("Car Telem *** trip_status=STARTA4A *** [COORD] - " + status.coordinates() + " " + "[TANK_RANGE_REMAINING] - " +  status.getFuelRangeRemaining());
                        telemetryDispatcher.enqueueVehicleStatus(status, EventType.FIRST);
                    } else {
                        logger.debug("Car Telem [COORD] - " + status.coordinates() + " " + "[TANK_RANGE_REMAINING] - " +  status.getFuelRangeRemaining());
                        telemetryDispatcher.enqueueVehicleStatus(status, EventType.ACTIVE);
                    }
                }, e -> handleDisconnect());
    }

    private Disposable subscribeUserLogin() {
        return eventsProvider
                .loginEvents()
                .subscribe(unit -> {
                    // Reads the cached field once into a local so the null check and the enqueue
                    // use the same status.
                    final A4AVehicleStatus status = vehicleStatus;
                    if (status != null) {
                        logger.info("User logged in to an existing A4A connection -> updating telemetry");
                        telemetryDispatcher.enqueueVehicleStatus(status, EventType.ACTIVE);
                    } else {
                        logger.info("User logged in to an existing A4A connection but telemetry status was not received yet");
                    }
                }, e -> {
                    logger.warn("Handling user login in the A4A telemetry manager failed", e);
                }
        );
    }

    // Emits a status whenever the braking/parked state changes, skipping the initial one
    private Observable<A4AVehicleStatus> distinctConnectedStatus() {
        // Example: brake flags off, off, on, on, off leave distinctUntilChanged as off, on, off,
        // and skip(1) reduces that to on, off. Statuses that arrive while the account is not
        // linked are dropped before the comparison.
        return RxUtilsKt
                .subscribeOnIO((Observable<A4AVehicleStatus>)vehicleStatusRelay)
                .filter(a -> userProfile.isAccountLinked())
                .distinctUntilChanged((previous, current) -> isSameBrakeState(previous, current))
				.skip(1);
    }

    // Emits throttled statuses that carry coordinates, only when the coordinates change
    private Observable<A4AVehicleStatus> coordinateChangeStream() {
        // throttleLatest emits the first status at once, then at most the newest one per 30-second
        // window. distinctUntilChanged then drops a status whose coordinates equal the last one
        // emitted, even if other readings such as fuel range changed.
        return vehicleStatusRelay
                .filter(a -> userProfile.isAccountLinked())
                .filter(CoordinatesPredicate.instance)
                .throttleLatest(throttleSeconds, TimeUnit.SECONDS)
                .distinctUntilChanged((previous, current) -> hasSameCoordinates(previous, current));
    }

    /**
     * A null gear counts as not parked, and a null brake reading counts as not braking.
     */
    private boolean isBrakingOrParked(A4AVehicleStatus status) {
        final DrivingGear gear = status.getGear();
        final boolean parked = gear != null && gear == DrivingGear.P;
        final Boolean brakeIsOn = status.getBrakeIsOn();
        return (brakeIsOn != null ? brakeIsOn.booleanValue() : false) || parked;
    }

    private boolean isSameBrakeState(A4AVehicleStatus previous, A4AVehicleStatus current) {
        return isBrakingOrParked(previous) == isBrakingOrParked(current);
    }

    /**
     * Compares with null-safe equals; the coordinates are non-null here because
     * CoordinatesPredicate filters first.
     */
    private boolean hasSameCoordinates(A4AVehicleStatus previous, A4AVehicleStatus current) {
        return Intrinsics.areEqual(previous.coordinates(), current.coordinates());
    }

    // Sends the last known status as the trip's end event if a trip is still streaming
    @SuppressLint("RxLeakedSubscription")
    private void handleDisconnect() {
        // Needs a cached status and a streaming trip, so repeated calls, such as a timeout
        // followed by stop, send only one LAST per trip.
        if (ObjectUtils.isNotNull(vehicleStatus) && state != TripState.ENDED) {
            // No scheduler is used, so the chain runs synchronously on subscribe and state is
            // ENDED when this method returns; the subscription is not added to disposables, so the
            // clear() in stop does not cancel it.
            Observable
                    .just(vehicleStatus)
                    .flatMapCompletable(lastStatus -> {

                        logger.debug("Stream disconnect event *** trip_status=ENDA4A *** [COORD] - " + lastStatus.coordinates() + " " + "[TANK_RANGE_REMAINING] - " +  lastStatus.getFuelRangeRemaining());

                        state = TripState.ENDED;

                        return Completable.fromCallable(() -> {
                            telemetryDispatcher.enqueueVehicleStatus(lastStatus, EventType.LAST);
                            return Unit.INSTANCE;
                        });

                    }).subscribe(
                            () -> logger.debug("Telemetry - A4A disconnect event finished successfully"),
                            e -> {
                                logger.debug("Telemetry - Error sending last disconnect event");
                            }
                    );
        }
    }

    /**
     * Trip phase held in state.
     */
    public enum TripState {
        STREAMING,
        ENDED
    }

    /**
     * Kind of event sent with each enqueued status: FIRST opens a trip, ACTIVE updates it and LAST
     * closes it.
     */
    public enum EventType {
        FIRST,
        ACTIVE,
        LAST
    }
}
