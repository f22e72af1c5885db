/*
 * Single-method callback receiving a CurrentStationFmDabAmWrapper, usable as a lambda like its Am
 * and FmDab sibling listeners.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.connected.sdk.remoting.tc.structs.CurrentStationFmDabAmWrapper;

public interface MediaTunerFmAmDabCurrentStationFmDabAmChangedListener {
    void onCurrentStationFmDabAmChanged(CurrentStationFmDabAmWrapper currentStationFmDabAmWrapper);
}
