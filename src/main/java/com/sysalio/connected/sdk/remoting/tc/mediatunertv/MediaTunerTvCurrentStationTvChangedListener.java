/*
 * Single callback delivering the changed current TV station as a CurrentStationTvWrapper.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunertv;

import com.sysalio.connected.sdk.remoting.tc.structs.CurrentStationTvWrapper;

public interface MediaTunerTvCurrentStationTvChangedListener {
    void onCurrentStationTvChanged(CurrentStationTvWrapper station);
}
