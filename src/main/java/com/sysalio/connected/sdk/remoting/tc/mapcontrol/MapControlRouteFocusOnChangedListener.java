package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener to get informed about changed route focus mode.
 *
 */
public interface MapControlRouteFocusOnChangedListener {

    /**
     * Get called when the route focus mode has changed.
     *
     * @param rseSide
     * @param routeFocusOn
     */
    void onRouteFocusOnChanged(HeadUnitTypes.RseSide rseSide, Boolean routeFocusOn);
}
