/*
 * Contract for supplying the active vehicle's watch profile.
 */
package de.torvatec.connected.lib.gear_watch.vehicle;

import de.torvatec.connected.lib.gear_watch.model.VehicleProfile;

public interface GearStatusProvider
{
    VehicleProfile getStatus();
}
