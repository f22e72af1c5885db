/*
 * Single-method callback receiving the OnOff value type that setTpSwitchStatus takes.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaTunerFmAmDabTpSwitchStatusChangedListener {
    void onTpSwitchStatusChanged(HeadUnitTypes.OnOff tpOnOff);
}
