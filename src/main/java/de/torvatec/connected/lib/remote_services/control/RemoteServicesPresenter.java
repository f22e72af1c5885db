/*
 * Presenter that turns vehicle data, network state and remote-command streams into relays a view
 * subscribes to, and turns view clicks into remote commands or display states. init fills the
 * BehaviorRelay flags from the active vehicle and builds the prepare-vehicle stream; start opens
 * the subscriptions, all held in one CompositeDisposable that stop clears. Command streams run on
 * the background scheduler, are observed on the UI scheduler and end in one of two observer
 * factories. On success these publish HIDE_ALL_USER_NOTIFICATIONS plus a finished signal; the
 * ExecutionStatus observer routes failures through handleRemoteServiceError to displayState and
 * the error relay. Methods that send a command for a vehicle look up the active vehicle each time
 * and only log when none is set.
 */
package de.torvatec.connected.lib.remote_services.control;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import com.torvatec.remote.remoteCommunication.errors.vehicle.VehicleError;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.torvatec.remote.remoteCommunication.factory.TimeFactory;
import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.PositionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.ClimateTimer;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.RemoteServicesState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.cararea.remote.RemoteCommandSender;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.TimestampFormatter;
import de.torvatec.connected.lib.connected_command.service.ConnectedCommandAvailability;
import de.torvatec.connected.lib.ae.display.ServiceDisplay;
import de.torvatec.connected.lib.preparevehicle.model.PrepareMyVehicleSettings;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleFeatureStatus;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleState;
import de.torvatec.connected.lib.preparevehicle.viewmodel.PrepareVehicleViewModel;
import de.torvatec.connected.lib.remote360.logic.CompatibilityCheck;
import de.torvatec.connected.lib.remote_services.events.PictureServiceStatus;
import de.torvatec.connected.lib.remote_services.events.RemoteErrorCauseException;
import de.torvatec.connected.lib.remote_services.events.RemoteFailureCauseException;
import de.torvatec.connected.lib.remote_services.events.RemoteServiceErrorViewState;
import de.torvatec.connected.lib.remote_services.events.ServiceStatusException;
import de.torvatec.connected.lib.remote_services.events.ServiceTypeException;
import de.torvatec.connected.lib.remote_services.events.ServiceTypeHolderException;
import de.torvatec.connected.lib.remote_services.events.TimerType;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.remote_services.services.RemoteStatusSource;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.wifi.NetworkMonitor;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static de.torvatec.connected.lib.actions.RemoteServicesState.*;
import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.*;

public class RemoteServicesPresenter implements RemoteServicesView {

    /**
     * The logger is named "app" rather than after this class, so entries from here share that name
     * with the rest of the app.
     */
    private static final Logger logger = LoggerFactory.getLogger("app");

    private final RemoteServiceCommands remoteServicesService;
    private final SchedulerProvider schedulers;
    private final CompositeDisposable disposables;
    private final Analytics tracker;
    /**
     * Minimum lead a picked climate timer needs over the current minute; isTimerValid rejects
     * times from the current minute up to this offset.
     */
    private final long timeToleranceMillis;
    private final VehicleStatusService vehicleStatusService;
    private final RemoteCommandSender activationService;
    private final ConnectedCommandAvailability connectedCommandService;
    private final TimeFactory climateService;
    private final CompatibilityCheck remote360Service;
    private final ServiceDisplay serviceNameMapper;
    private final AddressFormatter addressResolver;
    private final Geocoder2 geocoder;
    private final DateTimeFormatter positionFormatter;
    private final RemoteStatusSource chargingService;
    private final PrepareVehicleViewModel prepareVehicleService;
    private final Resources resources;
    private final VehicleRepository vehicleRepository;
    /**
     * PublishRelays deliver only to subscribers present at the moment of accept, so a one-shot
     * event such as a finished command or an error state is lost if the view is not subscribed
     * when it fires.
     */
    private PublishRelay<Unit> serviceFinished = PublishRelay.create();
    private PublishRelay<RemoteServiceErrorViewState> serviceRequest = PublishRelay.create();

    /**
     * Main channel to the view: most click handlers and the command observers push a
     * RemoteServicesState here.
     */
    private PublishRelay<RemoteServicesState> displayState = PublishRelay.create();

    /**
     * Receives only the retry state built by onRetryRequested, while failures go to
     * serviceRequest.
     */
    private PublishRelay<RemoteServiceErrorViewState> lastRequest = PublishRelay.create();

    private PublishRelay<String> carAreaText = PublishRelay.create();

