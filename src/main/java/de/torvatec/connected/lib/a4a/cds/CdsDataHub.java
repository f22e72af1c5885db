/*
 * Bridges a CarDataManager taken from a CarContext to RxJava streams for watching, reading and
 * writing car data by type. highFive must succeed first: the hook, get, set and setRaw paths check
 * the volatile isReady flag, and mopUp releases the manager, the cached watchers and the inherited
 * call-stack state to return to the unready state. Integer-type watches share one BehaviorRelay
 * per type in the watchers map, fed by this object's onCarDataChanged, while String-type watches
 * register a separate raw listener per subscription. Reads are RxJava 2 Singles on the io
 * scheduler; writes are RxJava 1 Singles posted through runOnCarThread.
 */
package de.torvatec.connected.lib.a4a.cds;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataException;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.CarDataValue;
import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.a4a.cds.exceptions.CdsSetDataException;
import de.torvatec.connected.lib.a4a.cds.models.CdsWatcherContainer;
import de.torvatec.connected.lib.a4a.common.internal.CallStackMonitor;
import de.torvatec.connected.lib.common.cache.Singleton;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.SingleSubscriber;
import rx.functions.Func1;

/**
 * Class responsible to handle cds car data requests along the lib.
 */
public class CdsDataHub extends CallStackMonitor implements CarDataEventListener, ICdsDataHub {

    /**
     * Private constant for a Value as timeout which disables a timeout.
     * This Value is our manual threshold for infinite or no time out
     * Max time waiting for the api.
     */
    private static final int NO_TIMEOUT_VALUE = Integer.MIN_VALUE;
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");
    ////// Class Fields ////////////////////////////////////////////////////////
    /**
     * Private CarDataManager.
     */
    private CarDataManager carDataManager = null;
    /**
     * Holds the carContext.
     */
    private CarContext carContext = null;
    /**
     * Holds reference to all watchers(listeners and subjects) in case multiple references are
     * needed.
     */
    private ConcurrentHashMap<Integer, CdsWatcherContainer> watchers = new ConcurrentHashMap<>();
    /**
     * Volatile to avoid cached value possible.
     */
    private volatile boolean isReady;

    /**
     * Empty constructor.
     */
    public CdsDataHub() {
    }

    /**
     * Once it has succeeded, later calls are ignored. After a failed lookup isReady stays false,
     * so a new call retries. The context is stored before the lookup and stays set even when the
     * lookup throws.
     */
    @Override
    public void highFive(CarContext carContext) {
        if (isReady) {
            LOGGER.trace("Already initialized. Nothing to see here...");
            return;
        }
        this.carContext = carContext;
        try {
            this.carDataManager = (CarDataManager) carContext.getService("CAR_DATA_SERVICE");
            // isReady is written only after the manager is assigned; being volatile, the write
            // publishes that reference to threads that later read the flag.
            this.isReady = true;
            LOGGER.debug("High fived successfully and received the CarDataManager");
        } catch (IllegalStateException illegalStateEx) {
            LOGGER.warn("Unable to give cds data hub the high five it deserves", illegalStateEx);
        }
    }

    /**
     * Does nothing unless ready, and drops isReady only as the last step. Cached relays are not
     * completed; clearing watchers just forgets them, so after the next highFive, hook builds new
     * relays and registers again.
     */
    @Override
    public void mopUp() {
        if (!isReady) {
            LOGGER.trace("Already uninitialized. Nothing to see here...");
            return;
        }
        this.carDataManager.destroy();
        this.carDataManager = null;
        this.carContext = null;
        this.watchers.clear();
        super.clearCallStack();
        this.isReady = false;
    }

    /**
     * The first call for a type builds a relay, wraps it with asNonNullEmittingObservable, caches
     * both and registers this object as listener. Later calls get the cached observable, so their
     * preferredUpdateRate is ignored while the entry exists. A hub that is not ready, or a failed
     * registration, is returned as an error observable, not thrown.
     */
    @Override
    public rx.Observable<CarDataEvent> hook(final Integer type,
                                            @Frequency final int preferredUpdateRate) {

        if(!isReady) {
            return rx.Observable.error(new IllegalStateException(
                    "CdsDataHub needs to be initialized before usage. Please call " +
                            "CarDataService.highFive(CarContext)"));
        }

        final CdsWatcherContainer watcherContainer = watchers.get(type);
        if (watcherContainer != null) {
            return watcherContainer.getObservable();
        }

        // A BehaviorRelay replays its latest event to each new subscriber and never terminates, so
        // late subscribers start with the last known value.
        final BehaviorRelay<CarDataEvent> stateChangeRelay = BehaviorRelay.create();
        final rx.Observable<CarDataEvent> carDataEventObservable;
        carDataEventObservable = asNonNullEmittingObservable(stateChangeRelay, type, preferredUpdateRate);
        final CdsWatcherContainer cdsWatcherContainer = new CdsWatcherContainer(stateChangeRelay,
                carDataEventObservable);
        // The entry is cached before registering because onCarDataChanged unregisters the listener
        // for any type without a watcher; an event arriving during registration would otherwise be
        // treated as unexpected.
        watchers.put(type, cdsWatcherContainer);
        try {
            registerListener(type, preferredUpdateRate);
        } catch (IllegalStateException registerEx) {
            // The two-argument remove deletes the entry only if it still maps to this container.
            watchers.remove(type, cdsWatcherContainer);
            return rx.Observable.error(registerEx);
        }
        return carDataEventObservable;
    }

