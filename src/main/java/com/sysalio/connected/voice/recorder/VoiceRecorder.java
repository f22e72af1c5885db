package com.sysalio.connected.voice.recorder;

/**
 * Records voice data and reports its progress to a {@link VoiceRecorderListener}.
 */
public interface VoiceRecorder {

    /**
     * Registers the listener that is told about changes of the recording state.
     * @param listener VoiceRecorderListener to be registered on the implementation of the VoiceRecorder.
     * @see VoiceRecorderListener
     */
    void setVoiceRecorderListener(VoiceRecorderListener listener);

    /**
     * Starts the voice recording.
     * @see VoiceRecorder#readData()
     * @param duration is the maximum duration of the recording.
     */
    void start(int duration);

    /**
     * Returns the current recorded data.
     * @return recorded data
     */
    byte[] readData();

    /**
     * Cancels the voice recording.
     */
    void cancel();

}
