/*
 * Single-method callback receiving the OnOff value type that setHdSwitchStatus takes.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaTunerFmAmDabHdSwitchStatusChangedListener {
    void onHdSwitchStatusChanged(HeadUnitTypes.OnOff hdFollowingOnOff);
}
