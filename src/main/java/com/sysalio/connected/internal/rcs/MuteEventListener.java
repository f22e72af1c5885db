package com.sysalio.connected.internal.rcs;

/**
 * Listener for a mute events.
 * 
 */
public interface MuteEventListener {

    /**
     * onMuteEvent.
     * 
     * @param muteState
     *            the muteState.
     */
    void onMuteEvent(boolean muteState);

}
