package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Called with the state set through setTrafficJump.
 */
public interface MediaTunerSdarsTrafficJumpChangedListener {

    /**
     * Called when the traffic jump state changes.
     * 
     * @param tjState
     *            the traffic jump channels state.
     */
    void onTrafficJumpChanged(HeadUnitTypes.TjState tjState);

}
