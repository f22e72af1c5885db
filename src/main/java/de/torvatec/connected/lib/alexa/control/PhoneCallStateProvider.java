/*
 * Maps the audio manager's current mode to a call state each time it is asked.
 */
package de.torvatec.connected.lib.alexa.control;

import android.content.Context;
import android.media.AudioManager;

import de.torvatec.connected.lib.audio.control.CallStateProvider;

/**
 * The call state from the audio manager's mode.
 */
public final class PhoneCallStateProvider implements CallStateProvider {

    private final AudioManager audioManager;

    public PhoneCallStateProvider(Context context) {
        // The audio manager is looked up once and reused; each getCallState reads its mode afresh.
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public CallState getCallState() {
        switch (audioManager.getMode()) {
            case AudioManager.MODE_NORMAL:
                return CallState.NORMAL;
            case AudioManager.MODE_RINGTONE:
                return CallState.PLAYING_RINGTONE;
            case AudioManager.MODE_IN_CALL:
                return CallState.IN_PHONE_CALL;
            case AudioManager.MODE_IN_COMMUNICATION:
                return CallState.IN_VOIP_CALL;
            default:
                // Modes not listed above, such as MODE_INVALID, give UNKNOWN.
                return CallState.UNKNOWN;
        }
    }
}
