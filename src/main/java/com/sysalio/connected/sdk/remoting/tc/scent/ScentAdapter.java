package com.sysalio.connected.sdk.remoting.tc.scent;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * Vehicle-side scent control. The setters send values, and status updates come through registered
 * listeners.
 */
public interface ScentAdapter extends Adapter
{
    /**
     * Set the scent settings of the car.
     * 
     * @param changes the values to set.
     */
    void setScentSettings(ClimateScentSettingsWrapper changes);
    
    /**
     * Set the scent intensity of the car.
     * 
     * @param intensity the intensity to set.
     */
    void setScentIntensity(HeadUnitTypes.ScentIntensity intensity);

    /**
     * Set the selected scent cartridge of the car.
     * 
     * @param cartridgeIndex
     */
    void setSelectedScentCartridge(int cartridgeIndex);


    /**
     * subscribe to the scent status of the car.
     * 
     * @param listener the listener which is called when the status has been changed.
     */
    void subscribeScentStatus(ClimateScentStatusChangedListener listener);

    /**
     * unsubscribe from the status of the car.
     * 
     * @param listener the listener which has been subscribed before.
     */
    void unsubscribeScentStatus(ClimateScentStatusChangedListener listener);
}
