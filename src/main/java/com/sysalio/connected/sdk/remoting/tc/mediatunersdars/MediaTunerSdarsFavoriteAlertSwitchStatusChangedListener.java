package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Called with the switch value set through setFavoriteAlertSwitchStatusChanged.
 */
public interface MediaTunerSdarsFavoriteAlertSwitchStatusChangedListener {

    /**
     * The TC sends this event.
     * 
     * @param active
     *            the status of favorite alert switch
     */
    void onFavoriteAlertSwitchStatusChanged(HeadUnitTypes.OnOff active);

}
