package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.connected.sdk.remoting.tc.structs.CurrentStationSdarsWrapper;

/**
 * Subscribed through subscribeCurrentStationSdars; called whenever the current station changes.
 */
public interface MediaTunerSdarsCurrentStationSdarsChangedListener {

    /**
     * The TC sends this event to update the HMI on the current station of Sirius.
     * 
     * @param currentStationSdars
     *            the new current station data
     */
    void onCurrentStationSdarsChanged(CurrentStationSdarsWrapper currentStationSdars);

}
