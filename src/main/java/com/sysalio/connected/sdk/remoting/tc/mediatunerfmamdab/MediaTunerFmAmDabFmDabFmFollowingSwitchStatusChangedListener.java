/*
 * Single-method callback receiving the FmDabFollowingSwitch value type that
 * setFmDabFmFollowingSwitchStatus takes.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab;

import com.sysalio.messaging.HeadUnitTypes;

public interface MediaTunerFmAmDabFmDabFmFollowingSwitchStatusChangedListener {
    void onFmDabFmFollowingSwitchStatusChanged(HeadUnitTypes.FmDabFollowingSwitch eSeamlessFollowing);
}
