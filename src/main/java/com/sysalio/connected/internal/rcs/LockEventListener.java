package com.sysalio.connected.internal.rcs;

import de.torvatec.idrive.BMWRemoting;

/**
 * Listener for a remote control lock event.
 * 
 */
public interface LockEventListener {

    /**
     * onLockEvent.
     * 
     * @param lockState
     *            the lockState.
     */
    void onLockEvent(BMWRemoting.LockEvent lockState);

}
