package com.sysalio.connected.sdk.remoting.tc.lifecycle;

import com.sysalio.connected.sdk.remoting.tc.structs.GraphicalContextWrapper;
import com.sysalio.messaging.HeadUnitTypes.RseTarget;

/**
 * Listener of lifecycle graphical context changes
 * 
 */
public interface LifecycleGraphicalContextChangedListener {

    /**
     * Return the new Lifecycle graphical context.
     * 
     * @param rseTarget
     *            the target Rse
     * @param graphicalContext
     *            the {@link GraphicalContextWrapper} received.
     */
    void onGraphicalContextChanged(RseTarget rseTarget, GraphicalContextWrapper graphicalContext);
}
