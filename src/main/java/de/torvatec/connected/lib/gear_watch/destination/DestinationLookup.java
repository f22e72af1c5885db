/*
 * Contract for turning a vehicle identifier into its fuel status for a watch.
 */
package de.torvatec.connected.lib.gear_watch.destination;

import de.torvatec.connected.lib.gear_watch.model.FuelStatus;

public interface DestinationLookup
{
    FuelStatus lookup(String p1);
}
