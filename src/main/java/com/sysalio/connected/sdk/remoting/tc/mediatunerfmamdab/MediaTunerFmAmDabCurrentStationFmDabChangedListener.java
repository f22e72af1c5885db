/*
 * Single-method callback that shares CurrentStationFmDabAmWrapper with the Am and FmDabAm
 * current-station listeners.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.connected.sdk.remoting.tc.structs.CurrentStationFmDabAmWrapper;

public interface MediaTunerFmAmDabCurrentStationFmDabChangedListener {
    void onCurrentStationFmDabChanged(CurrentStationFmDabAmWrapper currentStationFmDabAmWrapper);
}
