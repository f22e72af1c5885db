package de.torvatec.connected.lib.vehicle.consumption.db;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;

import io.reactivex.Maybe;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads and saves the vehicle statistics in the database.
 */
public final class VehicleStatisticsRepositoryImpl implements VehicleInfoRepository {
    /**
     * Converts the stored model to VehicleStatistics2; a conversion that returns null yields no
     * emission instead of a null value.
     */
    @Override
    public Maybe<VehicleStatistics2> findByVin(String vin) {
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        return RxUtilsKt.mapNotNull(this.queries.findByVin(vin), (Function1)ModelToStatisticsMapper.instance);
    }

    /**
     * The statistics are converted to a database model before saving; the save itself runs
     * asynchronously.
     */
    @Override
    public void save(VehicleStatistics2 statistics) {
        Intrinsics.checkParameterIsNotNull(statistics, "statistics");
        this.queries.save(VehicleStatusMapper.toDatabaseModel(statistics));
    }

    private final RecuperationRepository queries;

    public VehicleStatisticsRepositoryImpl(RecuperationRepository queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        this.queries = queries;
    }
}
