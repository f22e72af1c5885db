/*
 * Builds the statistics stream for one vehicle by merging a local-storage lookup with two network
 * fetches. The cache branch and the network branch each emit a placeholder first. That lets
 * combineLatest publish a snapshot at once and again whenever either branch advances. Network
 * failures are turned into NetworkError and cache failures into an empty CacheResult, so both
 * become values rather than stream errors. Successful network data is handed to storage.save, and
 * each emitted snapshot or error is logged.
 */
package de.torvatec.connected.lib.vehicle.format;

import de.torvatec.connected.lib.vehicle.consumption.api.ConsumptionRepository;
import de.torvatec.connected.lib.vehicle.consumption.db.VehicleInfoRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class VehicleStatisticsImpl implements VehicleStatistics {

    private final ConsumptionRepository network;
    /**
     * Read for the cached copy, and written after a successful fetch.
     */
    private final VehicleInfoRepository storage;
    /**
     * Logger named app, reached from the anonymous callbacks through getLogger.
     */
    private final Logger logger;

    public VehicleStatisticsImpl(ConsumptionRepository network,
                                 VehicleInfoRepository storage) {

        Intrinsics.checkParameterIsNotNull(network, "network");
        Intrinsics.checkParameterIsNotNull(storage, "storage");
        this.network = network;
        this.storage = storage;
        this.logger = LoggerFactory.getLogger("app");
    }

    @Override
    public Observable<GetStatistics> getStatistics(String vin) {
        Intrinsics.checkParameterIsNotNull(vin, "vin");

        // combineLatest waits for one value from each branch, then re-emits on every new value
        // from either. The placeholders make the first output (no cache, InProgress). A cache hit
        // and a network success then add (CacheResult(s), InProgress) and (CacheResult(s),
        // NetworkSuccess), though the two later steps may come in either order.
        Observable<GetStatistics> observable = Observable.combineLatest
                (loadCachedStatistics(vin), fetchNetworkStatistics(vin), StatisticsCombiner.INSTANCE)
                .doOnNext(new Consumer<GetStatistics>() {
                    @Override
                    public void accept(GetStatistics it) {
                        logOutput(it);
                    }

                    public final void logOutput(GetStatistics it) {
                        getLogger(VehicleStatisticsImpl.this).debug("getStatistics output: " + it);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        logError(it);
                    }

                    public final void logError(Throwable it) {
                        getLogger(VehicleStatisticsImpl.this).error("getStatistics error", it);
                    }
                });
        // Throws if the built chain is null; the string is only the message.
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable\n            .\u2026atistics error\", error) }");
        return observable;
    }

    private final Observable<GetStatistics> loadCachedStatistics(final String vin) {
        // The lookup may yield a value, finish empty or fail. CacheWrapper wraps a value, toSingle
        // turns an empty finish into CacheResult(null), and a logged error also becomes
        // CacheResult(null). The branch emits the all-null startWith snapshot first, then one
        // cache item.
        Observable observable = storage.findByVin(vin)
                .doOnSuccess(new Consumer<VehicleStatistics2>() {
                    @Override
                    public void accept(VehicleStatistics2 it) {
                        logCachedStatistics(it);
                    }

                    public final void logCachedStatistics(VehicleStatistics2 it) {
                        getLogger(VehicleStatisticsImpl.this).debug("successfully retrieved cached statistics: " + it);
                    }
                })
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        // Runs only when the lookup completes without a value, which is the case
                        // toSingle then fills with an empty CacheResult.
                        getLogger(VehicleStatisticsImpl.this).debug("did not find any cached statistics for VIN: " + vin);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        logCacheError(it);
                    }

                    public final void logCacheError(Throwable it) {
                        getLogger(VehicleStatisticsImpl.this).warn("error retrieving cached statistics for VIN: " + vin, it);
                    }
                })
                .map(CacheWrapper.INSTANCE)
                .toSingle(new GetStatistics(new GetStatistics.CacheResult(null), null, 2, null))
                .onErrorReturnItem(new GetStatistics(new GetStatistics.CacheResult(null), null, 2, null))
                .toObservable()
                .startWith(new GetStatistics(null, null, 3, null));
        Intrinsics.checkExpressionValueIsNotNull(observable, "storage.getStatistics(vi\u2026tartWith(GetStatistics())");
        return observable;
    }

    private final Observable<GetStatistics> fetchNetworkStatistics(final String vin) {
        // Each fetch turns its own errors into Unavailable, so zip receives two results and
        // StatisticsZipper chooses between success and NetworkError. InProgress is emitted first,
        // and ResultWrapper wraps every state, InProgress included, into a snapshot.
        Observable observable = Single.zip((SingleSource)this.fetchLastTripStatistics(vin), (SingleSource)this.fetchOverallStatistics(vin), (io.reactivex.functions.BiFunction)(new StatisticsZipper(vin)))
                .doOnSuccess(new Consumer<GetStatistics.NetworkResult>() {
                    @Override
                    public void accept(GetStatistics.NetworkResult it) {
                        logNetworkResult(it);
                    }

                    public final void logNetworkResult(GetStatistics.NetworkResult it) {
                        // Only a success is persisted; any other state reaching here is logged as
                        // a network error.
                        if (it instanceof GetStatistics.NetworkResult.NetworkSuccess) {
                            final GetStatistics.NetworkResult.NetworkSuccess success =
                                    (GetStatistics.NetworkResult.NetworkSuccess) it;
                            getLogger(VehicleStatisticsImpl.this).debug("successfully retrieved statistics from network: " + success.getStatistics());
                            // Runs each time a subscribed fetch succeeds, handing the fetched
                            // statistics to storage.
                            getStorage(VehicleStatisticsImpl.this).save(((GetStatistics.NetworkResult.NetworkSuccess)it).getStatistics());
                        } else {
                            getLogger(VehicleStatisticsImpl.this).warn("error retrieving statistics from network for VIN: " + vin);
                        }

                    }
                })
                .toObservable()
                .startWith(GetStatistics.NetworkResult.InProgress.INSTANCE)
                .map(ResultWrapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "Single.zip(\n            \u2026networkResult = result) }");
        return observable;
    }

    private final Single<LastTripResult> fetchLastTripStatistics(String vin) {
        // The combined-consumption call feeds the last-trip part, and any error becomes
        // LastTripUnavailable instead of failing the zip.
        Single single =
                this.network.fetchCombinedConsumption(vin)
                .map(LastTripMapper.INSTANCE)
                .onErrorReturnItem(LastTripResult.LastTripUnavailable.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single,
                "network.getLastTripStati\u2026ipStatisticsResult.Error)");
        return single;
    }

    private final Single<OverallResult> fetchOverallStatistics(String vin) {
        // The electric-consumption call feeds the overall part, with errors replaced by
        // OverallUnavailable.
        Single single = this.network.fetchElectricConsumption(vin)
                .map(OverallMapper.INSTANCE)
                .onErrorReturnItem(OverallResult.OverallUnavailable.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "network.getOverallStatis\u2026llStatisticsResult.Error)");
        return single;
    }

    /**
     * Static accessors let the anonymous callbacks reach the private fields of the enclosing
     * instance.
     */
    public static final Logger getLogger(VehicleStatisticsImpl instance) {
        return instance.logger;
    }

    public static final VehicleInfoRepository getStorage(VehicleStatisticsImpl instance) {
        return instance.storage;
    }
}
