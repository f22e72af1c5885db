package de.torvatec.connected.lib.vehicle_alerts.persistence;

import de.torvatec.connected.lib.common.Async;
import io.reactivex.Observable;

public interface RecallService {

    /**
     * Get all {@link ServiceAlert}s for the given vehicle.
     *
     * @param vin Vehicle identification number.
     * @param type Type of the {@link ServiceAlert}s.
     * @return Relevant service alerts.
     */
    Observable<Async<ServiceAlert>> getServiceAlerts(final String vin, final ServiceAlert.AlertType type);

    /**
     * Load the {@link Recall} with the given id.
     *
     * @param vin Vehicle identification number.
     * @param id ID of the {@link Recall}.
     * @return The {@link Recall}.
     */
    Observable<Async<Recall>> getRecall(final String vin, final String id);

    /**
     * Get all {@link AlertBase}s (ServiceAlerts + Recalls) for the given vin.
     *
     * @param vin Vehicle identification number.
     * @return Relevant {@link AlertBase}s.
     */
    Observable<Async<GetAllAlertsResult>> getAllAlerts(final String vin);

    /**
     * Unlike the other methods, each item is not wrapped in Async. The network state sits inside
     * GetRecallsResult next to the cache.
     */
    Observable<GetRecallsResult> getRecalls(final String vin);

    /**
     * @param vin Vehicle identification number.
     * @return Relevant {@link AlertBase}s.
     */
    Observable<Async<GetAllAlertsResult>> refreshAllAlerts(final String vin);
}
