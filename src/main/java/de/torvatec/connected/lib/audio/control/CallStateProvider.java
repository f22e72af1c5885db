/*
 * Queried on demand rather than observed; the answer is one of the five CallState values below.
 */
package de.torvatec.connected.lib.audio.control;

/**
 * What the phone's audio is used for at the moment.
 */
public interface CallStateProvider {
    CallState getCallState();

    enum CallState {
        NORMAL,
        PLAYING_RINGTONE,
        IN_PHONE_CALL,
        IN_VOIP_CALL,
        UNKNOWN
    }
}
