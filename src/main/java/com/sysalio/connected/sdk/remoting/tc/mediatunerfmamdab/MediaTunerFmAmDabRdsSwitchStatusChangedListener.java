/*
 * Single-method callback receiving the OnOff value type that setRdsSwitchStatus takes.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaTunerFmAmDabRdsSwitchStatusChangedListener {
    void onRdsSwitchStatusChanged(HeadUnitTypes.OnOff rdsOnOff);
}
