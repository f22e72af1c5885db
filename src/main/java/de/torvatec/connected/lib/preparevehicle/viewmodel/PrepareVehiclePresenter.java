/*
 * Exposes the prepare-vehicle state of the active vehicle as a stream and keeps it current. After
 * refresh() wires things up, each requestRefresh() call or unlock/login event loads cached
 * settings and then service settings, publishing Empty, Success or nothing into a behaviour relay
 * handed out by observeSettings(). Logout resets the state to Loading, and a change of active
 * vehicle stores the new vehicle and requests a load. Cache and service failures fall back to
 * default settings with no features.
 */
package de.torvatec.connected.lib.preparevehicle.viewmodel;

import android.annotation.SuppressLint;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.cache2.Cache;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session;
import de.torvatec.connected.lib.preparevehicle.model.PrepareMyVehicleSettings;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleFeatureStatus;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleState;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleState.Empty;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleState.Loading;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleState.Success;
import de.torvatec.connected.lib.preparevehicle.repository.PrepareVehicleSettingsSource;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PrepareVehiclePresenter implements PrepareVehicleViewModel
{
    private final PrepareVehicleSettingsSource repository;
    private final Session eventsProvider;
    private final EventBus<Object> eventBus;
    private Vehicle activeVehicle;
    private final Cache cache;
    private final Logger logger = LoggerFactory.getLogger("console");

    private final PublishRelay<Unit> refreshRelay = PublishRelay.create();
    /**
     * Holds the latest published state; new observers get it on subscription, and
     * hasSettingsChanged reads it to skip duplicate Success values.
     */
    private BehaviorRelay<PrepareVehicleState> settingsCache = BehaviorRelay.create();

    public PrepareVehiclePresenter(PrepareVehicleSettingsSource prepareMyVehicleService,
            Session eventsProvider, EventBus<Object> eventBus, Vehicle activeVehicle,
            Cache cache)
    {
        this.repository = prepareMyVehicleService;
        this.eventsProvider = eventsProvider;
        this.eventBus = eventBus;
        this.activeVehicle = activeVehicle;
        this.cache = cache;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<PrepareVehicleState> observeSettings()
    {
        return Observable.class.cast(settingsCache);
    }

    @Override
    @SuppressLint("RxLeakedSubscription")
    public void refresh()
    {
        // Only Loading is published here; no load starts until requestRefresh() is called or an
        // unlock or login event arrives.
        settingsCache.accept(Loading.INSTANCE);
        // switchMap drops a load still running when a new trigger comes; concat emits the cache
        // result before the service result, so cached data shows while the request runs.
        refreshRelay.mergeWith(eventsProvider.unlockOrLoginEvents()).switchMap(it -> Observable.concatDelayError(CollectionsKt.listOf(loadFromCache(), loadFromService())))
                .subscribe(settings ->
                {
                    // An empty feature list, including the defaultSettings() fallback, yields
                    // Empty even if the previous state was Success.
                    if (settings.getListOfFeatures().isEmpty())
                    {
                        settingsCache.accept(Empty.INSTANCE);
                    }
                    else if (hasSettingsChanged(settings))
                    {
                        // Reached only when the settings differ from the current Success result,
                        // so a service reply equal to the cached one publishes nothing.
                        settingsCache.accept(new Success(settings));
                    }
                }, (throwable) -> logger.error("unexpected error on subscribing to refresh settings", throwable));

        eventsProvider.logoutEvents().subscribe(s -> settingsCache.accept(Loading.INSTANCE),
                (throwable) -> logger.error("unexpected error on clear cached settings", throwable));

        RxUtilsKt.subscribeOnIO(RxJavaInterop.toV2Observable(eventBus.observeEvents(Vehicle.class))).subscribe(vehicle ->
        {
            // Only reload when the active vehicle actually changed.
            if ((activeVehicle == null) || !Objects.equals(activeVehicle.getVin(), vehicle.getVin()))
            {
                // Stored before requesting, because loadFromCache and loadFromService read
                // activeVehicle when the trigger is handled.
                this.activeVehicle = vehicle;
                requestRefresh();
            }
        }, (Throwable t) -> logger.warn("Issue observing active vehicle changes.", t));
    }

    public void requestRefresh()
    {
        refreshRelay.accept(Unit.INSTANCE);
    }

    private Observable<PrepareMyVehicleSettings> loadFromCache()
    {
        Vehicle vehicle = activeVehicle;
        if (vehicle != null)
        {
            // The key is "prepvehicle" plus the VIN, e.g. VIN ABC gives prepvehicleABC, the same
            // key loadFromService writes; a cache failure yields the default settings.
            return RxJavaInterop.toV2Observable(cache.<PrepareMyVehicleSettings>get("prepvehicle" + vehicle.getVin(), Reflection.getOrCreateKotlinClass(PrepareMyVehicleSettings.class)))
                    .onErrorResumeNext(defaultSettings());
        }
        else
        {
            return defaultSettings();
        }
    }

    private Observable<PrepareMyVehicleSettings> loadFromService()
    {
        // Copied into a local so the cache write in doOnNext uses the VIN of this request, even if
        // activeVehicle changes before the reply.
        Vehicle vehicle = activeVehicle;
        if (vehicle != null)
        {
            return RxUtilsKt.subscribeOnIO(repository.loadSettings(vehicle.getVin()))
                    .doOnNext(settings ->
                    {
                        // If the cached copy was just published as Success and the service returns
                        // an equal value, the cache is not rewritten.
                        if (hasSettingsChanged(settings))
                        {
                            cache.put("prepvehicle" + vehicle.getVin(), settings);
                        }
                    }).onErrorResumeNext(defaultSettings());
        }
        else
        {
            return defaultSettings();
        }
    }

    private boolean hasSettingsChanged(PrepareMyVehicleSettings settings)
    {
        // Any state other than Success counts as no current result, so after Loading every
        // settings value is treated as changed.
        Object current = settingsCache.getValue();
        Success success = current instanceof Success ? (Success)current : null;
        return !Objects.equals((success != null) ? success.getResult() : null, settings);
    }

    private Observable<PrepareMyVehicleSettings> defaultSettings()
    {
        ArrayList<PrepareVehicleFeatureStatus> list = new ArrayList<>();
        return Observable.just(new PrepareMyVehicleSettings(false, list));
    }
}
