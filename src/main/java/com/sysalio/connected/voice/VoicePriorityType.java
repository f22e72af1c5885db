package com.sysalio.connected.voice;

/**
 * Integer priorities accepted by VoiceManager.requestSession.
 */
public class VoicePriorityType {

    /**
     * Low session priority of a voice session.
     */
    public static final int VOICE_SESSION_PRIORITY_LOW = 0x00;

    /**
     * High session priority of a voice session.
     */
    public static final int VOICE_SESSION_PRIORITY_HIGH = 0x01;
}
