/*
 * Callback told each time a voice session changes state.
 */
package com.sysalio.connected.voice;

public interface VoiceEventListener {

    void onVoiceSessionStateChanged(VoiceStateType state);
}
