/*
 * Carries out vehicle commands sent from the watch: each method checks that the request's payload
 * names an active vehicle, records an analytics event, and then either returns a response at once
 * (findVehicle, getFuelStatus) or starts an RxJava call whose outcome is pushed to a shared relay
 * and to a local notification (sendDestination and the two refresh methods). Callers of the void
 * methods must subscribe to observeResults() before calling, because the relay does not replay.
 * Invalid requests to the void methods emit their error at once on the caller's thread. Results of
 * the async calls arrive later on the UI scheduler.
 */
package de.torvatec.connected.lib.gear_watch.commands;

import android.annotation.SuppressLint;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.gear_watch.model.GearWatchAction;
import de.torvatec.connected.lib.gear_watch.model.VehicleProfile;
import de.torvatec.connected.lib.gear_watch.model.WatchStatus;
import de.torvatec.connected.lib.gear_watch.service.ResponseProvider;
import de.torvatec.connected.lib.gear_watch.response.Destination;
import de.torvatec.connected.lib.gear_watch.response.GearWatchResponse;
import de.torvatec.connected.lib.gear_watch.request.GearWatchRequest;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.notifications.local.gearwatch.actions.GearActionNotifier;
import de.torvatec.connected.lib.trips.sharing.LocationSender;
import de.torvatec.connected.lib.vehicle.finder.VehicleFinder;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

import io.reactivex.Observable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static de.torvatec.connected.lib.gear_watch.model.GearWatchAction.FUEL_STATUS;
import static de.torvatec.connected.lib.gear_watch.model.GearWatchAction.FUEL_STATUS_REFRESH;
import static de.torvatec.connected.lib.gear_watch.model.GearWatchAction.SEND_TO_VEHICLE;
import static de.torvatec.connected.lib.gear_watch.model.GearWatchAction.VEHICLE_FINDER;
import static de.torvatec.connected.lib.gear_watch.model.GearWatchAction.VEHICLE_FINDER_REFRESH;

/**
 * Contains commands executing logic
 */
public class GearCommandHandler implements GearCommandService {

    private static final Logger logger = LoggerFactory.getLogger("console");

    private VehicleStatusService vehicleStatusService;

    private VehicleFinder vehicleFinderService;

    private LocationSender destinationService;

    private Analytics analyticsSender;

    private LocationSource2 accountProvider;

    private ResponseProvider messageFactory;

    private GearActionNotifier statusPublisher;

    private SchedulerProvider schedulers;

    /**
     * Never terminates and keeps no history, so responses emitted while nobody is subscribed are
     * lost. Every void command and every emit helper writes to this one relay.
     */
    private com.jakewharton.rxrelay2.PublishRelay<GearWatchResponse> resultSubject = com.jakewharton.rxrelay2.PublishRelay.create();

    public GearCommandHandler(VehicleStatusService vehicleStatusService, VehicleFinder vehicleFinderService, LocationSender destinationService, LocationSource2 accountProvider,
                              ResponseProvider messageFactory, GearActionNotifier statusSender, Analytics analyticsSender, SchedulerProvider schedulers) {
        this.vehicleStatusService = vehicleStatusService;
        this.vehicleFinderService = vehicleFinderService;
        this.destinationService = destinationService;
        this.accountProvider = accountProvider;
        this.messageFactory = messageFactory;
        this.statusPublisher = statusSender;
        this.analyticsSender = analyticsSender;
        this.schedulers = schedulers;
    }

