package com.sysalio.connected.internal.ui;

/**
 * The different sources which can trigger actions.
 * 
 */
public enum RhmiActionSource {
    /**
     * The action sources are component events, speech events and bookmark events.
     */
    COMPONENT_EVENT, SPEECH_EVENT, BOOKMARK_EVENT;
}