    /**
     * Nothing is cached here: each subscription adds its own raw listener and removes it on
     * disposal. The readiness check runs at subscription time, and no listener exists until
     * someone subscribes.
     */
    @Override
    public Observable<CarDataEvent> hook(final String type,
                                         @Frequency final int preferredUpdateRate) {

        LOGGER.debug("Raw CDS Hook: Requesting observable for type " + type);
        return Observable.create(new ObservableOnSubscribe<CarDataEvent>() {
            @Override
            public void subscribe(final ObservableEmitter<CarDataEvent> emitter) {
                if(!isReady) {
                    emitter.onError(new IllegalStateException("CdsDataHub needs to be initialized before usage. Please call "
                            + "CarDataService.highFive(CarContext)"));
                    return;
                }
                final CarDataEventListener carDataEventListener = new CarDataEventListener() {
                    @Override
                    public void onCarDataChanged(CarDataEvent event) {
                        if (event == null || event.value == null) {
                            LOGGER.debug("Raw CDS Hook: Ignoring " +
                                    "empty car data event");
                            return;
                        }
                        // Besides the disposable set below, this branch removes the listener if an
                        // event arrives after disposal, so nothing is emitted to a disposed
                        // emitter.
                        if (emitter.isDisposed()) {
                            LOGGER.debug("Raw CDS Hook: hook observable was disposed");
                            carDataManager.removeRawListener(type, this);
                        } else {
                            LOGGER.debug("Raw CDS Hook: got event of type " + event.type
                                    + ": " + event.name + " -> " + event.value);
                            emitter.onNext(event);
                        }
                    }
                };

                // The disposable is set before addRawListener. If the emitter is already disposed,
                // it runs this removal at once, and the isDisposed check above covers a listener
                // added after that.
                emitter.setDisposable(Disposables.fromRunnable(new Runnable() {
                    @Override
                    public void run() {
                        LOGGER.debug("Raw CDS Hook: hook observable is disposed");
                        carDataManager.removeRawListener(type, carDataEventListener);
                    }
                }));
                carDataManager.addRawListener(type, preferredUpdateRate, carDataEventListener);
                LOGGER.debug("Raw CDS Hook: Listening to type " + type +
                        " at a rate of " + preferredUpdateRate);
            }
        });
    }

