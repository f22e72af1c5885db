/*
 * Handles the retry action of a remote service notification off the main thread. Dependencies are
 * injected at creation. Each intent that carries notification data and the RETRY action cancels
 * that notification, looks up the active vehicle and requests its status. Unless the status
 * reports the vehicle as moving, the stored service type picks a light flash, horn or door lock
 * command. That command runs on the background scheduler and is observed on the UI scheduler, and
 * failures are shown as toasts.
 */
package de.torvatec.connected.lib.remote_services.services;

import android.app.IntentService;
import android.content.Intent;
import android.widget.Toast;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.RemoteEventType;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.injection.AppInjector;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler;
import de.torvatec.connected.lib.notifications.local.remote.data.RemoteNotificationData;
import de.torvatec.connected.lib.remote_services.events.ServiceTypeHolderException;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoteNotificationActionIntentService extends IntentService {

    /**
     * Logs to the shared logger named "app" rather than one named after this class.
     */
    private static final Logger logger = LoggerFactory.getLogger("app");

    public RemoteNotificationActionIntentService() {
        // IntentService uses this name for its worker thread.
        super(RemoteNotificationActionIntentService.class.getSimpleName());
    }

    /**
     * The injected fields stay null until onCreate runs the injector, so nothing may read them
     * earlier.
     */
    @Inject
    RemoteServiceCommands remoteServiceCommands;
    @Inject
    VehicleRepository vehicleSelector;
    @Inject
    RemoteNotificationHandler localNotificationManager;
    @Inject
    SchedulerProvider schedulers;
    @Inject
    VehicleStatusService remoteServiceClient;

    /**
     * Holds the subscription to the vehicle status request made for a retry.
     */
    @Inject
    CompositeDisposable disposables;

    @Override public void onCreate() {
        super.onCreate();
        AppInjector appComponent = AppComponentHolder.getInstance().getAppComponent();
        // onCreate runs before any onHandleIntent call, so the fields are filled before an intent
        // is handled.
        appComponent.inject(this);
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time.
     */
    @Override protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        RemoteNotificationData notificationData = intent.getParcelableExtra("REMOTE_NOTIFICATION");
        // An intent without the parcelable extra is ignored, whatever its action.
        if (notificationData == null) {
            return;
        }
        // Only an action string equal to "RETRY" starts work, and other actions do nothing.
        if (RetryAction.RETRY.name().equals(action)) {
            // The notification is cancelled before the vehicle is checked, so it disappears even
            // if the retry then fails.
            localNotificationManager.cancelNotification(notificationData.getNotificationId());
            Vehicle vehicle = vehicleSelector.getActiveVehicle();
            // With no active vehicle or no VIN, the generic not-executed toast is shown and no
            // request is made.
            if(vehicle!=null && vehicle.getVin()!=null) {
                final String vin = vehicle.getVin();

                // The status is fetched first so that a vehicle in motion can be detected before
                // any command is sent.
                disposables.add(remoteServiceClient.requestStatus(vin, false)
                        .subscribe(new Consumer<VehicleStatus>() {
                            @Override
                            public void accept(VehicleStatus vehicleStatus) throws Exception {
                                onVehicleStatus(vehicleStatus);
                            }

                            public void onVehicleStatus(VehicleStatus vehicleStatus) throws Exception {
                                // A status whose update reason is VEHICLE_MOVING blocks the
                                // command and shows the driving warning instead.
                                if (vehicleStatus.getUpdateReason() != RemoteEventType.VEHICLE_MOVING) {
                                    Observable<ExecutionStatus> connectServiceResultObservable = null;
                                    // For example, DOOR_LOCK maps to lockDoors(vin). Any service
                                    // type other than the three listed leaves the observable null,
                                    // so no command is sent.
                                    switch (notificationData.getServiceType()) {
                                        case LIGHT_FLASH:
                                            logger.debug("Sending light flash retry notification");
                                            localNotificationManager.cancelNotification(notificationData.getNotificationId());
                                            connectServiceResultObservable = remoteServiceCommands.flashLights(vin);
                                            break;
                                        case HORN_BLOW:
                                            logger.debug("Sending horn blow retry notification");
                                            localNotificationManager.cancelNotification(notificationData.getNotificationId());
                                            connectServiceResultObservable = remoteServiceCommands.blowHorn(vin);
                                            break;
                                        case DOOR_LOCK:
                                            logger.debug("Sending door lock retry notification");
                                            localNotificationManager.cancelNotification(notificationData.getNotificationId());
                                            connectServiceResultObservable = remoteServiceCommands.lockDoors(vin);
                                            break;
                                    }
                                    if (connectServiceResultObservable != null) {
                                        // The observer shows toasts, so results are delivered on
                                        // the UI scheduler while the command runs on the
                                        // background scheduler.
                                        connectServiceResultObservable.subscribeOn(schedulers.backgroundScheduler())
                                                .observeOn(schedulers.uiScheduler())
                                                .subscribe(createObserver());
                                    }
                                } else {
                                    logger.warn("Tried to execute remote service while driving");
                                    // Toasts use the application context because the service has
                                    // no activity.
                                    Toast.makeText(getApplicationContext(), getString(R.string.remote_service_error_cannot_be_performed_when_driving), Toast.LENGTH_LONG).show();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onError(throwable);
                            }

                            public void onError(Throwable throwable) throws Exception {
                                // Any failure of the status request is logged and reported with
                                // the generic not-executed toast.
                                logger.warn("Unable to execute remote service", throwable);
                                Toast.makeText(getApplicationContext(), getString(R.string.remote_service_generic_not_executed), Toast.LENGTH_LONG).show();
                            }
                        }));
            }else{
                Toast.makeText(getApplicationContext(), getString(R.string.remote_service_generic_not_executed), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds the observer for a command result. Only an error of type ServiceTypeHolderException
     * produces a toast, the parallel-execution message. Other errors, emitted statuses and
     * completion cause no visible effect.
     */
    private Observer<ExecutionStatus> createObserver() {
        return new Observer<ExecutionStatus>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ExecutionStatus executionStatus) {
                onStatus(executionStatus);
            }

            public void onStatus(ExecutionStatus executionStatus) {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServiceTypeHolderException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.remote_service_cannot_be_executed_in_parallel_details), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * The incoming intent action is compared with RETRY.name(), so senders must set the action to
     * exactly "RETRY".
     */
    public enum RetryAction {
        RETRY
    }
}
