/*
 * Keeps one server-side push registration for this installation in step with the user's active
 * vehicle. After start, each unlock or login event reloads the stored VIN and the push UUID,
 * registers the active vehicle if it differs, and replaces the observers for vehicle events and
 * logout. A vehicle event either registers a VIN when none is stored or swaps the old one out by
 * deregistering and then registering. Logout deregisters. The stored VIN, in memory and in
 * preferences, changes only through persistVin, after the matching server call has completed.
 */
package de.torvatec.connected.lib.notifications.push.registration;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.notifications.push.internal.token.TokenSource;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.UUID;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers the VIN of the active vehicle for push notifications and keeps that registration
 * in sync with vehicle changes and logout.
 */
@SuppressLint("RxLeakedSubscription")
public final class PushRegistrationManager implements Initializer {

    private final Session2 eventsProvider;
    private final PreferenceStore sharedPreferencesWrapper;
    private final EventBus<Object> eventBus;
    private final RemoteService bmwRemoteProxy;
    private final Resources resources;
    private final VehicleRepository vehicleListService;
    private final TokenSource tokenProvider;

    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Holds only the vehicle and logout observers; initialize clears it before adding fresh ones.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Preference key for the random per-installation identifier sent with every register and
     * deregister call.
     */
    private final String appPushUuidKey = "APP_PUSH_UUID";
    /**
     * Preference key that mirrors registeredVin so the registered vehicle is known again after a
     * restart.
     */
    private final String registeredVinKey = "CURRENTLY_REGISTERED_VIN";

    /**
     * Empty means no VIN is registered; setRegisteredVin maps null to empty, so the isBlank and
     * equality checks never see null from that path.
     */
    private String registeredVin = "";
    /**
     * Both are filled by loadIdentifiers and read inside the API calls at the moment the token
     * arrives.
     */
    private String applicationBundleId = "";
    private String pushUuid = "";

