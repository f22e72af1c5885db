/*
 * Turns raw car data events from the injected data hub into typed vehicle metadata: one combined
 * VehicleMetaInfo, plus separate streams for units, unit speed and language. highFive readies the
 * hub, fetches the capability manager from the CarContext and starts four subscriptions. Each
 * subscription's only job is to push decoded values into a BehaviorRelay, and all four are kept in
 * a shared CompositeSubscription that mopUp cancels. Public getters expose those relays as
 * observables, and the last* methods return fixed defaults until a value has arrived. The isReady
 * flag gates both lifecycle calls and getNavigationAvailable.
 */
package de.torvatec.connected.lib.a4a.cds;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnitSpeed;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.car.data.VehicleVin;
import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleMetaInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.VehicleMetaInfo;
import de.torvatec.connected.lib.a4a.common.internal.SafeObservableSupport;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func6;
import rx.subscriptions.CompositeSubscription;

/**
 * Implementation of {@link ICdsMetaService}
 *
 */
public class CdsMetaService extends SafeObservableSupport
        implements ICdsMetaService {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Package-private so CdsMetaService_MembersInjector can assign it. These three fields stay
     * null until injection runs. highFive dereferences cdsDataHub and disposables, and the
     * pipelines use the factory.
     */
    ICdsDataHub cdsDataHub;
    CompositeSubscription disposables;
    IVehicleMetaInfoFactory vehicleMetaInfoFactory;

    /**
     * BehaviorRelays remember their latest value and replay it to each new subscriber. They never
     * carry onComplete or onError, so a failing pipeline cannot terminate what callers are
     * subscribed to. mopUp does not reset them, so values survive a stop and restart.
     */
    private BehaviorRelay<VehicleMetaInfo> metaInformation = BehaviorRelay.create();
    private BehaviorRelay<VehicleUnits> vehicleUnits = BehaviorRelay.create();
    private BehaviorRelay<VehicleUnitSpeed> vehicleUnitSpeed = BehaviorRelay.create();
    private BehaviorRelay<VehicleLanguage> vehicleLanguage = BehaviorRelay.create();

    private CarContext carContext;
    private CapabilityManager capabilityManager;

    /**
     * True only between a successful highFive and the next mopUp. It stays false when the hub is
     * not ready or the capability service lookup throws.
     */
    private boolean isReady;

    /**
     * Construction itself triggers injection through the application component holder, so the
     * dependency fields are only usable after this returns.
     */
    public CdsMetaService() {
        inject();
    }

    private void inject() {
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void highFive(final CarContext carContext) {
        // A second call while running returns at once, so no duplicate subscriptions are created.
        if (isReady) {
            LOGGER.trace("I am already running, no need to start again. All good.");
            return;
        }
        // Stored before the readiness checks, so it is set even when this call returns early
        // without becoming ready.
        this.carContext = carContext;

        // The hub is readied first. If it is still not ready afterwards, no subscriptions start
        // and isReady stays false, so a later highFive can try again.
        cdsDataHub.highFive(carContext);
        if (!cdsDataHub.isReady()) {
            LOGGER.warn("Could not ready CdsMetaService");
            return;
        }

        // The lookup can throw IllegalStateException. In that case nothing is subscribed and
        // isReady stays false, although the hub has already been given its highFive.
        try {
            capabilityManager =
                    (CapabilityManager) carContext.getService("CAR_CAPABILITIES_SERVICE");
        } catch (final IllegalStateException e) {
            LOGGER.warn("Unable to give cds meta service the high five it deserves", e);
            return;
        }

        // Each subscription exists only to drive the side effects that fill the relays. Keeping
        // them in disposables lets mopUp cancel all four at once.
        disposables.add(makeMetaInformationSubscription());
        disposables.add(makeVehicleLanguageSubscription());
        disposables.add(makeVehicleUnitSpeedSubscription());
        disposables.add(makeVehicleUnitsSubscription());

        // Set last, so any early return above leaves the service marked not ready.
        isReady = true;
    }

    @Override
    public void mopUp() {
        if (!isReady) {
            LOGGER.trace("I am not running, no need to mopUp.");
            return;
        }

        // After this, any car-thread task queued by getNavigationAvailable that has not run yet
        // sees a null capability manager and falls into its catch branch.
        carContext = null;
        capabilityManager = null;

        // clear unsubscribes every pipeline but, unlike unsubscribe, leaves the
        // CompositeSubscription usable, so the next highFive can add new subscriptions to it.
        disposables.clear();
        clearCallStack();

        isReady = false;
    }

    @Override
    public Observable<Boolean> getNavigationAvailable() {
        // Before highFive succeeds, callers get an Observable that fails immediately with
        // IllegalStateException instead of waiting for a value.
        if (!isReady) {
            return Observable.error(new IllegalStateException(
                            "CdsMetaService is not initialized. "
                                    + "Please call "
                                    + "CdsMetaService#highFive(CarContext) first."
                    )
            );
        }
        // A fresh relay per call. The car-thread task writes into it whenever it runs. Because
        // BehaviorRelay replays its latest value, a subscriber that attaches after the task ran
        // still receives the answer. The returned Observable never completes.
        final BehaviorRelay<Boolean> relay = BehaviorRelay.create();
        // The capability query runs on the car thread, so this method returns before the value
        // exists.
        carContext.runOnCarThread(new Runnable() {
            @Override
            public void run() {
                try {
                    relay.call(capabilityManager.isNavigationAvailable());
                } catch (final Throwable e) {
                    LOGGER.warn("Unable to get navigation available status. Defaulting to false.");
                    relay.call(false);
                }
            }
        });
        return relay.asObservable();
    }

    private Subscription makeMetaInformationSubscription() {
        // The observer comes from getEmptyObserver. What matters is the subscription itself, which
        // makes the pipeline run the doOnNext step that updates its relay.
        return safeVehicleMetaInfoObservable().subscribe(getEmptyObserver());
    }

    private Subscription makeVehicleUnitSpeedSubscription() {
        return safeVehicleUnitSpeedObservable().subscribe(getEmptyObserver());
    }

    private Subscription makeVehicleUnitsSubscription() {
        return safeVehicleUnitsObservable().subscribe(getEmptyObserver());
    }

    private Subscription makeVehicleLanguageSubscription() {
        return safeVehicleLanguageObservable().subscribe(getEmptyObserver());
    }

    /**
     * Builds the combined metadata pipeline. The same stack name goes to notifyCallStackFor,
     * applyStackReset and applyErrorHandler. The error handler receives a Func0 that calls this
     * method again to build a fresh copy of the pipeline.
     */
    private Observable<Object> safeVehicleMetaInfoObservable() {
        final String stack = "safeVehicleMetaInfoObservable";
        notifyCallStackFor(stack);

        // combineLatest emits nothing until all six hooks have produced at least one event. After
        // that, each new event from any hook re-runs the combiner with the latest event of each.
        // Example: if only the language event changes, a new VehicleMetaInfo is built from the new
        // language and the five previous values. Every hook here is given the same second
        // argument, 10000.
        final Observable<Object> observable = Observable.combineLatest(
                cdsDataHub.hook(87, 10000),
                cdsDataHub.hook(82, 10000),
                cdsDataHub.hook(83, 10000),
                cdsDataHub.hook(84, 10000),
                cdsDataHub.hook(86, 10000),
                cdsDataHub.hook(85, 10000),
                new Func6<CarDataEvent, CarDataEvent, CarDataEvent, CarDataEvent, CarDataEvent, CarDataEvent, VehicleMetaInfo>() {
                    // Parameter order follows the hook order above: hook 86 feeds unitsEvent and
                    // hook 85 feeds unitSpeedEvent. These are the same ids the separate units and
                    // unit speed pipelines subscribe to.
                    @Override
                    public VehicleMetaInfo call(
                            final CarDataEvent vinEvent,
                            final CarDataEvent countryEvent,
                            final CarDataEvent languageEvent,
                            final CarDataEvent typeEvent,
                            final CarDataEvent unitsEvent,
                            final CarDataEvent unitSpeedEvent
                    ) {

                        // Each value is cast to the type expected at its position. An event
                        // carrying another type throws ClassCastException, which combineLatest
                        // turns into an error that reaches the error handler.
                        final VehicleVin vehicleVin = (VehicleVin) vinEvent.value;
                        final VehicleCountry vehicleCountry = (VehicleCountry) countryEvent.value;
                        final VehicleLanguage vehicleLanguage = (VehicleLanguage) languageEvent.value;
                        final VehicleType vehicleType = (VehicleType) typeEvent.value;
                        final VehicleUnits vehicleUnits = (VehicleUnits) unitsEvent.value;
                        final VehicleUnitSpeed vehicleUnitSpeed = (VehicleUnitSpeed) unitSpeedEvent.value;

                        return vehicleMetaInfoFactory.createVehicleMetaInfo(
                                vehicleVin,
                                vehicleCountry,
                                vehicleLanguage,
                                vehicleType,
                                vehicleUnits,
                                vehicleUnitSpeed
                        );
                    }
                }
        )
                .doOnNext(new Action1<VehicleMetaInfo>() {
                @Override
                public void call(VehicleMetaInfo m) {
                    // The relay is updated before the stack reset, error handler and logger see
                    // the value, so metaInformation subscribers get each value as soon as it is
                    // combined.
                    metaInformation.call(m);
                }
            })
                .compose(applyStackReset(stack))
                .compose(applyErrorHandler(stack, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return safeVehicleMetaInfoObservable();
                    }
                }))
                .compose(applyLogger("Vehicle meta info"));

        return observable;
    }

    /**
     * Publishes each hook 85 event into vehicleUnitSpeed. It subscribes to that hook separately
     * from the combined pipeline, so unit speed updates flow even before the other five metadata
     * values have arrived.
     */
    private Observable<Object> safeVehicleUnitSpeedObservable() {
        final String stack = "safeVehicleMetaInfoObservable";
        notifyCallStackFor(stack);

        final Observable<Object> observable =
                cdsDataHub.hook(85, 10000)
                        .doOnNext(new Action1<CarDataEvent>() {
                            @Override
                            public void call(final CarDataEvent carDataEvent) {
                                final VehicleUnitSpeed value =
                                        (VehicleUnitSpeed) carDataEvent.value;
                                vehicleUnitSpeed.call(value);
                            }
                        })
                        .compose(applyStackReset(stack))
                        .compose(applyErrorHandler(stack, new Func0<Observable<Object>>() {
                            @Override
                            public Observable<Object> call() {
                                return safeVehicleUnitSpeedObservable();
                            }
                        }))
                        .compose(applyLogger("Unit speed"));

        return observable;
    }

    /**
     * Same shape as the unit speed pipeline, fed by hook 86 into vehicleUnits. Unit changes
     * therefore reach subscribers without waiting for the combined meta info to become complete.
     */
    private Observable<Object> safeVehicleUnitsObservable() {
        notifyCallStackFor("safeVehicleUnitsObservable");

        final Observable<Object> observable =
                cdsDataHub.hook(86, 10000)
                        .doOnNext(new Action1<CarDataEvent>() {
                            @Override
                            public void call(final CarDataEvent carDataEvent) {
                                final VehicleUnits value =
                                        (VehicleUnits) carDataEvent.value;
                                vehicleUnits.call(value);
                            }
                        })
                        .compose(applyStackReset("safeVehicleUnitsObservable"))
                        .compose(applyErrorHandler("safeVehicleUnitsObservable",
                                new Func0<Observable<Object>>() {
                                    @Override
                                    public Observable<Object> call() {
                                        return safeVehicleUnitsObservable();
                                    }
                                }))
                        .compose(applyLogger("Units"));

        return observable;
    }

    /**
     * Same shape again, fed by hook 83 into vehicleLanguage. The combined pipeline subscribes to
     * the same hook for its language position.
     */
    private Observable<Object> safeVehicleLanguageObservable() {
        notifyCallStackFor("safeVehicleLanguageObservable");

        final Observable<Object> observable =
                cdsDataHub.hook(83, 10000)
                        .doOnNext(new Action1<CarDataEvent>() {
                            @Override
                            public void call(final CarDataEvent carDataEvent) {
                                final VehicleLanguage value =
                                        (VehicleLanguage) carDataEvent.value;
                                vehicleLanguage.call(value);
                            }
                        })
                        .compose(applyStackReset("safeVehicleLanguageObservable"))
                        .compose(
                                applyErrorHandler("safeVehicleLanguageObservable",
                                        new Func0<Observable<Object>>() {
                                            @Override
                                            public Observable<Object> call() {
                                                return safeVehicleLanguageObservable();
                                            }
                                        })
                        )
                        .compose(applyLogger("Vehicle language"));

        return observable;
    }

    @Override
    public Observable<VehicleMetaInfo> metaInformation() {
        // asObservable hides the relay, so callers can subscribe but cannot push values into it.
        return metaInformation.asObservable();
    }

    @Override
    public Observable<VehicleUnits> vehicleUnits() {
        return vehicleUnits.asObservable();
    }

    @Override
    public Observable<VehicleUnitSpeed> vehicleUnitSpeed() {
        return vehicleUnitSpeed.asObservable();
    }

    @Override
    public Observable<VehicleLanguage> vehicleLanguage() {
        return vehicleLanguage.asObservable();
    }

    @Override
    public VehicleLanguage lastVehicleLanguage() {
        // Returns the latest language received, or EN_UK when no language event has arrived since
        // construction. Because mopUp does not clear the relay, a value from an earlier session is
        // still returned after a stop.
        return vehicleLanguage.hasValue() ? vehicleLanguage.getValue() : VehicleLanguage.EN_UK;
    }

    @Override
    public VehicleUnits lastVehicleUnits() {
        // VehicleUnits.DEFAULT until the first units event arrives; after that, the latest units,
        // even across mopUp.
        return vehicleUnits.hasValue() ? vehicleUnits.getValue() : VehicleUnits.DEFAULT;
    }

    @Override
    public VehicleUnitSpeed lastVehicleUnitSpeed() {
        // VehicleUnitSpeed.DEFAULT until the first unit speed event arrives; after that, the
        // latest value, even across mopUp.
        return vehicleUnitSpeed.hasValue() ? vehicleUnitSpeed.getValue() : VehicleUnitSpeed.DEFAULT;
    }

    @Override
    public boolean isReady() {
        return isReady;
    }
}
