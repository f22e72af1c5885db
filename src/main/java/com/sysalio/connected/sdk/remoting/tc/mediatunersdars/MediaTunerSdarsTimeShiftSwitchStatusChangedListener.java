package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Called with the state set through setTimeShiftSwitchStatus.
 */
public interface MediaTunerSdarsTimeShiftSwitchStatusChangedListener {

    /**
     * The HMI sets the status of time shift switch.
     * 
     * @param tsSeekWindowState
     *            the time shift switch status
     */
    void onTimeShiftSwitchStatusChanged(HeadUnitTypes.TsSeekWindowState tsSeekWindowState);

}
