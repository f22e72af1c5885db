package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

/**
 * Receives VRS events; handle is boxed and cpcData holds the raw event bytes.
 */
public interface VRSAdapterCallback {
    
    /**
     * Reports a VRS event.
     * 
     * @param vrsEventId
     *            the VRS event.
     * @param handle
     *            the interface instance.
     * @param cpcData
     *            the event data.
     * 
     */
    public void onEvent(BMWRemoting.VRSEvent vrsEventId, Integer handle, byte[] cpcData);
    
}
