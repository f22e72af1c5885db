package de.torvatec.connected.lib.vehicle_alerts.persistence;

import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

/**
 * Caches the retrieved recalls
 */
public interface RecallCache {
    /**
     * @param vin the vehicle identification number
     * @param recalls the recalls that should be cached
     */
    void putRecalls(final String vin, final Collection<Recall> recalls);

    /**
     * @param vin the vehicle identification number
     * @return cached recalls for the {@code vin}
     */
    Single<List<Recall>> getRecalls(final String vin);
}
