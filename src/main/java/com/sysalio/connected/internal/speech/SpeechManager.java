/*
 * Contract for text-to-speech readout. It defines the broadcast action and extras through which
 * the engine reports status, the engine state enum and a listener for status callbacks. It also
 * declares the controls for setting text, playback and block navigation.
 */
package com.sysalio.connected.internal.speech;

public interface SpeechManager {

    // Use to identify broadcast messages from TTS Engine to the current app
    public final static String ACTION_TTS_ENGINE_NOTIFICATION = "ACTION_TTS_ENGINE_NOTIFICATION";
    public final static String ACTION_TTS_ENGINE_QUERY = "ACTION_TTS_ENGINE_QUERY";

    /**
     * Extras of the notification broadcast: the state as an integer for
     * SpeechEngineState.fromInteger, plus, for ACTIVE, the number of blocks and the index of the
     * block being read.
     */
    public final static String EXTRA_TTS_NOTIFICATION_STATE = "EXTRA_TTS_NOTIFICATION_STATE";
    public final static String EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT = "EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT";
    public final static String EXTRA_TTS_NOTIFICATION_BLOCK_INDEX = "EXTRA_TTS_NOTIFICATION_BLOCK_INDEX";

    public enum SpeechEngineState {
        UNDEFINED,
        IDLE,
        PAUSED,
        ACTIVE,
        BUSY;

        /**
         * Maps 0 to 4 onto the constants in declaration order; any other value returns null.
         */
        public static SpeechEngineState fromInteger(int value) {
            switch (value) {
                case 0:
                    return UNDEFINED;
                case 1:
                    return IDLE;
                case 2:
                    return PAUSED;
                case 3:
                    return ACTIVE;
                case 4:
                    return BUSY;
            }
            return null;
        }
    }

    public interface TtsEventListener {
        void onStarted();

        void onStopped();

        void onPaused();

        void onBusy();

        void onIdle();

        void onBlockChanged(int currentBlock, int countBlocks);
    }

    SpeechEngineState getState();

    /**
     * The implementation registers for status broadcasts when the first listener is set, and
     * removeTtsEventListener undoes that.
     */
    void setTtsEventListener(TtsEventListener ttsEventListener);

    void removeTtsEventListener();

    void setReadoutContext(String context);

    /**
     * Text must be non-null and non-empty.
     */
    void setReadoutText(String text) throws IllegalArgumentException;

    /**
     * Starts synthesizing speech for the current setReadoutText
     */
    void start();

    void pause();

    void stop();

    /**
     * jumps to the next paragraph, can be used to build TTS control buttons
     */
    void nextParagraph();

    /**
     * jumps to the previous paragraph, can be used to build TTS control buttons
     */
    void previousParagraph();

    /**
     * jumps to the beginning of the current paragraph or to the beginning of the first paragraph,
     * if already at the beginning
     */
    void jumpToBeginning();

    /**
     * @return true if the current speech article is the first one
     */
    boolean isReadingFirstBlock();

    /**
     * @return true if the current speech paragraph is the last one, false otherwise
     */
    boolean isReadingLastBlock();
}