    /**
     * BehaviorRelays replay their latest value to each new subscriber, so the view still sees a
     * flag pushed by init before it subscribed; before the first accept a subscriber receives
     * nothing.
     */
    private BehaviorRelay<Boolean> lockEnabled = BehaviorRelay.create();
    private BehaviorRelay<Boolean> unlockEnabled = BehaviorRelay.create();
    private BehaviorRelay<Boolean> hornEnabled = BehaviorRelay.create();
    private BehaviorRelay<Boolean> lightFlashEnabled = BehaviorRelay.create();
    private BehaviorRelay<Boolean> climateNowEnabled = BehaviorRelay.create();
    private BehaviorRelay<Boolean> climateTimerEnabled = BehaviorRelay.create();
    private BehaviorRelay<Boolean> climateResEnabled = BehaviorRelay.create();
    private BehaviorRelay<Boolean> chargingEnabled = BehaviorRelay.create();
    private BehaviorRelay<Boolean> remote360Enabled = BehaviorRelay.create();
    private BehaviorRelay<Boolean> preparedEnabled = BehaviorRelay.create();
    private BehaviorRelay<Boolean> chargingTimerEnabled = BehaviorRelay.create();
    private BehaviorRelay<Boolean> climateTimerResEnabled = BehaviorRelay.create();
    private BehaviorRelay<Boolean> timerOffsetValid = BehaviorRelay.create();
    private BehaviorRelay<Boolean> timerStateA = BehaviorRelay.create();
    private BehaviorRelay<Boolean> timerStateB = BehaviorRelay.create();
    private BehaviorRelay<Boolean> remoteServicesActive = BehaviorRelay.create();
    private BehaviorRelay<Boolean> doorLockSupported = BehaviorRelay.create();
    private BehaviorRelay<Boolean> doorUnlockSupported = BehaviorRelay.create();
    private BehaviorRelay<Boolean> hornBlowSupported = BehaviorRelay.create();
    private BehaviorRelay<Boolean> headlightFlashSupported = BehaviorRelay.create();
    private BehaviorRelay<Boolean> climateNowSupported = BehaviorRelay.create();
    private BehaviorRelay<Boolean> remoteEngineStartSupported = BehaviorRelay.create();
    private BehaviorRelay<Boolean> remoteEngineStartControlSupported = BehaviorRelay.create();
    private BehaviorRelay<Boolean> remote360Supported = BehaviorRelay.create();
    private BehaviorRelay<Boolean> remoteServicesSupported = BehaviorRelay.create();
    private BehaviorRelay<String> vehicleAddress = BehaviorRelay.create();

    /**
     * Written by updateAvailability whenever the connected-command availability stream emits.
     */
    private BehaviorRelay<Boolean> connectedCommandAvailable = BehaviorRelay.create();
    private BehaviorRelay<Boolean> chargingTimerAvailable = BehaviorRelay.create();
    private BehaviorRelay<Boolean> climateTimerAvailable = BehaviorRelay.create();
    /**
     * Holds the charging timer variant; onChargingTimerClicked reads it synchronously with
     * getValue to pick the analytics event.
     */
    private BehaviorRelay<TimerType> chargingTimerState = BehaviorRelay.create();

    /**
     * Starts as an empty stream and is replaced in init; observePrepareVehicleSettings reads the
     * field at call time, so a caller that subscribes before init gets a stream that completes
     * with no item.
     */
    private Observable<PrepareMyVehicleSettings> prepareVehicleState = Observable.empty();

    /**
     * Service type of the last failure that carried a type; publishServiceStatus updates it only
     * for non-null types, and onRetryRequested builds the retry message and icon from it.
     */
    private RemoteServiceType lastServiceType;
    /**
     * -1 means no pending action; setPendingAction stores an id and handlePendingAction runs it
     * once and resets it.
     */
    private int pendingClimateTimerAction = -1;

    /**
     * Starts false, so every network-guarded click shows DISPLAY_NO_NETWORK_CONNECTIVITY until the
     * network monitor first emits true after start.
     */
    private boolean networkAvailable = false;
    private NetworkMonitor networkMonitor;

    /**
     * Stores the collaborators only; nothing is read or subscribed until init and start. The
     * CompositeDisposable comes from the caller and collects every subscription this presenter
     * opens.
     */
    public RemoteServicesPresenter(RemoteServiceCommands remoteServicesService, VehicleRepository vehicleRepository, SchedulerProvider schedulers, RemoteCommandSender activationService,
                                   TimeFactory climateService, NetworkMonitor networkMonitor, VehicleStatusService vehicleStatusService, CompositeDisposable compositeDisposable, long timeToleranceMillis,
                                   Analytics tracker, CompatibilityCheck remote360Service, ServiceDisplay serviceNameMapper, AddressFormatter addressResolver, Geocoder2 geocoder,
                                   DateTimeFormatter positionFormatter, RemoteStatusSource chargingService, PrepareVehicleViewModel prepareVehicleService, ConnectedCommandAvailability connectedCommandService, Resources resources) {
        this.remoteServicesService = remoteServicesService;
        this.schedulers = schedulers;
        this.disposables = compositeDisposable;
        this.tracker = tracker;
        this.timeToleranceMillis = timeToleranceMillis;
        this.vehicleStatusService = vehicleStatusService;
        this.activationService = activationService;
        this.networkMonitor = networkMonitor;
        this.climateService = climateService;
        this.remote360Service = remote360Service;
        this.serviceNameMapper = serviceNameMapper;
        this.addressResolver = addressResolver;
        this.geocoder = geocoder;
        this.positionFormatter = positionFormatter;
        this.chargingService = chargingService;
        this.prepareVehicleService = prepareVehicleService;
        this.resources = resources;
        this.vehicleRepository = vehicleRepository;
        this.connectedCommandService = connectedCommandService;
    }

    @Override
    public void init() {
        updateRemoteServiceFlags();
        updateRemoteServiceTimers();
        loadPrepareVehicleState();
    }

    @Override
    public void start() {
        loadVehicleStatus();
        observeNetworkAvailability();
        observeRemoteServiceStatus();
        observeRemoteServiceResult();
        observeConnectedCommandAvailability();
    }

    @Override
    public void stop() {
        // clear disposes the held subscriptions but, unlike dispose, leaves the
        // CompositeDisposable open for the next start. In-flight command observers registered here
        // too, so results arriving after stop are not delivered.
        disposables.clear();
    }

    @Override
    public void onUnlockClicked() {
        // This sends the unlock-with-authentication dialog state.
        displayState.accept(DISPLAY_REMOTE_UNLOCK_WITH_AUTHENTICATION_DIALOG);
    }

    @Override
    public void showDisclaimer() {
        executeDoorUnlockService();
    }

