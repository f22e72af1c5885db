/*
 * Builds the reactive streams for a vehicle's alerts: recalls from a network repository backed by
 * a local store, and service alerts derived from the vehicle status. getAllAlerts joins getRecalls
 * and getServiceAlertsForVin with combineLatest and AlertsCombiner, while getRecalls joins the
 * stored recalls with the network fetch, and a successful fetch is written back to the store. The
 * inner streams start with InProgress and turn failures into Async.Error or an empty cache item
 * rather than an error, so the combined stream keeps emitting. A feature toggle can switch recalls
 * off, and they then appear as an empty successful list.
 */
package de.torvatec.connected.lib.vehicle_alerts.persistence;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.common.Async;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle.RecallClientToggle;
import de.torvatec.connected.lib.alerts.ServiceAlertDataSource;
import de.torvatec.connected.lib.alerts.recalls.RecallRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

public final class VehicleAlertRepository implements RecallService
{
    private final RecallRepository recallsService;

    private final RecallCache recallsStorage;

    private final VehicleStatusService vehicleStatusService;

    /**
     * Turns a VehicleStatus into its list of ServiceAlerts; both the full list and the single-type
     * lookup go through it.
     */
    private final ServiceAlertDataSource remoteStatusFormatter;

    private final ToggleRepository featureToggleManager;

    private final Logger logger = LoggerFactory.getLogger("app");

    public VehicleAlertRepository(RecallRepository recallsService,
                                  RecallCache recallsStorage, VehicleStatusService vehicleStatusService,
                                  ServiceAlertDataSource remoteStatusFormatter,
                                  ToggleRepository featureToggleManager)
    {
        this.recallsService = recallsService;
        this.recallsStorage = recallsStorage;
        this.vehicleStatusService = vehicleStatusService;
        this.remoteStatusFormatter = remoteStatusFormatter;
        this.featureToggleManager = featureToggleManager;
    }

    @Override
    public Observable<Async<GetAllAlertsResult>> getAllAlerts(final String vin)
    {
        // combineLatest emits only once both sources have emitted, and then again on each later
        // item from either side, so one subscription yields a series of loading, partial and final
        // results.
        Observable<Async<GetAllAlertsResult>> obs = Observable.combineLatest(
                getRecalls(vin),
                getServiceAlertsForVin(vin),
                new AlertsCombiner<>()
        );

        // Consecutive equal combined values are sent once, so how Async and GetAllAlertsResult
        // define equality decides what is dropped.
        obs = obs
                .distinctUntilChanged()
                .doOnNext(new Consumer<Async<GetAllAlertsResult>>()
                {
                    @Override
                    public void accept(Async<GetAllAlertsResult> update) throws Exception
                    {
                        logger.debug("getAllAlertsForVin update (VIN: " + vin + "): " + update);
                    }
                });

        return obs;
    }

    // Same as getAllAlerts, without the service alerts whose status is OK
    @Override
    public Observable<Async<GetAllAlertsResult>> refreshAllAlerts(String vin)
    {
        // The filter runs after distinctUntilChanged in getAllAlerts, so two emissions that differ
        // only in OK service alerts both reach the subscriber, now equal.
        return getAllAlerts(vin).map(new OkAlertFilter<>());
    }

