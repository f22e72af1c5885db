package de.torvatec.connected.lib.alerts.recalls;

import de.torvatec.connected.lib.vehicle_alerts.persistence.Recall;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The {@code RecallRepository} handles the retrieval of one or multiple {@link Recall}s.
 */
public interface RecallRepository {

    /**
     * Emits every recall known for the given VIN, each tagged with that VIN.
     */
    Single<List<Recall>> getRecalls(@NotNull String vin);

    /**
     * Emits one recall campaign looked up by its reference id, tagged with the given VIN.
     */
    Single<Recall> getRecall(@NotNull String vin, @NotNull String campaignRefId);
}
