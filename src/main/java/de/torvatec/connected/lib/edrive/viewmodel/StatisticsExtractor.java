/*
 * Pulls the statistics out of an update, preferring a successful network result and falling back
 * to the cached result.
 */
package de.torvatec.connected.lib.edrive.viewmodel;

import de.torvatec.connected.lib.vehicle.format.GetStatistics;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class StatisticsExtractor implements Function1<GetStatistics, VehicleStatistics2> {
    @Nullable public VehicleStatistics2 invoke(@NotNull GetStatistics update) {
        if (update.getNetworkResult() instanceof GetStatistics.NetworkResult.NetworkSuccess) {
            return ((GetStatistics.NetworkResult.NetworkSuccess) update.getNetworkResult()).getStatistics();
        }
        if (update.getCacheResult() != null) {
            return update.getCacheResult().getStatistics();
        }
        // Reached when the network result isn't a success and no cache result exists, for example
        // an in-progress update with an empty cache.
        return null;
    }
}
