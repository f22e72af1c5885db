/*
 * Maps a statistics update to true exactly when its network result equals the InProgress
 * singleton; a null network result gives false, because Objects.equals tolerates null.
 */
package de.torvatec.connected.lib.edrive.viewmodel;

import de.torvatec.connected.lib.vehicle.format.GetStatistics;
import io.reactivex.functions.Function;
import java.util.Objects;
import org.jetbrains.annotations.NotNull;

class InProgressMapper implements Function<GetStatistics, Boolean> {

        @Override public Boolean apply(@NotNull GetStatistics update) {
            return Objects.equals(update.getNetworkResult(), GetStatistics.NetworkResult.InProgress.INSTANCE);
        }
    }
