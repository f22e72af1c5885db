package com.sysalio.connected.sdk.remoting.tc.lifecycle;

import com.sysalio.messaging.HeadUnitTypes.InfotainmentFrontState;

/**
 * Callback interface for changes done to the LifecyclePowerStateDetailedRight.
 */
//@formatter:off
public interface LifecyclePowerStateDetailedRightChangedListener {

    /**
     * Called if power state is changed.
     * 
     * @param powerState
     *        {@link InfotainmentFrontState}.
     */
    void onPowerStateDetailedRightChanged(InfotainmentFrontState powerState);
}
//@formatter:on
