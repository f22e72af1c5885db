/*
 * Starts and stops the RsuService foreground service depending on whether any RSU-activated
 * vehicle currently has an open update. The vehicle repository feeds a stream of activated VINs,
 * and each VIN gets a request subscription that reports whether its update is active.
 * updateVehicleState keeps the shared VIN set in vehiclesWithActiveRsuStream. A non-empty set with
 * a linked account starts the service, while an empty set or a logout stops it.
 * rsuServiceStateRelay records the last command so that repeated triggers are ignored, and login
 * events rebuild the vehicle subscription from an empty set.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.compat.Launcher;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.session.UserActivityState;
import de.torvatec.connected.lib.common.services.UserStateProvider;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.remote_software_update.model.RsuNotification;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The RUS service scheduler takes care that the RUS service is started and stopped, depending on the
 * rsu availability of the user's vehicles.
 */

public final class RsuServiceScheduler implements RsuEventSource {

    private final ToggleRepository featureToggleManager;

    private final CompositeDisposable disposables;

    /**
     * Holds the single subscription to activatedVehicleVins, which is cleared and replaced on
     * login and cleared on logout.
     */
    private final CompositeDisposable vehicleStreamDisposables;

    /**
     * Holds one request subscription per activated VIN. It is cleared on every new vehicle list,
     * so each list subscribes all of its VINs from scratch.
     */
    private final CompositeDisposable rsuRequestDisposables;

    private final Session2 eventsProvider;

    /**
     * Holds the VINs whose request currently has an active update. updateVehicleState mutates and
     * re-emits the same HashSet instance, so subscribers receive that shared object rather than a
     * snapshot; login replaces it with a fresh set.
     */
    private final BehaviorRelay<HashSet<String>> vehiclesWithActiveRsuStream;

    /**
     * Holds the last start or stop command sent to RsuService, beginning at STOPPED. It is exposed
     * through observeItems and used to skip duplicate commands.
     */
    private final BehaviorRelay<RsuServiceState> rsuServiceStateRelay;

    private final UserStateProvider userStateService;

    private final Logger logger = LoggerFactory.getLogger("rsu");

    private final Launcher contextCompatWrapper;

    /**
     * Built in the constructor but nothing runs until subscribeToActivatedVehicles subscribes to
     * it.
     */
    private final Observable<String> activatedVehicleVins;

    private final RsuRequestCache rsuRequestRepository;

    private final LoginState userProfile;

    private final FeatureFlags benderStorage;

