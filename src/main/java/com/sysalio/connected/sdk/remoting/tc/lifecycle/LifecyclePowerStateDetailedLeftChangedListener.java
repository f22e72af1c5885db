package com.sysalio.connected.sdk.remoting.tc.lifecycle;

import com.sysalio.messaging.HeadUnitTypes.InfotainmentFrontState;

/**
 * Callback for changes done to the LifecyclePowerStateDetailedLeft.
 */
//@formatter:off
public interface LifecyclePowerStateDetailedLeftChangedListener {
    
    /**
     * Called if power state is changed.
     * 
     * @param powerState
     *        {@link InfotainmentFrontState}.
     */
    void onPowerStateDetailedLeftChanged(InfotainmentFrontState powerState);
}
//@formatter:on
