package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.GraphicalContextWrapper;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * Listener to get informed about changed graphical contexts.
 *
 */
public interface MapControlCurrentContextChangedListener {

    /**
     * Get called when the current graphical context of the HMI has changed.
     *
     * @param rseSide
     * @param graphicalContext
     */
    void onCurrentContextChanged(HeadUnitTypes.RseSide rseSide, GraphicalContextWrapper graphicalContext);
}