    public RsuServiceScheduler(VehicleRepository vehicleListService,
                               ToggleRepository featureToggleManager,
                               FeatureFlags benderStorage,
                               Session2 eventsProvider,
                               UserStateProvider userStateService,
                               Launcher contextCompatWrapper,
                               RsuRequestCache rsuRequestRepository,
                               LoginState userProfile) {

        this.featureToggleManager = featureToggleManager;
        this.benderStorage        = benderStorage;
        this.eventsProvider = eventsProvider;
        this.userStateService = userStateService;
        this.contextCompatWrapper = contextCompatWrapper;
        this.rsuRequestRepository = rsuRequestRepository;
        this.userProfile = userProfile;

        disposables = new CompositeDisposable();
        rsuRequestDisposables = new CompositeDisposable();
        vehicleStreamDisposables = new CompositeDisposable();

        // The default empty set reaches subscribeToRsuStop at once on construction, but
        // stopService ignores it because the state is already STOPPED.
        vehiclesWithActiveRsuStream = BehaviorRelay.createDefault(new HashSet<String>());
        rsuServiceStateRelay = BehaviorRelay.createDefault(RsuServiceState.STOPPED);

        // On each new vehicle list, all per-VIN request subscriptions are dropped first, so each
        // VIN emitted below gets one fresh subscription.
        activatedVehicleVins = vehicleListService.getVehicles()
                .doOnNext(vehicles -> rsuRequestDisposables.clear())
                .map(vehicles -> {
                    List<Vehicle> activeVehicles = new ArrayList<>();
                    for (Vehicle vehicle : vehicles) {
                        // isRsuEnabled is re-evaluated for every vehicle in every list; when RSU
                        // is disabled, the filtered list comes out empty.
                        if ((vehicle.isRemoteSoftwareUpgradeActivated() && isRsuEnabled())) {
                            activeVehicles.add(vehicle);
                        }
                    }
                    return activeVehicles;
                })
                // Look for changes between current and previous vehicle list. If a vehicle was removed
                // trigger a state update on that vehicle
                .scan((prevVehicles, currentVehicles) -> {
                    List<Vehicle> removedVehicles = new ArrayList<>();
                    for (Vehicle vehicle : prevVehicles) {
                        if (!currentVehicles.contains(vehicle)) {
                            removedVehicles.add(vehicle);
                        }
                    }
                    for (Vehicle vehicle : removedVehicles) {
                        updateVehicleState(new RsuVehicle(vehicle.getVin(), false));
                    }
                    return currentVehicles;
                })
                .flatMapIterable(vehicles -> vehicles)
                .map(vehicle -> vehicle.getVin());

        logger.info("Initializing RsuServiceScheduler");

        // Only a linked account subscribes here; otherwise the vehicle stream waits for
        // subscribeToUserLogin.
        if (userProfile.isAccountLinked()) {
            logger.info("User authenticated: Subscribing to vehicleStream");
            vehicleStreamDisposables.add(subscribeToActivatedVehicles());
        }

        // These three subscriptions live for the scheduler's whole lifetime in disposables, unlike
        // the vehicle and request subscriptions.
        disposables.addAll(subscribeToRsuStart(),
                subscribeToRsuStop(),
                subscribeToUserLogin());
    }

    /*
     * Triggers a request update for the notified vehicle when RSU is enabled.
     */
    @Override
    public void addListener(RsuNotification.RsuNotificationInfo rsuNotificationInfo) {
        // When RSU is disabled the notification is ignored; otherwise the cached request for that
        // VIN is cleared in rsuRequestRepository.
        if (isRsuEnabled()) {
            logger.debug("Triggering request-update for vin: " + rsuNotificationInfo.getVin());
            rsuRequestRepository.clearRequest(rsuNotificationInfo.getVin());
        }
    }

    @Override
    public Observable<RsuServiceState> observeItems() {
        // Being a BehaviorRelay, it gives each new subscriber the current state immediately.
        return rsuServiceStateRelay;
    }

    /*
     * Subscribe to the stream of RSU-activated vehicles and track request updates for each of them
     */
    private Disposable subscribeToActivatedVehicles() {
        return activatedVehicleVins
                .subscribe(
                        vin -> {
                            logger.debug("Subscribing to request-updates for " + vin);
                            // Added to rsuRequestDisposables, so the next vehicle list or a logout
                            // cancels it.
                            rsuRequestDisposables.add(subscribeToRsuRequest(vin));
                        },
                        throwable -> {
                            logger.warn("Subscribing to rsuActivatedVehicle failed", throwable);
                        });
    }

    /*
    * Track change in RSU-request and update the internal state by calculating the union or difference between
    * the updated vehicle and the current list of vehicles
     */
    private Disposable subscribeToRsuRequest(String vin) {
        // A request-stream error is replaced by a stream that never emits or completes, so that
        // VIN simply stops reporting and such errors never reach the warn handler below.
        return rsuRequestRepository.observeRequest(vin)
                // Ignore any errors.
                .onErrorResumeNext(Observable.create(emitter -> {
                    // Emit nothing.
                }))
                .subscribe(rsuRequest -> {
                        RsuVehicle rsuVehicle;
                        if (hasActiveUpdate(rsuRequest)) {
                            logger.debug("Vehicle " + rsuRequest.getVin() + " has active Update");
                            rsuVehicle = new RsuVehicle(rsuRequest.getVin(), true);
                        } else {
                            logger.debug("Vehicle " + rsuRequest.getVin() + " has no active Update");
                            rsuVehicle = new RsuVehicle(rsuRequest.getVin(), false);
                        }
                        updateVehicleState(rsuVehicle);
                    },
                    throwable -> logger.warn("Subscribing to RsuRequest-updates failed", throwable));
    }

