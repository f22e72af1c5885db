package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

/**
 * Contract for voice sessions; create returns the handle used by the session calls.
 */
public interface VoiceAdapter {

    /** initialize voice service with an unique id. */
    int create(String appId, byte[] uniqueId);

    /** dispose the instance. */
    void dispose(int handle);

    /** get callback back to event dispatcher. */
    VoiceAdapterCallback getVoiceAdapterCallback(int handle);

    /**
     * Request session state.<br/>
     * 
     * @param priority The voice priority type.
     * @param ignore voice session request parms.
     */
    void requestSession(int handle, BMWRemoting.VoicePriorityType priority, Map ignore);

    /**
     * Set callback for Voice Adapter.<br/>
     * 
     * @param handle The instance handle.
     * @param adapterCallBack The callback.
     */
    void setVoiceAdapterCallback(int handle, VoiceAdapterCallback adapterCallBack)
            throws ConnectionException, PermissionDeniedException;

    /** stop session. */
    void stopSession(int handle);
}
