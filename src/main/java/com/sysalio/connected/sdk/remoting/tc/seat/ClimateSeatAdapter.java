package com.sysalio.connected.sdk.remoting.tc.seat;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * Vehicle-side seat climate control. Each setter names its seat through ClimateSeatPosition.
 */
public interface ClimateSeatAdapter extends Adapter
{
    /**
     * Set seat climate level.
     * 
     * @param position the seat
     * @param level
     */
	void setSeatClimate(ClimateSeatPosition position,
			HeadUnitTypes.ClimateSeatClimateLevel level);

    /**
     * Set distribution
     * 
     * @param position the seat
     * @param distribution
     */
    void setSeatDistribution(ClimateSeatPosition position, int distribution);
    
    /**
     * Set seat heat level.
     * 
     * @param position the seat
     * @param level
     */
    void setSeatHeat(ClimateSeatPosition position, HeadUnitTypes.ClimateSeatHeatLevel level);
    
    /**
     * Switch armrest heating on or off.
     * 
     * @param position the seat
     * @param on whether armrest heating is switched on
     */
    void setSeatArmrestHeatingOn(ClimateSeatPosition position, boolean on);

    /**
     * Set the seat settings of the car.
     * 
     * @param changes the values to set.
     */
    void setSeatSettings(ClimateSeatSettingsWrapper changes);
    
    /**
     * Request the capabilities of the seat heating system(s).
     * 
     * @param listener the callback providing the seat heating capabilities.
     * @param requestId Id provided in the request, will be passed to 
     * the listener and can be used to associate the response with
     * the request.
     */
    void requestSeatCapabilities(ClimateSeatCapabilitiesResponseListener listener, Integer requestId);

    /**
     * Subscribe to the seat settings of the car.
     * 
     * @param listener the listener which is called when the values have been changed.
     */
    void subscribeSeatSettings(ClimateSeatSettingsChangedListener listener);

    /**
     * Unsubscribe from the seat settings of the car.
     * 
     * @param listener the listener which has been subscribed before.
     */
    void unsubscribeSeatSettings(ClimateSeatSettingsChangedListener listener);
}
