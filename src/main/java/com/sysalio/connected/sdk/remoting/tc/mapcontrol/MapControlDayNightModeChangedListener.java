package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener to get informed about changed day/night modes.
 *
 */
public interface MapControlDayNightModeChangedListener {

    /**
     * Get called when the day/night map mode has changed.
     *
     * @param rseSide
     * @param dayNightMode
     */
    void onDayNightModeChanged(HeadUnitTypes.RseSide rseSide, HeadUnitTypes.DayNightMode dayNightMode);
}
