/*
 * Single callback delivering the new station name following switch status as an OnOff value.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunertv;

import com.sysalio.messaging.HeadUnitTypes.OnOff;

public interface MediaTunerTvStationNameFollowingSwitchStatusChangedListener {
    void onStationNameFollowingSwitchStatusChanged(OnOff newStationNameFollowingSwitchStatus);
}
