/*
 * Single-method callback taking a CurrentStationFmDabAmWrapper, the same type that the other two
 * current-station listeners receive.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.connected.sdk.remoting.tc.structs.CurrentStationFmDabAmWrapper;

public interface MediaTunerFmAmDabCurrentStationAmChangedListener {
    void onCurrentStationAmChanged(CurrentStationFmDabAmWrapper currentStationFmDabAmWrapper);
}