    @Override
    @SuppressLint("RxLeakedSubscription")
    public void sendDestination(GearWatchRequest request) {
        // A request passes only when its type is SEND_TO_VEHICLE and its payload holds both an
        // upcoming trip and an active vehicle.
        if (isValidDestinationRequest(request)) {
            analyticsSender.track(AnalyticsEvent.SAMSUNG_GEAR_SEND_TO_VEHICLE);
            VehicleProfile vehicle = request.getPayload().getActiveVehicle();
            Destination destination = request.getPayload().getUpcomingTrip();
            // The send runs on the background scheduler and its callbacks run on the UI scheduler.
            // The returned disposable is not kept, so nothing in this class cancels the call once
            // it has started.
            destinationService.sendLocation(vehicle.getVehicleId(), destination)
                    .subscribeOn(schedulers.backgroundScheduler())
                    .observeOn(schedulers.uiScheduler())
                    .subscribe(() -> emitSendToVehicleResponse(SEND_TO_VEHICLE), new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onSendError(throwable);
                        }

                        void onSendError(Throwable throwable) {
                            // After logging, the watch still gets an error response through the
                            // relay and a failure notification.
                            logger.warn("Could not send destination to vehicle inbox", throwable);
                            emitError(SEND_TO_VEHICLE);
                        }
                    });
        } else {
            // No analytics event is tracked for a rejected request; the error response and the
            // notification are sent before this method returns.
            emitError(SEND_TO_VEHICLE);
        }
    }

    @Override
    public GearWatchResponse findVehicle(GearWatchRequest request) {
        // Builds the response without any network call. No notification is sent and nothing is
        // pushed to the relay; the response is only returned.
        if (hasVehicleTarget(request)) {
            analyticsSender.track(AnalyticsEvent.SAMSUNG_GEAR_VEHICLE_FINDER);
            String vehicleId = request.getPayload().getActiveVehicle().getVehicleId();
            return messageFactory.vehicleFinderResponse(vehicleId);
        } else {
            // An invalid request gets its error as the return value only, unlike the void methods,
            // which push it to the relay.
            return messageFactory.errorResponse(VEHICLE_FINDER);
        }
    }

    @Override
    @SuppressLint("RxLeakedSubscription")
    public void refreshVehicleFinder(GearWatchRequest request) {
        if (hasVehicleTarget(request)) {
            analyticsSender.track(AnalyticsEvent.SAMSUNG_GEAR_REFRESH_VEHICLE_FINDER);
            final String vehicleId = request.getPayload().getActiveVehicle().getVehicleId();
            // The phone location from getLatLng() is read right away on the caller's thread,
            // because arguments are evaluated before subscribeOn takes effect.
            vehicleFinderService.findVehicle(vehicleId, accountProvider.getLatLng())
                    .subscribeOn(schedulers.backgroundScheduler())
                    .observeOn(schedulers.uiScheduler())
                    .subscribe(new io.reactivex.functions.Consumer<VehicleStatus>() {
                        @Override
                        public void accept(VehicleStatus vehicleStatus) throws Exception {
                            onRefreshSuccess(vehicleStatus);
                        }

                        void onRefreshSuccess(VehicleStatus status) {
                            // The received status is not used; the response is rebuilt from the
                            // captured vehicleId alone.
                            emitVehicleFinder(vehicleId);
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onRefreshError(throwable);
                        }

                        void onRefreshError(Throwable throwable) {
                            // The throwable is dropped without logging, unlike the send path; only
                            // the action tells the watch that the refresh failed.
                            emitError(VEHICLE_FINDER_REFRESH);
                        }
                    });
        } else {
            emitError(VEHICLE_FINDER_REFRESH);
        }
    }

    @Override
    public GearWatchResponse getFuelStatus(GearWatchRequest request) {
        if (hasVehicleTarget(request)) {
            analyticsSender.track(AnalyticsEvent.SAMSUNG_GEAR_FUEL_STATUS);
            String vehicleId = request.getPayload().getActiveVehicle().getVehicleId();
            // Synchronous counterpart of refreshFuelStatus: the response comes from
            // messageFactory, and nothing is pushed to the relay.
            return messageFactory.fuelStatusResponse(vehicleId);
        } else {
            return messageFactory.errorResponse(FUEL_STATUS);
        }
    }

    @Override
    @SuppressLint("RxLeakedSubscription")
    public void refreshFuelStatus(GearWatchRequest request) {
        if (hasVehicleTarget(request)) {
            analyticsSender.track(AnalyticsEvent.SAMSUNG_GEAR_REFRESH_FUEL_STATUS);
            final String vehicleId = request.getPayload().getActiveVehicle().getVehicleId();
            // Runs on the background scheduler, and its result is delivered on the UI scheduler
            // like the other refresh.
            vehicleStatusService.requestStatus(vehicleId, false)
                    .subscribeOn(schedulers.backgroundScheduler())
                    .observeOn(schedulers.uiScheduler())
                    .subscribe(new io.reactivex.functions.Consumer<VehicleStatus>() {
                        @Override
                        public void accept(VehicleStatus vehicleStatus) throws Exception {
                            onRefreshSuccess(vehicleStatus);
                        }

                        void onRefreshSuccess(VehicleStatus status) {
                            // As in the vehicle-finder refresh, the status value is ignored and
                            // the response is built from vehicleId.
                            emitFuelStatus(vehicleId);
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onRefreshError(throwable);
                        }

                        void onRefreshError(Throwable throwable) {
                            emitError(FUEL_STATUS_REFRESH);
                        }
                    });
        } else {
            emitError(FUEL_STATUS_REFRESH);
        }
    }

    @Override
    public Observable<GearWatchResponse> observeResults() {
        // Returns the relay itself, typed as an Observable. Each subscriber sees only the
        // responses emitted after it subscribed.
        return resultSubject;
    }


    /**
     * A null payload yields false rather than an exception, but a null request throws a
     * NullPointerException.
     */
    private boolean isValidDestinationRequest(GearWatchRequest request) {
        boolean correctAction = request.getRequestType() == SEND_TO_VEHICLE;
        WatchStatus payload = request.getPayload();
        boolean hasUpcomingTrip = payload != null && payload.getUpcomingTrip() != null;
        boolean hasActiveVehicle = payload != null && payload.getActiveVehicle() != null;
        return correctAction && hasUpcomingTrip && hasActiveVehicle;
    }

    /**
     * Only the presence of a vehicle is checked. A vehicle whose id is null still passes, and that
     * null id is handed on.
     */
    private boolean hasVehicleTarget(GearWatchRequest request) {
        WatchStatus payload = request.getPayload();
        return payload != null && payload.getActiveVehicle() != null;
    }

    /**
     * Pushes the error response to the relay first, then sends a notification marked as failed for
     * the same action.
     */
    private void emitError(GearWatchAction action) {
        GearWatchResponse toEmit = messageFactory.errorResponse(action);
        resultSubject.accept(toEmit);
        statusPublisher.sendNotification(action, false);
    }

    private void emitSendToVehicleResponse(GearWatchAction action) {
        // Any other action is ignored, so no response and no notification are sent for it.
        if (action == SEND_TO_VEHICLE) {
            GearWatchResponse toEmit = messageFactory.sendToVehicleResponse();
            resultSubject.accept(toEmit);
            statusPublisher.sendNotification(SEND_TO_VEHICLE, true);
        }
    }

    /**
     * The vin argument is the active vehicle's id, passed through from refreshVehicleFinder.
     */
    private void emitVehicleFinder(String vin) {
        GearWatchResponse toEmit = messageFactory.vehicleFinderRefreshResponse(vin);
        resultSubject.accept(toEmit);
        statusPublisher.sendNotification(VEHICLE_FINDER_REFRESH, true);
    }

    private void emitFuelStatus(String vin) {
        GearWatchResponse toEmit = messageFactory.fuelStatusRefreshResponse(vin);
        resultSubject.accept(toEmit);
        statusPublisher.sendNotification(FUEL_STATUS_REFRESH, true);
    }
}
