/*
 * Sends destinations from the app to the active vehicle through RemoteService.sendPoi and reports
 * each attempt as a local SEND_TO_CAR notification. Entry points look up the vehicle in
 * VehicleRepository and convert destinations with RemoteTripConverter. They then reach the
 * overload that runs sendPoi on the background scheduler. Each send owns one
 * RemoteNotificationData that moves from INITIATED to EXECUTED or NOT_EXECUTED, and updateStatus
 * decides when a change is shown.
 */
package de.torvatec.connected.lib.trips.sharing;

import com.torvatec.remote.remoteCommunication.errors.domain.ServerUnavailableError;
import com.torvatec.remote.remoteCommunication.model.DealerLocation;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.notifications.local.remote.data.RemoteNotificationData;
import de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.trip.mapping.RemoteTripConverter;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper around the carCloud Api.
 * This is where we send location from the app to the vehicle.
 */
public class VehicleLocationSender implements LocationSender {

    private RemoteService remoteService;
    private VehicleRepository vehicleProvider;
    private RemoteTripConverter requestMapper;
    private SchedulerProvider schedulers;
    private RemoteNotificationHandler notifier;
    private CarCloudHelper carCloudSettings;

    public VehicleLocationSender(RemoteService remoteService,
                                 VehicleRepository vehicleProvider,
                                 RemoteNotificationHandler notifier,
                                 RemoteTripConverter requestMapper,
                                 CarCloudHelper carCloudSettings,
                                 SchedulerProvider schedulers) {
        this.remoteService = remoteService;
        this.vehicleProvider = vehicleProvider;
        this.requestMapper = requestMapper;
        this.schedulers = schedulers;
        this.notifier = notifier;
        this.carCloudSettings = carCloudSettings;
    }

    /**
     * Pushes the given Navigation Destination to the active Vehicle
     */
    public Completable sendDestination(Destination destination){
        // Without an active vehicle, a NOT_EXECUTED notification is forced to show and the
        // returned Completable fails without sending anything.
        if (getActiveVehicle() != null)
            return sendLocation(getActiveVehicle().getVin(), destination);
        else {
            RemoteNotificationData notificationData = new RemoteNotificationData(RemoteServiceType.SEND_TO_CAR, RemoteExecutionStatus.NOT_EXECUTED);
            updateStatus(notificationData, RemoteExecutionStatus.NOT_EXECUTED, true);
            return Completable.error(new Throwable("Cannot send location to car. No active vehicle"));
        }
    }

    @Override
    public Completable sendTrip(Trip trip) {
        // the trip is transformed to multiple trips,
        // using all the points as destinations.
        if(carCloudSettings.isActivated()){
            List<Completable> allCompletables = new ArrayList<>();
            allCompletables.add(sendDestination(trip.getFinalDestination()));
            for (Destination destination : trip.getIntermediateDestinations()){
                allCompletables.add(sendDestination(destination));
            }
            return Completable.concat(allCompletables);
        }else {
            // Intermediate stops are ignored here; only the final destination is sent.
            return sendDestination(trip.getFinalDestination());
        }
    }

    @Override
    public Completable sendLocation(String vin, de.torvatec.connected.lib.gear_watch.response.Destination requestInputLocation) {
        // The watch-side destination is converted by requestMapper before it is sent to the given
        // VIN.
        return sendLocation(vin, requestMapper.toRemoteTrip(requestInputLocation));
    }

    @Override
    public boolean isAvailable() {
        // isAvailable checks that the vehicle supports send-POI, while isEnabled checks that the
        // feature is activated. Both return false when there is no active vehicle.
        return getActiveVehicle() != null && getActiveVehicle().supportsSendPoi();
    }

    @Override
    public boolean isEnabled() {
        return getActiveVehicle() != null && getActiveVehicle().isSendPoiActivated();
    }

    private Completable sendLocation(String vin, Destination destination) {
        return sendLocation(vin, requestMapper.toRemoteTrip(destination));
    }

    private Completable sendLocation(String vin, DealerLocation dealer) {
        // The callbacks below share this object, so its status tracks this one send.
        final RemoteNotificationData notificationData = new RemoteNotificationData(RemoteServiceType.SEND_TO_CAR, RemoteExecutionStatus.INITIATED);
        if (vin != null && dealer != null) {
            // The notification is forced because the status already equals INITIATED, and
            // updateStatus would otherwise skip it. This fires when the method is called, before
            // any subscription.
            updateStatus(notificationData, RemoteExecutionStatus.INITIATED, true);
            return remoteService
                    .sendPoi(vin, dealer)
                    .subscribeOn(this.schedulers.backgroundScheduler())
                    .doOnComplete(new Action() {
                        @Override
                        public void run() {
                            // This notification shows without forcing because EXECUTED differs
                            // from the stored INITIATED.
                            updateStatus(notificationData, RemoteExecutionStatus.EXECUTED, false);
                        }
                    })
                    //in case it fails the error is emitted again with a readable message.
                    .onErrorResumeNext(new Function<Throwable, Completable>() {
                        @Override
                        public Completable apply(Throwable throwable) throws Exception {
                            String errorMessage;
                            // Only the text is kept: ServerUnavailableError gives its description,
                            // and any other error gives its localized message. The original error
                            // type is dropped.
                            if (throwable instanceof ServerUnavailableError) {
                                ServerUnavailableError e = (ServerUnavailableError) throwable;
                                errorMessage = e.getDescription();
                            } else {
                                errorMessage = throwable.getLocalizedMessage();
                            }
                            updateStatus(notificationData, RemoteExecutionStatus.NOT_EXECUTED, false);
                            return Completable.error(new Throwable(errorMessage));
                        }
                    });
        } else {
            // A null VIN or a null converted location fails at once with a forced NOT_EXECUTED
            // notification.
            updateStatus(notificationData, RemoteExecutionStatus.NOT_EXECUTED, true);
            return Completable.error(new Throwable("Cannot send location to car. Vehicle and/or location invalid"));
        }
    }

    private void updateStatus(RemoteNotificationData notificationData, RemoteExecutionStatus status, boolean shouldNotify) {
        // A notification shows when forced or when the status changes. For example, stored
        // INITIATED followed by EXECUTED shows even with shouldNotify false, while a repeated
        // status without forcing is dropped.
        if (shouldNotify || notificationData.getStatus() != status) {
            notificationData.setStatus(status);
            notifier.showNotification(notificationData);
        }
    }

    private Vehicle getActiveVehicle() {
        return vehicleProvider.getActiveVehicle();
    }
}
