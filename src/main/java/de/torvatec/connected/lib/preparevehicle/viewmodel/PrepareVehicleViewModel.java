package de.torvatec.connected.lib.preparevehicle.viewmodel;

import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleState;

import io.reactivex.Observable;

/**
 * Public API for fetching preparemyvehicle settings.
 */
public interface PrepareVehicleViewModel
{
    /**
     * Observe PrepareVehicleState changes.
     * 
     * @return Observable emitting PrepareVehicleState changes.
     */
    Observable<PrepareVehicleState> observeSettings();
    
    /**
     * Starts listening for refresh triggers and publishes the resulting PrepareVehicleState.
     */
    void refresh();
}
