/*
 * Callback registered via subscribeTimeShiftStatus; each call reports the remaining forward and
 * backward time and the current position.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.connected.sdk.remoting.tc.structs.TimeWrapper;

public interface MediaTunerSdarsTimeShiftStatusChangedListener {

    void onTimeShiftStatusChanged(Integer tsRemainingTimeForward, Integer tsRemainingTimeBackward,
            TimeWrapper tsCurrentPositionTime);

}