    private boolean hasActiveUpdate(RsuRequest rsuRequest) {
        // True only for UPDATE_AVAILABLE or PREPARATION_COMPLETED on a request that has not
        // expired. For example, PREPARATION_COMPLETED with isExpired true gives false, and so does
        // any other status.
        return (rsuRequest.getStatus() == RsuStatus.UPDATE_AVAILABLE ||
                rsuRequest.getStatus() == RsuStatus.PREPARATION_COMPLETED)
                && !rsuRequest.isExpired();
    }

    private void updateVehicleState(RsuVehicle rsuVehicle) {
        // Emits only when membership actually changes, so repeated reports of the same state
        // trigger no start or stop evaluation. Because the set is mutated in place, the relay's
        // current value already changes before accept is called.
        HashSet<String> set = vehiclesWithActiveRsuStream.getValue();
        String vin = rsuVehicle.getVin();
        if (rsuVehicle.getHasActiveUpdate()) {
            if (!set.contains(vin)) {
                logger.debug("Adding vehicle " + vin + " to vehicles with active rsu");
                set.add(vin);
                vehiclesWithActiveRsuStream.accept(set);
            }
        } else if (set.contains(vin)) {
            logger.debug("Removing vehicle " + vin + " from vehicles with active rsu");
            set.remove(vin);
            vehiclesWithActiveRsuStream.accept(set);
        }
    }

    /*
     * RSU can be enabled via bender flag or via feature toggle manager
     */
    private boolean isRsuEnabled() {

        // The bender flag is queried only when the feature toggle value is false.
        return (featureToggleManager.store(FeatureToggle.RemoteSoftwareUpdateToggle.INSTANCE)).getValue()
                || benderStorage.isRemoteSoftwareUpdateEnabled();

    }

    private Disposable subscribeToUserLogin() {
        // After each login, the handler waits for the first user state other than
        // USER_PIN_REQUIRED before resubscribing.
        return eventsProvider.loginEvents()
                .flatMap(unit -> userStateService.observeUserState()
                        .filter(userState -> userState != UserActivityState.USER_PIN_REQUIRED) //Ignore pin-required state to ensure that
                        .take(1)) // vehicle stream subscription does not trigger on app launch before a pin was entered
                .subscribe(userActivityState -> {
                            logger.info("User logged in - UserState: " + userActivityState + ". Subscribing to vehicleStream.");
                            // Resetting to a new empty set emits NO_VEHICLES_WITH_ACTIVE_RSU
                            // through subscribeToRsuStop, which stops a running service before the
                            // vehicles are evaluated again.
                            vehiclesWithActiveRsuStream.accept(new HashSet<>());
                            // Clearing before adding keeps a single vehicle-stream subscription
                            // after repeated logins.
                            vehicleStreamDisposables.clear();
                            vehicleStreamDisposables.add(subscribeToActivatedVehicles());
                        },
                        throwable -> logger.error("Unable subscribe to appStartedAndPinEntered", throwable));
    }

    private Disposable subscribeToRsuStart() {
        // Every non-empty emission calls startService. The account link is checked at emission
        // time, so a set that fills while the account is unlinked does not start the service.
        return vehiclesWithActiveRsuStream
                .map(vehicles -> !vehicles.isEmpty())
                .filter(hasVehicles -> hasVehicles && userProfile.isAccountLinked())
                .subscribe(
                        canStartService -> {
                            logger.debug("Start RsuService triggered - may already be running");
                            startService();
                        },
                        throwable -> logger.error("Unable to start rsu service - subscription failed", throwable)
                );
    }

