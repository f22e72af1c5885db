package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.RouteCalculationState;

/**
 * 
 * Listener interface to inform about changed states of guidance.
 *
 */
public interface NavigationGuidanceStateChangedListener {

    /**
     * Updates the guidance state.
     * 
     * @param guidanceState
     *            the guidance states.
     */
    void onGuidanceStateChanged(RouteCalculationState guidanceState);

}
