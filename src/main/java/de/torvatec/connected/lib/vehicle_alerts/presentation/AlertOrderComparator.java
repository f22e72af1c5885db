/*
 * Orders alerts so recalls come before service alerts, with recalls ranked among themselves by
 * numeric id and service alerts by the natural order of their type. The raw compare entry point
 * casts both arguments to AlertBase, so only alert objects may be sorted with it.
 */
package de.torvatec.connected.lib.vehicle_alerts.presentation;

import de.torvatec.connected.lib.vehicle_alerts.persistence.AlertBase;
import de.torvatec.connected.lib.vehicle_alerts.persistence.Recall;
import de.torvatec.connected.lib.vehicle_alerts.persistence.ServiceAlert;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

/**
 * Orders recalls before service alerts; recalls are compared by id, service alerts by type.
 *
 */
final class AlertOrderComparator<T> implements Comparator {

    /**
     * One shared instance; the comparator holds no state.
     */
    public static final AlertOrderComparator INSTANCE = new AlertOrderComparator();

    @Override
    public int compare(Object o, Object o1) {
        return compareAlerts((AlertBase) o, (AlertBase) o1);
    }

    public final int compareAlerts(AlertBase k1, AlertBase k2) {
        if (k1 instanceof Recall && k2 instanceof Recall) {
            return Intrinsics.compare(((Recall) k1).getId(), ((Recall) k2).getId());
        }
        if (k1 instanceof ServiceAlert && k2 instanceof ServiceAlert) {
            return ((ServiceAlert) k1).getType().compareTo(((ServiceAlert) k2).getType());
        }
        // Mixed pair: a recall on the left sorts first with -1, any other left value sorts after
        // with 1; for example (ServiceAlert, Recall) gives 1.
        return k1 instanceof Recall ? -1 : 1;
    }
}
