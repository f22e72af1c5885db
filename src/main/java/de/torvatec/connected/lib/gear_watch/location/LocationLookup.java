/*
 * Contract for turning a vehicle identifier into its location for a watch.
 */
package de.torvatec.connected.lib.gear_watch.location;

import de.torvatec.connected.lib.gear_watch.model.VehicleLocation;

public interface LocationLookup
{
    VehicleLocation lookup(String p1);
}
