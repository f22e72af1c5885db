/*
 * Contract for announcing arrival at a trip's destination.
 */
package de.torvatec.connected.lib.notifications.local.arrival;

import de.torvatec.connected.lib.journey_management.model.Destination;

public interface ArrivalNotifier {

    void notifyArrival(Destination destination);
}