    @Override
    public Observable<Async<Recall>> getRecall(final String vin,
                                               final String campaignRefId)
    {
        // Emits InProgress first, then one Success or Error item from getRecallFromNetwork; the
        // debug logger sees every item.
        return getRecallFromNetwork(vin, campaignRefId)
                .doOnNext(new Consumer<Async<Recall>>()
                {
                    @Override
                    public void accept(Async<Recall> update) throws Exception
                    {
                        logger.debug("getRecall update (VIN: " + vin + ", campaignRefId: " + campaignRefId + "): " + update);
                    }
                })
                .doOnError(new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable error) throws Exception
                    {
                        logger.error("getRecall error (VIN: " + vin + ", campaignRefId: "
                                + campaignRefId + ")", error);
                    }
                });
    }

    @Override
    public Observable<GetRecallsResult> getRecalls(final String vin)
    {
        // defer reads the toggle at subscription time, so each subscriber gets the toggle's
        // current value rather than its value when getRecalls was called.
        return Observable.defer(new Callable<Observable<GetRecallsResult>>()
        {
            @Override
            public Observable<GetRecallsResult> call()
            {
                if ((Boolean) featureToggleManager.store(RecallClientToggle.INSTANCE).getValue())
                {
                    // The stored Single emits once, so every GetRecallsResult pairs that one cache
                    // snapshot with the latest network state, first InProgress and then Success or
                    // Error. Recalls written by fetchRecalls during this subscription do not show
                    // up as a new cache value here.
                    return Observable.combineLatest(
                            getStoredRecalls(vin).toObservable(),
                            fetchRecalls(vin),
                            new RecallsCombiner<>()
                    ).doOnNext(new Consumer<GetRecallsResult>()
                    {
                        @Override
                        public void accept(GetRecallsResult update) throws Exception
                        {
                            logger.debug("getRecallsForVin update (VIN: " + vin + "): " + update);
                        }
                    }).doOnError(new Consumer<Throwable>()
                    {
                        @Override
                        public void accept(Throwable error) throws Exception
                        {
                            logger.error("getRecallsForVin error (VIN: " + vin + ")", error);
                        }
                    });
                }
                else
                {
                    // With the toggle off, recalls come as a successful empty network list with a
                    // null cache; in AlertsCombiner this skips both early returns, adds no recalls
                    // and leaves failedToGetRecalls false.
                    return Observable.just(new GetRecallsResult(
                            new GetRecallsResult.Cache2(null),
                            new Async.Success<List<Recall>>(CollectionsKt.<Recall>emptyList())));
                }
            }
        });
    }

    @Override
    public Observable<Async<ServiceAlert>> getServiceAlerts(final String vin, final
    ServiceAlert.AlertType type)
    {
        // Requests the status with false first; if that status has no alert of the requested type,
        // it requests again with true and reports whatever the second status holds. A failure in
        // either request becomes an Async.Error with no cause.
        Observable<Async<ServiceAlert>> obs = vehicleStatusService.requestStatus(vin, false)
                .flatMap(new Function<VehicleStatus, SingleSource<? extends Async<ServiceAlert>>>()
                {
                    @Override
                    public SingleSource<? extends Async<ServiceAlert>> apply(VehicleStatus status)
                    {
                        return toServiceAlertResult(status);
                    }

                    private SingleSource<? extends Async<ServiceAlert>> toServiceAlertResult(final
                                                                                             VehicleStatus
                                                                                                     vehicleStatus)
                    {
                        ServiceAlert serviceAlert = findServiceAlert(vehicleStatus, type);

                        if (serviceAlert != null)
                        {
                            return Single.just(new Async.Success<>(serviceAlert));
                        }
                        else
                        {
                            // The second request only runs when the first status lacked the type,
                            // so a hit on the first status costs one request.
                            return vehicleStatusService.requestStatus(vin, true)
                                    .map(new Function<VehicleStatus, Async<ServiceAlert>>()
                                    {
                                        @Override
                                        public Async.Success<ServiceAlert> apply(VehicleStatus newStatus)
                                        {
                                            return toNewStatusResult(newStatus);
                                        }

                                        private Async.Success<ServiceAlert> toNewStatusResult
                                                (final
                                                 VehicleStatus newStatus)
                                        {
                                            // The Success can wrap null here when the second
                                            // status also has no alert of the type.
                                            return new Async.Success<>(findServiceAlert(newStatus, type));
                                        }
                                    });
                        }
                    }
                })
                .onErrorReturnItem(new Async.Error<ServiceAlert>())
                .toObservable()
                .startWith(new Async.InProgress<ServiceAlert>());

        return obs;
    }

    public Observable<Async<List<ServiceAlert>>> getServiceAlertsForVin(final String vin)
    {
        // Uses only the status requested with false, mapped to every service alert it yields; a
        // failure becomes an Error item, and the leading InProgress lets AlertsCombiner report
        // loading before the status arrives.
        Observable<Async<List<ServiceAlert>>> obs = vehicleStatusService.requestStatus(vin, false)
                .map(new Function<VehicleStatus, Async<List<ServiceAlert>>>()
                {
                    @Override
                    public Async.Success<List<ServiceAlert>> apply(VehicleStatus vehicleStatus)
                    {
                        return toTypesResult(vehicleStatus);
                    }

                    private Async.Success<List<ServiceAlert>> toTypesResult(final VehicleStatus
                                                                                    vehicleStatus)
                    {
                        return new Async.Success<>(remoteStatusFormatter.getServiceAlertTypes(vehicleStatus));
                    }
                })
                .onErrorReturnItem(new Async.Error<List<ServiceAlert>>())
                .toObservable()
                .startWith(new Async.InProgress<List<ServiceAlert>>())
                .doOnNext(new Consumer<Async<List<ServiceAlert>>>()
                {
                    @Override
                    public void accept(Async<List<ServiceAlert>> update) throws Exception
                    {
                        logger.debug("getServiceAlertsForVin update (VIN: " + vin + "): " +
                                update);
                    }
                });

        return obs;
    }

    private Single<GetRecallsResult.Cache2> getStoredRecalls(final String vin)
    {
        // A storage failure is treated as an empty cache (content null), so the recalls stream
        // still emits and AlertsCombiner relies on the network result alone.
        Single<GetRecallsResult.Cache2> obs = recallsStorage.getRecalls(vin)
                .map(new RecallListToCache<>())
                .onErrorReturnItem(new GetRecallsResult.Cache2(null));

        return obs;
    }

    private Observable<Async<List<Recall>>> fetchRecalls(final String vin)
    {
        // On success the list is handed to putRecalls before it is wrapped in Success, so later
        // subscriptions can read it through getStoredRecalls; a failed fetch writes nothing and
        // ends as an Error item after the debug log.
        Observable<Async<List<Recall>>> obs = recallsService.getRecalls(vin)
                .doOnSuccess(new Consumer<List<Recall>>()
                {
                    @Override
                    public void accept(List<Recall> recalls)
                    {
                        cacheRecalls(recalls);
                    }

                    private void cacheRecalls(List<Recall> recalls)
                    {
                        logger.debug("successfully fetched recalls (VIN: " + vin + ") -> " +
                                recalls);

                        recallsStorage.putRecalls(vin, recalls);
                    }
                })
                .doOnError(new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable error)
                    {
                        logError(error);
                    }

                    private void logError(Throwable error)
                    {
                        logger.debug("error fetching recalls (VIN: " + vin + ")", error);
                    }
                })
                .<Async<List<Recall>>>map(new RecallListToResult<>())
                .onErrorReturnItem(new Async.Error<List<Recall>>())
                .toObservable()
                .startWith(new Async.InProgress<List<Recall>>());

        return obs;
    }

    private Observable<Async<Recall>> getRecallFromNetwork(String vin, String campaignRefId)
    {
        // Unlike fetchRecalls, the throwable is kept in the Error item through ErrorToResult, and
        // nothing is written to the store.
        Observable<Async<Recall>> obs = recallsService.getRecall(vin, campaignRefId)
                .<Async<Recall>>map(new RecallToResult<>())
                .onErrorReturn(new ErrorToResult<>())
                .toObservable()
                .startWith(new Async.InProgress<Recall>());

        return obs;
    }

    private ServiceAlert findServiceAlert(VehicleStatus vehicleStatus,
                                          final ServiceAlert.AlertType type)
    {
        ServiceAlert serviceAlert;

        List<ServiceAlert> alerts = remoteStatusFormatter.getServiceAlertTypes(vehicleStatus);

        // Returns the first alert whose type matches, or null when none matches, including when
        // the list is empty.
        serviceAlert = CollectionsKt.firstOrNull(alerts, new Function1<ServiceAlert, Boolean>()
        {
            @Override
            public Boolean invoke(ServiceAlert alert)
            {
                return alert.getType() == type;
            }
        });

        return serviceAlert;
    }
}
