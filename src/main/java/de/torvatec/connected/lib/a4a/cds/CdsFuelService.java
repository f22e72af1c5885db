/*
 * Keeps the car's latest fuel reading available as a VehicleFuelInfo stream. highFive readies the
 * shared CdsDataHub and, only if that works, subscribes once to its integer-type stream. Each
 * SensorFuel value is turned into a VehicleFuelInfo by the injected factory and pushed into the
 * relay that fuelInformation exposes. Errors rebuild the chain through the inherited error
 * handler. mopUp unsubscribes but leaves the hub running.
 */
package de.torvatec.connected.lib.a4a.cds;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.data.SensorFuel;
import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleFuelInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.VehicleFuelInfo;
import de.torvatec.connected.lib.a4a.common.internal.SafeObservableSupport;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.subscriptions.CompositeSubscription;

/**
 * This service handles and prepares fuel information for apps.
 */
public class CdsFuelService extends SafeObservableSupport implements ICdsFuelService {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * These are package-visible so CdsFuelService_MembersInjector can assign them, and null until
     * inject runs in the constructor.
     */
    ICdsDataHub cdsDataHub;
    CompositeSubscription disposables;
    IVehicleFuelInfoFactory vehicleFuelInfoFactory;

    /**
     * mopUp does not reset this relay, so after a restart subscribers first receive the last
     * reading.
     */
    private BehaviorRelay<VehicleFuelInfo> fuelInformation = BehaviorRelay.create();
    private boolean isReady;

    /**
     * Injects the dependencies of this service.
     */
    public CdsFuelService() {
        inject();
    }

    private void inject() {
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void highFive(CarContext carContext) {
        if (isReady) {
            LOGGER.trace("I am already running, no need to start again. All good.");
            return;
        }
        // The hub returns early if it is already ready, so this call does nothing when the hub was
        // readied elsewhere.
        cdsDataHub.highFive(carContext);
        if (!cdsDataHub.isReady()) {
            LOGGER.warn("Could not ready CdsFuelService");
            return;
        }
        disposables.add(makeFuelInfoSubscription());

        isReady = true;
    }

    @Override
    public void mopUp() {
        if (!isReady) {
            LOGGER.trace("I am not running, no need to mopUp.");
            return;
        }

        // clear unsubscribes the fuel subscription but keeps the composite usable for the next
        // highFive.
        disposables.clear();
        clearCallStack();
        isReady = false;
    }

    private Subscription makeFuelInfoSubscription() {
        return safeVehicleFuelObservable()
                .subscribe(getEmptyObserver());
    }

    /**
     * Gives a observable object containing SensorFuel data that forwards each value to the
     * fuel information and resubscribes on errors as long as the call stack allows it.
     *
     * @return Observable object with SensorFuel used to fetch sensor data
     */
    private rx.Observable<Object> safeVehicleFuelObservable() {
        notifyCallStackFor("safeVehicleFuelObservable");
        // 5000 equals Frequency.UPDATE_SLOW. If the hub already caches this type, the existing
        // stream is shared and this rate is not applied.
        return cdsDataHub
                .hook(71, 5000)
                .doOnNext(new Action1<CarDataEvent>() {
                    @Override
                    public void call(CarDataEvent carDataEvent) {
                        // A value that is not a SensorFuel throws inside doOnNext, and RxJava
                        // turns that into an error for the handler below.
                        final SensorFuel sensorFuel = (SensorFuel) carDataEvent.value;
                        fuelInformation.call(vehicleFuelInfoFactory.createVehicleFuelInfo(
                                sensorFuel.level,
                                sensorFuel.remainingRange,
                                sensorFuel.isOnReserve));
                    }
                })
                .compose(applyStackReset("safeVehicleFuelObservable"))
                .compose(applyErrorHandler("safeVehicleFuelObservable",
                        new Func0<rx.Observable<Object>>() {
                            @Override
                            public rx.Observable<Object> call() {
                                return safeVehicleFuelObservable();
                            }
                        }))
                .compose(this.<Object>applyLogger("Sensor fuel"));
    }

    @Override
    public rx.Observable<VehicleFuelInfo> fuelInformation() {
        return fuelInformation.asObservable();
    }

    @Override
    public boolean isReady() {
        return isReady;
    }
}
