package com.sysalio.connected.sdk.remoting.tc.seat;

/**
 * Callback for seat-settings pushes, registered through subscribeSeatSettings.
 */
public interface ClimateSeatSettingsChangedListener
{
    /**
     * Called when seat settings have been changed in vehicle.
     * 
     * @param seatSettings the new seat settings
     */
    void onSeatSettingsChanged(ClimateSeatSettingsWrapper seatSettings);
}
