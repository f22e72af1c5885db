/*
 * Converts one stored VehicleStatisticsDatabaseModel by delegating to
 * VehicleStatusMapper.toStatistics. invoke casts its untyped argument, so an argument of any other
 * type throws ClassCastException, and toStatistics rejects a null model before delegating.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function wrapper that mapNotNull uses to turn a database model into VehicleStatistics2; one
 * shared instance is used.
 */
final class ModelToStatisticsMapper extends Lambda implements Function1 {
    @Override
    public Object invoke(Object result) {
        return this.toStatistics((VehicleStatisticsDatabaseModel)result);
    }

    public final VehicleStatistics2 toStatistics(VehicleStatisticsDatabaseModel result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        return VehicleStatusMapper.toStatistics(result);
    }

    ModelToStatisticsMapper() {
        // Declares an arity of 1 to Lambda, which matches the single argument that invoke takes.
        super(1);
    }

    static {
        ModelToStatisticsMapper mapper = new ModelToStatisticsMapper();
        instance = mapper;
    }

    public static final ModelToStatisticsMapper instance;
}
