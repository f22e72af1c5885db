/*
 * Notifies a voice instance, identified by instanceId, when its session state changes.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface VoiceAdapterCallback {
    /**
     * Notification for session state changed.<br/>
     */
    void sessionStateChanged(int instanceId, BMWRemoting.VoiceSessionStateType voiceSessionStateType);
}