    @Override
    public RemoteServicesState getServiceState() {
        Vehicle vehicle = vehicleRepository.getActiveVehicle();

        if (vehicle != null && remoteServicesService.isRunning(vehicle.getVin())) {
            RemoteServiceType serviceType = remoteServicesService.getStatus(vehicle.getVin());

            if (serviceType != null) {
                switch (serviceType) {
                    case DOOR_LOCK:
                        return DISPLAY_REMOTE_LOCK_CALL_IN_PROGRESS;

                    case DOOR_UNLOCK:
                        return DISPLAY_REMOTE_UNLOCK_CALL_IN_PROGRESS;

                    case HORN_BLOW:
                        return DISPLAY_REMOTE_HORN_CALL_IN_PROGRESS;

                    case LIGHT_FLASH:
                        return DISPLAY_REMOTE_HEADLIGHT_CALL_IN_PROGRESS;

                    case CLIMATE_NOW:
                        return DISPLAY_REMOTE_ACTIVATE_CLIMATE_CALL_IN_PROGRESS;

                    case CLIMATE_CONTROL:
                        return DISPLAY_REMOTE_CLIMATE_TIMER_CALL_IN_PROGRESS;

                    case CLIMATE_NOW_REMOTE_ENGINE_START:
                        return DISPLAY_REMOTE_ACTIVATE_CLIMATE_RES_CALL_IN_PROGRESS;

                    case CLIMATE_CONTROL_REMOTE_ENGINE_START:
                        return DISPLAY_REMOTE_CLIMATE_TIMER_RES_CALL_IN_PROGRESS;

                    case CHARGING_CONTROL:
                        return DISPLAY_CHARGING_PROFILE_UPDATE_IN_PROGRESS;

                    case REMOTE360:
                        return DISPLAY_REMOTE360_CALL_IN_PROGRESS;

                    // Types without a case fall through to the null return, which
                    // notifyViewOfRemoteService logs as a missing mapping.
                    default:
                        // NOOP
                        break;
                }
            }
        }

        return null;
    }

    /**
     * The emitted value is ignored; each emission re-reads the state through getServiceState. No
     * observeOn is applied, so displayState emits on whichever thread the status stream uses.
     */
    private void observeRemoteServiceStatus() {
        disposables.add(remoteServicesService.observeStatuses()
                .subscribe(
                        serviceType -> notifyViewOfRemoteService(),
                        e -> logger.error("Unable to get if remote services initiated", e)));
    }

    /**
     * Reattaches to a command that is still running when the presenter starts, such as after a
     * stop and start, by subscribing to the stream remoteServicesService caches for the VIN. When
     * nothing is running it returns without subscribing.
     */
    private void observeRemoteServiceResult() {
        Vehicle vehicle = vehicleRepository.getActiveVehicle();

        if (vehicle != null) {
            String vin = vehicle.getVin();
            if (!remoteServicesService.isRunning(vehicle.getVin())) {
                return;
            }

            // The cached stream is raw because its element type depends on the running service;
            // the branch below picks the observer whose onNext matches that type.
            @SuppressWarnings("rawtypes")
            Observable observable =
                    (Observable) remoteServicesService.getCachedValue(vin);

            if (observable != null) {
                // Remote 360 emits PictureServiceStatus, the other services emit ExecutionStatus
                if (remoteServicesService.getStatus(vin) == RemoteServiceType.REMOTE360) {
                    observable.observeOn(schedulers.uiScheduler())
                            .subscribe(createRemote360Observer(disposables));
                } else {
                    observable.observeOn(schedulers.uiScheduler())
                            .subscribe(createCommandObserver(disposables));
                }
            }
        }
    }

    /**
     * Called for each status emission; when getServiceState returns null nothing is sent and a
     * warning is logged instead.
     */
    private void notifyViewOfRemoteService() {
        RemoteServicesState state = getServiceState();

        if (state != null) {
            displayState.accept(state);
        } else {
            logger.warn("notifyViewOfRemoteService: Cannot send RemoteRoute of null to view! Did someone forgot to implement a mapping here?");
        }
    }

    @Override
    public void onVehicleFinderClicked() {
        tracker.track(VEHICLE_FINDER_OPENED);
        displayState.accept(VEHICLE_FINDER);
    }

    @Override
    public void onDoorLockClicked() {
        if (!networkAvailable) {
            displayState.accept(DISPLAY_NO_NETWORK_CONNECTIVITY);
        } else {
            executeDoorLock();
        }
    }

    @Override
    public void onDoorUnlockClicked() {
        if (!networkAvailable) {
            displayState.accept(DISPLAY_NO_NETWORK_CONNECTIVITY);
        } else {
            executeDoorUnlock();
        }
    }

    @Override
    public void onHornBlowClicked() {
        if (!networkAvailable) {
            displayState.accept(DISPLAY_NO_NETWORK_CONNECTIVITY);
        } else {
            executeHornBlow();
        }
    }

    @Override
    public void onLightFlashClicked() {
        if (!networkAvailable) {
            displayState.accept(DISPLAY_NO_NETWORK_CONNECTIVITY);
        } else {
            executeLightFlash();
        }
    }

    @Override
    public void onClimateNowClicked() {
        if (!networkAvailable) {
            displayState.accept(DISPLAY_NO_NETWORK_CONNECTIVITY);
        } else {
            executeClimateNow();
        }
    }

    @Override
    public void onRemote360Clicked() {
        if (isRemote360Compatible()) {
            tracker.track(REMOTE360_PRESS);
            displayState.accept(REMOTE_VIEW_3D_SCREEN);
        } else {
            displayState.accept(REMOTE_VIEW_3D_SCREEN_PHONE_NOT_COMPATIBLE);
        }
    }

    @Override
    public void onPrepareVehicleClicked() {
        tracker.track(PREPARE_VEHICLE_BUTTON_TAPPED);
        displayState.accept(PREPARE_VEHICLE_SCREEN);
    }

