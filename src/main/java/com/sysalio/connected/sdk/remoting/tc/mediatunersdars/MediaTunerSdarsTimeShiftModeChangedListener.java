/*
 * Callback registered via subscribeTimeShiftMode, reporting the same TsMode type that
 * setTimeShiftMode takes.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaTunerSdarsTimeShiftModeChangedListener {

    void onTimeShiftModeChanged(HeadUnitTypes.TsMode tsMode);

}
