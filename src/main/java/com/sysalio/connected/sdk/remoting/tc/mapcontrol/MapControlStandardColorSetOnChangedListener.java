package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener to get informed about standard color set modes.
 *
 */
public interface MapControlStandardColorSetOnChangedListener {

    /**
     * Get called when the standard color set for all map elements is switched on/off.
     *
     * @param rseSide
     * @param standardColorSetOn
     */
    void onStandardColorSetOnChanged(HeadUnitTypes.RseSide rseSide, Boolean standardColorSetOn);
}
