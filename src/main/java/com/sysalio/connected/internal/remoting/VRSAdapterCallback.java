package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

/**
 * Receives VRS events; seq is boxed and cpcData holds the raw event bytes.
 */
public interface VRSAdapterCallback {
    
    /**
     * Reports a VRS event.
     * 
     * @param vrsEventId
     *            the VRS event.
     * @param seq
     *            the event's sequence number (for a session establish event, the session id).
     * @param cpcData
     *            the event data.
     * 
     */
    public void onEvent(BMWRemoting.VRSEvent vrsEventId, Integer seq, byte[] cpcData);
    
}