    /**
     * Drops null events and values, resets the call-stack entry on each delivered event, and on
     * error rebuilds itself from the same relay unless isCallStackOverflowing reports the
     * identifier, in which case a RuntimeException ends the stream. Every build, including each
     * rebuild, first calls notifyCallStackFor, so repeated errors with no events in between push
     * toward that limit.
     */
    private rx.Observable<CarDataEvent> asNonNullEmittingObservable(final BehaviorRelay<CarDataEvent> relay,
                                         final Integer type,
                                         @Frequency final int preferredFrequency) {

        // For type 12 at UPDATE_NORMAL the identifier is "hookObservableTo-12-3000".
        final String methodIdentifier = "hookObservableTo-" + type + "-" + preferredFrequency;
        notifyCallStackFor(methodIdentifier);

        return relay.asObservable()
                .filter(new Func1<CarDataEvent, Boolean>() {
                    @Override
                    public Boolean call(final CarDataEvent carDataEvent) {
                        return carDataEvent != null && carDataEvent.value != null;
                    }
                })
                .map(new Func1<CarDataEvent, CarDataEvent>() {
                    @Override
                    public CarDataEvent call(final CarDataEvent carDataEvent) {
                        resetCallStackFor(methodIdentifier);
                        return carDataEvent;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends CarDataEvent>>() {
                    @Override
                    public rx.Observable<? extends CarDataEvent> call(final Throwable error) {
                        if (isCallStackOverflowing(methodIdentifier)) {

                            return rx.Observable.error(new RuntimeException(
                                    "Cds hook for " + type + "/" + preferredFrequency
                                            + " - Possible infinite loop detected. " +
                                            "Abandoning subscription for runtime safety reasons.")
                            );
                        }
                        LOGGER.warn("WARNING! Cds hook for type " +
                                type + " - Will resubscribe.", error);
                        // Resubscribing to the same relay replays its latest value, so the rebuilt
                        // stream resumes with the last known event.
                        return asNonNullEmittingObservable(relay, type, preferredFrequency);
                    }
                });
    }

    /**
     * Removes reference to the type so that a new Subject will be created.
     *
     * @param type Type at which to remove Subject reference.
     */
    private void removeReferences(final int type) {
        LOGGER.trace("Removing references for type: " + type);
        watchers.remove(type);
    }

    /**
     * Registers listener for car data.
     *
     * @param type Cds-Type to register this listener.
     * @param preferredUpdateRate Hint for the refresh interval.
     */
    private void registerListener(final int type,
                                  @Frequency final int preferredUpdateRate) {

        try {
            LOGGER.trace("Register listener for type: " + type);
            // A failed registration is logged and reported to the caller, which drops the cached
            // watcher for that type.
            this.carDataManager.addListener(type, preferredUpdateRate, this);
        } catch (CarDataException carDataEx) {
            LOGGER.error("Unable to register listener for type: " + type);
            // The CarDataException stays attached as the cause of the IllegalStateException that
            // hook turns into an error observable.
            throw new IllegalStateException("Unable to register listener for type: " + type, carDataEx);
        }
    }

    /**
     * Unregisters listener for car data.
     *
     * @param type CDS-Type to remove
     */
    private void unregisterListener(final int type) {
        // Failures are only logged, so onCarDataChanged still drops the cached watcher after a
        // failed removal.
        try {
            LOGGER.trace("Unregister listener for type: " + type);
            this.carDataManager.removeListener(type, this);
        } catch (CarDataException carDataEx) {
            LOGGER.error("Unable to unregister listener for type: " + type);
        }
    }

    /**
     * The only listener, that notifies all registered subjects with its values.
     *
     * @param carData CarDataEvent
     */
    @Override
    public void onCarDataChanged(CarDataEvent carData) {
        // Events that carry a null value still reach the relay; the filter in
        // asNonNullEmittingObservable drops them.
        if (carData == null) {
            return;
        }
        LOGGER.trace("New CarDataEvent: " + carData.type);
        final CdsWatcherContainer watcherEntity = watchers.get(carData.type);
        // Without a watcher the type was removed or never hooked, so this listener is removed for
        // it to stop further events.
        if (watcherEntity == null) {
            LOGGER.warn("Unexpected car data event arrived. Type: " + carData.type);
            LOGGER.warn("Trying to clean listeners");
            unregisterListener(carData.type);
            return;
        }

        final BehaviorRelay<CarDataEvent> carDataEventObserver = watcherEntity.getRelay();
        // The relay has no observers once every subscriber of the shared stream is gone. Cleanup
        // waits for the next event, which is discarded, and then the next hook call for the type
        // builds a fresh relay and registration.
        if (!carDataEventObserver.hasObservers()) {
            LOGGER.debug("Subject has no more Observers. Type: " + carData.type);
            unregisterListener(carData.type);
            removeReferences(carData.type);
        } else {
            carDataEventObserver.call(carData);
        }
    }

    @Override
    public Single<Object> get(final int type) {
        return get(type, NO_TIMEOUT_VALUE);
    }

    /**
     * Nothing is read until subscription. subscribeOn(Schedulers.io()) moves the readiness checks
     * and the getValue call off the subscribing thread.
     */
    @Override
    public Single<Object> get(final int type, final int maxWaitInMillis) {
        return Single.create(new SingleOnSubscribe<Object>() {
            @Override
            public void subscribe(SingleEmitter<Object> emitter) throws Exception {

                if(!isReady) {
                    emitter.onError(new IllegalStateException("CdsDataHub needs to be initialized before usage. Please call "
                            + "CarDataService.highFive(CarContext)"));
                    return;
                }
                if (carContext == null) {
                    emitter.onError(
                            new IllegalStateException("Unable to post message to car thread. " +
                                    "CarContext is null. This should not happen!")
                    );
                    return;
                }
                try {
                    final Object rawValue;
                    // Only NO_TIMEOUT_VALUE selects the one-argument getValue. Any other value,
                    // including zero or negative ones, goes to the overload with maxWaitInMillis.
                    if (maxWaitInMillis == NO_TIMEOUT_VALUE) {
                        rawValue = carDataManager.getValue(type);
                    } else {
                        rawValue = carDataManager.getValue(type, maxWaitInMillis);
                    }

                    // A null result becomes a TimeoutException on both paths, while exceptions
                    // from getValue are passed on unchanged by the catch below.
                    if (rawValue != null) {
                        emitter.onSuccess(rawValue);
                    } else {
                        emitter.onError(new TimeoutException("Unable to get cds value of type " + type + " in time."));
                    }
                } catch (final Throwable ex) {
                    emitter.onError(ex);
                }

            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * On subscription it checks readiness and the context, then posts the write. Success or a
     * CdsSetDataException wrapping the failure is signalled from inside the posted Runnable.
     */
    @Override
    public rx.Single<Singleton> setRaw(final String type,
                                       final String rawString) {

        return rx.Single.create(new rx.Single.OnSubscribe<Singleton>() {
            @Override
            public void call(final SingleSubscriber<? super Singleton> singleSubscriber) {

                if(!isReady) {
                    singleSubscriber.onError(new IllegalStateException("CdsDataHub needs to be initialized before usage. Please call "
                            + "CarDataService.highFive(CarContext)"));
                    return;
                }
                if (carContext == null) {
                    singleSubscriber.onError(
                            new IllegalStateException("Unable to post message to car thread. " +
                                    "CarContext is null. This should not happen!")
                    );
                    return;
                }
                // The subscriber is notified on whatever thread runOnCarThread runs this Runnable
                // on, not on the subscribing thread.
                carContext.runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            carDataManager.setRawValue(type, rawString);
                            singleSubscriber.onSuccess(Singleton.INSTANCE);
                        } catch (final Throwable ex) {
                            singleSubscriber.onError(
                                    new CdsSetDataException("Unable to set raw value "
                                            + rawString + " -- of type " + type, ex)
                            );
                        }
                    }
                });
            }
        });
    }

    @Override
    public rx.Single<Singleton> setRaw(final int type,
                                       final String rawString) {

        return rx.Single.create(new rx.Single.OnSubscribe<Singleton>() {
            @Override
            public void call(final SingleSubscriber<? super Singleton> singleSubscriber) {

                if(!isReady) {
                    singleSubscriber.onError(new IllegalStateException("CdsDataHub needs to be initialized before usage. Please call "
                            + "CarDataService.highFive(CarContext)"));
                    return;
                }
                if (carContext == null) {
                    singleSubscriber.onError(
                            new IllegalStateException("Unable to post message to car thread. " +
                                    "CarContext is null. This should not happen!")
                    );
                    return;
                }
                carContext.runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LOGGER.debug("Setting raw value for type "+type+", " +rawString);
                            carDataManager.setRawValue(type, rawString);
                            singleSubscriber.onSuccess(Singleton.INSTANCE);
                        } catch (final Throwable ex) {
                            singleSubscriber.onError(
                                    new CdsSetDataException("Unable to set raw value "
                                            + rawString + " -- of type " + type)
                            );
                        }
                    }
                });
            }
        });
    }

    /**
     * Same posting pattern as setRaw, but it writes a typed CarDataValue through setValue and
     * reports any Throwable as a CdsSetDataException that names the type.
     */
    @Override
    public rx.Single<Singleton> set(final int type,
                                    final CarDataValue data) {

        return rx.Single.create(new rx.Single.OnSubscribe<Singleton>() {
            @Override
            public void call(final SingleSubscriber<? super Singleton> singleSubscriber) {

                if(!isReady) {
                    singleSubscriber.onError(new IllegalStateException("CdsDataHub needs to be initialized before usage. Please call "
                            + "CarDataService.highFive(CarContext)"));
                    return;
                }
                if (carContext == null) {
                    singleSubscriber.onError(
                            new IllegalStateException("Unable to post message to car thread. " +
                                    "CarContext is null. This should not happen!")
                    );
                    return;
                }
                carContext.runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LOGGER.debug("Setting value of carDataManager for type " + type +
                                    ", data: " + data);
                            carDataManager.setValue(type, data);
                            singleSubscriber.onSuccess(Singleton.INSTANCE);
                        } catch (final Throwable ex) {
                            singleSubscriber.onError(
                                    new CdsSetDataException("Unable to set data of type " + type)
                            );
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean isReady() {
        return isReady;
    }

    /**
     * Defines all available Update Rates used to modify CDS Data.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Frequency {
        /**
         * With SOURCE retention nothing is checked at runtime and any int is accepted. Smaller
         * values are the faster named rates: 100 < 1500 < 3000 < 5000 < 10000, although
         * UPDATE_FAST is declared after UPDATE_NORMAL.
         */
        int UPDATE_FASTEST = 100;
        int UPDATE_NORMAL = 3000;
        int UPDATE_FAST = 1500;
        int UPDATE_SLOW = 5000;
        int UPDATE_SLOWEST = 10000;
    }
}
