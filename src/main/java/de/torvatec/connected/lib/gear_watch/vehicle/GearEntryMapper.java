/*
 * Contract for deriving watch remote-feature flags from a vehicle.
 */
package de.torvatec.connected.lib.gear_watch.vehicle;

import de.torvatec.connected.lib.gear_watch.model.RemoteFeatures;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

public interface GearEntryMapper
{
    RemoteFeatures map(Vehicle p1);
}
