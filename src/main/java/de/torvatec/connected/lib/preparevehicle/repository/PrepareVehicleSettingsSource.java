package de.torvatec.connected.lib.preparevehicle.repository;

import de.torvatec.connected.lib.preparevehicle.model.PrepareMyVehicleSettings;

import io.reactivex.Observable;

/**
 * Source from where the settings of prepare vehicle can be loaded.
 */
public interface PrepareVehicleSettingsSource
{
    /**
     * Requests an Observable emitting the settings for prepare vehicle of the given vehicle.
     * 
     * @return Observable emitting the settings for prepare vehicle.
     */
    Observable<PrepareMyVehicleSettings> loadSettings(String vin);
}