    @Override
    public void onChargingTimerClicked() {
        TimerType timerType = chargingTimerState.getValue();
        if (timerType != null) {
            switch (timerType) {
                case TWO_TIMES_TIMER:
                    tracker.track(TWO_TIMES_CHARGING_TIMER_TAP_EDIT);
                    break;
                case WEEKLY_PLANNER:
                    tracker.track(WEEKLY_TIMER_CHARGING_TIMER_TAP_EDIT);
                    break;
            }
        }
        displayState.accept(DISPLAY_CHARGING_TIMER_MANAGEMENT);
    }

    @Override
    public void onClimateTimerClicked() {
        tracker.track(CLIMATE_START_TIMER_TAP);
        displayState.accept(DISPLAY_CLIMATE_TIMER);
    }

    @Override
    public void onClimateNowResClicked() {
        if (!networkAvailable) {
            displayState.accept(DISPLAY_NO_NETWORK_CONNECTIVITY);
        } else {
            tracker.track(RES_CLIMATIZE_NOW);
            displayState.accept(DISPLAY_CLIMATE_NOW_RES_DISCLAIMER);
        }
    }

    @Override
    public void onClimateTimerResClicked() {
        tracker.track(RES_DEPARTURE_TIMER);
        displayState.accept(DISPLAY_CLIMATE_TIMER_RES);
    }