    public PushRegistrationManager(Session2 eventsProvider,
                                   PreferenceStore sharedPreferencesWrapper,
                                   EventBus<Object> eventBus,
                                   RemoteService bmwRemoteProxy,
                                   Resources resources,
                                   VehicleRepository vehicleListService,
                                   TokenSource tokenProvider) {
        this.eventsProvider = eventsProvider;
        this.sharedPreferencesWrapper = sharedPreferencesWrapper;
        this.eventBus = eventBus;
        this.bmwRemoteProxy = bmwRemoteProxy;
        this.resources = resources;
        this.vehicleListService = vehicleListService;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public void start() {
        // Each unlock or login event reruns initialize, reloading stored state from preferences
        // before anything is compared.
        eventsProvider.unlockOrLoginEvents()
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) {
                        initialize();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.error("unexpected error while initializing vehicle push notifications", throwable);
                    }
                });
    }

    /**
     * Order matters: the stored VIN and identifiers must be loaded before the active vehicle is
     * compared and registered. Each call replaces the subscriptions of the previous call.
     */
    private void initialize() {
        loadRegisteredVin();
        loadIdentifiers();
        checkActiveVehicle();
        // Clearing disposes the observers from the previous event, so repeated logins do not stack
        // duplicate handlers that would each react to the same vehicle or logout event.
        subscriptions.clear();
        subscriptions.add(observeActiveVehicle());
        subscriptions.add(observeLogout());
    }

    private void loadIdentifiers() {
        applicationBundleId = resources.getString(R.string.APPLICATION_BUNDLE_ID);
        pushUuid = sharedPreferencesWrapper.getStringOrEmpty(appPushUuidKey);

        // isBlank treats empty and whitespace-only values alike, so a missing or blank preference
        // yields a fresh UUID, which is stored and then reused on later loads.
        if (StringsKt.isBlank(pushUuid)) {
            pushUuid = createPushUuid();
        }
    }

    private String createPushUuid() {
        String uuid = UUID.randomUUID().toString();
        // Stored right away so later loads find it and keep sending the same identifier.
        sharedPreferencesWrapper.putStringImmediate(appPushUuidKey, uuid);
        return uuid;
    }

    private void checkActiveVehicle() {
        Vehicle vehicle = vehicleListService.getActiveVehicle();
        // Without an active vehicle there is nothing to register, and the stored VIN is left as it
        // is.
        if (vehicle == null) {
            return;
        }

        // areEqual is null-safe. With stored VIN A and active vehicle B, B is registered and, on
        // success, persisted in place of A; with A and A nothing is sent.
        if (!Intrinsics.areEqual(vehicle.getVin(), registeredVin)) {
            registerVin(vehicle.getVin());
        }
    }

    private Disposable observeActiveVehicle() {
        Observable<Vehicle> observe =
                RxJavaInterop
                        .toV2Observable(eventBus.observeEvents(Vehicle.class));

        return RxUtilsKt.applySchedulers(observe).subscribe(new Consumer<Vehicle>() {
            @Override
            public void accept(Vehicle vehicle) {
                // Example: stored empty and event VIN X calls registerVin(X); stored X and event Y
                // calls changeVin(Y); stored X and event X makes no call.
                if (StringsKt.isBlank(registeredVin)) {
                    registerVin(vehicle.getVin());
                } else if (!Intrinsics.areEqual(vehicle.getVin(), registeredVin)) {
                    changeVin(vehicle.getVin());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                logger.warn("Issue observing active vehicle changes.", throwable);
            }
        });
    }

    private Disposable observeLogout() {
        return RxUtilsKt.applySchedulers(eventsProvider.logoutEvents())
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) {
                        // Skipped when no VIN is stored, so a logout before any successful
                        // registration sends no request.
                        if (!StringsKt.isBlank(registeredVin)) {
                            deregisterVin(registeredVin);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.warn("Unable to register logout events", throwable);
                    }
                });
    }

    private Disposable registerVin(final String vin) {
        // andThen persists the VIN only after the server call completes. If the token fetch or the
        // registration fails, the stored VIN stays unchanged, and the next initialize sees the
        // mismatch and registers again.
        return RxUtilsKt.applySchedulers(callRegisterApi(vin))
                .andThen(persistVin(vin))
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        logger.debug("Registration of new VIN #" + vin + " with FG complete");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.warn("Registration of VIN #" + vin + " with FG was not successful.", throwable);
                    }
                });
    }

    private Disposable deregisterVin(final String vin) {
        // The stored VIN is cleared only after deregistration succeeds; on failure it stays set.
        return RxUtilsKt.applySchedulers(callDeregisterApi(vin))
                .andThen(persistVin(null))
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        logger.debug("De-registration of VIN #" + vin + " with FG was successful.");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.warn("De-registration of VIN #" + vin + " with FG was not successful.");
                    }
                });
    }

    private void changeVin(final String vin) {
        // registeredVin is read now, when the chain is assembled, so the old VIN is captured
        // before any step changes it. Steps run in order and stop at the first failure. If
        // deregistration fails, the old VIN stays stored. If it succeeds but registering the new
        // one fails, the stored VIN is empty and the next vehicle event takes the plain
        // registerVin branch.
        RxUtilsKt.applySchedulers(callDeregisterApi(registeredVin))
                .andThen(persistVin(null))
                .andThen(callRegisterApi(vin))
                .andThen(persistVin(vin))
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        logger.debug("De-registration of old and registration of new VIN #" + vin + " with FG complete");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.warn("Unable to deregister old and register new VIN #" + vin, throwable);
                    }
                });
    }

    private Completable persistVin(final String vin) {
        // fromCallable defers the write until subscription, so inside an andThen chain it runs
        // only after the preceding server call has completed. Calling setRegisteredVin directly
        // would update the state before the request was even sent.
        return Completable.fromCallable(new Callable<Unit>() {
            @Override
            public Unit call() {
                setRegisteredVin(vin);
                return Unit.INSTANCE;
            }
        });
    }

    private Completable callRegisterApi(final String vin) {
        // A fresh token is fetched for every call. The returned Completable does nothing until
        // subscribed.
        return RxUtilsKt.applySchedulers(tokenProvider.getToken()).flatMapCompletable(new Function<String, CompletableSource>() {
            @Override
            public CompletableSource apply(String token) {
                return bmwRemoteProxy.registerService(vin, pushUuid, token, applicationBundleId);
            }
        });
    }

    private Completable callDeregisterApi(final String vin) {
        return RxUtilsKt.applySchedulers(tokenProvider.getToken()).flatMapCompletable(new Function<String, CompletableSource>() {
            @Override
            public CompletableSource apply(String token) {
                return bmwRemoteProxy.deregisterService(vin, pushUuid, token, applicationBundleId);
            }
        });
    }

    private void loadRegisteredVin() {
        registeredVin = sharedPreferencesWrapper.getStringOrEmpty(registeredVinKey);
    }

    private void setRegisteredVin(String vin) {
        // The field holds empty instead of null so the isBlank and equality checks work. The
        // preference receives the value as given, null included.
        this.registeredVin = vin != null ? vin : "";

        sharedPreferencesWrapper.putStringImmediate(registeredVinKey, vin);
    }
}
