/*
 * Exposes a climate action for the active vehicle as a RemoteStatusSource. Enabled state comes
 * from a feature toggle whose JSON value lists countries, combined with the active vehicle's
 * remote engine start support and activation. Busy state is a behavior relay, seeded once in the
 * constructor from the vehicle's climate flag. A request with a timestamp sends a timer through
 * startClimateControl, a request without one goes through executeClimateNow, and cancelling sends
 * an empty timer. Each send looks up the active vehicle at call time and returns an empty
 * observable when there is none or the command returns null.
 */
package de.torvatec.connected.lib.remote_services.services;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.torvatec.remote.remoteCommunication.factory.TimeFactory;
import com.torvatec.remote.remoteCommunication.serviceStatus.ClimateTimer;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.google.gson.Gson;
import com.jakewharton.rxrelay2.BehaviorRelay;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.common.extensions.TimerExtensionsKt;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.remoteconfig.RemoteEngineStartConfig;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

/**
 * Service for sending a Climate Timer command to the vehicle to start or stop the climate.
 */
public final class ClimateTimerService implements RemoteStatusSource {

    private final VehicleRepository vehicleListService;
    private final RemoteServiceCommands remoteFunctionService;
    private final TimeFactory climateTimerFactory;
    private final ToggleRepository featureToggleManager;
    private final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Replays its latest value to new subscribers; it is written only in the constructor, never
     * elsewhere in this class.
     */
    private final BehaviorRelay<Boolean> serviceActivated = BehaviorRelay.create();

    public ClimateTimerService(VehicleRepository vehicleListService,
                               RemoteServiceCommands remoteFunctionService,
                               TimeFactory climateTimerFactory,
                               ToggleRepository featureToggleManager) {
        this.vehicleListService = vehicleListService;
        this.remoteFunctionService = remoteFunctionService;
        this.climateTimerFactory = climateTimerFactory;
        this.featureToggleManager = featureToggleManager;

        Vehicle vehicle = vehicleListService.getActiveVehicle();
        // With no active vehicle the relay is seeded with false, so observeBusy always has a value
        // to replay.
        serviceActivated.accept(vehicle != null ? vehicle.isClimateActive() : false);
    }

    @Override
    public Observable<Boolean> observeEnabled() {
        return featureToggleManager.observe(FeatureToggle.RemoteEngineStartToggle.INSTANCE)
                .map(new Function<FeatureToggle<String>, Boolean>() {
                    @Override
                    public Boolean apply(FeatureToggle<String> remoteEngineFeature) {
                        // The vehicle check runs on every toggle emission, so it reflects the
                        // active vehicle at that moment rather than at subscription.
                        return isRemoteEngineFeatureEnabled(remoteEngineFeature) && isRemoteEngineCapable();
                    }
                }).toObservable();
    }

    private boolean isRemoteEngineFeatureEnabled(FeatureToggle<String> remoteEngineFeature) {
        // Enabled only when the parsed country list has at least one entry; a config whose
        // countries list is empty gives false.
        return !parseFeatureList(remoteEngineFeature).isEmpty();
    }

    @Override
    public Observable<Boolean> observeBusy() {
        return serviceActivated.hide();
    }

    @Override
    public Observable<ExecutionStatus> requestService(Long remoteServiceTime) {
        // A null time selects the immediate path; otherwise the timestamp is converted through the
        // factory into a ClimateTimer.
        return remoteServiceTime != null ? sendClimateTimer(TimerExtensionsKt.fromTimestamp(climateTimerFactory, remoteServiceTime)) : executeClimateNow();
    }

    private boolean isRemoteEngineCapable() {
        Vehicle vehicle = vehicleListService.getActiveVehicle();

        // Support and activation must both be true; having no active vehicle counts as not
        // capable.
        return vehicle != null ? vehicle.supportsRemoteEngineStart() && vehicle.isRemoteEngineStartActivated() : false;
    }

    private List<String> parseFeatureList(FeatureToggle<String> toggle) {
        // Each call creates a new Gson that parses the toggle's string value into
        // RemoteEngineStartConfig and returns its country list.
        return new Gson().fromJson(toggle.getValue(), RemoteEngineStartConfig.class).getCountries();
    }

    @Override
    public Observable<ExecutionStatus> cancelClimateTimer() {
        // The empty timer from the factory goes through the same send path as a scheduled one,
        // which is how a cancellation reaches the vehicle.
        ClimateTimer timer = climateTimerFactory.createEmptyTime();

        return sendClimateTimer(timer);
    }

    private Observable<ExecutionStatus> executeClimateNow() {
        Vehicle vehicle = vehicleListService.getActiveVehicle();

        if (vehicle != null) {
            Observable<ExecutionStatus> executeClimateRes = remoteFunctionService.openTrunk(vehicle.getVin());
            // A null command result falls through to the same empty fallback as a missing vehicle.
            if (executeClimateRes != null) {
                return executeClimateRes;
            }
        }
        logger.debug("executeClimateNowRes(): no active vehicle.");
        // An empty observable completes without emitting, so callers see no status rather than an
        // error.
        return Observable.empty();
    }

    private Observable<ExecutionStatus> sendClimateTimer(ClimateTimer climateTimer) {
        Vehicle vehicle = vehicleListService.getActiveVehicle();

        if (vehicle != null) {
            // The timer is either built from a timestamp or empty for a cancellation; the active
            // vehicle's vin selects the target.
            Observable<ExecutionStatus> executeClimateTimerRes = remoteFunctionService.startClimateControl(vehicle.getVin(), climateTimer);
            if (executeClimateTimerRes != null) {
                return executeClimateTimerRes;
            }
        }
        logger.debug("executeClimateTimerRes(): no active vehicle.");
        return Observable.empty();
    }
}