    @Override
    public void requestChargingService(final Long timestamp) {
        final Long preparedTimestamp = timestamp > 0L ? timestamp : null;
        chargingService.requestService(preparedTimestamp)
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.uiScheduler())
                .subscribe(createCommandObserver(disposables));
    }

    @Override
    public void onRetryRequested() {
        RemoteServiceErrorViewState retryState =
                new RemoteServiceErrorViewState(serviceNameMapper.getErrorMessage(lastServiceType), false,
                        serviceNameMapper.getIconResource(lastServiceType));

        lastRequest.accept(retryState);
    }

    @Override
    public void onActivateRemoteServicesClicked() {
        requestRemoteServiceActivation();
    }

    @Override
    public void onClimateTimerTimeSelected(Long timestamp) {
        if (!networkAvailable) {
            displayState.accept(DISPLAY_NO_NETWORK_CONNECTIVITY);
        } else {
            Calendar timerDate = Calendar.getInstance();
            timerDate.setTimeInMillis(timestamp);

            // A rejected time shows the offset-mismatch state and sends nothing.
            if (!isTimerValid(timerDate)) {
                displayState.accept(DISPLAY_CLIMATE_TIMER_OFFSET_MISMATCH);
            } else {
                executeClimateTimer(buildTimerCommand(timerDate.get(Calendar.HOUR_OF_DAY), timerDate.get(Calendar.MINUTE)));
            }
        }
    }

    @Override
    public void onChargingServiceClicked() {
        if (!networkAvailable) {
            displayState.accept(DISPLAY_NO_NETWORK_CONNECTIVITY);
        } else {
            chargingService.cancelClimateTimer()
                    .subscribeOn(schedulers.backgroundScheduler())
                    .observeOn(schedulers.uiScheduler())
                    .subscribe(createCommandObserver(disposables));
        }
    }

    @Override
    public void onClimatizeResultConsumed() {
        pendingClimateTimerAction = -1;
    }

    @Override
    public void onVentilateResultConsumed() {
        pendingClimateTimerAction = -1;
    }

    @Override
    public void onClimateTimerStartClicked() {
        if (!networkAvailable) {
            displayState.accept(DISPLAY_NO_NETWORK_CONNECTIVITY);
        } else {
            executeClimateTimer(climateService.createImmediateClimateTimer());
        }
    }

    @Override
    public void setPendingAction(int actionId) {
        pendingClimateTimerAction = actionId;
    }

    @Override
    public Observable<Unit> observeServiceFinished() {
        return serviceFinished;
    }

    @Override
    public Observable<RemoteServiceErrorViewState> observeServiceError() {
        return serviceRequest.observeOn(schedulers.uiScheduler());
    }

    @Override
    public Observable<RemoteServiceErrorViewState> observeRetryState() {
        return lastRequest;
    }

    @Override
    public Observable<RemoteServicesState> observeDisplayState() {
        return displayState;
    }

    @Override
    public Observable<Boolean> observeLockEnabled() {
        return lockEnabled;
    }

    @Override
    public Observable<Boolean> observeUnlockEnabled() {
        return unlockEnabled;
    }

    @Override
    public Observable<Boolean> observeHornEnabled() {
        return hornEnabled;
    }

    @Override
    public Observable<Boolean> observeLightFlashEnabled() {
        return lightFlashEnabled;
    }

    @Override
    public Observable<Boolean> observeClimateNowEnabled() {
        return climateNowEnabled;
    }

    @Override
    public Observable<Boolean> observeClimateTimerEnabled() {
        return climateTimerEnabled;
    }

    @Override
    public Observable<Boolean> observeClimateResEnabled() {
        return climateResEnabled;
    }

    @Override
    public Observable<Boolean> observeChargingEnabled() {
        return chargingEnabled;
    }

    @Override
    public Observable<Boolean> observeRemote360Enabled() {
        return remote360Enabled;
    }

    @Override
    public Observable<Boolean> observePreparedEnabled() {
        return preparedEnabled;
    }

    @Override
    public Observable<Boolean> observeChargingTimerEnabled() {
        return chargingTimerEnabled;
    }

    @Override
    public Observable<Boolean> observeClimateTimerResEnabled() {
        return climateTimerResEnabled;
    }

    @Override
    public Observable<Boolean> observeRequired() {
        return chargingService.observeEnabled();
    }

    @Override
    public Observable<Boolean> observeExpired() {
        return chargingService.observeBusy();
    }

    @Override
    public Observable<Boolean> observeRequiredState() {
        return observeRequired();
    }

    @Override
    public Observable<Boolean> observeExpiredState() {
        return observeExpired();
    }

    @Override
    public Observable<Boolean> observeTimerOffsetValid() {
        return timerOffsetValid;
    }

    @Override
    public Observable<Boolean> observeTimerStateA() {
        return timerStateA;
    }

    @Override
    public Observable<Boolean> observeTimerStateB() {
        return timerStateB;
    }

    @Override
    public Observable<Boolean> observeRemoteServicesActive() {
        return remoteServicesActive;
    }

    @Override
    public Observable<PrepareMyVehicleSettings> observePrepareVehicleSettings() {
        return prepareVehicleState.observeOn(schedulers.uiScheduler());
    }

    @Override
    public Observable<String> observeVehicleAddress() {
        return vehicleAddress;
    }

    @Override
    public Observable<Boolean> observeClimateTimerAvailable() {
        return climateTimerAvailable;
    }

    @Override
    public Observable<Boolean> observeChargingTimerAvailable() {
        return chargingTimerAvailable;
    }

    @Override
    public Observable<Boolean> observeDoorLockSupported() {
        return doorLockSupported;
    }

    @Override
    public Observable<Boolean> observeDoorUnlockSupported() {
        return doorUnlockSupported;
    }

    @Override
    public Observable<Boolean> observeHornBlowSupported() {
        return hornBlowSupported;
    }

    @Override
    public Observable<Boolean> observeHeadlightFlashSupported() {
        return headlightFlashSupported;
    }

    @Override
    public Observable<Boolean> observeClimateNowSupported() {
        return climateNowSupported;
    }

    @Override
    public Observable<Boolean> observeRemoteEngineStartSupported() {
        return remoteEngineStartSupported;
    }

    @Override
    public Observable<Boolean> observeRemoteEngineStartControlSupported() {
        return remoteEngineStartControlSupported;
    }

    @Override
    public Observable<Boolean> observeRemote360Supported() {
        return remote360Supported;
    }

    @Override
    public Observable<Boolean> observeRemoteServicesSupported() {
        return remoteServicesSupported;
    }

    /**
     * Only vehicles reporting LSC support get a last-updated text; when the formatter returns
     * null, the double-dash string resource is pushed instead. For other vehicles carAreaText
     * receives nothing.
     */
    private void updateCarArea(VehicleStatus vehicleStatus) {
        Vehicle vehicle = vehicleRepository.getActiveVehicle();
        if (vehicle != null && vehicle.isLscSupported()) {
            logger.debug("Vehicle is LSC. Updating last updated timestamp");
            String text = TimestampFormatter.formatStatusTimestamp(positionFormatter, vehicleStatus);
            if (null == text) {
                carAreaText.accept(resources.getString(R.string.double_dash));
            } else {
                carAreaText.accept(text);
            }
        } else {
            logger.debug("No vehicle or vehicle is non LSC. Nothing to update in the car area");
        }
    }

    private void updateVehiclePosition(VehicleStatus vehicleStatus) {
        // A null status, a missing position or a position status other than OK stops here without
        // touching vehicleAddress, so the previous address stays.
        if (vehicleStatus == null || vehicleStatus.getPosition() == null || vehicleStatus.getPosition().getStatus() != PositionStatus.OK) {
            logger.warn("Vehicle position not determined: vehicle status received is not valid");
            return;
        }
        LatLng position = addressResolver.toLatLng(vehicleStatus.getPosition());
        if (position != null) {
            // Each call adds a new geocode subscription. On failure an empty string is pushed, so
            // subscribers get a value that replaces any earlier address.
            disposables.add(geocoder.reverseGeocode(position)
                    .subscribeOn(schedulers.backgroundScheduler())
                    .observeOn(schedulers.uiScheduler())
                    .subscribe(address -> vehicleAddress.accept(addressResolver.formatAddress(address)),
                            e -> {
                                logger.error("Unable to get best match for vehicle position", e);
                                vehicleAddress.accept("");
                            }));
        } else {
            logger.warn("Vehicle position not determined: address formatter could not process position because either lat or lon are null");
        }
    }

    /**
     * Shared by every ExecutionStatus command. onSubscribe registers the subscription in the given
     * container, so stop cancels an in-flight command. Only an EXECUTED status hides notifications
     * and signals completion; other statuses are ignored, and a stream that completes without
     * EXECUTED leaves the display unchanged.
     */
    private Observer<ExecutionStatus> createCommandObserver(final CompositeDisposable subscriptions) {
        return new Observer<ExecutionStatus>() {
            @Override
            public void onNext(final ExecutionStatus executionStatus) {
                handleExecutionStatus(executionStatus);
            }

            public void handleExecutionStatus(final ExecutionStatus executionStatus) {
                if (RemoteExecutionStatus.EXECUTED == executionStatus.getStatus()) {
                    // Notifications are hidden before the finished signal fires, so displayState
                    // subscribers clear the in-progress state first.
                    displayState.accept(HIDE_ALL_USER_NOTIFICATIONS);
                    serviceFinished.accept(Unit.INSTANCE);
                }
            }

            // Every failure, including the typed service exceptions, goes through
            // handleRemoteServiceError.
            @Override
            public void onError(final Throwable e) {
                handleRemoteServiceError(e);
            }

            @Override
            public void onSubscribe(final Disposable disposable) {
                subscriptions.add(disposable);
            }

            @Override
            public void onComplete() {
                /* NOOP */
            }
        };
    }

    /**
     * Counterpart for Remote 360 streams, where only FINISHED ends the run. An error bypasses
     * handleRemoteServiceError, so lastServiceType and the error relay stay untouched;
     * notifications are hidden and then DISPLAY_REMOTE360_ERROR is shown.
     */
    private Observer<PictureServiceStatus> createRemote360Observer(final CompositeDisposable subscriptions) {
        return new Observer<PictureServiceStatus>() {
            @Override
            public void onNext(final PictureServiceStatus pictureServiceStatus) {
                handleStatus(pictureServiceStatus);
            }

            public void handleStatus(final PictureServiceStatus pictureServiceStatus) {
                if (PictureServiceStatus.FINISHED == pictureServiceStatus) {
                    displayState.accept(HIDE_ALL_USER_NOTIFICATIONS);
                    serviceFinished.accept(Unit.INSTANCE);
                }
            }

            @Override
            public void onError(final Throwable e) {
                displayState.accept(HIDE_ALL_USER_NOTIFICATIONS);
                displayState.accept(DISPLAY_REMOTE360_ERROR);
            }

            @Override
            public void onSubscribe(final Disposable disposable) {
                subscriptions.add(disposable);
            }

            @Override
            public void onComplete() {
                /* NOOP */
            }
        };
    }

    /**
     * Fetches the active vehicle's status once per call and updates the position before the
     * car-area text; it runs from start and after every activation attempt that completes. Errors
     * are only logged.
     */
    private void loadVehicleStatus() {
        Vehicle vehicle = vehicleRepository.getActiveVehicle();
        if (vehicle != null) {
            String vin = vehicle.getVin();
            disposables.add(vehicleStatusService.requestStatus(vin, false)
                    .observeOn(schedulers.uiScheduler())
                    .subscribe(vehicleStatus -> {
                        updateVehiclePosition(vehicleStatus);
                        updateCarArea(vehicleStatus);
                    }, e -> logger.warn("Unable to get vehicle status", e)));
        }
    }

    @SuppressLint("RxLeakedSubscription")
    private void requestRemoteServiceActivation() {
        Vehicle vehicle = vehicleRepository.getActiveVehicle();

        if (vehicle != null) {
            displayState.accept(DISPLAY_REMOTE_SERVICES_ACTIVATION_IN_PROGRESS);

            activationService.sendCommand(vehicle.getVin())
                    .subscribeOn(schedulers.backgroundScheduler())
                    .observeOn(schedulers.uiScheduler())
                    .subscribe(new Observer<Boolean>() {

                        // Keeps the last emitted value, and only onComplete acts on it, so a
                        // stream that completes without emitting counts as not active.
                        private boolean active = false;

                        @Override
                        public void onSubscribe(final Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(final Boolean aBoolean) {
                            updateActive(aBoolean);
                        }

                        // On error the activation flag and the vehicle status are not refreshed;
                        // only the error state is shown.
                        @Override
                        public void onError(final Throwable e) {
                            logger.warn("Unable to activate Remote Services", e);
                            displayState.accept(DISPLAY_REMOTE_SERVICES_ACTIVATION_ERROR);
                        }

                        @Override
                        public void onComplete() {
                            logger.debug("Remote services activation completed. Are remote services active? " + active);
                            remoteServicesActive.accept(active);

                            // Only on success are the capability flags re-read from the vehicle
                            // before the success state is shown.
                            if (active) {
                                updateRemoteServiceFlags();
                                displayState.accept(DISPLAY_REMOTE_SERVICES_ACTIVATION_SUCCESS);
                            } else {
                                displayState.accept(DISPLAY_REMOTE_SERVICES_ACTIVATION_ERROR);
                            }

                            // Status is reloaded after both outcomes, so position and car area are
                            // refreshed after each completed attempt.
                            loadVehicleStatus();
                        }

                        public void updateActive(final Boolean aBoolean) {
                            active = aBoolean;
                        }
                    });
        } else {
            logger.debug("requestRemoteServiceActivation(). No active vehicle.");
        }
    }

    /**
     * Picks the reaction by exception type, and the first matching branch wins. Already-running
     * and secret-knowledge errors map to fixed display states; typed service failures go through
     * publishServiceStatus with their service type; anything else is logged and published with a
     * null type.
     */
    private void handleRemoteServiceError(Throwable error) {
        if (error instanceof ServiceTypeHolderException) {

            logger.debug("A Remote Service is already running.");
            displayState.accept(DISPLAY_OTHER_REMOTE_SERVICE_ALREADY_RUNNING);
        } else if (error instanceof RemoteErrorCauseException) {

            logger.debug("Secret knowledge answer is invalid");
            displayState.accept(DOOR_UNLOCK_SECRET_KNOWLEDGE_ANSWER_INVALID);
        } else if (error instanceof RemoteFailureCauseException) {
            logger.warn("Secret Knowledge was locked due to repeated wrong attempts");
            displayState.accept(DOOR_UNLOCK_SECRET_KNOWLEDGE_LOCKED);
        } else if (error instanceof ServiceStatusException) {

            logger.warn("Remote service execution terminated without invoking the remote service on the car.");
            publishServiceStatus(((ServiceStatusException) error).getServiceStatus().getServiceType());
        } else if (error instanceof ServiceTypeException) {

            logger.warn("Remote service ExecutionStatus polling was canceled by the cancel function.");
            publishServiceStatus(((ServiceTypeException) error).getServiceType());
        } else if (error instanceof VehicleError) {

            publishServiceStatus(((VehicleError) error).getServiceType());
        } else {
            logger.warn("Remote service execution has failed", error);
            publishServiceStatus((RemoteServiceType) null);
        }
    }

    /**
     * Hides notifications before publishing the error. A non-null type is remembered for retry and
     * sets the boolean flag to true; a null type gives false and leaves lastServiceType as it was.
     */
    private void publishServiceStatus(final RemoteServiceType serviceType) {
        displayState.accept(HIDE_ALL_USER_NOTIFICATIONS);

        String errorMessage = serviceNameMapper.getErrorMessage(serviceType);

        final RemoteServiceErrorViewState errorViewState;
        if (serviceType != null) {
            lastServiceType = serviceType;
            errorViewState = new RemoteServiceErrorViewState(errorMessage, true, null);
        } else {
            errorViewState = new RemoteServiceErrorViewState(errorMessage, false, null);
        }

        serviceRequest.accept(errorViewState);
    }

    /**
     * The division truncates to the minute, e.g. 10:07:42.500 becomes 10:07:00.000. With a
     * five-minute tolerance, times from 10:07:00 up to 10:11:59.999 are rejected; 10:12:00 or
     * later is valid, and so is anything before 10:07:00. A null calendar is invalid.
     */
    private boolean isTimerValid(final Calendar timerDate) {
        // Current time rounded down to the full minute.
        long currentRoundedMinuteMillis = System.currentTimeMillis() / 60000L * 60000L;

        return timerDate != null && (timeToleranceMillis + currentRoundedMinuteMillis <= timerDate.getTimeInMillis() ||
                currentRoundedMinuteMillis > timerDate.getTimeInMillis());
    }

    /**
     * Pushes each capability and activation flag of the active vehicle into its BehaviorRelay;
     * with no active vehicle nothing is pushed, and the relays keep earlier values or stay empty.
     * Called from init and after a successful activation.
     */
    private void updateRemoteServiceFlags() {

        Vehicle vehicle = vehicleRepository.getActiveVehicle();
        if (vehicle != null) {
            lockEnabled.accept(vehicle.isDoorLockActivated());
            unlockEnabled.accept(vehicle.isDoorUnlockActivated());
            hornEnabled.accept(vehicle.isHornBlowActivated());
            lightFlashEnabled.accept(vehicle.isLightFlashActivated());
            climateNowEnabled.accept(vehicle.isClimateNowActivated());
            climateTimerEnabled.accept(vehicle.isClimateControlActivated());
            climateResEnabled.accept(vehicle.isClimateNowResActivated());
            chargingEnabled.accept(vehicle.isChargingEnabled());
            remote360Enabled.accept(vehicle.isRemote360Activated());
            preparedEnabled.accept(vehicle.isPrepareVehicleEnabled());
            chargingTimerEnabled.accept(vehicle.isChargingControlActivated());
            climateTimerResEnabled.accept(vehicle.isClimateControlResActivated());
            chargingTimerAvailable.accept(vehicle.supportsChargingControl());
            climateTimerAvailable.accept(vehicle.supportsClimateControl());
            timerOffsetValid.accept(vehicle.isTimerOffsetValid());
            timerStateA.accept(vehicle.getTimerStateA());
            doorLockSupported.accept(vehicle.supportsDoorLock());
            doorUnlockSupported.accept(vehicle.supportsDoorUnlock());
            hornBlowSupported.accept(vehicle.supportsHornBlow());
            headlightFlashSupported.accept(vehicle.supportsLightFlash());
            climateNowSupported.accept(vehicle.supportsClimateNow());
            remoteEngineStartSupported.accept(vehicle.supportsClimateNowRes());
            remoteEngineStartControlSupported.accept(vehicle.supportsClimateControlRes());
            remote360Supported.accept(vehicle.isRemote360Supported());
            remoteServicesSupported.accept(vehicle.supportsRemoteServices());

            // A null timer type is skipped, so chargingTimerState keeps its previous type instead
            // of being cleared.
            if (vehicle.getTimerType() != null) {
                chargingTimerState.accept(vehicle.getTimerType());
            }
        }
    }

    /**
     * Sets timer state B and the activation flag; it runs only from init, while the activation
     * flag is later also set by requestRemoteServiceActivation.
     */
    private void updateRemoteServiceTimers() {

        Vehicle vehicle = vehicleRepository.getActiveVehicle();
        if (vehicle != null) {
            timerStateB.accept(vehicle.getTimerStateB());
            remoteServicesActive.accept(vehicle.isRemoteServicesActivated());
        }
    }

    /**
     * Only builds the chain; nothing runs until someone subscribes to
     * observePrepareVehicleSettings, and each such subscription subscribes to observeSettings
     * again.
     */
    private void loadPrepareVehicleState() {

        this.prepareVehicleState = this.prepareVehicleService
                .observeSettings()
                .flatMap(this::toPrepareVehicleSettings);
    }

    /**
     * Turns each state into exactly one settings item; any state other than Success yields hidden
     * settings with an empty feature list.
     */
    private Observable<PrepareMyVehicleSettings> toPrepareVehicleSettings(PrepareVehicleState state) {

        final boolean canShowPrepareVehicle;
        final ArrayList<PrepareVehicleFeatureStatus> features = new ArrayList<>();

        if (state instanceof PrepareVehicleState.Success) {
            final PrepareMyVehicleSettings settings = ((PrepareVehicleState.Success) state).getResult();
            canShowPrepareVehicle = settings.isVisible();
            features.addAll(settings.getListOfFeatures());
        } else {
            canShowPrepareVehicle = false;
        }

        return Observable.just(new PrepareMyVehicleSettings(canShowPrepareVehicle, features));
    }

    private boolean isRemote360Compatible() {
        return remote360Service.isSupported();
    }

    /**
     * Like the other execute methods, sends the command for the active vehicle's VIN on the
     * background scheduler and handles the result on the UI scheduler through the shared command
     * observer.
     */
    private void executeHornBlow() {
        Vehicle vehicle = vehicleRepository.getActiveVehicle();
        if (vehicle != null) {
            remoteServicesService.blowHorn(vehicle.getVin())
                    .subscribeOn(schedulers.backgroundScheduler())
                    .observeOn(schedulers.uiScheduler())
                    .subscribe(createCommandObserver(disposables));
        } else {
            logger.debug("executeHornBlow(). No active vehicle.");
        }
    }

    private void executeLightFlash() {
        Vehicle vehicle = vehicleRepository.getActiveVehicle();
        if (vehicle != null) {
            remoteServicesService.flashLights(vehicle.getVin())
                    .subscribeOn(schedulers.backgroundScheduler())
                    .observeOn(schedulers.uiScheduler())
                    .subscribe(createCommandObserver(disposables));
        } else {
            logger.debug("executeLightFlash(). No active vehicle.");
        }
    }

    private void executeClimateNow() {
        Vehicle vehicle = vehicleRepository.getActiveVehicle();
        if (vehicle != null) {
            // The climate function is read from the vehicle record at click time and passed with
            // the command.
            remoteServicesService.startClimateFunction(vehicle.getVin(), vehicle.getClimateFunction())
                    .subscribeOn(schedulers.backgroundScheduler())
                    .observeOn(schedulers.uiScheduler())
                    .subscribe(createCommandObserver(disposables));
        } else {
            logger.debug("executeClimateNow(). No active vehicle.");
        }
    }

    /**
     * Takes the hour (0 to 23) and minute (0 to 59) read from the Calendar in
     * onClimateTimerTimeSelected.
     */
    public ClimateTimer buildTimerCommand(int hour, int minute) {
        return climateService.createTime(hour, minute);
    }

    private void executeClimateTimer(ClimateTimer climateTimer) {
        Vehicle vehicle = vehicleRepository.getActiveVehicle();
        if (vehicle != null) {
            // The vehicle's climate control setting is read at send time and sent along with the
            // timer.
            remoteServicesService.startClimateTimer(vehicle.getVin(), climateTimer, vehicle.getClimateControl())
                    .subscribeOn(schedulers.backgroundScheduler())
                    .observeOn(schedulers.uiScheduler())
                    .subscribe(createCommandObserver(disposables));
        } else {
            logger.debug("executeUpdateClimateTimer(). No active vehicle.");
        }
    }

    /**
     * Only this path checks for a running command before sending and shows the already-running
     * state locally; the lock, horn, light and climate paths send without that check.
     */
    private void executeDoorUnlock() {
        Vehicle vehicle = vehicleRepository.getActiveVehicle();
        if (vehicle != null) {
            if (remoteServicesService.isRunning(vehicle.getVin())) {
                displayState.accept(DISPLAY_OTHER_REMOTE_SERVICE_ALREADY_RUNNING);
            } else {
                executeDoorUnlockService();
            }
        } else {
            logger.debug("executeDoorUnlock(). No active vehicle.");
        }
    }

    private void executeDoorUnlockService() {
        Vehicle vehicle = vehicleRepository.getActiveVehicle();
        if (vehicle != null) {
            remoteServicesService.unlockDoors(vehicle.getVin())
                    .subscribeOn(schedulers.backgroundScheduler())
                    .observeOn(schedulers.uiScheduler())
                    .subscribe(createCommandObserver(disposables));
        } else {
            logger.debug("executeDoorUnlockService(). No active vehicle.");
        }
    }

    private void executeDoorLock() {
        Vehicle vehicle = vehicleRepository.getActiveVehicle();
        if (vehicle != null) {
            remoteServicesService.lockDoors(vehicle.getVin())
                    .subscribeOn(schedulers.backgroundScheduler())
                    .observeOn(schedulers.uiScheduler())
                    .subscribe(createCommandObserver(disposables));
        } else {
            logger.debug("executeDoorLock(). No active vehicle.");
        }
    }

    /**
     * No scheduler is applied, so networkAvailable is written on the monitor's emitting thread
     * while the click handlers read it.
     */
    private void observeNetworkAvailability() {
        disposables.add(networkMonitor.observeConnected()
                .subscribe(this::updateNetwork,
                        e -> logger.warn("Unable to get network availability update", e)));
    }

    /**
     * Subscribes on the background scheduler and delivers on the UI scheduler; an error is logged
     * and ends further updates, as Rx streams terminate on error.
     */
    private void observeConnectedCommandAvailability() {
        disposables.add(connectedCommandService.observeEnabled()
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.uiScheduler())
                .subscribe(this::updateAvailability,
                        e -> logger.warn("Unable to get availability of connected commant", e)));
    }

    private void updateAvailability(final Boolean value) {
        connectedCommandAvailable.accept(value);
    }

    private void updateNetwork(final Boolean value) {
        networkAvailable = value;
    }

    /**
     * Falls back to NOT_SUPPORTED when there is no vehicle or its function is null, so callers
     * never receive null.
     */
    @Override
    public VehicleData.ClimateFunction getClimateFunction() {
        final Vehicle vehicle = vehicleRepository.getActiveVehicle();
        return vehicle != null && vehicle.getClimateFunction() != null ? vehicle.getClimateFunction() : VehicleData.ClimateFunction.NOT_SUPPORTED;
    }

    @Override
    public boolean hasClimateType() {
        return getClimateFunction() != VehicleData.ClimateFunction.NOT_SUPPORTED;
    }

    @Override
    public Observable<String> observeCarAreaText() {
        return carAreaText;
    }

    @Override
    public boolean isRemoteServicesSupported() {
        final Vehicle vehicle = vehicleRepository.getActiveVehicle();
        return vehicle != null && vehicle.isRemoteServicesSupported();
    }

    @Override
    public boolean isLscVehicle() {
        final Vehicle vehicle = vehicleRepository.getActiveVehicle();
        return vehicle != null && vehicle.isLscSupported();
    }

    @Override
    public void handlePendingAction() {
        if (pendingClimateTimerAction != -1) {
            // Action ids as passed to setPendingAction
            switch (pendingClimateTimerAction) {
                case 440:
                    onClimateTimerClicked();
                    break;
                case 550:
                    onClimateTimerResClicked();
                    break;
                case 660:
                    onChargingTimerClicked();
                    break;
            }
            pendingClimateTimerAction = -1;
        }
    }

    @Override
    public void deinit() {
    }
}