    private Disposable subscribeToRsuStop() {
        // A logout cancels the vehicle and request subscriptions but leaves the VIN set as it is;
        // the login handler resets it later.
        return eventsProvider.logoutEvents()
                .doOnNext(unit -> {
                    vehicleStreamDisposables.clear();
                    rsuRequestDisposables.clear();
                })
                .map(unit -> ServiceStopReason.LOGOUT)
                .mergeWith(vehiclesWithActiveRsuStream
                        .filter(HashSet::isEmpty)
                        .map(vehiclesWithActiveRsuStream -> ServiceStopReason.NO_VEHICLES_WITH_ACTIVE_RSU))
                .subscribe(serviceStopReason -> {
                            logger.debug("Stop RsuService triggered - may already be stopped");
                            stopService(serviceStopReason);
                        },
                        throwable -> logger.error("Unable to stop rsu service - subscription failed", throwable));
    }

    private synchronized void startService() {
        // The synchronized method and the state check make repeated start triggers harmless. The
        // state is set only after startForegroundService returns.
        if (rsuServiceStateRelay.getValue() != RsuServiceState.STARTED) {
            logger.info("Starting rsu service");
            Intent startServiceIntent = contextCompatWrapper.createIntent(RsuService.class);
            startServiceIntent.setAction("ACTION_RSU_FOREGROUND_SERVICE_START");
            contextCompatWrapper.startForegroundService(startServiceIntent);
            rsuServiceStateRelay.accept(RsuServiceState.STARTED);
        }
    }

    private synchronized void stopService(ServiceStopReason stopReason) {
        if (rsuServiceStateRelay.getValue() == RsuServiceState.STARTED) {
            logger.info("Stopping rsu service for reason: " + stopReason);
            Intent intent = contextCompatWrapper.createIntent(RsuService.class);
            intent.setAction("ACTION_RSU_FOREGROUND_SERVICE_STOP");
            // Only a logout adds EXTRAS_LOGOUT to the stop intent.
            if (stopReason == ServiceStopReason.LOGOUT) {
                intent.putExtra("EXTRAS_LOGOUT", true);
            }
            // The stop request is also delivered through startForegroundService, carrying the stop
            // action.
            contextCompatWrapper.startForegroundService(intent);
            rsuServiceStateRelay.accept(RsuServiceState.STOPPED);
        }
    }

    /**
     * Decides whether the stop intent carries EXTRAS_LOGOUT; otherwise it is only logged.
     */
    enum ServiceStopReason {
        LOGOUT,
        NO_VEHICLES_WITH_ACTIVE_RSU
    }

    /**
     * Carries the result of one request to updateVehicleState: a VIN and whether its request has
     * an active update.
     */
    private static final class RsuVehicle {

        private String vin;

        private boolean hasActiveUpdate;

        public RsuVehicle(String vin, boolean hasActiveUpdate) {
            this.vin = vin;
            this.hasActiveUpdate = hasActiveUpdate;
        }

        public String getVin() {
            return vin;
        }

        public boolean getHasActiveUpdate() {
            return hasActiveUpdate;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RsuVehicle)) return false;

            RsuVehicle that = (RsuVehicle) o;

            // Two instances are equal only when both the VIN (compared null-safely) and the flag
            // match.
            return (vin != null ? vin.equals(that.vin) : that.vin == null) && hasActiveUpdate == that.hasActiveUpdate;

        }

        @Override
        public int hashCode() {
            int result = vin != null ? vin.hashCode() : 0;
            // Example: a null VIN with hasActiveUpdate true hashes to 31 * 0 + 1 = 1.
            return 31 * result + (hasActiveUpdate ? 1 : 0);
        }

        @Override
        public String toString() {
            return "RsuVehicle(vin=" + vin + ", hasActiveUpdate=" + hasActiveUpdate + ")";
        }
    }

}
