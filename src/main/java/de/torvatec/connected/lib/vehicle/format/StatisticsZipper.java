/*
 * Combines the last-trip and overall fetch outcomes for one vehicle into a single network state,
 * acting as the zip function over the two fetches.
 */
package de.torvatec.connected.lib.vehicle.format;

import kotlin.jvm.internal.Intrinsics;

final class StatisticsZipper<T1, T2, R> implements io.reactivex.functions.BiFunction {

    /**
     * Copied into every successful VehicleStatistics2.
     */
    final String vin;

    @Override
    public Object apply(Object lastTrip, Object overall) {
        return this.zip((LastTripResult) lastTrip, (OverallResult) overall);
    }

    public final GetStatistics.NetworkResult zip(LastTripResult lastTrip, OverallResult overall) {
        Intrinsics.checkParameterIsNotNull(lastTrip, "lastTrip");
        Intrinsics.checkParameterIsNotNull(overall, "overall");
        // Success needs both parts; if either argument is its Unavailable singleton, the result is
        // NetworkError. For example, LastTripLoaded with OverallUnavailable gives NetworkError,
        // while two Loaded values give NetworkSuccess built from vin, the trip and the overall
        // data.
        return !Intrinsics.areEqual(lastTrip, LastTripResult.LastTripUnavailable.INSTANCE)
                && !Intrinsics.areEqual(overall, OverallResult.OverallUnavailable.INSTANCE)
                ? (GetStatistics.NetworkResult)(new GetStatistics
                        .NetworkResult.NetworkSuccess(new VehicleStatistics2
                        (vin,
                        lastTrip instanceof LastTripResult
                                .LastTripLoaded ? ((LastTripResult.LastTripLoaded)lastTrip).getValue() : null,
                        overall instanceof OverallResult
                                .OverallLoaded ? ((OverallResult.OverallLoaded)overall).getValue() : null))) :
                        (GetStatistics.NetworkResult)GetStatistics.NetworkResult.NetworkError.INSTANCE;
    }

    StatisticsZipper(String vin) {
        this.vin = vin;
    }

}
