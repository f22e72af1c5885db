/*
 * Holds a list of alerts together with two flags that record whether loading recalls or loading
 * service alerts failed, so one value carries both the alerts that were found and which source is
 * missing. The constructor and copy reject a null list. equals, hashCode and toString use all
 * three fields, so two results are equal only when the lists are equal and both flags match.
 */
package de.torvatec.connected.lib.vehicle_alerts.persistence;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Combined result for all {@link AlertBase}-Elements
 */
public final class GetAllAlertsResult {
    private final List<AlertBase> alerts;
    private final boolean         failedToGetRecalls;
    private final boolean         failedToGetServiceAlerts;

    public GetAllAlertsResult(List<? extends AlertBase> alerts, boolean failedToGetRecalls, boolean failedToGetServiceAlerts) {
        Intrinsics.checkParameterIsNotNull(alerts, "alerts");
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // here; the cast only changes the declared element type.
        this.alerts = (List<AlertBase>)alerts;
        this.failedToGetRecalls = failedToGetRecalls;
        this.failedToGetServiceAlerts = failedToGetServiceAlerts;
    }

    //is never null
    public final List<AlertBase> getAlerts() {
        return alerts;
    }

    public final boolean getFailedToGetRecalls() {
        return failedToGetRecalls;
    }

    public final boolean getFailedToGetServiceAlerts() {
        return failedToGetServiceAlerts;
    }

    /**
     * Builds a fresh result from the three given values; nothing is taken over from this instance.
     */
    public final GetAllAlertsResult copy(List<? extends AlertBase> alerts, boolean failedToGetRecalls, boolean failedToGetServiceAlerts) {
        Intrinsics.checkParameterIsNotNull(alerts, "alerts");
        return new GetAllAlertsResult(alerts, failedToGetRecalls, failedToGetServiceAlerts);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GetAllAlertsResult) {
                GetAllAlertsResult other = (GetAllAlertsResult) o;
                if (Intrinsics.areEqual(alerts, other.alerts)
                        && failedToGetRecalls == other.failedToGetRecalls
                        && failedToGetServiceAlerts == other.failedToGetServiceAlerts) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the factor 31. An empty list hashes to 1, so with
        // failedToGetRecalls true and failedToGetServiceAlerts false the result is (1*31 + 1)*31 +
        // 0 = 992.
        int result = (alerts != null ? alerts.hashCode() : 0) * 31;
        result = (result + (failedToGetRecalls ? 1 : 0)) * 31;
        return result + (failedToGetServiceAlerts ? 1 : 0);
    }

    @Override
    public String toString() {
        return "GetAllAlertsResult(alerts=" + alerts + ", failedToGetRecalls=" + failedToGetRecalls
                + ", failedToGetServiceAlerts=" + failedToGetServiceAlerts + ")";
    }
}
