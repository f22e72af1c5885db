/*
 * Removes service alerts whose status is OK from a successful combined result; recalls, other
 * alerts and non-Success results pass through as they are. A new result is built with copy,
 * keeping both failure flags.
 */
package de.torvatec.connected.lib.vehicle_alerts.persistence;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import de.torvatec.connected.lib.common.Async;

/**
 * Removes the service alerts whose status is OK from a successful result.
 */
final class OkAlertFilter<T, R> implements Function<Async<GetAllAlertsResult>, Async<GetAllAlertsResult>>
{
    @Override
    public Async<GetAllAlertsResult> apply(Async<GetAllAlertsResult> result)
    {
        if (result instanceof Async.Success)
        {
            Async.Success<GetAllAlertsResult> success = (Async.Success<GetAllAlertsResult>) result;

            GetAllAlertsResult allAlerts = success.getValue();

            List<AlertBase> alerts = allAlerts.getAlerts();

            Iterable<AlertBase> alertsFiltered = CollectionsKt.filter(alerts,
                    new Function1<AlertBase, Boolean>()
                    {
                        @Override
                        public Boolean invoke(AlertBase alert)
                        {
                            // Keeps any alert that is not a ServiceAlert and drops a ServiceAlert
                            // only when its status is OK; e.g. one recall plus two service alerts,
                            // one of them OK, ends with two items.
                            return !
                                    ((alert instanceof ServiceAlert) &&
                                            ((ServiceAlert) alert).getStatus() ==
                                                    ServiceAlert.AlertStatus.OK);
                        }
                    });

            // Only the alert list is replaced; both failure flags keep their values.
            allAlerts = allAlerts.copy(new ArrayList<AlertBase>(CollectionsKt
                    .toList(alertsFiltered)), allAlerts.getFailedToGetRecalls(), allAlerts.getFailedToGetServiceAlerts());
            result = success.copy(allAlerts);
        }

        // InProgress and Error values are returned unchanged.
        return result;
    }
}
