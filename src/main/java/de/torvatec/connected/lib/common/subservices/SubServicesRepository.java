/*
 * Holds the latest sub-service list for the active vehicle as an Outcome in a BehaviorRelay and
 * answers per-service active flags from it. refresh sets up three subscriptions. Refresh signals
 * and unlock or login events trigger a fetch whose result is stored as Success or Absent, logout
 * resets the cache to Empty, and vehicle events with a new VIN store the vehicle and emit a
 * refresh signal. observeServiceActive maps the cache through ServiceActiveMapper. Until refresh
 * is called, the cache has no value and no fetch trigger is set up.
 */
package de.torvatec.connected.lib.common.subservices;

import android.annotation.SuppressLint;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.apis.sub_services.ISubServicesApi;
import de.torvatec.connected.lib.apis.sub_services.model.SubServiceList;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.outcome.Outcome;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SubServicesRepository implements SubServicesRepositoryApi {

    private final ISubServicesApi subServicesApi;
    private final Session2 eventsProvider;
    private final EventBus<Object> eventBus;
    private final Logger logger;
    /**
     * fetchSubServices reads the VIN from here, and the vehicle event handler replaces this value;
     * it may be null, in which case fetches fall back to the empty default list.
     */
    private Vehicle activeVehicle;
    /**
     * A PublishRelay keeps no value, so refresh signals emitted before refresh() subscribes to it
     * are lost.
     */
    private final PublishRelay<Unit> refreshRelay;
    /**
     * Created without a default, so it emits nothing until refresh() pushes Empty; after that it
     * replays the latest Outcome to each new subscriber.
     */
    private BehaviorRelay<Outcome> subServicesCacheRelay;

    public SubServicesRepository(final ISubServicesApi subServicesApi, final Session2 eventsProvider,
                                 final EventBus<Object> eventBus, final Vehicle vehicle) {
        Intrinsics.checkParameterIsNotNull(subServicesApi, "subServicesApi");
        Intrinsics.checkParameterIsNotNull(eventsProvider, "eventsProvider");
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        this.subServicesApi = subServicesApi;
        this.eventsProvider = eventsProvider;
        this.eventBus = eventBus;
        // The initial vehicle is not null-checked, unlike the other arguments.
        this.activeVehicle = vehicle;

        logger = LoggerFactory.getLogger("console");

        refreshRelay = PublishRelay.create();
        subServicesCacheRelay = BehaviorRelay.create();
    }

    @Override
    @SuppressLint("RxLeakedSubscription")
    public void refresh() {
        // Resets the cache first, so observers read false through ServiceActiveMapper until a
        // fetch completes.
        subServicesCacheRelay.accept(Outcome.Empty.INSTANCE);

        // flatMap starts a fetch for every signal without cancelling earlier ones, so when fetches
        // overlap, the cache ends up with whichever result completes last.
        refreshRelay
                .mergeWith(eventsProvider.unlockOrLoginEvents())
                .flatMap(new Function<Unit, Observable<SubServiceList>>() {
                    @Override
                    public Observable<SubServiceList> apply(Unit it) {
                        return onRefresh(it);
                    }

                    public final Observable<SubServiceList> onRefresh(Unit it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return getSubServicesObservable(SubServicesRepository.this);
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object itSubServiceList) {
                        onSubServiceList((SubServiceList) itSubServiceList);
                    }

                    public final void onSubServiceList(SubServiceList subServicesList) {
                        // A null list is what defaultSubServices produces, so a missing vehicle or
                        // a failed API call is stored in the cache as Absent.
                        if (subServicesList.getSubservices() == null) {
                            getSubServicesCacheRelay(SubServicesRepository.this)
                                    .accept(Outcome.Absent.INSTANCE);
                        } else {
                            BehaviorRelay subServicesCacheRelay = getSubServicesCacheRelay(
                                    SubServicesRepository.this);
                            Intrinsics.checkExpressionValueIsNotNull(subServicesList, "subServicesList");
                            subServicesCacheRelay
                                    .accept(new Outcome.Success(subServicesList));
                        }
                    }
                },
                        new Consumer() {
                            @Override
                            public void accept(Object itThrowable) {
                                onRefreshError((Throwable) itThrowable);
                            }

                            public final void onRefreshError(Throwable it) {
                                getLogger(SubServicesRepository.this).error(
                                        "unexpected error on subscribing to refresh settings", it);
                            }
                        });

        // Logout puts Empty back, so every observeServiceActive stream reports false until the
        // next fetch.
        eventsProvider.logoutEvents().subscribe(new Consumer() {
            @Override
            public void accept(Object itUnit) {
                onLogout((Unit) itUnit);
            }

            public final void onLogout(Unit it) {
                getSubServicesCacheRelay(SubServicesRepository.this).accept(Outcome.Empty.INSTANCE);
            }
        }, new Consumer() {
            @Override
            public void accept(Object itThrowable) {
                onLogoutError((Throwable) itThrowable);
            }

            public final void onLogoutError(Throwable it) {
                getLogger(SubServicesRepository.this).error(
                        "unexpected error on clear cached settings", it);
            }
        });

        // The event bus stream is converted with RxJavaInterop into an RxJava 2 Observable so it
        // can be subscribed to with the RxJava 2 consumers below.
        final Observable activeVehicle =
                RxJavaInterop.toV2Observable(eventBus.observeEvents(Vehicle.class));
        Intrinsics.checkExpressionValueIsNotNull(activeVehicle, "RxJavaInterop\n          \u2026ctedVehicle::class.java))");
        RxUtilsKt.subscribeOnIO(activeVehicle).subscribe(new Consumer() {
            @Override
            public void accept(Object itSelectedVehicle) {
                onActiveVehicle((Vehicle) itSelectedVehicle);
            }

            public final void onActiveVehicle(Vehicle activeVehicle) {
                // A refresh is only triggered when the selected vehicle changed.
                if (getActiveVehicle(SubServicesRepository.this) != null) {

                    // Vehicles are compared by VIN. With a current VIN of X, an event for X
                    // returns early, while an event for Y, or any event while no vehicle is set,
                    // stores the new vehicle and triggers a refresh.
                    Vehicle currentVehicle = getActiveVehicle(SubServicesRepository.this);
                    if (Intrinsics.areEqual(currentVehicle != null ? currentVehicle.getVin() : null,
                            activeVehicle.getVin())) {
                        return;
                    }
                }

                setActiveVehicle(SubServicesRepository.this, activeVehicle);
                // The emitted signal reaches the fetch pipeline because that pipeline subscribed
                // to refreshRelay earlier in this method.
                triggerRefresh(SubServicesRepository.this);
            }
        }, new Consumer() {
            @Override
            public void accept(Object itThrowable) {
                onActiveVehicleError((Throwable) itThrowable);
            }

            public final void onActiveVehicleError(Throwable it) {
                getLogger(SubServicesRepository.this).warn(
                        "Issue observing active vehicle changes.", it);
            }
        });
    }

    @Override
    public Observable<Boolean> observeServiceActive(String serviceName) {
        Intrinsics.checkParameterIsNotNull(serviceName, "serviceName");
        // Emits on every cache update, including repeated identical results, because no
        // deduplication is applied.
        final Observable serviceActive =
                subServicesCacheRelay.map((Function) (new ServiceActiveMapper<Object, Object>(serviceName)));

        Intrinsics.checkExpressionValueIsNotNull(serviceActive, "subServicesCacheRelay.ma\u2026 }?.isActive() ?: false }");
        return serviceActive;
    }

    private final void emitRefresh() {
        refreshRelay.accept(Unit.INSTANCE);
    }

    private final Observable<SubServiceList> fetchSubServices() {
        // The field is read once, so the null check and the request use the same vehicle even if
        // the field changes meanwhile.
        Vehicle vehicle = activeVehicle;
        Observable subServices = null;
        if (vehicle != null) {
            // API errors are replaced by the default list, so a failed request produces Absent
            // instead of an error that would end the flatMap chain and with it all later
            // refreshes.
            subServices = RxUtilsKt.subscribeOnIO(subServicesApi.getSubServices(vehicle.getVin()))
                    .toObservable()
                    .onErrorResumeNext(defaultSubServices());

            if (subServices != null) {
                return subServices;
            }
        }

        // Reached only when no vehicle is set.
        subServices = this.defaultSubServices();
        return subServices;
    }

    private final Observable<SubServiceList> defaultSubServices() {
        Observable defaultList = Observable.just(new SubServiceList(null));
        Intrinsics.checkExpressionValueIsNotNull(defaultList, "Observable.just(SubServiceList(null))");
        return defaultList;
    }


    /**
     * Static accessors like this one let the anonymous inner classes in refresh() reach private
     * members.
     */
    public static final Observable getSubServicesObservable(SubServicesRepository repository) {
        return repository.fetchSubServices();
    }


    public static final void setActiveVehicle(SubServicesRepository repository, Vehicle vehicle) {
        repository.activeVehicle = vehicle;
    }

    public static final BehaviorRelay getSubServicesCacheRelay(SubServicesRepository repository) {
        return repository.subServicesCacheRelay;
    }

    public static final Logger getLogger(SubServicesRepository repository) {
        return repository.logger;
    }

    public static final Vehicle getActiveVehicle(SubServicesRepository repository) {
        return repository.activeVehicle;
    }

    public static final void triggerRefresh(SubServicesRepository repository) {
        repository.emitRefresh();
    }
}
